/*
 * Builds the app-wide dependency graph. Each provider returns a singleton derived from the
 * Application, the AppConfig values or other bindings. Construction has a side effect: the init
 * block configures the shared ApiClient.builder and records appConfig.apiBasePath in Crashlytics
 * under "serverUrl". That base path is the same one every generated API client except VGSApi
 * receives below. Higher-level objects are assembled from lower ones: PreferencesDataStore feeds
 * PreferenceService, and ApiService combines the API clients, device strings and session state.
 * NotificationTokenUpdater in turn sits on top of ApiService.
 */
package com.jaltatix.core.di

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaltatix.api.client.api.AuthApi
import com.jaltatix.api.client.api.CardApi
import com.jaltatix.api.client.api.DiDiApi
import com.jaltatix.api.client.api.ForgotPasswordApi
import com.jaltatix.api.client.api.ForgotUsernameApi
import com.jaltatix.api.client.api.IterablesApi
import com.jaltatix.api.client.api.LyftApi
import com.jaltatix.api.client.api.OnboardingApi
import com.jaltatix.api.client.api.ProfileApi
import com.jaltatix.api.client.api.UberProApi
import com.jaltatix.api.client.api.VGSApi
import com.jaltatix.api.client.api.WiseApi
import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.api.client.model.Channel
import com.jaltatix.api.client.model.Company
import com.jaltatix.api.client.model.Country
import com.jaltatix.api.client.model.Currency
import com.jaltatix.api.client.model.Language
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.HelpScreenName
import com.jaltatix.core.coroutines.DefaultDispatcherProvider
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.ConnectivityInterceptor
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.file.GetSharedFilesDir
import com.jaltatix.core.file.GetUriForSharedFile
import com.jaltatix.core.file.OpenPdfFile
import com.jaltatix.core.securestoragelibrary.KeystoreTool
import com.jaltatix.core.securestoragelibrary.PreferencesDataStore
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.ApiServiceImpl
import com.jaltatix.core.services.DefaultPasscodeValidator
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.InputFieldValidator
import com.jaltatix.core.services.LanguageProvider
import com.jaltatix.core.services.NotificationTokenUpdater
import com.jaltatix.core.services.PasscodeValidator
import com.jaltatix.core.services.PasswordValidator
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.ResourceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser
import com.jaltatix.core.services.uspsaddressvalidation.USPSValidationPostData
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService
import com.jaredrummler.android.device.DeviceName
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor
import org.threeten.bp.Clock
import timber.log.Timber

/**
 * Dagger module for general App dependencies.
 *
 * @param application The applications [Application] instance.
 * @param appConfig Common configuration for the application.
 * @param firebaseCrashlytics [FirebaseCrashlytics] instance
 */
