/*
 * Tells Dagger how to build the app's screen view models and a few validators, each from services
 * that other modules bind. Every provider takes its dependencies as parameters, and Dagger fills
 * them by type plus any @Named qualifier, never by parameter name or position. Nearly every view
 * model gets a DispatcherProvider, and most also get ApiService, PreferenceService or
 * ContentfulClient, so these are the shared services through which data and threading reach the
 * screens. Several providers also fetch the default FirebaseInstallations instance themselves
 * instead of taking it as a parameter. Providers are independent of one another except where one
 * consumes another's output, as the ACH and bank-info validators do.
 */
package com.jaltatix.core.di

import android.app.Application
import android.content.ClipboardManager
import android.content.Context

import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.firebase.installations.FirebaseInstallations
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.ColorWrapper
import com.jaltatix.core.custom.DataHelper
import com.jaltatix.core.custom.PicassoWrapper
import com.jaltatix.core.file.OpenPdfFile
import com.jaltatix.core.otp.ConsentActivityResultLauncher
import com.jaltatix.core.otp.OtpSmsBroadcastReceiver
import com.jaltatix.core.securityquestions.SecurityQuestionsWebViewModel
import com.jaltatix.core.services.AddressValidationService
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.EmailValidator
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.InputFieldValidator
import com.jaltatix.core.services.LocationService
import com.jaltatix.core.services.NotificationTokenUpdater
import com.jaltatix.core.services.PasscodeValidator
import com.jaltatix.core.services.PasswordValidator
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.ResourceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.services.provisioning.GPayUiService
import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService
import com.jaltatix.core.spendinsights.CategoryComparatorFactory
import com.jaltatix.core.utils.ACHRecipientValidator
import com.jaltatix.core.utils.BankInfoCAValidator
import com.jaltatix.core.utils.FileDownloader
import com.jaltatix.core.viewmodel.CustomerSupportWebViewModel
import com.jaltatix.core.viewmodel.atm.AtmLocatorViewModel
import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModel
import com.jaltatix.core.viewmodel.autopayout.AutoPayoutViewModel
import com.jaltatix.core.viewmodel.autosavings.AutoContributionSetupViewModel
import com.jaltatix.core.viewmodel.autosavings.AutoSavingsSetUpViewModel
import com.jaltatix.core.viewmodel.autosavings.ContributionPercentageInputDialogViewModel
import com.jaltatix.core.viewmodel.autosavings.GoalTargetSetUpViewModel
import com.jaltatix.core.viewmodel.autosavings.PercentInputDialogViewModel
import com.jaltatix.core.viewmodel.backupbalance.BackupBalanceEligibilityViewModel
import com.jaltatix.core.viewmodel.backupbalance.BackupBalanceViewModel
import com.jaltatix.core.viewmodel.backupbalance.PaybackBackupBalanceViewModel
import com.jaltatix.core.viewmodel.backupbalance.TakeBackupBalanceViewModel
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentViewModel
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionViewModel
import com.jaltatix.core.viewmodel.billpay.BillPayeeAddViewModel
import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel
import com.jaltatix.core.viewmodel.billpay.BillPayeeSearchViewModel
import com.jaltatix.core.viewmodel.billpay.BillPayeeSelectViewModel
import com.jaltatix.core.viewmodel.billpay.BillPayeeViewModel
import com.jaltatix.core.viewmodel.billpay.BillPaymentConfirmationViewModel
import com.jaltatix.core.viewmodel.billpay.BillPaymentEditViewModel
import com.jaltatix.core.viewmodel.billpay.BillPaymentListViewModel
import com.jaltatix.core.viewmodel.billpay.BillPaymentOptionsViewModel
import com.jaltatix.core.viewmodel.billpay.BillPaymentViewModel
import com.jaltatix.core.viewmodel.card.CardActionSuccessViewModel
import com.jaltatix.core.viewmodel.card.CardActivationManualInputViewModel
import com.jaltatix.core.viewmodel.card.CardActivationPinViewModel
import com.jaltatix.core.viewmodel.card.CardActivationViewModel
import com.jaltatix.core.viewmodel.card.CardIssueAddressViewModel
import com.jaltatix.core.viewmodel.card.CardIssueViewModel
import com.jaltatix.core.viewmodel.card.CardManagementViewModel
import com.jaltatix.core.viewmodel.card.CardWebViewModel
import com.jaltatix.core.viewmodel.card.GooglePaySetupViewModel
import com.jaltatix.core.viewmodel.card.NewCardOrderViewModel
import com.jaltatix.core.viewmodel.card.ReactivatePhysicalCardViewModel
import com.jaltatix.core.viewmodel.card.ReplaceYourCardInfoViewModel
import com.jaltatix.core.viewmodel.card.ViewCardShippingDetailsViewModel
import com.jaltatix.core.viewmodel.card.ViewVirtualCardViewModel
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CancelCardlessWithdrawalViewModel
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModel
import com.jaltatix.core.viewmodel.cashout.CashOutViewModel
import com.jaltatix.core.viewmodel.confirmshipping.ConfirmShippingViewModel
import com.jaltatix.core.viewmodel.dashboard.DashboardFragmentViewModel
import com.jaltatix.core.viewmodel.dashboard.DashboardViewModel
import com.jaltatix.core.viewmodel.dashboard.MenuViewModel
import com.jaltatix.core.viewmodel.dashboard.MobileCardAccessCheckViewModel
import com.jaltatix.core.viewmodel.dashboard.MobileCardViewModel
import com.jaltatix.core.viewmodel.dashboard.MobileWalletFragmentViewModel
import com.jaltatix.core.viewmodel.dashboard.WalletViewModel
import com.jaltatix.core.viewmodel.deposit.CashDepositViewModel
import com.jaltatix.core.viewmodel.deposit.DepositScreenViewModel
import com.jaltatix.core.viewmodel.deposit.DirectDepositViewModel
import com.jaltatix.core.viewmodel.documentdownload.DocumentRetrieverViewModel
import com.jaltatix.core.viewmodel.dosh.DoshDashIntegrationViewModel
import com.jaltatix.core.viewmodel.environments.ChangeEnvironmentViewModel
import com.jaltatix.core.viewmodel.feature.FeatureGuideViewModel
import com.jaltatix.core.viewmodel.featureflags.FeaturesViewModel
import com.jaltatix.core.viewmodel.feedback.FeedbackFormViewModel
import com.jaltatix.core.viewmodel.forgot.ConfirmAccountDetailsViewModel
import com.jaltatix.core.viewmodel.forgot.DDForgotPasswordInputViewModel
import com.jaltatix.core.viewmodel.forgot.ForgotPassEmailOrPhoneValidateViewModel
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordInputViewModel
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordValidationViewModel
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordViewModel
import com.jaltatix.core.viewmodel.help.HelpCategoryViewModel
import com.jaltatix.core.viewmodel.help.HelpScreenBottomSheetViewModel
import com.jaltatix.core.viewmodel.help.HelpTopicListViewModel
import com.jaltatix.core.viewmodel.help.HelpTopicViewModel
import com.jaltatix.core.viewmodel.help.OnboardingHelpTopicViewModel
import com.jaltatix.core.viewmodel.help.SupportRequestViewModel
import com.jaltatix.core.viewmodel.intercept.InterceptDialogViewModel
import com.jaltatix.core.viewmodel.intercept.InterceptingDialogViewModel
import com.jaltatix.core.viewmodel.intercept.SecurityQuestionsInterceptViewModel
import com.jaltatix.core.viewmodel.kyc.KYCViewModel
import com.jaltatix.core.viewmodel.kyc.TaxInformationViewModel
import com.jaltatix.core.viewmodel.login.LoginAndLinkAccountViewModel
import com.jaltatix.core.viewmodel.login.LoginVerificationMethodSelectionViewModel
import com.jaltatix.core.viewmodel.login.LoginViewModel
import com.jaltatix.core.viewmodel.more.MoreViewModel
import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel
import com.jaltatix.core.viewmodel.new_onboarding.NewOnboardingPasswordViewModel
import com.jaltatix.core.viewmodel.onboarding.OnBoardingTwoFactorAuthenticationViewModel
import com.jaltatix.core.viewmodel.onboarding.OnBoardingWebViewModel
import com.jaltatix.core.viewmodel.onboarding.OnboardingCardActivationViewModel
import com.jaltatix.core.viewmodel.onboarding.OnboardingEmailViewModel
import com.jaltatix.core.viewmodel.onboarding.OnboardingPasswordViewModel
import com.jaltatix.core.viewmodel.onboarding.OnboardingSsnVerificationViewModel
import com.jaltatix.core.viewmodel.onboarding.OnboardingVerifyEmailViewModel
import com.jaltatix.core.viewmodel.payhistory.PayHistoryViewModel
import com.jaltatix.core.viewmodel.receivemoney.AddContactMethodsViewModel
import com.jaltatix.core.viewmodel.receivemoney.ReceiveMoneyViewModel
import com.jaltatix.core.viewmodel.receivemoney.ViewContactMethodViewModel
import com.jaltatix.core.viewmodel.register.PaymentMethodViewModel
import com.jaltatix.core.viewmodel.register.PersonalInfoScreenViewModel
import com.jaltatix.core.viewmodel.register.RegistrationViewModel
import com.jaltatix.core.viewmodel.rewards.RewardTransactionDetailViewModel
import com.jaltatix.core.viewmodel.rewards.RewardsHistoryViewModel
import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModel
import com.jaltatix.core.viewmodel.rewards.RewardsTabViewModel
import com.jaltatix.core.viewmodel.rewards.RewardsTilesViewModel
import com.jaltatix.core.viewmodel.rewards.WebViewModel
import com.jaltatix.core.viewmodel.savings.ExperimentsViewModel
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewModel
import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewModel
import com.jaltatix.core.viewmodel.savings.SavingsListViewModel
import com.jaltatix.core.viewmodel.savings.SavingsMoneyTransferViewModel
import com.jaltatix.core.viewmodel.savings.SavingsTransferViewModel
import com.jaltatix.core.viewmodel.sendmoney.BankRecipientViewModel
import com.jaltatix.core.viewmodel.sendmoney.InteracRecipientViewModel
import com.jaltatix.core.viewmodel.sendmoney.LimitDialogViewModel
import com.jaltatix.core.viewmodel.sendmoney.MoveMoneyViewModel
import com.jaltatix.core.viewmodel.sendmoney.OCTCardOTPValidationViewModel
import com.jaltatix.core.viewmodel.sendmoney.SavingsInterceptingViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendBankTransferViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendInteracTransferViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyConfirmationViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyErrorViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyInternationallyViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyOCTConfirmationViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyOCTViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientAddViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientSelectionViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyTabOptionsViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyToSomeoneElseViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyToYourselfViewModel
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyViewModel
import com.jaltatix.core.viewmodel.sendmoney.WiseTransactionViewModel
import com.jaltatix.core.viewmodel.settings.ChangePasswordViewModel
import com.jaltatix.core.viewmodel.settings.PasswordCheckViewModel
import com.jaltatix.core.viewmodel.settings.ProfileAddressViewModel
import com.jaltatix.core.viewmodel.settings.ProfileEmailViewModel
import com.jaltatix.core.viewmodel.settings.ProfilePhoneViewModel
import com.jaltatix.core.viewmodel.settings.ProfileViewModel
import com.jaltatix.core.viewmodel.settings.PushNotificationsViewModel
import com.jaltatix.core.viewmodel.settings.SettingsViewModel
import com.jaltatix.core.viewmodel.spendinsights.BudgetViewModel
import com.jaltatix.core.viewmodel.spendinsights.CategorySelectionViewModel
import com.jaltatix.core.viewmodel.splash.SplashLegalViewModel
import com.jaltatix.core.viewmodel.splash.SplashViewModel
import com.jaltatix.core.viewmodel.statements.StatementViewModel
import com.jaltatix.core.viewmodel.taxforms.TaxFormsViewModel
import com.jaltatix.core.viewmodel.transactions.AccountInfoViewModel
import com.jaltatix.core.viewmodel.transactions.CancelTransferViewModel
import com.jaltatix.core.viewmodel.transactions.CardlessWithdrawalTransactionDetailViewModel
import com.jaltatix.core.viewmodel.transactions.CashDepositTransactionDetailViewModel
import com.jaltatix.core.viewmodel.transactions.EWATransactionsViewModel
import com.jaltatix.core.viewmodel.transactions.OCTTransactionDetailViewModel
import com.jaltatix.core.viewmodel.transactions.TransactionDetailViewModel
import com.jaltatix.core.viewmodel.transactions.TransactionListFilterViewModel
import com.jaltatix.core.viewmodel.transactions.TransactionsDateFilterViewModel
import com.jaltatix.core.viewmodel.transactions.TransactionsHistoryViewModel
import com.jaltatix.core.viewmodel.transactions.TransactionsListViewModel
import com.jaltatix.core.viewmodel.transactions.TransactionsViewModel
import com.jaltatix.core.viewmodel.twofa.ResendCodeViewModel
import com.jaltatix.core.viewmodel.twofa.SendMoneyTwoFactorAuthenticationViewModel
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModel
import com.jaltatix.core.viewmodel.ui.PdfViewActivityViewModel
import com.jaltatix.core.viewmodel.upside.UpsideViewModel
import com.jaltatix.core.viewmodel.vse.MerchantListViewModel
import com.jaltatix.core.viewmodel.vse.VisaSavingsEdgeViewModel
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenViewModel
import com.jaltatix.core.viewmodel.widgets.InfoDialogViewModel

