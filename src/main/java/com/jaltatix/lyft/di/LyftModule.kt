/*
 * Supplies the app's own configuration values and services to the Dagger graph. Strings of the
 * same type are told apart by @Named qualifiers, so each injection site must use the provider's
 * exact name. Providers marked @Singleton run once per component, and the unmarked ones run again
 * for every injection. Some values feed others: the keyword and regex strings build OtpRegex,
 * which builds ConsentActivityResultLauncher. The welcome activity class name serves both as a
 * string and as the target of the welcome Intent.
 */
package com.jaltatix.lyft.di

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.custom.PicassoWrapper
import com.jaltatix.core.file.GetSharedFilesDir
import com.jaltatix.core.otp.ConsentActivityResultLauncher
import com.jaltatix.core.otp.OtpRegex
import com.jaltatix.core.otp.OtpSmsBroadcastReceiver
import com.jaltatix.core.services.DefaultPasswordValidator
import com.jaltatix.core.services.PasswordValidator
import com.jaltatix.core.services.ResourceService
import com.jaltatix.core.services.provisioning.GPayUiService
import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService
import com.jaltatix.core.utils.FileDownloader
import com.jaltatix.lyft.App
import com.jaltatix.lyft.BuildConfig
import com.jaltatix.lyft.services.provisioning.LyftGPayUiService

import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * The Lyft app's own settings and services for the graph. No Contentful space or token, remote
 * config id or Iterable key ships with the sources: the Contentful space and token are the
 * placeholders that the Contentful stand-in (stubs/contentful) accepts, the others are empty
 * settings, to be filled in for a build that reads live content.
 */
@Module
class LyftModule {

    /**
     * True only in debug builds, because BuildConfig.DEBUG is fixed at build time.
     */
    @Provides
    @Singleton
    @Named("contentfulDebug")
    fun provideDebug(): Boolean = BuildConfig.DEBUG

    @Provides
    @Singleton
    @Named("contentfulSpace")
    fun provideContentfulSpace(): String = CONTENTFUL_SPACE

    @Provides
    @Singleton
    @Named("contentfulToken")
    fun provideContentfulToken(): String = CONTENTFUL_TOKEN

    @Provides
    @Singleton
    @Named("contentfulEnvName")
    fun provideContentfulEnvironmentName(): String = CONTENTFUL_ENVIRONMENT

    @Provides
    @Singleton
    @Named("contentfulProject")
    fun provideContentfulProjectValue(): String = CONTENTFUL_PROJECT

    @Provides
    @Named("welcomeScreenActivityPath")
    fun provideWelcomeScreenActivityPath(): String = WELCOME_SCREEN_ACTIVITY

    @Provides
    @Named("remoteConfigId")
    fun provideRemoteConfigId(): String = REMOTE_CONFIG_ID

    /**
     * The activity is named by a class name string in the given context's package, so this module
     * needs no compile-time reference to it. A wrong name only fails when the Intent is started.
     * The provider is unscoped, so each injection gets a new Intent.
     */
    @Provides
    fun provideWelcomeScreenIntent(context: Context): Intent =
        Intent().setClassName(context, WELCOME_SCREEN_ACTIVITY)

    /**
     * Created once per component, so the remote config id and the Intent it receives are the ones
     * present at the first request.
     */
    @Provides
    @Singleton
    fun provideFirebaseConfigService(
        context: Context,
        contentfulClient: ContentfulClient,
        @Named("welcomeScreenActivityPath") welcomeActivityScreen: String,
        @Named("remoteConfigId") remoteConfigId: String,
        welcomeScreenIntent: Intent,
    ): FirebaseRemoteConfigService = FirebaseRemoteConfigService(context, remoteConfigId, welcomeScreenIntent)

    /**
     * Built from the running package name: a package a.b gives the authority a.b.fileprovider, so
     * the value follows the application id.
     */
    @Provides
    @Singleton
    @Named("sharedFilesAuthority")
    fun provideSharedFilesAuthority(context: Context): String = "${context.packageName}.fileprovider"

    /**
     * The bound reference reads App.instance().config when this provider runs, so App.instance()
     * must already be set. Later calls of onThisMachine go to that config object.
     */
    @Provides
    fun provideFileDownloader(getSharedFilesDir: GetSharedFilesDir, con: ConnectivityManager): FileDownloader =
        FileDownloader(getSharedFilesDir, con, App.instance().config::onThisMachine)

    @Provides
    @Singleton
    fun providePicasso(): PicassoWrapper = PicassoWrapper()

    /**
     * Requests for PasswordValidator get one shared DefaultPasswordValidator built with the
     * ResourceService. Requests for the concrete DefaultPasswordValidator use the provider below
     * and get a new instance each time, built without it.
     */
    @Provides
    @Singleton
    fun providePasswordValidator(resourceService: ResourceService): PasswordValidator =
        DefaultPasswordValidator(resourceService)

    @Provides
    fun provideDefaultPasswordValidator(): DefaultPasswordValidator = DefaultPasswordValidator()

    /**
     * Every injection site in the graph shares this one receiver object.
     */
    @Provides
    @Singleton
    fun smsReceiver(): OtpSmsBroadcastReceiver = OtpSmsBroadcastReceiver()

    @Provides
    @Singleton
    @Named("otpSmsProductKeyword")
    fun provideOtpSmsProductKeyword(): String = OTP_SMS_PRODUCT_KEYWORD

    @Provides
    @Singleton
    @Named("otpRegexString")
    fun provideOtpRegexString(): String = OTP_REGEX

    @Provides
    @Singleton
    fun provideOtpRegex(
        @Named("otpSmsProductKeyword") productKeyword: String,
        @Named("otpRegexString") otpRegexString: String,
    ): OtpRegex = OtpRegex(productKeyword, otpRegexString)

    @Provides
    @Singleton
    fun provideConsentActivityResultLauncher(otpRegex: OtpRegex): ConsentActivityResultLauncher =
        ConsentActivityResultLauncher(otpRegex)

    @Provides
    @Singleton
    fun provideGPayPushProvisionManager(): GPayUiService.GPayPushProvisionManager =
        LyftGPayUiService.DefaultGPayPushProvisionManager()

    @Provides
    @Singleton
    @Named("shippingContentfulId")
    fun provideShippingContentFulId(): String = SHIPPING_CONTENTFUL_ID

    @Provides
    @Named("autoSavingsHelpTopicId")
    fun provideAutoSavingsHelpTopicId(): String = AUTO_SAVINGS_HELP_TOPIC_ID

    @Provides
    @Named("iterablesApiKey")
    fun provideIterablesApiKey(): String = ITERABLES_API_KEY

    private companion object {
        const val CONTENTFUL_SPACE = "space-id"
        const val CONTENTFUL_TOKEN = "delivery-token"
        const val CONTENTFUL_ENVIRONMENT = "master"
        const val CONTENTFUL_PROJECT = "lyft"
        const val REMOTE_CONFIG_ID = ""
        const val ITERABLES_API_KEY = ""
        const val SHIPPING_CONTENTFUL_ID = ""
        const val AUTO_SAVINGS_HELP_TOPIC_ID = ""
        const val WELCOME_SCREEN_ACTIVITY = "com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity"
        const val OTP_SMS_PRODUCT_KEYWORD = "Lyft"
        /**
         * As a regex this is \b\d{6}\b: exactly six digits forming a whole word. In "code 123456."
         * it matches 123456, while 1234567 gives no match.
         */
        const val OTP_REGEX = "\\b\\d{6}\\b"
    }
}