@Module
class AppModule
    (
    private val application: Application,
    private val appConfig: AppConfig,
    private val firebaseCrashlytics: FirebaseCrashlytics,
) {
    // This block changes the shared ApiClient.builder rather than a copy, and it runs when the
    // module is constructed, before any provider method below is called. The interceptors are
    // registered by the first AppModule instance only.
    init {
        // Create logging interceptor, logging bodies only in debug
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            if (appConfig.debug) {
                // In debug builds each log line goes straight to standard output instead of
                // through Timber.
                println(message)
            } else {
                Timber.tag("API").v(message)
            }
        }.apply {
            // BODY logs request and response lines, headers and bodies, while NONE turns logging
            // off entirely. Whether bodies are logged therefore follows appConfig.debug as it
            // stood when the module was constructed.
            level = if (appConfig.debug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
        
        // Add interceptors and timeouts to the API client builder
        if (ApiClient.builder.interceptors().none { it is ConnectivityInterceptor }) {
            // The presence of a ConnectivityInterceptor is the marker for both interceptors, so
            // the logging interceptor is never added twice either. OkHttp runs application
            // interceptors in the order they are added, so logging wraps the connectivity check.
            ApiClient.builder.addInterceptor(loggingInterceptor)
            // The interceptor keeps the Application, so its lifetime is tied to the process rather
            // than to any Activity.
            ApiClient.builder.addInterceptor(ConnectivityInterceptor(application))
        }
        // Unlike the interceptors, the timeouts are applied on every construction. Repeating them
        // is harmless because each call overwrites the same 60-second value.
        ApiClient.builder.connectTimeout(60, TimeUnit.SECONDS)
        // Read timeout: the maximum gap allowed between bytes received on the connection.
        ApiClient.builder.readTimeout(60, TimeUnit.SECONDS)
        // Write timeout: the maximum gap allowed between bytes sent while writing the request.
        ApiClient.builder.writeTimeout(60, TimeUnit.SECONDS)
        
        // Update crashlytics server URL to current value
        firebaseCrashlytics.setCustomKey("serverUrl", appConfig.apiBasePath)
    }

    /**
     * Provides the application instance for use by dependents.
     */
    @Provides
    @Singleton
    fun providesApplication(): Application = application

    /**
     * Provides the application context.
     */
    @Provides
    @Singleton
    fun providesApplicationContext(): Context = application.applicationContext
    
    // Opens the SharedPreferences file named by appConfig.preferenceName in private mode. This
    // store is separate from the DataStore-backed PreferencesDataStore provided further down.
    @Provides
    @Singleton
    fun provideSharedPreferences(
        context: Context
    ): SharedPreferences = context.getSharedPreferences(appConfig.preferenceName, Context.MODE_PRIVATE)

    // The clock fixes ZoneId.systemDefault() at creation. Because it is a singleton, a later
    // change of the device time zone is not reflected in this clock.
    @Provides
    @Singleton
    fun provideClock(): Clock = Clock.systemDefaultZone()

    /**
     * Provides channel used throughout the app.
     */
    @Provides
    @Singleton
    fun provideChannel(): Channel = appConfig.channel

    /**
     * Provides company used throughout the app.
     */
    @Provides
    @Singleton
    fun provideCompany(): Company = appConfig.company ?: Company.DEFAULT

    /**
     * Provides country used throughout the app.
     */
    @Provides
    @Singleton
    fun provideCountry(): Country = appConfig.country

    /**
     * Provides currency used throughout the app.
     */
    @Provides
    @Singleton
    fun provideCurrency(): Currency = appConfig.currency

    /**
     * Provides language used throughout the app.
     */
    @Provides
    @Singleton
    fun provideLanguage(): Language = appConfig.language

    /**
     * Feature flag service.
     */
    @Provides
    @Singleton
    fun provideFeatureFlagService(
        @Named("applicationPreferences")
        preferences: PreferenceService,
    ): FeatureFlagService {
        // FeatureFlagService reads its flags through the preferences bound under the
        // "applicationPreferences" name.
        return FeatureFlagService(preferences)
    }

    /**
     * Dispatchers provider
     */
    @Provides
    @Singleton
    fun provideDispatchersProvider(): DispatcherProvider {
        // A single DispatcherProvider instance is shared by every consumer in the graph, including
        // SessionManager and ApiService.
        return DefaultDispatcherProvider()
    }

    /**
     * ResourceService for getting localized strings programmatically.
     */
    @Provides
    @Singleton
    fun providesResourceService(context: Context): ResourceService {
        // ResourceService resolves strings through the injected application Context.
        return ResourceService(context)
    }
    
    /**
     * DataHelper service.
     */
    @Provides
    @Singleton
    fun provideDataHelper(): DataHelper {
        // DataHelper takes no dependencies; EmailValidator is one consumer of it.
        return DataHelper()
    }

    // SMS retrieval client used to read incoming SMS messages.
    @Provides
    @Singleton
    fun provideSmsRetrieverClient(): SmsRetrieverClient {
        // The client is bound to the Application instance, so it does not hold on to any Activity.
        return SmsRetriever.getClient(application)
    }

    // Clipboard access through the system service.
    @Provides
    @Singleton
    fun provideClipboardService(): ClipboardManager {
        // The cast assumes CLIPBOARD_SERVICE returns a ClipboardManager, which is the documented
        // Android type for that key.
        return application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * Provides the keystore tool.
     */
    @Provides
    @Singleton
    fun provideKeystoreTool(context: Context, isDebugBuild: Boolean = false): KeystoreTool {
        // The KeystoreTool is built from the context and the isDebugBuild flag.
        return KeystoreTool(context, isDebugBuild)
    }

    /**
     * Provides secure preferences instance.
     */
    @Provides
    @Singleton
    fun provideSecurePreferences(context: Context, keystoreTool: KeystoreTool): PreferencesDataStore {
        // context.dataStore is the single DataStore named "dataStore", defined once per process by
        // a property delegate. The KeystoreTool is passed in alongside it.
        return PreferencesDataStore(context, context.dataStore, keystoreTool)
    }

    /**
     * Provides session manager.
     */
    @Provides
    @Singleton
    fun provideSessionManager(
        context: Context,
        @Named("applicationPreferences")
        preferences: PreferenceService,
        channel: Channel,
        dispatcherProvider: DispatcherProvider,
    ): SessionManager {
        // SessionManager receives the Crashlytics instance held by this module rather than an
        // injected one.
        return SessionManager(
            context,
            channel,
            preferences,
            firebaseCrashlytics,
            dispatcherProvider
        )
    }

    /**
     * Provides connectivity manager.
     */
    @Provides
    @Singleton
    fun providesConnectivityManager(
        context: Context,
    ): ConnectivityManager {
        // The cast assumes CONNECTIVITY_SERVICE returns a ConnectivityManager; ApiService uses
        // this manager.
        return context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as ConnectivityManager
    }
    
    /**
    * Provides telephony  manager.
    */
    @Provides
    @Singleton
    fun providesTelephonyService(
        context: Context,
    ): TelephonyManager {
        // The cast assumes TELEPHONY_SERVICE returns a TelephonyManager; providesCarrierName reads
        // from it.
        return context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    /**
     * Provides the carrier name.
     */
    @Provides
    @Singleton
    @Named("CarrierName")
    fun providesCarrierName(
        service: TelephonyManager
    ): String {
        // The "NO_CARRIER" fallback applies only when the call throws. An empty operator name is
        // returned unchanged.
        return try {
            // The value is read once and cached as a singleton, so a later carrier change is not
            // reflected.
            service.networkOperatorName
        } catch (e: Exception) {
            "NO_CARRIER"
        }
    }

    /**
     * Provides operating system version
     */
    @Provides
    @Singleton
    @Named("OperatingSystemVersion")
    fun providesOperatingSystemVersion(): String {
        // For example, a RELEASE of "14" yields "OS Version 14"; this string is passed on to
        // ApiService as osVersion.
        return "OS Version ${Build.VERSION.RELEASE}"
    }

    /**
     * Provides device model name
     */
    @Provides
    @Singleton
    @Named("DeviceModel")
    fun providesModel(): String {
        // The model comes from the DeviceName library's device info, looked up once and cached for
        // the process.
        return DeviceName.getDeviceInfo(application.applicationContext).model
    }

    /**
     * Provides manufacturer
     */
    @Provides
    @Singleton
    @Named("DeviceManufacturer")
    fun providesDeviceManufacturer(): String = Build.MANUFACTURER

    /**
     * Provides the authorization API.
     */
    @Provides
    @Singleton
    fun providesAuthApi(): AuthApi {
        // Each API client below is created with appConfig.apiBasePath, the same value recorded in
        // Crashlytics as serverUrl.
        return AuthApi(basePath = appConfig.apiBasePath)
    }

    /**
     * Provides the onboarding API.
     */
    @Provides
    @Singleton
    fun providesOnboardingApi(): OnboardingApi {
        // Onboarding client on the shared API base path.
        return OnboardingApi(basePath = appConfig.apiBasePath)
    }

    /**
     * Provides the cards API.
     */
    @Provides
    @Singleton
    fun providesCardApi(): CardApi {
        // Card client on the shared API base path.
        return CardApi(basePath = appConfig.apiBasePath)
    }

    /**
     * Provides the Lyft API.
     */
    @Provides
    @Singleton
    fun providesLyftApi(): LyftApi {
        // Lyft client on the shared API base path.
        return LyftApi(basePath = appConfig.apiBasePath)
    }

    /**
     * Provides the DiDi API.
     */
    @Provides
    @Singleton
    fun providesDidiApi(): DiDiApi {
        // DiDi client on the shared API base path.
        return DiDiApi(basePath = appConfig.apiBasePath)
    }

    /**
     * Provides the UberPro API.
     */
    @Provides
    @Singleton
    fun providesUberProApi(): UberProApi {
        // UberPro client on the shared API base path.
        return UberProApi(basePath = appConfig.apiBasePath)
    }

    /**
     * Provides the profile API.
     */
    @Provides
    @Singleton
    fun providesProfileApi(): ProfileApi {
        // Profile client on the shared API base path.
        return ProfileApi(basePath = appConfig.apiBasePath)
    }

    /**
     * Provides the forgot password API.
     */
    @Provides
    @Singleton
    fun providesForgotPasswordApi(): ForgotPasswordApi {
        // Forgot-password client on the shared API base path.
        return ForgotPasswordApi(basePath = appConfig.apiBasePath)
    }

    /**
     * Provides the forgot username API.
     */
    @Provides
    @Singleton
    fun providesForgotUsernameApi(): ForgotUsernameApi {
        // Forgot-username client on the shared API base path.
        return ForgotUsernameApi(basePath = appConfig.apiBasePath)
    }

    // Wise client on the shared API base path.
    @Provides
    @Singleton
    fun providesWiseApi(): WiseApi = WiseApi(basePath = appConfig.apiBasePath)

    // The base path is passed positionally here rather than as the basePath named argument.
    @Provides
    @Singleton
    fun provideIterableApi(): IterablesApi = IterablesApi(appConfig.apiBasePath)

    /**
     * Provides the VGS API for tokenization operations.
     */
    @Provides
    @Singleton
    fun providesVgsApi(): VGSApi {
        // This is the only client in the module built on appConfig.vgsBasePath instead of the
        // shared API base path.
        return VGSApi(basePath = appConfig.vgsBasePath)
    }
    
    /**
     * Provides the API service to make API calls and access user data.
     */
    @Provides
    @Singleton
    fun providesApiService(
        resources: ResourceService,
        connectivityManager: ConnectivityManager,
        sessionManager: SessionManager,
        @Named("applicationPreferences")
        preferences: PreferenceService,
        authApi: AuthApi,
        onboardingApi: OnboardingApi,
        cardApi: CardApi,
        lyftApi: LyftApi,
        didiApi: DiDiApi,
        profileApi: ProfileApi,
        forgotPasswordApi: ForgotPasswordApi,
        forgotUsernameApi: ForgotUsernameApi,
        channel: Channel,
        country: Country,
        currency: Currency,
        language: Language,
        @Named("OperatingSystemVersion")
        osVersion: String,
        @Named("DeviceManufacturer")
        deviceManufacturer: String,
        @Named("DeviceModel")
        deviceModel: String,
        @Named("CarrierName")
        carrier: String,
        validator: PasswordValidator,
        vgsApi: VGSApi,
        company: Company?,
        dispatcherProvider: DispatcherProvider,
        uberProApi: UberProApi,
        languageProvider: LanguageProvider
    ): ApiService {
        // Arguments are passed in ApiServiceImpl's own order, which differs from the parameter
        // list above. A null company falls back to Company.DEFAULT, matching provideCompany.
        // appConfig::onThisMachine is passed as a bound function reference, so it is evaluated
        // whenever the service calls it rather than once here.
        return ApiServiceImpl(
            preferences,
            sessionManager,
            resources,
            connectivityManager,
            authApi,
            onboardingApi,
            cardApi,
            lyftApi,
            didiApi,
            profileApi,
            forgotPasswordApi,
            forgotUsernameApi,
            channel,
            country,
            currency,
            osVersion,
            deviceManufacturer,
            deviceModel,
            carrier,
            appConfig.apiAppVersion,
            validator,
            vgsApi,
            company ?: Company.DEFAULT,
            dispatcherProvider,
            uberProApi,
            languageProvider,
            appConfig::onThisMachine,
        )
    }

    /**
     * Provides a service to validate user input.
     */
    @Provides
    @Singleton
    fun provideInputFieldValidator(
        applicationContext: Context,
        emailValidator: EmailValidator,
        passwordValidator: PasswordValidator
    ): InputFieldValidator {
        // Combines the email and password validators with the application context.
        return InputFieldValidator(applicationContext, emailValidator, passwordValidator)
    }

    /**
     * Provides a service to validate user input.
     */
    @Provides
    @Singleton
    fun provideEmailValidator(
        resources: ResourceService,
        dataHelper: DataHelper
    ): EmailValidator {
        // EmailValidator takes its messages from ResourceService and its helper logic from
        // DataHelper.
        return EmailValidator(resources, dataHelper)
    }

    /**
     * Provides a service to validate passcode
     */
    @Provides
    @Singleton
    fun providePasscodeValidator(): PasscodeValidator {
        // DefaultPasscodeValidator is built with no dependencies.
        return DefaultPasscodeValidator()
    }

    /**
     * Provides the notification token updater.
     */
    @Provides
    @Singleton
    fun provideNotificationUpdate(
        apiService: ApiService,
        dispatcherProvider: DispatcherProvider
    ): NotificationTokenUpdater {
        // Because this updater depends on ApiService, creating it pulls in the entire ApiService
        // graph, including SessionManager and every API client.
        return NotificationTokenUpdater(
            apiService,
            dispatcherProvider
        )
    }

    /**
     * Provides the USPS validation post data.
     */
    @Provides
    @Singleton
    fun provideUSPSValidationPostData(): USPSValidationPostData = USPSValidationPostData(appConfig.uspsBasePath)

    /**
     * Provides the address validation XML parser.
     */
    @Provides
    @Singleton
    fun provideAddressValidationXmlParser(): AddressValidationXmlParser = AddressValidationXmlParser()

    /**
     * Provides the USPS address validation service.
     */
    @Provides
    @Singleton
    fun provideUspsAddressValidationService(
        postData: USPSValidationPostData
    ): UspsAddressValidationService = UspsAddressValidationService(
        postData
    )

    /**
     * Provides Contentful client for help content retrieval
     */
    @Provides
    @Singleton
    fun provideContentfulClient(
        @Named("contentfulSpace")
        contentfulSpace: String,
        @Named("contentfulToken")
        contentfulToken: String,
        @Named("contentfulDebug")
        debug: Boolean,
        @Named("contentfulEnvName")
        contentfulEnvName: String,
        @Named("contentfulProject")
        contentfulProject: String
    ): ContentfulClient {
        // The credentials, environment and project come from named String and Boolean bindings,
        // while the endpoint comes from appConfig.contentfulBasePath. Only the 16 HelpScreenName
        // values listed are passed as topics; a screen left out of this list is not requested.
        return ContentfulClient(
            spaceId = contentfulSpace,
            accessToken = contentfulToken,
            isDebug = debug,
            environmentId = contentfulEnvName,
            contentfulProject = contentfulProject,
            endpoint = appConfig.contentfulBasePath,
            topics = listOf(
                HelpScreenName.DASHBOARD_REWARDS,
                HelpScreenName.DASHBOARD_MOVE_MONEY,
                HelpScreenName.TRANSACTION_DETAIL,
                HelpScreenName.REWARD_TRANSACTION,
                HelpScreenName.ATM_DETAIL,
                HelpScreenName.MANAGE_CARD_PRE_ACTIVE,
                HelpScreenName.MANAGE_CARD_ACTIVE,
                HelpScreenName.MANAGE_CARD_REPORT_ISSUE,
                HelpScreenName.ONBOARDING_CARD_ACTIVATION,
                HelpScreenName.BILL_PAYMENT,
                HelpScreenName.TRANSFER_MONEY,
                HelpScreenName.SCHEDULED_BILL_PAYMENTS,
                HelpScreenName.TRANSACTIONS_HISTORY_STATEMENT_ACCOUNT_INFO,
                HelpScreenName.MOVE_MONEY_LANDING,
                HelpScreenName.LOGIN_NEED_HELP,
                HelpScreenName.ONBOARDING_NEED_HELP
            )
        )
    }

    /**
     * Provides the preference service.
     */
    @Provides
    @Singleton
    fun providePreferenceService(
        preferences: PreferencesDataStore
    ): PreferenceService {
        // PreferenceService wraps the keystore-backed PreferencesDataStore.
        return PreferenceService(
            preferences
        )
    }

    @Provides
    @Singleton
    fun provideLanguageProvider(
        country: Country
    ): LanguageProvider {
        // LanguageProvider is derived from the configured country alone.
        return LanguageProvider(
            country
        )
    }

    // Builds the helper that creates URIs for shared files.
    @Provides
    @Singleton
    fun provideGetUriForSharedFile(
        context: Context,
        @Named("shared_files_authority")
        sharedFilesAuthority: String = "",
    ): GetUriForSharedFile {
        // The authority comes from the "shared_files_authority" named binding and is paired with
        // the context.
        return GetUriForSharedFile(
            context,
            sharedFilesAuthority
        )
    }

    // Builds the helper that resolves the shared files directory.
    @Provides
    @Singleton
    fun provideSharedFilesDir(
        context: Context,
    ): GetSharedFilesDir {
        // The directory helper needs only the context.
        return GetSharedFilesDir(
            context,
        )
    }

    // Builds the helper that opens PDF files.
    @Provides
    @Singleton
    fun provideOpenPdfFile(
        context: Context,
        getUriForSharedFile: GetUriForSharedFile,
    ): OpenPdfFile {
        // OpenPdfFile obtains file URIs through the GetUriForSharedFile singleton, so both share
        // one authority.
        return OpenPdfFile(
            context,
            getUriForSharedFile
        )
    }
}
