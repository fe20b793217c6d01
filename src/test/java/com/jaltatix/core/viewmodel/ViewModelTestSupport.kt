package com.jaltatix.core.viewmodel

import androidx.test.core.app.ApplicationProvider
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.installations.FirebaseInstallations
import com.jaltatix.core.securestoragelibrary.KeystoreTool
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import java.io.File
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/** An ApiService whose every call (but hashCode, equals, toString) goes to [answer]. */
fun apiProxy(answer: (Method, Array<out Any?>) -> Any?): ApiService =
    Proxy.newProxyInstance(ApiService::class.java.classLoader, arrayOf(ApiService::class.java)) { _, method, args ->
        when (method.name) {
            "hashCode" -> 0
            "equals" -> false
            "toString" -> "fake ApiService"
            else -> answer(method, args ?: emptyArray())
        }
    } as ApiService

/**
 * An ApiService that records each call (name and arguments) and answers the Flow calls from [answer]
 * (an empty flow when it gives null).
 */
fun fakeApiService(
    calls: MutableList<Pair<String, List<Any?>>> = mutableListOf(),
    answer: (String) -> Flow<*>? = { null },
): ApiService = apiProxy { method, args ->
    calls += method.name to args.toList()
    if (Flow::class.java.isAssignableFrom(method.returnType)) answer(method.name) ?: emptyFlow<Any>() else null
}

/** A PreferenceService over a fresh data store file (Robolectric tests). */
fun testPreferences(): PreferenceService {
    val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    @Suppress("OPT_IN_USAGE")
    val store = PreferenceDataStoreFactory.create(scope = GlobalScope) {
        File.createTempFile("prefs", ".preferences_pb").also { it.delete() }
    }
    return PreferenceService(PreferencesDataStore(context, store, KeystoreTool(context)))
}

/** A FirebaseInstallations for view models whose tested paths never ask it for an id. */
fun bareFirebaseInstallations(): FirebaseInstallations =
    Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").run {
        isAccessible = true
        val unsafe = get(null)
        unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, FirebaseInstallations::class.java) as FirebaseInstallations
    }

/**
 * A FirebaseInstallations (Robolectric tests) whose installation id is already known, so `id` answers
 * it at once without a request.
 */
fun firebaseInstallationsWithId(id: String): FirebaseInstallations {
    val options = FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test")
        .setApiKey("A" + "x".repeat(38)).build()
    val app = FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext(), options, "test-${System.nanoTime()}")
    val constructor = FirebaseInstallations::class.java.declaredConstructors.first { it.parameterCount == 8 }
        .apply { isAccessible = true }
    return (constructor.newInstance(null, null, app, null, null, null, null, null) as FirebaseInstallations).also {
        FirebaseInstallations::class.java.getDeclaredField("cachedFid").apply { isAccessible = true }.set(it, id)
    }
}

/** The Robolectric device reports a network with internet, as App's ConnectivityInterceptor checks. */
fun onlineNetwork() {
    val connectivity = ApplicationProvider.getApplicationContext<android.content.Context>()
        .getSystemService(android.net.ConnectivityManager::class.java)
    val capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}
