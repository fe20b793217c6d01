/*
 * Registers a JCA provider under the name the app's key code asks for, so KeyStore and AES
 * KeyGenerator lookups by that name work on the host JVM. The JCA creates Store and AesGenerator
 * from the class names that install() puts into the provider. Both read and write the one shared
 * keys map. A key exists once AesGenerator generates it under the alias from its
 * KeyGenParameterSpec, and Store then serves it by that alias. install() has to run before the
 * code under test first asks for the provider.
 */
package com.jaltatix.core.securestoragelibrary

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Test double for the device's "AndroidKeyStore" provider, which the Robolectric host lacks: it
 * keeps AES keys in memory under their alias. Ciphers run on the JVM's own AES.
 */
object FakeAndroidKeyStore {

    /**
     * Shared by every Store and AesGenerator instance and kept for the life of the object.
     * install() does not clear it, so keys remain across tests in the same class loader.
     */
    private val keys = Collections.synchronizedMap(mutableMapOf<String, SecretKey>())

    /** Replaces any earlier copy, since another sandbox may have installed its own classes. */
    fun install() {
        // Security.addProvider leaves an already registered name unchanged, so removing it first
        // is what lets this call's classes take effect.
        Security.removeProvider(NAME)
        Security.addProvider(object : Provider(NAME, "1.0", "in-memory keystore for tests") {
            init {
                // The JCA instantiates these by class name through their no-argument constructors.
                put("KeyStore.$NAME", Store::class.java.name)
                put("KeyGenerator.AES", AesGenerator::class.java.name)
            }
        })
    }

    /**
     * Holds only secret keys from the shared map. Certificate lookups give null or false, raw-key
     * and certificate writes throw, and load and store do nothing, so KeyStore.load(null) succeeds
     * with the map as it is.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Copies the aliases first, so the enumeration is not tied to the live map.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
        override fun engineLoad(param: KeyStore.LoadStoreParameter?) {}
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = null
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Password and chain are ignored. A key that is not a SecretKey fails the cast with
         * ClassCastException.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
    }

    /**
     * Must be initialised with a KeyGenParameterSpec before generateKey. Another spec type fails
     * the cast, the spec-less inits throw, and generating with no alias set throws
     * IllegalStateException from checkNotNull.
     */
    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")

        override fun engineGenerateKey(): SecretKey {
            // Always 256 bits, whatever the spec asks. Naming SunJCE keeps the lookup from
            // resolving to this provider's own KeyGenerator.AES.
            val key = KeyGenerator.getInstance("AES", Security.getProvider("SunJCE")).apply { init(256) }.generateKey()
            keys[checkNotNull(alias)] = key
            return key
        }
    }

    /**
     * Serves as both the provider name and the KeyStore type, and must equal the name the app
     * requests.
     */
    private const val NAME = "AndroidKeyStore"
}