import dagger.Module
import dagger.Provides
import javax.inject.Named

import org.threeten.bp.Clock

/**
 * A Kotlin object holds no instance state, so each provider depends only on its arguments. None of
 * the methods carries a scope annotation, so Dagger calls a provider again for every injection
 * request and each caller gets a fresh object. Dagger rejects two unqualified providers of the
 * same type in one component, so a type must not gain a second provider here or elsewhere.
 */
@Module
object CoreUIViewModelModule {

    /**
     * Dagger ignores method names and keys this binding by its return type, so the missing
     * "provide" prefix changes nothing. The constructor is called with named arguments, so
     * apiService goes to the parameter called api, and parameter order here cannot misroute
     * values.
     */
    @Provides
    fun interceptingDialogViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider,
    ): InterceptingDialogViewModel {
        return InterceptingDialogViewModel(
            api = apiService,
            preferences = preferences,
            contentfulClient = contentfulClient,
            dispatchers = dispatchers,
        )
    }

    /**
     * Builds the validator from the dispatcher provider alone. Because the binding is unscoped,
     * each consumer, such as the recipient-add provider further down, receives its own validator
     * instance.
     */
    @Provides
    fun provideACHRecipientValidator(dispatchers: DispatcherProvider): ACHRecipientValidator {
        return ACHRecipientValidator(dispatchers)
    }

    /**
     * The constructor is called positionally with preferences before dispatchers, the reverse of
     * this parameter list. Reordering these parameters is harmless, but reordering the call's
     * arguments would break as soon as two constructor parameters share a type.
     */
    @Provides
    fun provideAccountInfoViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider,
        preferences: PreferenceService
    ): AccountInfoViewModel {
        return AccountInfoViewModel(apiService, preferences, dispatchers)
    }

    /**
     * The arguments are passed positionally in the same order as the parameters are declared.
     * DataHelper must be bound somewhere in the component, or Dagger fails at compile time.
     */
    @Provides
    fun provideAddContactMethodsViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider,
        helpers: DataHelper,
        preferences: PreferenceService
    ): AddContactMethodsViewModel {
        return AddContactMethodsViewModel(apiService, dispatchers, helpers, preferences)
    }

    /**
     * LocationService and FeatureFlagService come from the graph. The Firebase installations
     * handle does not, because it is fetched inside the method.
     */
    @Provides
    fun provideAtmLocatorViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        locationProvider: LocationService,
        dispatchers: DispatcherProvider,
        featureFlagService: FeatureFlagService
    ): AtmLocatorViewModel {
        // FirebaseInstallations.getInstance() returns the instance of the default FirebaseApp, so
        // the default app must be initialized before Dagger runs this provider; otherwise the call
        // throws instead of returning.
        val firebaseInstallations = FirebaseInstallations.getInstance()
        // Named arguments map locationProvider to locationService and preferences to
        // preferenceService, so constructor parameters can be reordered without touching this
        // call.
        return AtmLocatorViewModel(
            apiService = apiService,
            preferenceService = preferences,
            locationService = locationProvider,
            dispatchers = dispatchers,
            featureFlagService = featureFlagService,
            firebase = firebaseInstallations
        )
    }

    @Provides
    fun provideAutoContributionViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider,
        contentfulClient: ContentfulClient,
        @Named("savingsSetupHelpTopic") autoSavingsHelpTopicContentfulId: String = ""
    ): AutoContributionSetupViewModel {
        // Positional order is apiService, dispatchers, contentfulClient, then the help-topic
        // identifier. Two ApiService-free String and client parameters sit side by side, so the
        // order must follow the constructor exactly.
        return AutoContributionSetupViewModel(
            apiService, dispatchers, contentfulClient, autoSavingsHelpTopicContentfulId)
    }

    /**
     * The binding is keyed by its return type, ReceiveMoneyViewModel, so only consumers that ask
     * for that type receive it, whatever the method is called. ClipboardManager is an Android
     * system service that the graph must bind.
     */
    @Provides
    fun provideAutoDepositViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider,
        clipboard: ClipboardManager,
        featureFlagService: FeatureFlagService
    ): ReceiveMoneyViewModel {
        return ReceiveMoneyViewModel(apiService, dispatchers, clipboard, featureFlagService)
    }

    /**
     * The constructor takes preferences second and dispatchers third, the reverse of the parameter
     * list. The mapping is positional, so the constructor's order is what counts.
     */
    @Provides
    fun provideAutoPayoutViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider,
        preferences: PreferenceService
    ): AutoPayoutViewModel {
        return AutoPayoutViewModel(apiService, preferences, dispatchers)
    }

    /**
     * Arguments go in declaration order: API, preferences, then dispatchers.
     */
    @Provides
    fun provideBackupBalanceEligibilityViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider
    ): BackupBalanceEligibilityViewModel {
        return BackupBalanceEligibilityViewModel(apiService,preferences,dispatchers)
    }

    /**
     * ContentfulClient is passed second, between the API service and the dispatchers, matching the
     * order of the parameter list.
     */
    @Provides
    fun provideBackupBalanceViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider,
        preferences: PreferenceService
    ): BackupBalanceViewModel {
        return BackupBalanceViewModel(apiService, contentfulClient, dispatchers, preferences)
    }

    /**
     * Positional call whose order, API, content client, preferences, dispatchers, mirrors the
     * parameters one to one.
     */
    @Provides
    fun provideBalanceProtectionEnrollmentViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider
    ): BalanceProtectionEnrollmentViewModel {
        return BalanceProtectionEnrollmentViewModel(apiService, contentfulClient, preferences, dispatchers)
    }

    /**
     * Needs only the API, the dispatchers and the feature flags, and passes them in that order.
     */
    @Provides
    fun provideBalanceProtectionViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider,
        featureFlagService: FeatureFlagService
    ): BalanceProtectionViewModel {
        return BalanceProtectionViewModel(apiService, dispatchers, featureFlagService)
    }

    /**
     * Takes no dependencies. A new validator is built each time one is requested, including when
     * the payment-method provider below asks for one.
     */
    @Provides
    fun provideBankInfoValidator(): BankInfoCAValidator {
        return BankInfoCAValidator()
    }

    /**
     * The three dependencies pass straight through in declaration order.
     */
    @Provides
    fun provideBankRecipientViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider,
        helpers: DataHelper
    ): BankRecipientViewModel {
        return BankRecipientViewModel(apiService, dispatchers, helpers)
    }

    /**
     * This provider and the bill-payee edit and payee providers below share the same four
     * dependencies. The USPS validation service and its XML parser travel together, so a change to
     * either type touches all three.
     */
    @Provides
    fun provideBillPayeeAddViewModel(
        apiService: ApiService,
        uspsAddressValidationService: UspsAddressValidationService,
        xmlParser: AddressValidationXmlParser,
        dispatchers: DispatcherProvider
    ): BillPayeeAddViewModel {
        // Named arguments keep the USPS service and its parser from being swapped, because both
        // are non-ApiService collaborators of different types.
        return BillPayeeAddViewModel(
            apiService = apiService,
            uspsAddressValidationService = uspsAddressValidationService,
            xmlParser = xmlParser,
            dispatchers = dispatchers
        )
    }

    /**
     * Same dependency set and wiring as the add-payee provider. Only the constructed type differs.
     */
    @Provides
    fun provideBillPayeeEditViewModel(
        apiService: ApiService,
        uspsAddressValidationService: UspsAddressValidationService,
        xmlParser: AddressValidationXmlParser,
        dispatchers: DispatcherProvider
    ): BillPayeeEditViewModel {
        return BillPayeeEditViewModel(
            apiService = apiService,
            uspsAddressValidationService = uspsAddressValidationService,
            xmlParser = xmlParser,
            dispatchers = dispatchers
        )
    }

    /**
     * Search needs only the API and the dispatchers. Named arguments are used even though there
     * are just two.
     */
    @Provides
    fun provideBillPayeeSearchViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): BillPayeeSearchViewModel {
        return BillPayeeSearchViewModel(
            apiService = apiService, dispatchers = dispatchers
        )
    }

    /**
     * Mirrors the search provider: the API service plus the dispatchers, passed by name.
     */
    @Provides
    fun provideBillPayeeSelectViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): BillPayeeSelectViewModel {
        return BillPayeeSelectViewModel(
            apiService = apiService, dispatchers = dispatchers
        )
    }

    /**
     * Third user of the USPS validation service and the address XML parser, wired by name exactly
     * as for add and edit.
     */
    @Provides
    fun provideBillPayeeViewModel(
        apiService: ApiService,
        uspsAddressValidationService: UspsAddressValidationService,
        xmlParser: AddressValidationXmlParser,
        dispatchers: DispatcherProvider
    ): BillPayeeViewModel {
        return BillPayeeViewModel(
            apiService = apiService,
            uspsAddressValidationService = uspsAddressValidationService,
            xmlParser = xmlParser,
            dispatchers = dispatchers
        )
    }

    /**
     * Confirmation is built from the API service and the dispatchers only, with no preferences or
     * content client.
     */
    @Provides
    fun provideBillPaymentConfirmationViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): BillPaymentConfirmationViewModel {
        return BillPaymentConfirmationViewModel(
            apiService = apiService, dispatchers = dispatchers
        )
    }

    /**
     * Positional two-argument call. The API service comes first and the dispatchers second, as
     * declared.
     */
    @Provides
    fun provideBillPaymentEditViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): BillPaymentEditViewModel {
        return BillPaymentEditViewModel(apiService, dispatchers)
    }

    /**
     * Named arguments send preferences to preferenceService, and the call lists them in a
     * different order from the parameters. Because the arguments are named, that order has no
     * effect.
     */
    @Provides
    fun provideBillPaymentListViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): BillPaymentListViewModel {
        return BillPaymentListViewModel(
            apiService = apiService,
            dispatchers = dispatchers,
            preferenceService = preferences,
            contentfulClient = contentfulClient
        )
    }

    /**
     * The only bill-payment provider here without ApiService. It depends on stored preferences,
     * Contentful content and dispatchers alone.
     */
    @Provides
    fun provideBillPaymentOptionsViewModel(
        preferences: PreferenceService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): BillPaymentOptionsViewModel {
        return BillPaymentOptionsViewModel(
            preferenceService = preferences,
            contentfulClient = contentfulClient,
            dispatchers = dispatchers
        )
    }

    /**
     * The constructor takes the API, preferences and dispatchers in the same order they are
     * declared here.
     */
    @Provides
    fun provideBillPaymentViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider
    ): BillPaymentViewModel {
        return BillPaymentViewModel(apiService, preferences, dispatchers)
    }

    @Provides
    @Named("SpendByCategoriesApiUrl")
    fun provideBudgetViewModel(
        context: Context,
        apiService: ApiService,
        preferenceService: PreferenceService,
        dispatchers: DispatcherProvider
    ): BudgetViewModel {
        // The comparator comes from CategoryComparatorFactory with MonthlyAverageThenName and is
        // built fresh on each provision. The category-selection provider uses the same mode, while
        // the second spend-insights provider uses SpendingThenName.
        return BudgetViewModel(
            context,
            apiService,
            preferenceService,
            dispatchers,
            CategoryComparatorFactory.getComparator(CategoryComparatorFactory.CompareBy.MonthlyAverageThenName)
        )
    }

    /**
     * Cancelling a cardless withdrawal needs only the API service and the dispatchers, passed
     * positionally.
     */
    @Provides
    fun provideCancelCardlessWithdrawalViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): CancelCardlessWithdrawalViewModel {
        return CancelCardlessWithdrawalViewModel(apiService, dispatchers)
    }

    /**
     * Two named arguments, so the order of the parameters and the call is free.
     */
    @Provides
    fun provideCancelTransferViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): CancelTransferViewModel {
        return CancelTransferViewModel(apiService = apiService, dispatchers = dispatchers)
    }

    /**
     * Named arguments let the call list dispatchers before dataHelper even though the parameters
     * declare them the other way round.
     */
    @Provides
    fun provideCardActionSuccessViewModel(
        preferences: PreferenceService, dataHelper: DataHelper,
        dispatchers: DispatcherProvider
    ): CardActionSuccessViewModel {
        return CardActionSuccessViewModel(
            preferences = preferences, dispatchers = dispatchers, dataHelper = dataHelper
        )
    }

    /**
     * Same shape as the PIN and activation providers that follow. Each maps preferences to
     * preferenceService by name and gets the API, the content client and the dispatchers.
     */
    @Provides
    fun provideCardActivationManualInputViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        preferences: PreferenceService, dispatchers: DispatcherProvider
    ): CardActivationManualInputViewModel {
        return CardActivationManualInputViewModel(
            apiService = apiService, preferenceService = preferences,
            contentfulClient = contentfulClient, dispatchers = dispatchers
        )
    }

    /**
     * Identical dependency set to the manual-input provider. Only the constructed type differs.
     */
    @Provides
    fun provideCardActivationPinViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        preferences: PreferenceService, dispatchers: DispatcherProvider
    ): CardActivationPinViewModel {
        return CardActivationPinViewModel(
            apiService = apiService, preferenceService = preferences,
            contentfulClient = contentfulClient, dispatchers = dispatchers
        )
    }

    /**
     * Third card-activation variant, wired the same way by named arguments.
     */
    @Provides
    fun provideCardActivationViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        preferences: PreferenceService, dispatchers: DispatcherProvider
    ): CardActivationViewModel {
        return CardActivationViewModel(
            apiService = apiService, preferenceService = preferences,
            contentfulClient = contentfulClient, dispatchers = dispatchers
        )
    }

    /**
     * Receives both the general AddressValidationService and the USPS service with its parser. The
     * general service is passed under the name addressServiceValidation.
     */
    @Provides
    fun provideCardIssueAddressViewModel(
        apiService: ApiService,
        uspsAddressValidationService: UspsAddressValidationService,
        preferences: PreferenceService,
        addressValidationService: AddressValidationService,
        addressValidationXmlParser: AddressValidationXmlParser,
        dispatchers: DispatcherProvider
    ): CardIssueAddressViewModel {
        return CardIssueAddressViewModel(
            apiService = apiService, preferenceService = preferences,
            addressServiceValidation = addressValidationService,
            uspsAddressValidationService = uspsAddressValidationService,
            xmlParser = addressValidationXmlParser, dispatchers = dispatchers
        )
    }

    /**
     * Internal visibility limits direct calls to the same Kotlin module. Dagger still uses it as
     * an ordinary provider of CardIssueViewModel.
     */
    @Provides
    internal fun provideCardIssueViewModel(
        preferences: PreferenceService,
        dispatchers: DispatcherProvider
    ): CardIssueViewModel {
        return CardIssueViewModel(preferences, dispatchers)
    }

    /**
     * Five positional arguments, in the same order as declared: API, content client, preferences,
     * session manager, dispatchers.
     */
    @Provides
    fun provideCardManagementViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        preferences: PreferenceService,
        sessionManager: SessionManager,
        dispatchers: DispatcherProvider
    ): CardManagementViewModel {
        return CardManagementViewModel(apiService, contentfulClient, preferences, sessionManager, dispatchers)
    }

    /**
     * Keyed by the return type CardlessWithdrawalTransactionDetailViewModel. Consumers of that
     * type receive this object whatever the method is named.
     */
    @Provides
    fun provideCardlessCashDepositTransactionDetailViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): CardlessWithdrawalTransactionDetailViewModel {
        return CardlessWithdrawalTransactionDetailViewModel(
            apiService = apiService, contentfulClient = contentfulClient, dispatchers = dispatchers
        )
    }

    /**
     * Dependencies that are declared here still have to be bound somewhere in the graph before
     * Dagger can call this provider.
     */
    @Provides
    fun provideCardlessWithdrawalViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        dataHelper: DataHelper,
        dispatchers: DispatcherProvider,
        featureFlagService: FeatureFlagService
    ): CardlessWithdrawalViewModel {

        // Fetches the default Firebase installations instance at provision time, so the default
        // FirebaseApp has to be initialized before this view model is first requested.
        val firebaseInstallations = FirebaseInstallations.getInstance()

        // Named arguments route the installations handle into the parameter called firebase,
        // alongside the API, the content client, the data helper and the dispatchers.
        return CardlessWithdrawalViewModel(
            apiService = apiService,
            contentfulClient = contentfulClient,
            dataHelper = dataHelper,
            firebase = firebaseInstallations,
            dispatchers = dispatchers
        )
    }

    /**
     * Positional call that passes the content client first and the dispatchers second, as
     * declared.
     */
    @Provides
    fun provideCashDepositTransactionDetailViewModel(
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): CashDepositTransactionDetailViewModel {
        return CashDepositTransactionDetailViewModel(contentfulClient, dispatchers)
    }

    /**
     * A Contentful-only view model. No API service is involved.
     */
    @Provides
    fun provideCashDepositViewModel(
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider,
    ): CashDepositViewModel {
        return CashDepositViewModel(
            contentfulClient = contentfulClient, dispatchers = dispatchers
        )
    }

    /**
     * SessionManager joins the API, preferences and dispatchers here, all passed by name.
     */
    @Provides
    fun provideCashOutViewModel(
        apiService: ApiService,
        sessionManager: SessionManager,
        preferenceService: PreferenceService,
        dispatchers: DispatcherProvider
    ): CashOutViewModel {
        return CashOutViewModel(
            apiService = apiService, sessionManager = sessionManager,
            preferenceService = preferenceService, dispatchers = dispatchers
        )
    }

    /**
     * Builds a MonthlyAverageThenName comparator each time, the same ordering the budget provider
     * uses, and passes it as the third positional argument.
     */
    @Provides
    fun provideCategorySelectionViewModel(
        apiService: ApiService, dispatchers: DispatcherProvider
    ): CategorySelectionViewModel {

        return CategorySelectionViewModel(
            apiService, dispatchers, CategoryComparatorFactory.getComparator(
                CategoryComparatorFactory.CompareBy.MonthlyAverageThenName
            )
        )
    }

    /**
     * Returns AutoSavingsSetUpViewModel, and Dagger keys the binding on that type. The
     * savingsSetupHelpTopic String is shared with the other auto-savings providers.
     */
    @Provides
    fun provideChangeAutoSavingsViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider,
        contentfulClient: ContentfulClient,
        @Named("savingsSetupHelpTopic") autoSavingsHelpTopicContentfulId: String = "",
        preferences: PreferenceService
    ): AutoSavingsSetUpViewModel {
        // Positional order puts the help-topic String fourth and preferences last, which matches
        // the parameter list.
        return AutoSavingsSetUpViewModel(
            apiService, dispatchers, contentfulClient, autoSavingsHelpTopicContentfulId, preferences)
    }

    /**
     * Has no dependencies. Every request constructs a new instance.
     */
    @Provides
    fun provideChangeEnvironmentViewModel(): ChangeEnvironmentViewModel {
        return ChangeEnvironmentViewModel()
    }

    /**
     * The constructor takes passwordValidator second and preferenceService third, while the
     * parameters declare them the other way round. Because the call is positional, the
     * constructor's own order is what counts.
     */
    @Provides
    fun provideChangePasswordViewModel(
        apiService: ApiService,
        preferenceService: PreferenceService,
        passwordValidator: PasswordValidator,
        dispatchers: DispatcherProvider, passcodeValidator: PasscodeValidator
    ): ChangePasswordViewModel {
        return ChangePasswordViewModel(
            apiService, passwordValidator, preferenceService, dispatchers, passcodeValidator
        )
    }

    /**
     * Two named arguments: the API service and the dispatchers.
     */
    @Provides
    fun provideConfirmAccountDetailsViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): ConfirmAccountDetailsViewModel {
        return ConfirmAccountDetailsViewModel(
            apiService = apiService, dispatchers = dispatchers
        )
    }

    /**
     * Positional order is API, preferences, dispatchers, which matches the declaration.
     */
    @Provides
    fun provideConfirmShippingViewModel(
        apiService: ApiService, preferences: PreferenceService,
        dispatchers: DispatcherProvider
    ): ConfirmShippingViewModel {
        return ConfirmShippingViewModel(apiService, preferences, dispatchers)
    }

    /**
     * Takes no dependencies. A fresh dialog view model is built on every request.
     */
    @Provides
    fun provideContributionPercentInputDialogViewModel(): ContributionPercentageInputDialogViewModel {
        return ContributionPercentageInputDialogViewModel()
    }

    /**
     * No-argument constructor, built again for every injection.
     */
    @Provides
    fun provideCustomerSupportWebViewModel(): CustomerSupportWebViewModel {
        return CustomerSupportWebViewModel()
    }

    /**
     * API, preferences, password validator and dispatchers are passed positionally in declared
     * order.
     */
    @Provides
    fun provideDDForgotPasswordInputViewModel(
        apiService: ApiService,
        preferenceService: PreferenceService,
        passwordValidator: PasswordValidator,
        dispatchers: DispatcherProvider
    ): DDForgotPasswordInputViewModel {
        return DDForgotPasswordInputViewModel(apiService, preferenceService, passwordValidator, dispatchers)
    }

    /**
     * Named arguments map preferences to preferenceService. The content client and dispatchers are
     * passed under their own names.
     */
    @Provides
    fun provideDashboardFragmentViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): DashboardFragmentViewModel {

        return DashboardFragmentViewModel(
            apiService = apiService, preferenceService = preferences,
            contentfulClient = contentfulClient, dispatchers = dispatchers
        )
    }

    /**
     * Takes the threetenbp Clock from the graph, so whichever Clock the component binds decides
     * the current time this view model sees. It also takes image loading and colour wrappers.
     */
    @Provides
    fun provideDashboardViewModel(
        preferences: PreferenceService,
        apiService: ApiService,
        clock: Clock,
        locationProvider: LocationService,
        dispatchers: DispatcherProvider,
        contentfulClient: ContentfulClient,
        picassoWrapper: PicassoWrapper,
        colorWrapper: ColorWrapper,
        featureFlagService: FeatureFlagService
    ): DashboardViewModel {

        // Every argument is named: locationProvider becomes locationService and picassoWrapper
        // becomes picasso, so parameter order here is irrelevant.
        return DashboardViewModel(
            preferences = preferences,
            apiService = apiService,
            clock = clock,
            locationService = locationProvider,
            dispatchers = dispatchers,
            contentfulClient = contentfulClient,
            picasso = picassoWrapper,
            colorWrapper = colorWrapper,
            featureFlagService = featureFlagService
        )
    }

    /**
     * The deposit screen depends only on the API service and the dispatchers.
     */
    @Provides
    fun provideDepositScreenViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): DepositScreenViewModel {
        return DepositScreenViewModel(
            apiService = apiService, dispatchers = dispatchers
        )
    }

    /**
     * FileDownloader joins the API and content client. Everything is passed by name, with
     * preferences sent to preferenceService.
     */
    @Provides
    fun provideDirectDepositViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        fileDownloader: FileDownloader,
        dispatchers: DispatcherProvider,
        preferences: PreferenceService
    ): DirectDepositViewModel {
        return DirectDepositViewModel(
            apiService = apiService, contentfulClient = contentfulClient,
            fileDownloader = fileDownloader, dispatchers = dispatchers, preferenceService = preferences
        )
    }

    /**
     * Needs the Application as well as OpenPdfFile and FileDownloader. It receives them
     * positionally in declared order, with the content client last.
     */
    @Provides
    fun provideDocumentRetrieverViewModel(
        application: Application,
        openPdfFile: OpenPdfFile,
        fileDownloader: FileDownloader,
        dispatchers: DispatcherProvider,
        contentfulClient: ContentfulClient
    ): DocumentRetrieverViewModel {
        return DocumentRetrieverViewModel(
            application, openPdfFile, fileDownloader, dispatchers, contentfulClient
        )
    }

    /**
     * API, location service and dispatchers are passed in the same order.
     */
    @Provides
    fun provideDoshDashIntegrationViewModel(
        apiService: ApiService,
        locationService: LocationService,
        dispatchers: DispatcherProvider
    ): DoshDashIntegrationViewModel {
        return DoshDashIntegrationViewModel(apiService, locationService, dispatchers)
    }

    /**
     * Positional call whose order, API, dispatchers, preferences, matches the declaration.
     */
    @Provides
    fun provideEWATransactionsViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider,
        preferences: PreferenceService
    ): EWATransactionsViewModel {
        return EWATransactionsViewModel(apiService, dispatchers, preferences)
    }

    /**
     * Only the API and the dispatchers are needed.
     */
    @Provides
    fun provideExperimentsViewModel(apiService: ApiService, dispatchers: DispatcherProvider): ExperimentsViewModel {
        return ExperimentsViewModel(apiService, dispatchers)
    }

    /**
     * The content client, preferences and dispatchers pass straight through in order.
     */
    @Provides
    fun provideFeatureGuideViewModel(contentfulClient: ContentfulClient, preferences: PreferenceService, dispatchers: DispatcherProvider): FeatureGuideViewModel {
        return FeatureGuideViewModel(contentfulClient, preferences, dispatchers)
    }

    /**
     * The dispatcher parameter here is called dispatcherProvider, but Dagger resolves it by type,
     * so the name has no effect.
     */
    @Provides
    fun provideFeaturesViewModel(featureFlagService: FeatureFlagService, dispatcherProvider: DispatcherProvider): FeaturesViewModel {
        return FeaturesViewModel(featureFlagService, dispatcherProvider)
    }

    /**
     * The content client comes before the API service in both the parameter list and the call.
     */
    @Provides
    fun provideFeedbackFormViewModel(
        contentfulClient: ContentfulClient,
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): FeedbackFormViewModel {
        return FeedbackFormViewModel(contentfulClient, apiService, dispatchers)
    }

    /**
     * Keyed by ForgotPassEmailOrPhoneValidateViewModel, the return type, not by the shorter method
     * name.
     */
    @Provides
    fun provideForgotPassEmailOrPhoneViewModel(
        apiService: ApiService,
        emailValidator: EmailValidator,
        dispatchers: DispatcherProvider
    ): ForgotPassEmailOrPhoneValidateViewModel {
        return ForgotPassEmailOrPhoneValidateViewModel(apiService, emailValidator, dispatchers)
    }

    /**
     * Declared order and call order match: API, preferences, password validator, dispatchers.
     */
    @Provides
    fun provideForgotPasswordInputViewModel(
        apiService: ApiService,
        preferenceService: PreferenceService,
        passwordValidator: PasswordValidator,
        dispatchers: DispatcherProvider
    ): ForgotPasswordInputViewModel {
        return ForgotPasswordInputViewModel(apiService, preferenceService, passwordValidator, dispatchers)
    }

    /**
     * Uses the SMS consent path: the OTP broadcast receiver, the consent activity-result launcher
     * and the clipboard, plus the Application. All are passed positionally in declared order.
     */
    @Provides
    fun provideForgotPasswordValidationViewModel(
        apiService: ApiService,
        clipboard: ClipboardManager,
        smsReceiver: OtpSmsBroadcastReceiver,
        consentActivityResultLauncher: ConsentActivityResultLauncher,
        application: Application,
        dispatchers: DispatcherProvider
    ): ForgotPasswordValidationViewModel {
        return ForgotPasswordValidationViewModel(apiService, clipboard, smsReceiver, consentActivityResultLauncher, application, dispatchers)
    }

    /**
     * Seven dependencies passed by name. The call reorders them freely, and preferences maps to
     * preferenceService.
     */
    @Provides
    fun provideForgotPasswordViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        sessionManager: SessionManager,
        helpers: DataHelper,
        passcodeValidator: PasscodeValidator,
        emailValidator: EmailValidator, dispatchers: DispatcherProvider
    ): ForgotPasswordViewModel {
        return ForgotPasswordViewModel(
            apiService = apiService, preferenceService = preferences, sessionManager = sessionManager,
            emailValidator = emailValidator, dispatchers = dispatchers, helpers = helpers,
            passcodeValidator = passcodeValidator
        )
    }

    /**
     * Shares the savingsSetupHelpTopic String with the auto-contribution, auto-savings and
     * savings-list providers, so all four see one identifier.
     */
    @Provides
    fun provideGoalTargetSetUpViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider,
        contentfulClient: ContentfulClient,
        @Named("savingsSetupHelpTopic") autoSavingsHelpTopicContentfulId: String = "",
        preferences: PreferenceService
    ): GoalTargetSetUpViewModel {
        return GoalTargetSetUpViewModel(
            apiService, dispatchers, contentfulClient, autoSavingsHelpTopicContentfulId, preferences)
    }

    /**
     * GPayUiService.GPayPushProvisionManager must be bound in the graph. It is handed over under
     * the name gPayManager.
     */
    @Provides
    fun provideGooglePaySetupViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider,
        manager: GPayUiService.GPayPushProvisionManager
    ): GooglePaySetupViewModel {
        return GooglePaySetupViewModel(apiService = apiService, dispatchers = dispatchers, gPayManager = manager)
    }

    /**
     * API, content client and dispatchers are passed in declared order.
     */
    @Provides
    fun provideHelpCategoryViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): HelpCategoryViewModel {
        return HelpCategoryViewModel(apiService, contentfulClient, dispatchers)
    }

    /**
     * Six positional arguments, ending with the dispatchers and then the feature flags, exactly as
     * declared.
     */
    @Provides
    fun provideHelpScreenBottomSheetViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        sessionManager: SessionManager,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider,
        featureFlagService: FeatureFlagService
    ): HelpScreenBottomSheetViewModel {
        return HelpScreenBottomSheetViewModel(apiService, contentfulClient, sessionManager, preferences, dispatchers, featureFlagService)
    }

    /**
     * A Contentful-backed list that needs only the client and the dispatchers.
     */
    @Provides
    fun provideHelpTopicListViewModel(
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): HelpTopicListViewModel {
        return HelpTopicListViewModel(contentfulClient, dispatchers)
    }

    /**
     * The parameters declare featureFlagService before dispatchers, but the constructor call
     * passes dispatchers fifth and feature flags sixth. The positional call follows the
     * constructor, not this list.
     */
    @Provides
    fun provideHelpTopicViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        contentfulClient: ContentfulClient,
        sessionManager: SessionManager,
        featureFlagService: FeatureFlagService,
        dispatchers: DispatcherProvider
    ): HelpTopicViewModel {
        return HelpTopicViewModel(apiService, preferences, contentfulClient, sessionManager,
            dispatchers, featureFlagService)
    }

    /**
     * The content client and the dispatchers are passed positionally.
     */
    @Provides
    fun provideInfoDialogViewModel(
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): InfoDialogViewModel {
        return InfoDialogViewModel(contentfulClient, dispatchers)
    }

    /**
     * Named two-argument construction from the API and the dispatchers.
     */
    @Provides
    fun provideInteracRecipientViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): InteracRecipientViewModel {
        return InteracRecipientViewModel(apiService = apiService, dispatchers = dispatchers)
    }

    /**
     * Five positional arguments, in the same order as the parameter list.
     */
    @Provides
    fun provideInterceptDialogViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        contentfulClient: ContentfulClient,
        sessionManager: SessionManager,
        dispatchers: DispatcherProvider
    ): InterceptDialogViewModel {
        return InterceptDialogViewModel(apiService, preferences, contentfulClient, sessionManager, dispatchers)
    }

    /**
     * The content client comes first and the API second, in both the parameter list and the
     * constructor call.
     */
    @Provides
    fun provideKYCViewModel(
        contentfulClient: ContentfulClient,
        api: ApiService,
        preferenceService: PreferenceService, sessionManager: SessionManager,
        dispatchers: DispatcherProvider
    ): KYCViewModel {
        return KYCViewModel(contentfulClient, api, preferenceService, sessionManager, dispatchers)
    }

    /**
     * The API, the content client and the dispatchers are passed in declared order.
     */
    @Provides
    fun provideLimitDialogViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): LimitDialogViewModel {
        return LimitDialogViewModel(apiService, contentfulClient, dispatchers)
    }

    /**
     * Internal visibility keeps direct calls inside the Kotlin module. The
     * NotificationTokenUpdater from the graph is passed fourth.
     */
    @Provides
    internal fun provideLoginAndLinkAccountViewModel(
        apiService: ApiService,
        preferenceService: PreferenceService, sessionManager: SessionManager,
        notificationTokenUpdater: NotificationTokenUpdater,
        dispatchers: DispatcherProvider
    ): LoginAndLinkAccountViewModel {
        return LoginAndLinkAccountViewModel(
            apiService, preferenceService, sessionManager, notificationTokenUpdater, dispatchers
        )
    }

    /**
     * The email validator sits between the API and the dispatchers, as declared.
     */
    @Provides
    fun provideLoginVerificationMethodSelectionViewModel(
        apiService: ApiService,
        emailValidator: EmailValidator,
        dispatchers: DispatcherProvider
    ): LoginVerificationMethodSelectionViewModel {
        return LoginVerificationMethodSelectionViewModel(apiService, emailValidator, dispatchers)
    }

    /**
     * Eight named arguments. NotificationTokenUpdater and EmailValidator must both be bound, and
     * none of the names depends on the parameter order.
     */
    @Provides
    fun provideLoginViewModel(
        apiService: ApiService,
        sessionManager: SessionManager,
        preferenceService: PreferenceService,
        helpers: DataHelper,
        notificationTokenUpdater: NotificationTokenUpdater,
        dispatchers: DispatcherProvider,
        emailValidator: EmailValidator,
        contentfulClient: ContentfulClient
    ): LoginViewModel {
        return LoginViewModel(
            apiService = apiService, sessionManager = sessionManager,
            preferenceService = preferenceService, helpers = helpers,
            notificationTokenUpdater = notificationTokenUpdater, dispatchers = dispatchers,
            emailValidator = emailValidator,
            contentfulClient = contentfulClient
        )
    }

    /**
     * Adds FirebaseRemoteConfigService and the Picasso wrapper to the usual services. All are
     * passed by name, with picassoWrapper going to picasso.
     */
    @Provides
    fun provideMenuViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        sessionManager: SessionManager,
        notificationTokenUpdater: NotificationTokenUpdater,
        dispatchers: DispatcherProvider,
        firebaseRemoteConfigService: FirebaseRemoteConfigService,
        featureFlagService: FeatureFlagService,
        picassoWrapper: PicassoWrapper
    ): MenuViewModel {
        return MenuViewModel(
            apiService = apiService,
            preferenceService = preferences,
            sessionManager = sessionManager,
            notificationTokenUpdater = notificationTokenUpdater,
            dispatchers = dispatchers,
            firebaseRemoteConfigService = firebaseRemoteConfigService,
            featureFlagService = featureFlagService,
            picasso = picassoWrapper
        )
    }

    /**
     * The content client and the dispatchers are passed positionally.
     */
    @Provides
    fun provideMerchantListViewModel(contentfulClient: ContentfulClient, dispatchers: DispatcherProvider): MerchantListViewModel {
        return MerchantListViewModel(contentfulClient, dispatchers)
    }

    /**
     * The installations handle is fetched inside the method, so it is not among the parameters
     * Dagger has to resolve.
     */
    @Provides
    fun provideMobileCardAccessCheckViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider
    ): MobileCardAccessCheckViewModel {
        // Reads the default FirebaseApp's installations instance on every provision. The default
        // app must already exist at that point.
        val firebaseInstallations = FirebaseInstallations.getInstance()

        return MobileCardAccessCheckViewModel(
            apiService = apiService,
            firebase = firebaseInstallations,
            preferences = preferences,
            dispatchers = dispatchers
        )
    }

    /**
     * Named arguments send apiService to the parameter called api.
     */
    @Provides
    fun provideMobileCardViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): MobileCardViewModel {
        return MobileCardViewModel(
            api = apiService, contentfulClient = contentfulClient, dispatchers = dispatchers
        )
    }

    /**
     * All five dependencies are named, with preferences passed as preferenceService.
     */
    @Provides
    fun provideMoreViewModel(
        apiService: ApiService,
        sessionManager: SessionManager,
        dispatchers: DispatcherProvider,
        featureFlagService: FeatureFlagService,
        preferences: PreferenceService
    ): MoreViewModel {
        return MoreViewModel(
            apiService = apiService, sessionManager = sessionManager, dispatchers = dispatchers,
            featureFlagService = featureFlagService, preferenceService = preferences
        )
    }

    /**
     * Five positional arguments, ending with the feature flags, in the same order as declared.
     */
    @Provides
    fun provideMoveMoneyViewModel(
        apiService: ApiService, preferences: PreferenceService,
        contentfulClient: ContentfulClient, dispatchers: DispatcherProvider,
        featureFlagService: FeatureFlagService
    ): MoveMoneyViewModel {

        return MoveMoneyViewModel(apiService, preferences, contentfulClient, dispatchers, featureFlagService)
    }

    /**
     * Built without ApiService, from preferences, the session manager and the dispatchers.
     */
    @Provides
    fun provideNewCardOrderViewModel(
        preferences: PreferenceService,
        sessionManager: SessionManager,
        dispatchers: DispatcherProvider
    ): NewCardOrderViewModel {
        return NewCardOrderViewModel(preferences, sessionManager, dispatchers)
    }

    /**
     * Mixes styles: apiService and passwordValidator are positional and must stay the
     * constructor's first two parameters, while preferences and dispatchers follow by name.
     */
    @Provides
    fun provideNewOnboardingPasswordViewModel(
        apiService: ApiService, preferences: PreferenceService,
        passwordValidator: PasswordValidator, dispatchers: DispatcherProvider
    ): NewOnboardingPasswordViewModel {
        return NewOnboardingPasswordViewModel(
            apiService, passwordValidator, preferenceService = preferences, dispatchers = dispatchers
        )
    }

    /**
     * API, preferences and dispatchers are passed positionally in declared order.
     */
    @Provides
    fun provideOCTCardOTPValidationViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider
    ): OCTCardOTPValidationViewModel {
        return OCTCardOTPValidationViewModel(apiService, preferences, dispatchers)
    }

    /**
     * Named construction from the API and the dispatchers.
     */
    @Provides
    fun provideOCTTransactionDetailViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): OCTTransactionDetailViewModel {
        return OCTTransactionDetailViewModel(
            apiService = apiService, dispatchers = dispatchers
        )
    }

    /**
     * The parameters list sessionManager before contentfulClient, but the positional call passes
     * contentfulClient third and sessionManager fourth, following the constructor's order.
     */
    @Provides
    fun provideOnBoardingTwoFactorAuthenticationViewModel(
        apiService: ApiService,
        preferenceService: PreferenceService,
        sessionManager: SessionManager,
        contentfulClient: ContentfulClient,
        emailValidator: EmailValidator,
        dispatchers: DispatcherProvider
    ): OnBoardingTwoFactorAuthenticationViewModel {
        return OnBoardingTwoFactorAuthenticationViewModel(apiService, preferenceService, contentfulClient, sessionManager, emailValidator, dispatchers)
    }

    /**
     * Four positional arguments that match the declaration one to one.
     */
    @Provides
    fun provideOnBoardingWebViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        sessionManager: SessionManager,
        dispatchers: DispatcherProvider
    ): OnBoardingWebViewModel {
        return OnBoardingWebViewModel(apiService, preferences, sessionManager, dispatchers)
    }

    /**
     * Preferences, content client, session manager and dispatchers are passed straight through in
     * order.
     */
    @Provides
    fun provideOnboardingCardActivationViewModel(
        preferenceService: PreferenceService, contentfulClient: ContentfulClient,
        sessionManager: SessionManager, dispatchers: DispatcherProvider
    ): OnboardingCardActivationViewModel {
        return OnboardingCardActivationViewModel(
            preferenceService, contentfulClient, sessionManager, dispatchers
        )
    }

    /**
     * Named arguments map preferences to preferenceService. The API parameter is already called
     * api.
     */
    @Provides
    fun provideOnboardingEmailViewModel(
        api: ApiService, emailValidator: EmailValidator, preferences: PreferenceService,
        dispatchers: DispatcherProvider
    ): OnboardingEmailViewModel {
        return OnboardingEmailViewModel(
            api = api, emailValidator = emailValidator, preferenceService = preferences, dispatchers = dispatchers
        )
    }

    /**
     * Needs only the content client and the dispatchers.
     */
    @Provides
    fun provideOnboardingHelpTopicViewModel(
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): OnboardingHelpTopicViewModel {
        return OnboardingHelpTopicViewModel(contentfulClient, dispatchers)
    }

    /**
     * The constructor takes the password validator second and preferences last, and the parameter
     * list mirrors that order.
     */
    @Provides
    fun provideOnboardingPasswordViewModel(
        apiService: ApiService,
        passwordValidator: PasswordValidator, dispatchers: DispatcherProvider, preferenceService: PreferenceService

    ): OnboardingPasswordViewModel {
        return OnboardingPasswordViewModel(apiService, passwordValidator, dispatchers, preferenceService)
    }

    /**
     * Named arguments send apiService to api and preferences to preferences.
     */
    @Provides
    fun provideOnboardingSsnVerificationViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider
    ): OnboardingSsnVerificationViewModel {
        return OnboardingSsnVerificationViewModel(api = apiService, preferences = preferences, dispatchers = dispatchers)
    }

    /**
     * The API and the dispatchers are passed positionally. The parameter name dispatcherProvider
     * does not affect resolution.
     */
    @Provides
    fun provideOnboardingVerifyEmailViewModel(
        api: ApiService,
        dispatcherProvider: DispatcherProvider
    ): OnboardingVerifyEmailViewModel {
        return OnboardingVerifyEmailViewModel(api, dispatcherProvider)
    }

    /**
     * The parameters declare sessionManager second, but the constructor receives preferences
     * second and sessionManager third. The positional call follows the constructor's order.
     */
    @Provides
    fun providePasswordCheckViewModel(apiService: ApiService, sessionManager: SessionManager, preferences: PreferenceService, dispatchers: DispatcherProvider): PasswordCheckViewModel {
        return PasswordCheckViewModel(apiService, preferences, sessionManager, dispatchers)
    }

    /**
     * Preferences come first, then the API and the dispatchers, in both the declaration and the
     * call.
     */
    @Provides
    fun providePayHistoryViewModel(preferences: PreferenceService, apiService: ApiService, dispatchers: DispatcherProvider): PayHistoryViewModel {
        return PayHistoryViewModel(preferences, apiService, dispatchers)
    }

    /**
     * API, dispatchers and preferences are passed in declared order.
     */
    @Provides
    fun providePaybackBackupBalanceViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider,
        preferences: PreferenceService
    ): PaybackBackupBalanceViewModel {
        return PaybackBackupBalanceViewModel(apiService, dispatchers, preferences)
    }

    /**
     * Takes the BankInfoCAValidator from the bare provider above, and with it the input-field,
     * USPS and general address validators. The first seven arguments are positional, and the bank
     * validator goes by name to bankInfoValidator.
     */
    @Provides
    fun providePaymentMethodViewModel(
        api: ApiService,
        preferenceService: PreferenceService,
        inputFieldValidator: InputFieldValidator,
        uspsAddressValidationService: UspsAddressValidationService,
        xmlParser: AddressValidationXmlParser,
        addressValidationService: AddressValidationService,
        dispatchers: DispatcherProvider,
        bankInfoCAValidator: BankInfoCAValidator
    ): PaymentMethodViewModel {
        return PaymentMethodViewModel(api, preferenceService, inputFieldValidator, uspsAddressValidationService, xmlParser, addressValidationService , dispatchers, bankInfoValidator = bankInfoCAValidator)
    }

    /**
     * OpenPdfFile and the dispatchers are passed positionally.
     */
    @Provides
    fun providePdfActivityViewModel(openPdfFile: OpenPdfFile, dispatchers: DispatcherProvider): PdfViewActivityViewModel {
        return PdfViewActivityViewModel(openPdfFile, dispatchers)
    }

    /**
     * No dependencies. A new instance is built on each request.
     */
    @Provides
    fun providePercentInputDialogViewModel(): PercentInputDialogViewModel {
        return PercentInputDialogViewModel()
    }

    /**
     * Six positional arguments, in the order they are declared.
     */
    @Provides
    fun providePersonalInfoScreenViewModel(
        api: ApiService,
        preferenceService: PreferenceService,
        contentfulClient: ContentfulClient,
        sessionManager: SessionManager,
        inputFieldValidator: InputFieldValidator,
        dispatchers: DispatcherProvider
    ): PersonalInfoScreenViewModel {
        return PersonalInfoScreenViewModel(api, preferenceService, contentfulClient, sessionManager, inputFieldValidator, dispatchers)
    }

    /**
     * Named arguments rename the API to apiService and the general validator to
     * addressServiceValidation, alongside the USPS service and its parser.
     */
    @Provides
    fun provideProfileAddressViewModel(
        preferences: PreferenceService, api: ApiService,
        uspsAddressValidationService: UspsAddressValidationService,
        xmlParser: AddressValidationXmlParser,
        dispatchers: DispatcherProvider,
        addressValidationService: AddressValidationService
    ): ProfileAddressViewModel {
        return ProfileAddressViewModel(
            preferenceService = preferences, apiService = api,
            uspsAddressValidationService = uspsAddressValidationService,
            xmlParser = xmlParser, dispatchers = dispatchers,
            addressServiceValidation = addressValidationService
        )
    }

    /**
     * The email validator is passed second, between the API and preferences, as declared.
     */
    @Provides
    fun provideProfileEmailViewModel(
        apiService: ApiService,
        emailValidator: EmailValidator,
        preferenceService: PreferenceService,
        dispatchers: DispatcherProvider
    ): ProfileEmailViewModel {
        return ProfileEmailViewModel(apiService, emailValidator, preferenceService, dispatchers)
    }

    /**
     * API, preferences, helpers and dispatchers are passed in order.
     */
    @Provides
    fun provideProfilePhoneViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        helpers: DataHelper,
        dispatchers: DispatcherProvider
    ): ProfilePhoneViewModel {
        return ProfilePhoneViewModel(apiService, preferences, helpers, dispatchers)
    }

    /**
     * The session manager comes second in both the parameters and the call.
     */
    @Provides
    fun provideProfileViewModel(
        apiService: ApiService,
        sessionManager: SessionManager,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider
    ): ProfileViewModel {
        return ProfileViewModel(apiService, sessionManager, preferences, dispatchers)
    }

    /**
     * API, dispatchers and feature flags are passed positionally in declared order.
     */
    @Provides
    fun providePushNotificationsViewModel(apiService: ApiService, dispatchers: DispatcherProvider,
                                          featureFlagService: FeatureFlagService): PushNotificationsViewModel {
        return PushNotificationsViewModel(apiService, dispatchers, featureFlagService)
    }

    /**
     * Named two-argument construction.
     */
    @Provides
    fun provideReactivatePhysicalCardViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): ReactivatePhysicalCardViewModel {
        return ReactivatePhysicalCardViewModel(apiService = apiService, dispatchers = dispatchers)
    }

    /**
     * Named arguments send the API service to the parameter called api.
     */
    @Provides
    fun provideRegistrationViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): RegistrationViewModel {
        return RegistrationViewModel(
            api = apiService, dispatchers = dispatchers
        )
    }

    /**
     * All named. The call puts preferenceService before featureFlagService, the reverse of the
     * parameter list, which is harmless because every argument is named.
     */
    @Provides
    fun provideRewardTilesViewModel(
        apiService: ApiService,
        locationService: LocationService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider,
        featureFlagService: FeatureFlagService,
        preferences: PreferenceService,
        picassoWrapper: PicassoWrapper
    ): RewardsTilesViewModel {
        return RewardsTilesViewModel(
            apiService = apiService,
            locationService = locationService,
            contentfulClient = contentfulClient,
            dispatchers = dispatchers,
            preferenceService = preferences,
            featureFlagService = featureFlagService,
            picasso = picassoWrapper
        )
    }

    /**
     * Four positional arguments in declared order.
     */
    @Provides
    fun provideRewardsHistoryViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): RewardsHistoryViewModel {
        return RewardsHistoryViewModel(apiService, preferences, contentfulClient, dispatchers)
    }

    /**
     * Six positional arguments, with locationProvider passed fifth-from-last exactly where it is
     * declared.
     */
    @Provides
    fun provideRewardsMapViewModel(
        api: ApiService,
        preferences: PreferenceService,
        contentfulClient: ContentfulClient,
        locationProvider: LocationService,
        dispatchers: DispatcherProvider,
        featureFlagService: FeatureFlagService
    ): RewardsMapViewModel {
        return RewardsMapViewModel(api, preferences, contentfulClient, locationProvider, dispatchers, featureFlagService)
    }

    /**
     * Receives the graph's Clock, so the rewards tab and the dashboard both use whichever Clock
     * binding the component supplies.
     */
    @Provides
    fun provideRewardsTabViewModel(
        apiService: ApiService, clock: Clock,
        dispatchers: DispatcherProvider, preferences: PreferenceService
    ): RewardsTabViewModel {
        return RewardsTabViewModel(apiService = apiService, clock = clock, dispatchers = dispatchers, preferenceService = preferences)
    }

    /**
     * Named arguments send the API to api.
     */
    @Provides
    fun provideSavingsInterceptingViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): SavingsInterceptingViewModel {
        return SavingsInterceptingViewModel(
            api = apiService, dispatchers = dispatchers
        )
    }

    /**
     * Gets the shared savingsSetupHelpTopic String, the same identifier that is given to the three
     * auto-savings providers above.
     */
    @Provides
    fun provideSavingsListViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider,
        sessionManager: SessionManager,
        featureFlagService: FeatureFlagService,
        preferences: PreferenceService,
        @Named("savingsSetupHelpTopic") autoSavingsHelpTopicContentfulId: String = ""
    ): SavingsListViewModel {
        // Every argument is named, so the content client and preferences can appear in any order
        // relative to the parameters.
        return SavingsListViewModel(
            apiService = apiService, dispatchers = dispatchers,
            sessionManager = sessionManager, contentfulClient = contentfulClient,
            preferenceService = preferences, featureFlagService = featureFlagService,
            autoSavingsHelpTopicContentfulId = autoSavingsHelpTopicContentfulId
        )
    }

    /**
     * API, preferences and dispatchers are passed in declared order.
     */
    @Provides
    fun provideSavingsMoneyTransferViewModel(
        apiService: ApiService, preferences: PreferenceService,
        dispatchers: DispatcherProvider
    ): SavingsMoneyTransferViewModel {
        return SavingsMoneyTransferViewModel(apiService, preferences, dispatchers)
    }

    /**
     * Same three dependencies, and the same order, as the savings money-transfer provider.
     */
    @Provides
    fun provideSavingsTransferViewModel(apiService: ApiService, preferences: PreferenceService, dispatchers: DispatcherProvider): SavingsTransferViewModel {
        return SavingsTransferViewModel(apiService, preferences, dispatchers)
    }

    /**
     * Five positional arguments, ending with the input-field validator, exactly as declared.
     */
    @Provides
    fun provideSecurityQuestionsInterceptViewModel(apiService: ApiService, preferences: PreferenceService, dispatchers: DispatcherProvider, contentfulClient: ContentfulClient,inputFieldValidator: InputFieldValidator): SecurityQuestionsInterceptViewModel {
        return SecurityQuestionsInterceptViewModel(apiService, preferences, dispatchers, contentfulClient,inputFieldValidator)
    }

    /**
     * API, preferences and dispatchers are passed positionally.
     */
    @Provides
    fun provideSecurityQuestionsWebViewModel(apiService: ApiService, preferences: PreferenceService, dispatchers: DispatcherProvider): SecurityQuestionsWebViewModel {
        return SecurityQuestionsWebViewModel(apiService, preferences, dispatchers)
    }

    /**
     * Named arguments map preferences to preferenceService.
     */
    @Provides
    fun provideSendBankTransferViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider,
        preferences: PreferenceService,
    ): SendBankTransferViewModel {
        return SendBankTransferViewModel(
            apiService = apiService, dispatchers = dispatchers, preferenceService = preferences
        )
    }

    /**
     * Needs only the API and the dispatchers, passed positionally.
     */
    @Provides
    fun provideSendInteracTransferViewModel(apiService: ApiService,dispatchers: DispatcherProvider) : SendInteracTransferViewModel{
        return SendInteracTransferViewModel(apiService,dispatchers)
    }

    /**
     * The API goes positionally first, and preferences and dispatchers follow by name.
     */
    @Provides
    fun provideSendMoneyAddOCTCardViewModel(apiService: ApiService, preferenceService: PreferenceService,
                                   dispatchers: DispatcherProvider): SendMoneyAddOCTCardViewModel {
        return SendMoneyAddOCTCardViewModel(apiService, preferenceService = preferenceService, dispatchers = dispatchers)
    }

    /**
     * Built from the dispatchers alone.
     */
    @Provides
    fun provideSendMoneyConfirmationViewModel(
        dispatchers: DispatcherProvider
    ): SendMoneyConfirmationViewModel {
        return SendMoneyConfirmationViewModel(dispatchers)
    }

    /**
     * Dispatchers are its only dependency.
     */
    @Provides
    fun provideSendMoneyErrorViewModel(dispatchers: DispatcherProvider): SendMoneyErrorViewModel {
        return SendMoneyErrorViewModel(dispatchers)
    }

    /**
     * Expression-bodied provider. It behaves the same as a block body that returns the new
     * instance.
     */
    @Provides
    fun provideSendMoneyInternationallyViewModel(
        api: ApiService,
        dispatchers: DispatcherProvider,
    ): SendMoneyInternationallyViewModel = SendMoneyInternationallyViewModel(api, dispatchers)

    /**
     * Expression body built from the API and the dispatchers, passed positionally.
     */
    @Provides
    fun provideWiseTransactionViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider,
    ): WiseTransactionViewModel = WiseTransactionViewModel(apiService, dispatchers)

    /**
     * Takes no FirebaseInstallations parameter, because it fetches the handle itself.
     */
    @Provides
    fun provideSendMoneyLyftInstantTransferViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        preferenceService: PreferenceService,
        dispatchers: DispatcherProvider
    ): SendMoneyLyftInstantTransferViewModel {

        // The default FirebaseApp must be initialized before this line runs.
        val firebaseInstallations = FirebaseInstallations.getInstance()

        // The installations handle is the fourth positional argument, between preferences and the
        // dispatchers.
        return SendMoneyLyftInstantTransferViewModel(
            apiService, contentfulClient, preferenceService, firebaseInstallations, dispatchers
        )
    }

    /**
     * No dependencies. A fresh confirmation view model is built per request.
     */
    @Provides
    fun provideSendMoneyOCTConfirmationViewModel(): SendMoneyOCTConfirmationViewModel {
        return SendMoneyOCTConfirmationViewModel()
    }

    /**
     * API, content client and dispatchers are passed in declared order.
     */
    @Provides
    fun provideSendMoneyOCTViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): SendMoneyOCTViewModel {
        return SendMoneyOCTViewModel(apiService, contentfulClient, dispatchers)
    }

    /**
     * Consumes the ACHRecipientValidator built by the provider near the top, so the validator
     * always arrives configured with the graph's dispatchers.
     */
    @Provides
    fun provideSendMoneyRecipientAddViewModel(
        apiService: ApiService,
        achRecipientValidator: ACHRecipientValidator,
        dispatchers: DispatcherProvider
    ): SendMoneyRecipientAddViewModel {
        return SendMoneyRecipientAddViewModel(apiService, achRecipientValidator, dispatchers)
    }

    /**
     * The API and the dispatchers are passed positionally.
     */
    @Provides
    fun provideSendMoneyRecipientSelectionViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): SendMoneyRecipientSelectionViewModel {
        return SendMoneyRecipientSelectionViewModel(apiService, dispatchers)
    }

    /**
     * Contentful-only: the client and the dispatchers.
     */
    @Provides
    fun provideSendMoneyTabOptionsViewModel(
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): SendMoneyTabOptionsViewModel {
        return SendMoneyTabOptionsViewModel(contentfulClient, dispatchers)
    }

    /**
     * Named two-argument construction.
     */
    @Provides
    fun provideSendMoneyToSomeoneElseViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): SendMoneyToSomeoneElseViewModel {
        return SendMoneyToSomeoneElseViewModel(
            apiService = apiService,
            dispatchers = dispatchers
        )
    }

    /**
     * Fetches the installations handle itself and passes it by name as firebase. The API,
     * preferences and dispatchers come from the graph.
     */
    @Provides
    fun provideSendMoneyToYourselfViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider
    ): SendMoneyToYourselfViewModel {
        val firebaseInstallations = FirebaseInstallations.getInstance()

        return SendMoneyToYourselfViewModel(
            apiService = apiService,
            preferences = preferences,
            dispatchers = dispatchers,
            firebase = firebaseInstallations
        )
    }

    /**
     * Named arguments map apiService to api.
     */
    @Provides
    fun provideSendMoneyTwoFactorAuthenticationViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): SendMoneyTwoFactorAuthenticationViewModel {
        return SendMoneyTwoFactorAuthenticationViewModel(
            api = apiService, dispatchers = dispatchers
        )
    }

    /**
     * Internal provider that also needs ResourceService from the graph. Its four arguments are
     * passed positionally in declared order.
     */
    @Provides
    internal fun provideSendMoneyViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider,
        resourceService: ResourceService,
    ): SendMoneyViewModel {
        return SendMoneyViewModel(
            apiService,
            contentfulClient,
            dispatchers,
            resourceService
        )
    }

    /**
     * Five positional arguments, ending with the feature flags, as declared.
     */
    @Provides
    fun provideSettingsViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        sessionManager: SessionManager,
        dispatchers: DispatcherProvider,
        featureFlagService: FeatureFlagService
    ): SettingsViewModel {
        return SettingsViewModel(apiService, preferences, sessionManager, dispatchers, featureFlagService)
    }

    /**
     * Provides the SpendInsightsViewModel imported from the viewmodel.more package. The provider
     * below returns a different class that has the same simple name.
     */
    @Provides
    fun provideSpendInsightsViewModel(
        preferences: PreferenceService,
        apiService: ApiService,
        dispatchers: DispatcherProvider,
        featureFlagService: FeatureFlagService
    ): SpendInsightsViewModel {
        return SpendInsightsViewModel(preferences, apiService, dispatchers, featureFlagService)
    }

    /**
     * The return type is fully qualified because the simple name is already taken by the import.
     * Dagger treats the two classes as separate bindings.
     */
    @Provides
    fun provideSpendInsightsViewModelDD(
        context: Context,
        apiService: ApiService,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider,
    ): com.jaltatix.core.viewmodel.spendinsights.SpendInsightsViewModel {
        // The parameters declare preferences before dispatchers, but the constructor receives
        // dispatchers third and preferences fourth, then the literal false and a SpendingThenName
        // comparator built fresh each time.
        return com.jaltatix.core.viewmodel.spendinsights.SpendInsightsViewModel(
            context, apiService, dispatchers, preferences, false, CategoryComparatorFactory.getComparator(
                CategoryComparatorFactory.CompareBy.SpendingThenName
            )
        )
    }

    /**
     * The content client is passed by name as contentful.
     */
    @Provides
    fun provideSplashLegalViewModel(
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): SplashLegalViewModel {
        return SplashLegalViewModel(
            contentful = contentfulClient, dispatchers = dispatchers
        )
    }

    /**
     * Content client, preferences, session manager and dispatchers are passed in declared order.
     */
    @Provides
    fun provideSplashViewModel(
        contentfulClient: ContentfulClient,
        preferences: PreferenceService,
        sessionManager: SessionManager,
        dispatchers: DispatcherProvider
    ): SplashViewModel {
        return SplashViewModel(
            contentfulClient, preferences, sessionManager, dispatchers
        )
    }

    /**
     * The FileDownloader is passed last, as declared.
     */
    @Provides
    fun provideStatementViewModel(
        apiService: ApiService, contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider, fileDownloader: FileDownloader
    ): StatementViewModel {
        return StatementViewModel(apiService, contentfulClient, dispatchers, fileDownloader)
    }

    /**
     * Named arguments. The email validator comes first in both the parameters and the call.
     */
    @Provides
    fun provideSupportRequestViewModel(
        emailValidator: EmailValidator, apiService: ApiService,
        dispatchers: DispatcherProvider
    ): SupportRequestViewModel {
        return SupportRequestViewModel(
            emailValidator = emailValidator, apiService = apiService, dispatchers = dispatchers
        )
    }

    /**
     * API, content client, dispatchers and file downloader are passed positionally in order.
     */
    @Provides
    fun provideTakeBackupBalanceViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider,
        fileDownloader: FileDownloader
    ): TakeBackupBalanceViewModel {
        return TakeBackupBalanceViewModel(apiService,contentfulClient, dispatchers,fileDownloader)
    }

    /**
     * Preferences are passed second and the file downloader third, matching the parameter list.
     */
    @Provides
    fun provideTaxFormsViewModel(apiService: ApiService, preferences: PreferenceService, fileDownloader: FileDownloader, dispatchers: DispatcherProvider): TaxFormsViewModel {
        return TaxFormsViewModel(apiService, preferences, fileDownloader, dispatchers)
    }

    /**
     * Needs only the API and the dispatchers.
     */
    @Provides
    fun provideTaxInformationViewModel(
        apiService: ApiService,
        dispatchers: DispatcherProvider
    ): TaxInformationViewModel {
        return TaxInformationViewModel(apiService, dispatchers)
    }

    /**
     * Six dependencies, all passed by name, with preferences going to preferenceService.
     */
    @Provides
    fun provideTransactionDetailViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        contentfulClient: ContentfulClient,
        dataHelper: DataHelper,
        dispatchers: DispatcherProvider,
        featureFlagService: FeatureFlagService
    ): TransactionDetailViewModel {
        return TransactionDetailViewModel(
            apiService = apiService,
            preferenceService = preferences,
            contentfulClient = contentfulClient,
            dataHelper = dataHelper,
            dispatchers = dispatchers,
            featureFlagService = featureFlagService
        )
    }

    /**
     * Built from the dispatchers only, passed by name.
     */
    @Provides
    fun provideTransactionListFilterViewModel(dispatchers: DispatcherProvider): TransactionListFilterViewModel {
        return TransactionListFilterViewModel(dispatchers = dispatchers)
    }

    /**
     * Despite the method name, the binding is keyed by TransactionsViewModel. The similarly named
     * provider further down is what supplies TransactionsListViewModel.
     */
    @Provides
    fun provideTransactionListViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider,
        featureFlagService: FeatureFlagService
    ): TransactionsViewModel {
        return TransactionsViewModel(apiService, contentfulClient, preferences, dispatchers, featureFlagService)
    }

    /**
     * No dependencies. A new instance is built per request.
     */
    @Provides
    fun provideTransactionsDateFilterViewModel(): TransactionsDateFilterViewModel {
        return TransactionsDateFilterViewModel()
    }

    /**
     * Named arguments map preferences to preferenceService.
     */
    @Provides
    fun provideTransactionsHistoryViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider
    ): TransactionsHistoryViewModel {
        return TransactionsHistoryViewModel(
            apiService = apiService, contentfulClient = contentfulClient,
            preferenceService = preferences, dispatchers = dispatchers
        )
    }

    /**
     * Supplies TransactionsListViewModel, distinct from the TransactionsViewModel provided above
     * despite the near-identical method names.
     */
    @Provides
    fun provideTransactionsListViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider
    ): TransactionsListViewModel {
        return TransactionsListViewModel(apiService = apiService, contentfulClient =  contentfulClient, preferenceService = preferences, dispatchers = dispatchers)
    }

    /**
     * Uses SmsRetrieverClient from Play Services together with the OTP receiver and the consent
     * launcher. All eleven arguments pass positionally in exactly the declared order, so the two
     * lists must stay aligned.
     */
    @Provides
    fun provideTwoFactorAuthenticationViewModel(
        apiService: ApiService,
        updater: NotificationTokenUpdater,
        preferenceService: PreferenceService,
        clipboard: ClipboardManager,
        smsReceiver: OtpSmsBroadcastReceiver,
        emailValidator: EmailValidator,
        sessionManager: SessionManager,
        smsRetrieverClient: SmsRetrieverClient,
        consentActivityResultLauncher: ConsentActivityResultLauncher,
        application: Application,
        dispatchers: DispatcherProvider
    ): TwoFactorAuthenticationViewModel {
        return TwoFactorAuthenticationViewModel(
            apiService,
            updater,
            preferenceService,
            clipboard, smsReceiver,
            emailValidator,
            sessionManager,
            smsRetrieverClient,
            consentActivityResultLauncher,
                application,
            dispatchers
        )
    }

    /**
     * Named arguments map locationProvider to locationService and dispatcherProvider to
     * dispatchers.
     */
    @Provides
    fun provideUpsideViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        contentfulClient: ContentfulClient,
        locationProvider: LocationService,
        dispatcherProvider: DispatcherProvider
    ): UpsideViewModel {
        return UpsideViewModel(
            apiService = apiService,
            preferenceService = preferences,
            contentfulClient = contentfulClient,
            locationService = locationProvider,
            dispatchers = dispatcherProvider
        )
    }

    @Provides
    fun provideViewCardShippingDetailsViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        preferences: PreferenceService,
        sessionManager: SessionManager,
        dispatchers: DispatcherProvider,
        @Named("shippingStatusTrackerHelpTopic") cardShippingContentFulID: String = "",
        featureFlagService: FeatureFlagService
    ): ViewCardShippingDetailsViewModel {
        // The help-topic String is the sixth positional argument, between the dispatchers and the
        // feature flags, as declared.
        return ViewCardShippingDetailsViewModel(
            apiService,
            contentfulClient, preferences,
            sessionManager,
            dispatchers,
            cardShippingContentFulID,
            featureFlagService
        )
    }

    /**
     * The API and the dispatchers are passed positionally.
     */
    @Provides
    fun provideViewContactMethodViewModel(
        apiService: ApiService, dispatchers: DispatcherProvider
    ): ViewContactMethodViewModel {
        return ViewContactMethodViewModel(apiService, dispatchers)
    }

    /**
     * Named arguments map preferences to preferenceService.
     */
    @Provides
    fun provideViewVirtualCardViewModel(
        apiService: ApiService, preferences: PreferenceService,
        dispatchers: DispatcherProvider
    ): ViewVirtualCardViewModel {
        return ViewVirtualCardViewModel(apiService = apiService, preferenceService = preferences, dispatchers = dispatchers)
    }

    /**
     * Named three-argument construction.
     */
    @Provides
    fun provideVisaSavingsEdgeViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): VisaSavingsEdgeViewModel {
        return VisaSavingsEdgeViewModel(apiService = apiService, contentfulClient = contentfulClient, dispatchers = dispatchers)
    }

    /**
     * Dagger keys the binding by the return type RewardTransactionDetailViewModel, so the method
     * name plays no part in resolution.
     */
    @Provides
    fun provideWRewardTransactionDetailViewModel(
        preferences: PreferenceService, dispatchers: DispatcherProvider
    ): RewardTransactionDetailViewModel {
        return RewardTransactionDetailViewModel(preferences = preferences, dispatchers = dispatchers)
    }

    /**
     * Seven positional arguments that include the graph's Clock, in declared order.
     */
    @Provides
    fun provideWalletViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        contentfulClient: ContentfulClient,
        sessionManager: SessionManager,
        clock: Clock,
        dispatchers: DispatcherProvider,
        featureFlagService: FeatureFlagService
    ): WalletViewModel {
        return WalletViewModel(apiService, preferences, contentfulClient, sessionManager, clock, dispatchers, featureFlagService)
    }

    /**
     * The content client and the dispatchers only.
     */
    @Provides
    fun provideWebViewModel(
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider
    ): WebViewModel {
        return WebViewModel(contentfulClient, dispatchers)
    }

    /**
     * The parameters put contentfulClient second, but the constructor receives preferences second
     * and contentfulClient third. The positional call follows the constructor.
     */
    @Provides
    fun provideWelcomeScreenViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        preferences: PreferenceService,
        sessionManager: SessionManager,
        dispatchers: DispatcherProvider
    ): WelcomeScreenViewModel {
        return WelcomeScreenViewModel(apiService, preferences, contentfulClient, sessionManager, dispatchers)
    }

    /**
     * A "provides" prefix instead of "provide" makes no difference to Dagger. Named arguments map
     * apiService to api.
     */
    @Provides
    fun providesCardWebViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider,
    ): CardWebViewModel {
        return CardWebViewModel(
            api = apiService,
            preferenceService = preferences,
            contentfulClient = contentfulClient,
            dispatchers = dispatchers
        )
    }

    /**
     * All named, with preferences going to preferenceService.
     */
    @Provides
    fun providesHighSavingsViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        dispatchers: DispatcherProvider,
        contentfulClient: ContentfulClient,
        featureFlagService: FeatureFlagService
    ): HighSavingsAccountViewModel {
        return HighSavingsAccountViewModel(
            apiService = apiService,
            preferenceService = preferences,
            dispatchers = dispatchers,
            contentfulClient = contentfulClient,
            featureFlagService = featureFlagService
        )
    }

    /**
     * The parameters declare dispatchers before preferences, but the constructor receives
     * preferences third and dispatchers fourth. The call follows the constructor's order.
     */
    @Provides
    fun providesHighYieldTransactionViewModel(
        apiService: ApiService,
        contentfulClient: ContentfulClient,
        dispatchers: DispatcherProvider,
        preferences: PreferenceService
    ): HighYieldTransactionViewModel {
        return HighYieldTransactionViewModel(apiService, contentfulClient, preferences, dispatchers)
    }

    /**
     * Every argument is named, so the order of the feature flags, content client and preferences
     * does not matter.
     */
    @Provides
    fun providesHighYieldTransferFundsViewModel(
        apiService: ApiService,
        featureFlagService: FeatureFlagService,
        dispatchers: DispatcherProvider,
        contentfulClient: ContentfulClient,
        preferences: PreferenceService
    ): HighYieldTransferFundsViewModel {
        return HighYieldTransferFundsViewModel(
            apiService = apiService,
            featureFlagService = featureFlagService,
            dispatchers = dispatchers,
            contentfulClient = contentfulClient,
            preferences = preferences
        )
    }

    /**
     * Same dependencies as the plain ATM locator provider, but the constructor takes them
     * positionally in a different order.
     */
    @Provides
    fun providesLyftAtmLocatorViewModel(
        apiService: ApiService,
        preferences: PreferenceService,
        locationProvider: LocationService,
        dispatchers: DispatcherProvider,
        featureFlagService: FeatureFlagService
    ): LyftAtmLocatorViewModel {

        // As with the other Firebase-backed providers, the default FirebaseApp must be initialized
        // before this runs.
        val firebaseInstallations = FirebaseInstallations.getInstance()

        // The location service comes first and the installations handle last. This positional
        // order is specific to this constructor and differs from the named call in the other ATM
        // locator provider.
        return LyftAtmLocatorViewModel(
            locationProvider,
            apiService,
            preferences,
            dispatchers,
            featureFlagService,
            firebaseInstallations
        )
    }

    /**
     * Positional order, API, preferences, content client, Clock, dispatchers, matches the
     * declaration.
     */
    @Provides
    fun providesMobileWalletFragmentViewModel(
        apiService: ApiService,
        preferenceService: PreferenceService,
        contentfulClient: ContentfulClient,
        clock: Clock,
        dispatchers: DispatcherProvider
    ): MobileWalletFragmentViewModel {
        return MobileWalletFragmentViewModel(
            apiService, preferenceService, contentfulClient, clock, dispatchers
        )
    }

    /**
     * The email validator sits between the API and the dispatchers, as declared.
     */
    @Provides
    fun providesResendCodeViewModel(
        apiService: ApiService,
        emailValidator: EmailValidator, dispatchers: DispatcherProvider
    ): ResendCodeViewModel {
        return ResendCodeViewModel(apiService, emailValidator, dispatchers)
    }

    @Provides
    fun replaceYourCardInfoViewModel(dispatchers: DispatcherProvider
    ): ReplaceYourCardInfoViewModel {
        return ReplaceYourCardInfoViewModel(
            dispatchers
        )
    }

}
