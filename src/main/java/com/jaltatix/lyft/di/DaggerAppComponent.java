/*
 * Builds the app's dependency graph with Dagger. Builder collects AppModule, AppServiceModule and
 * LyftModule, and AppComponentImpl turns their bindings into Provider fields in initialize, most
 * of them wrapped in DoubleCheck so that each service is created once, on first use, and then
 * shared. App, the notification services and a few other objects receive their fields through
 * AppComponentImpl's inject methods. For screens, viewModelComponentBuilder yields a
 * ViewModelComponentImpl that reads the root's providers and modules, creates a new view model on
 * every request, and hands it to the screen through that screen's MembersInjector. The required
 * order is builder, then build, which runs initialize before any get, because each provider
 * captures the providers assigned before it.
 */
package com.jaltatix.lyft.di;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.common.collect.ImmutableMap;
import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.custom.DataHelper;
import com.jaltatix.core.custom.PicassoWrapper;
import com.jaltatix.core.di.AppModule;
import com.jaltatix.core.di.AppModule_ProvideAddressValidationXmlParserFactory;
import com.jaltatix.core.di.AppModule_ProvideChannelFactory;
import com.jaltatix.core.di.AppModule_ProvideClipboardServiceFactory;
import com.jaltatix.core.di.AppModule_ProvideClockFactory;
import com.jaltatix.core.di.AppModule_ProvideCompanyFactory;
import com.jaltatix.core.di.AppModule_ProvideContentfulClientFactory;
import com.jaltatix.core.di.AppModule_ProvideCountryFactory;
import com.jaltatix.core.di.AppModule_ProvideCurrencyFactory;
import com.jaltatix.core.di.AppModule_ProvideDataHelperFactory;
import com.jaltatix.core.di.AppModule_ProvideDispatchersProviderFactory;
import com.jaltatix.core.di.AppModule_ProvideEmailValidatorFactory;
import com.jaltatix.core.di.AppModule_ProvideFeatureFlagServiceFactory;
import com.jaltatix.core.di.AppModule_ProvideGetUriForSharedFileFactory;
import com.jaltatix.core.di.AppModule_ProvideKeystoreToolFactory;
import com.jaltatix.core.di.AppModule_ProvideLanguageFactory;
import com.jaltatix.core.di.AppModule_ProvideLanguageProviderFactory;
import com.jaltatix.core.di.AppModule_ProvideNotificationUpdateFactory;
import com.jaltatix.core.di.AppModule_ProvideOpenPdfFileFactory;
import com.jaltatix.core.di.AppModule_ProvidePasscodeValidatorFactory;
import com.jaltatix.core.di.AppModule_ProvidePreferenceServiceFactory;
import com.jaltatix.core.di.AppModule_ProvideSecurePreferencesFactory;
import com.jaltatix.core.di.AppModule_ProvideSessionManagerFactory;
import com.jaltatix.core.di.AppModule_ProvideSharedFilesDirFactory;
import com.jaltatix.core.di.AppModule_ProvideSmsRetrieverClientFactory;
import com.jaltatix.core.di.AppModule_ProvideUSPSValidationPostDataFactory;
import com.jaltatix.core.di.AppModule_ProvideUspsAddressValidationServiceFactory;
import com.jaltatix.core.di.AppModule_ProvidesApiServiceFactory;
import com.jaltatix.core.di.AppModule_ProvidesApplicationContextFactory;
import com.jaltatix.core.di.AppModule_ProvidesApplicationFactory;
import com.jaltatix.core.di.AppModule_ProvidesAuthApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesCardApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesCarrierNameFactory;
import com.jaltatix.core.di.AppModule_ProvidesConnectivityManagerFactory;
import com.jaltatix.core.di.AppModule_ProvidesDeviceManufacturerFactory;
import com.jaltatix.core.di.AppModule_ProvidesDidiApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesForgotPasswordApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesForgotUsernameApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesLyftApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesModelFactory;
import com.jaltatix.core.di.AppModule_ProvidesOnboardingApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesOperatingSystemVersionFactory;
import com.jaltatix.core.di.AppModule_ProvidesProfileApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesResourceServiceFactory;
import com.jaltatix.core.di.AppModule_ProvidesTelephonyServiceFactory;
import com.jaltatix.core.di.AppModule_ProvidesUberProApiFactory;
import com.jaltatix.core.di.AppModule_ProvidesVgsApiFactory;
import com.jaltatix.core.di.AppServiceModule;
import com.jaltatix.core.di.AppServiceModule_ProvideAddressValidationServiceFactory;
import com.jaltatix.core.di.AppServiceModule_ProvideAppServicesFactory;
import com.jaltatix.core.di.AppServiceModule_ProvideGeocoderFactory;
import com.jaltatix.core.di.AppServiceModule_ProvideLocationServiceFactory;
import com.jaltatix.core.di.AppServiceModule_ProvidesAppLifecycleServiceFactory;
import com.jaltatix.core.di.AppServiceModule_ProvidesAppSessionServiceFactory;
import com.jaltatix.core.di.AppServiceModule_ProvidesLocaleServiceFactory;
import com.jaltatix.core.di.AppServiceModule_ProvidesThreadPolicyServiceFactory;
import com.jaltatix.core.di.AppServiceModule_ProvidesTimberServiceFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideACHRecipientValidatorFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideAccountInfoViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideAutoContributionViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideBalanceProtectionEnrollmentViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideBalanceProtectionViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideBillPayeeAddViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideBillPayeeEditViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideBillPayeeSearchViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideBillPayeeSelectViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideBillPaymentConfirmationViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideBillPaymentEditViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideBillPaymentListViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideBillPaymentOptionsViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideBillPaymentViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideCancelCardlessWithdrawalViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideCardActivationManualInputViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideCardActivationPinViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideCardActivationViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideCardIssueAddressViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideCardIssueViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideCardManagementViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideCardlessCashDepositTransactionDetailViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideCardlessWithdrawalViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideChangePasswordViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideConfirmAccountDetailsViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideContributionPercentInputDialogViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideDirectDepositViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideDocumentRetrieverViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideExperimentsViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideFeaturesViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideFeedbackFormViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideForgotPasswordInputViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideForgotPasswordValidationViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideForgotPasswordViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideGooglePaySetupViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideHelpCategoryViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideHelpScreenBottomSheetViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideHelpTopicListViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideHelpTopicViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideInterceptDialogViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideLimitDialogViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideLoginVerificationMethodSelectionViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideLoginViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideMenuViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideMobileCardAccessCheckViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideMobileCardViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideMoreViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideMoveMoneyViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideNewCardOrderViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideOCTCardOTPValidationViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideOCTTransactionDetailViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideOnBoardingTwoFactorAuthenticationViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideOnboardingPasswordViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideOnboardingCardActivationViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideOnboardingSsnVerificationViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideOnboardingVerifyEmailViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvidePasswordCheckViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvidePdfActivityViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideProfileAddressViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideProfileEmailViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideProfilePhoneViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideProfileViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvidePushNotificationsViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideRewardTilesViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideRewardsHistoryViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideRewardsMapViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideRewardsTabViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideSavingsListViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideSavingsTransferViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideSecurityQuestionsWebViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideSendMoneyAddOCTCardViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideSendMoneyLyftInstantTransferViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideSendMoneyRecipientAddViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideSendMoneyRecipientSelectionViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideSendMoneyToYourselfViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideSendMoneyViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideSettingsViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideSpendInsightsViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideSplashLegalViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideSplashViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideStatementViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideTaxFormsViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideTransactionDetailViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideTransactionListViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideTransactionsDateFilterViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideTransactionsListViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideTwoFactorAuthenticationViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideUpsideViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideViewCardShippingDetailsViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideViewVirtualCardViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideWalletViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideWebViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideWelcomeScreenViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvidesHighSavingsViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvidesHighYieldTransactionViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvidesHighYieldTransferFundsViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvidesLyftAtmLocatorViewModelFactory;
import com.jaltatix.core.file.GetSharedFilesDir;
import com.jaltatix.core.file.OpenPdfFile;
import com.jaltatix.core.otp.ConsentActivityResultLauncher;
import com.jaltatix.core.otp.OtpSmsBroadcastReceiver;
import com.jaltatix.core.pluggable.service.PluggableService;
import com.jaltatix.core.securityquestions.SecurityQuestionsWebViewModel;
import com.jaltatix.core.services.AddressValidationService;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.EmailValidator;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.LocationService;
import com.jaltatix.core.services.NotificationTokenUpdater;
import com.jaltatix.core.services.PasscodeValidator;
import com.jaltatix.core.services.PasswordValidator;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.ResourceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.services.provisioning.GPayUiService;
import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService;
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser;
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService;
import com.jaltatix.core.utils.ACHRecipientValidator;
import com.jaltatix.core.utils.FileDownloader;
import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModel;
import com.jaltatix.core.viewmodel.autosavings.AutoContributionSetupViewModel;
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionEnrollmentViewModel;
import com.jaltatix.core.viewmodel.balanceprotection.BalanceProtectionViewModel;
import com.jaltatix.core.viewmodel.billpay.BillPayeeAddViewModel;
import com.jaltatix.core.viewmodel.billpay.BillPayeeEditViewModel;
import com.jaltatix.core.viewmodel.billpay.BillPayeeSearchViewModel;
import com.jaltatix.core.viewmodel.billpay.BillPayeeSelectViewModel;
import com.jaltatix.core.viewmodel.billpay.BillPaymentConfirmationViewModel;
import com.jaltatix.core.viewmodel.billpay.BillPaymentEditViewModel;
import com.jaltatix.core.viewmodel.billpay.BillPaymentListViewModel;
import com.jaltatix.core.viewmodel.billpay.BillPaymentOptionsViewModel;
import com.jaltatix.core.viewmodel.billpay.BillPaymentViewModel;
import com.jaltatix.core.viewmodel.card.CardActivationManualInputViewModel;
import com.jaltatix.core.viewmodel.card.CardActivationPinViewModel;
import com.jaltatix.core.viewmodel.card.CardActivationViewModel;
import com.jaltatix.core.viewmodel.card.CardIssueAddressViewModel;
import com.jaltatix.core.viewmodel.card.CardIssueViewModel;
import com.jaltatix.core.viewmodel.card.CardManagementViewModel;
import com.jaltatix.core.viewmodel.card.GooglePaySetupViewModel;
import com.jaltatix.core.viewmodel.card.NewCardOrderViewModel;
import com.jaltatix.core.viewmodel.card.ViewCardShippingDetailsViewModel;
import com.jaltatix.core.viewmodel.card.ViewVirtualCardViewModel;
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CancelCardlessWithdrawalViewModel;
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModel;
import com.jaltatix.core.viewmodel.dashboard.MenuViewModel;
import com.jaltatix.core.viewmodel.dashboard.MobileCardAccessCheckViewModel;
import com.jaltatix.core.viewmodel.dashboard.MobileCardViewModel;
import com.jaltatix.core.viewmodel.dashboard.WalletViewModel;
import com.jaltatix.core.viewmodel.deposit.DirectDepositViewModel;
import com.jaltatix.core.viewmodel.documentdownload.DocumentRetrieverViewModel;
import com.jaltatix.core.viewmodel.featureflags.FeaturesViewModel;
import com.jaltatix.core.viewmodel.feedback.FeedbackFormViewModel;
import com.jaltatix.core.viewmodel.forgot.ConfirmAccountDetailsViewModel;
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordInputViewModel;
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordValidationViewModel;
import com.jaltatix.core.viewmodel.forgot.ForgotPasswordViewModel;
import com.jaltatix.core.viewmodel.help.HelpCategoryViewModel;
import com.jaltatix.core.viewmodel.help.HelpScreenBottomSheetViewModel;
import com.jaltatix.core.viewmodel.help.HelpTopicListViewModel;
import com.jaltatix.core.viewmodel.help.HelpTopicViewModel;
import com.jaltatix.core.viewmodel.intercept.InterceptDialogViewModel;
import com.jaltatix.core.viewmodel.login.LoginVerificationMethodSelectionViewModel;
import com.jaltatix.core.viewmodel.login.LoginViewModel;
import com.jaltatix.core.viewmodel.more.MoreViewModel;
import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel;
import com.jaltatix.core.viewmodel.onboarding.OnboardingCardActivationViewModel;
import com.jaltatix.core.viewmodel.onboarding.OnBoardingTwoFactorAuthenticationViewModel;
import com.jaltatix.core.viewmodel.onboarding.OnboardingPasswordViewModel;
import com.jaltatix.core.viewmodel.onboarding.OnboardingSsnVerificationViewModel;
import com.jaltatix.core.viewmodel.onboarding.OnboardingVerifyEmailViewModel;
import com.jaltatix.core.viewmodel.rewards.RewardsHistoryViewModel;
import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModel;
import com.jaltatix.core.viewmodel.rewards.RewardsTabViewModel;
import com.jaltatix.core.viewmodel.rewards.RewardsTilesViewModel;
import com.jaltatix.core.viewmodel.rewards.WebViewModel;
import com.jaltatix.core.viewmodel.savings.ExperimentsViewModel;
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel;
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewModel;
import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewModel;
import com.jaltatix.core.viewmodel.savings.SavingsListViewModel;
import com.jaltatix.core.viewmodel.savings.SavingsTransferViewModel;
import com.jaltatix.core.viewmodel.sendmoney.LimitDialogViewModel;
import com.jaltatix.core.viewmodel.sendmoney.MoveMoneyViewModel;
import com.jaltatix.core.viewmodel.sendmoney.OCTCardOTPValidationViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientAddViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientSelectionViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyToYourselfViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyViewModel;
import com.jaltatix.core.viewmodel.settings.ChangePasswordViewModel;
import com.jaltatix.core.viewmodel.settings.PasswordCheckViewModel;
import com.jaltatix.core.viewmodel.settings.ProfileAddressViewModel;
import com.jaltatix.core.viewmodel.settings.ProfileEmailViewModel;
import com.jaltatix.core.viewmodel.settings.ProfilePhoneViewModel;
import com.jaltatix.core.viewmodel.settings.ProfileViewModel;
import com.jaltatix.core.viewmodel.settings.PushNotificationsViewModel;
import com.jaltatix.core.viewmodel.settings.SettingsViewModel;
import com.jaltatix.core.viewmodel.splash.SplashLegalViewModel;
import com.jaltatix.core.viewmodel.splash.SplashViewModel;
import com.jaltatix.core.viewmodel.statements.StatementViewModel;
import com.jaltatix.core.viewmodel.taxforms.TaxFormsViewModel;
import com.jaltatix.core.viewmodel.transactions.AccountInfoViewModel;
import com.jaltatix.core.viewmodel.transactions.CardlessWithdrawalTransactionDetailViewModel;
import com.jaltatix.core.viewmodel.transactions.OCTTransactionDetailViewModel;
import com.jaltatix.core.viewmodel.transactions.TransactionDetailViewModel;
import com.jaltatix.core.viewmodel.transactions.TransactionsListViewModel;
import com.jaltatix.core.viewmodel.transactions.TransactionsViewModel;
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModel;
import com.jaltatix.core.viewmodel.ui.PdfViewActivityViewModel;
import com.jaltatix.core.viewmodel.upside.UpsideViewModel;
import com.jaltatix.core.viewmodel.welcome.WelcomeScreenViewModel;
import com.jaltatix.lyft.App;
import com.jaltatix.lyft.App_MembersInjector;
import com.jaltatix.lyft.notifications.NotificationIdService;
import com.jaltatix.lyft.notifications.NotificationIdService_MembersInjector;
import com.jaltatix.lyft.notifications.NotificationMessagingService;
import com.jaltatix.lyft.notifications.NotificationMessagingService_MembersInjector;
import com.jaltatix.lyft.ui.CardManagementLoader;
import com.jaltatix.lyft.ui.CardManagementLoader_MembersInjector;
import com.jaltatix.lyft.ui.DeeplinkManagementActivity;
import com.jaltatix.lyft.ui.DeeplinkManagementActivity_MembersInjector;
import com.jaltatix.lyft.ui.MenuActivity;
import com.jaltatix.lyft.ui.MenuActivity_MembersInjector;
import com.jaltatix.lyft.ui.PdfViewActivity;
import com.jaltatix.lyft.ui.PdfViewActivity_MembersInjector;
import com.jaltatix.lyft.ui.WalletFragment;
import com.jaltatix.lyft.ui.WalletFragment_MembersInjector;
import com.jaltatix.lyft.ui.WebViewActivity;
import com.jaltatix.lyft.ui.WebViewActivity_MembersInjector;
import com.jaltatix.lyft.ui.atm.AtmLocatorActivity;
import com.jaltatix.lyft.ui.atm.AtmLocatorActivity_MembersInjector;
import com.jaltatix.lyft.ui.atm.CashDepositIntroActivity;
import com.jaltatix.lyft.ui.atm.CashDepositIntroActivity_MembersInjector;
import com.jaltatix.core.di.CoreUIViewModelModule;
import com.jaltatix.lyft.ui.authentication.FeatureGuidedTourActivity;
import com.jaltatix.lyft.ui.authentication.FeatureGuidedTourActivity_MembersInjector;
import com.jaltatix.lyft.ui.authentication.Login2faVerificationActivity;
import com.jaltatix.lyft.ui.authentication.Login2faVerificationActivity_MembersInjector;
import com.jaltatix.lyft.ui.authentication.LoginActivity;
import com.jaltatix.lyft.ui.authentication.LoginActivity_MembersInjector;
import com.jaltatix.lyft.ui.authentication.LoginVerificationMethodSelectionActivity;
import com.jaltatix.lyft.ui.authentication.LoginVerificationMethodSelectionActivity_MembersInjector;
import com.jaltatix.lyft.ui.authentication.MobileCardCarouselFragment;
import com.jaltatix.lyft.ui.authentication.MobileCardCarouselFragment_MembersInjector;
import com.jaltatix.lyft.ui.authentication.SplashLegalActivity;
import com.jaltatix.lyft.ui.authentication.SplashLegalActivity_MembersInjector;
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity;
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity_MembersInjector;
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionEnrollmentActivity;
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionEnrollmentActivity_MembersInjector;
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionLimitDecreaseActivity;
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionLimitDecreaseActivity_MembersInjector;
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionLimitIncreaseActivity;
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionLimitIncreaseActivity_MembersInjector;
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionNoLongerEligibleInterceptActivity;
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionNoLongerEligibleInterceptActivity_MembersInjector;
import com.jaltatix.lyft.ui.billpay.BillPayeeAddActivity;
import com.jaltatix.lyft.ui.billpay.BillPayeeAddActivity_MembersInjector;
import com.jaltatix.lyft.ui.billpay.BillPayeeEditActivity;
import com.jaltatix.lyft.ui.billpay.BillPayeeEditActivity_MembersInjector;
import com.jaltatix.lyft.ui.billpay.BillPayeeSearchActivity;
import com.jaltatix.lyft.ui.billpay.BillPayeeSearchActivity_MembersInjector;
import com.jaltatix.lyft.ui.billpay.BillPayeeSelectActivity;
import com.jaltatix.lyft.ui.billpay.BillPayeeSelectActivity_MembersInjector;
import com.jaltatix.lyft.ui.billpay.BillPaymentActivity;
import com.jaltatix.lyft.ui.billpay.BillPaymentActivity_MembersInjector;
import com.jaltatix.lyft.ui.billpay.BillPaymentConfirmationActivity;
import com.jaltatix.lyft.ui.billpay.BillPaymentConfirmationActivity_MembersInjector;
import com.jaltatix.lyft.ui.billpay.BillPaymentEditActivity;
import com.jaltatix.lyft.ui.billpay.BillPaymentEditActivity_MembersInjector;
import com.jaltatix.lyft.ui.billpay.BillPaymentListActivity;
import com.jaltatix.lyft.ui.billpay.BillPaymentListActivity_MembersInjector;
import com.jaltatix.lyft.ui.billpay.BillPaymentOptionsActivity;
import com.jaltatix.lyft.ui.billpay.BillPaymentOptionsActivity_MembersInjector;
import com.jaltatix.lyft.ui.billpay.BillPaymentSuccessActivity;
import com.jaltatix.lyft.ui.billpay.BillPaymentSuccessActivity_MembersInjector;
import com.jaltatix.lyft.ui.card.CardActivationActivity;
import com.jaltatix.lyft.ui.card.CardActivationActivity_MembersInjector;
import com.jaltatix.lyft.ui.card.CardActivationCompleteActivity;
import com.jaltatix.lyft.ui.card.CardActivationManualInputActivity;
import com.jaltatix.lyft.ui.card.CardActivationManualInputActivity_MembersInjector;
import com.jaltatix.lyft.ui.card.CardActivationPinActivity;
import com.jaltatix.lyft.ui.card.CardChangePinActivity;
import com.jaltatix.lyft.ui.card.CardConfirmPinActivity;
import com.jaltatix.lyft.ui.card.CardConfirmPinActivity_MembersInjector;
import com.jaltatix.lyft.ui.card.CardIssueActivity;
import com.jaltatix.lyft.ui.card.CardIssueActivity_MembersInjector;
import com.jaltatix.lyft.ui.card.CardIssueAddressActivity;
import com.jaltatix.lyft.ui.card.CardIssueAddressActivity_MembersInjector;
import com.jaltatix.lyft.ui.card.CardManagementActivity;
import com.jaltatix.lyft.ui.card.CardManagementActivity_MembersInjector;
import com.jaltatix.lyft.ui.card.ConfirmCardAddressActivity;
import com.jaltatix.lyft.ui.card.ConfirmCardAddressActivity_MembersInjector;
import com.jaltatix.lyft.ui.card.GooglePaySetupActivity;
import com.jaltatix.lyft.ui.card.GooglePaySetupActivity_MembersInjector;
import com.jaltatix.lyft.ui.card.NewCardOrderedActivity;
import com.jaltatix.lyft.ui.card.NewCardOrderedActivity_MembersInjector;
import com.jaltatix.lyft.ui.card.ViewCardShippingDetailsActivity;
import com.jaltatix.lyft.ui.card.ViewCardShippingDetailsActivity_MembersInjector;
import com.jaltatix.lyft.ui.card.status.CardStatusActivity;
import com.jaltatix.lyft.ui.card.status.CardStatusActivity_MembersInjector;
import com.jaltatix.lyft.ui.card.virtual_card.ViewVirtualCardActivity;
import com.jaltatix.lyft.ui.card.virtual_card.ViewVirtualCardActivity_MembersInjector;
import com.jaltatix.lyft.ui.cardless.CardLessTransactionDetailBottomSheet;
import com.jaltatix.lyft.ui.cardless.CardLessTransactionDetailBottomSheet_MembersInjector;
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalActivity;
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalActivity_MembersInjector;
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalConfirmDetailsActivity;
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalConfirmDetailsActivity_MembersInjector;
import com.jaltatix.lyft.ui.compose.autocontribution.AutoContributionSelectionActivity;
import com.jaltatix.lyft.ui.compose.autocontribution.AutoContributionSelectionActivity_MembersInjector;
import com.jaltatix.lyft.ui.compose.autocontribution.ContributionPercentageInputDialog;
import com.jaltatix.lyft.ui.compose.autocontribution.ContributionPercentageInputDialog_MembersInjector;
import com.jaltatix.lyft.ui.deposit.CashDepositActivity;
import com.jaltatix.lyft.ui.deposit.DirectDepositActivity;
import com.jaltatix.lyft.ui.deposit.DirectDepositActivity_MembersInjector;
import com.jaltatix.lyft.ui.featureflags.FeatureFlagsSettingsActivity;
import com.jaltatix.lyft.ui.featureflags.FeatureFlagsSettingsActivity_MembersInjector;
import com.jaltatix.lyft.ui.feedback.FeedbackFormActivity;
import com.jaltatix.lyft.ui.feedback.FeedbackFormActivity_MembersInjector;
import com.jaltatix.lyft.ui.forgot.ConfirmAccountDetailsActivity;
import com.jaltatix.lyft.ui.forgot.ConfirmAccountDetailsActivity_MembersInjector;
import com.jaltatix.lyft.ui.forgot.ForgotPasswordActivity;
import com.jaltatix.lyft.ui.forgot.ForgotPasswordActivity_MembersInjector;
import com.jaltatix.lyft.ui.forgot.ForgotPasswordInputActivity;
import com.jaltatix.lyft.ui.forgot.ForgotPasswordInputActivity_MembersInjector;
import com.jaltatix.lyft.ui.forgot.ForgotPasswordValidationActivity;
import com.jaltatix.lyft.ui.forgot.ForgotPasswordValidationActivity_MembersInjector;
import com.jaltatix.lyft.ui.help.ActivityLifeCycleCallback;
import com.jaltatix.lyft.ui.help.ActivityLifeCycleCallback_MembersInjector;
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet;
import com.jaltatix.lyft.ui.help.ContactMeBottomSheet_MembersInjector;
import com.jaltatix.lyft.ui.help.ContactMeNewBottomSheet;
import com.jaltatix.lyft.ui.help.ContactMeNewBottomSheet_MembersInjector;
import com.jaltatix.lyft.ui.help.HelpCategoryActivity;
import com.jaltatix.lyft.ui.help.HelpCategoryActivity_MembersInjector;
import com.jaltatix.lyft.ui.help.HelpContactSupportActivity;
import com.jaltatix.lyft.ui.help.HelpContactSupportActivity_MembersInjector;
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog;
import com.jaltatix.lyft.ui.help.HelpScreenBottomSheetDialog_MembersInjector;
import com.jaltatix.lyft.ui.help.HelpTopicActivity;
import com.jaltatix.lyft.ui.help.HelpTopicActivity_MembersInjector;
import com.jaltatix.lyft.ui.help.HelpTopicListActivity;
import com.jaltatix.lyft.ui.help.HelpTopicListActivity_MembersInjector;
import com.jaltatix.lyft.ui.help.LegalActivity;
import com.jaltatix.lyft.ui.help.LegalActivity_MembersInjector;
import com.jaltatix.lyft.ui.more.MoreFragment;
import com.jaltatix.lyft.ui.more.MoreFragment_MembersInjector;
import com.jaltatix.lyft.ui.movemoney.DepositScreenFragment;
import com.jaltatix.lyft.ui.movemoney.MoveMoneyFragment;
import com.jaltatix.lyft.ui.movemoney.MoveMoneyFragment_MembersInjector;
import com.jaltatix.lyft.ui.onboarding.OnBoardingTwoFactorAuthenticationActivity;
import com.jaltatix.lyft.ui.onboarding.OnBoardingTwoFactorAuthenticationActivity_MembersInjector;
import com.jaltatix.lyft.ui.onboarding.OnboardingConfirmEmailActivity;
import com.jaltatix.lyft.ui.onboarding.OnboardingConfirmEmailActivity_MembersInjector;
import com.jaltatix.lyft.ui.onboarding.OnboardingCardActivationActivity;
import com.jaltatix.lyft.ui.onboarding.OnboardingCardActivationActivity_MembersInjector;
import com.jaltatix.lyft.ui.onboarding.OnboardingExistingUserLoginActivity;
import com.jaltatix.lyft.ui.onboarding.OnboardingExistingUserLoginActivity_MembersInjector;
import com.jaltatix.lyft.ui.onboarding.OnboardingPasswordActivity;
import com.jaltatix.lyft.ui.onboarding.OnboardingPasswordActivity_MembersInjector;
import com.jaltatix.lyft.ui.onboarding.OnboardingSsnVerificationActivity;
import com.jaltatix.lyft.ui.onboarding.OnboardingSsnVerificationActivity_MembersInjector;
import com.jaltatix.lyft.ui.onboarding.VerifyEmailInterceptingActivity;
import com.jaltatix.lyft.ui.onboarding.VerifyEmailInterceptingActivity_MembersInjector;
import com.jaltatix.lyft.ui.rewards.MerchantLocationDetailBottomSheet;
import com.jaltatix.lyft.ui.rewards.MerchantLocationDetailBottomSheet_MembersInjector;
import com.jaltatix.lyft.ui.rewards.RewardsHistoryFragment;
import com.jaltatix.lyft.ui.rewards.RewardsHistoryFragment_MembersInjector;
import com.jaltatix.lyft.ui.rewards.RewardsMapActivity;
import com.jaltatix.lyft.ui.rewards.RewardsMapActivity_MembersInjector;
import com.jaltatix.lyft.ui.rewards.RewardsTabFragment;
import com.jaltatix.lyft.ui.rewards.RewardsTabFragment_MembersInjector;
import com.jaltatix.lyft.ui.rewards.RewardsTilesFragment;
import com.jaltatix.lyft.ui.rewards.RewardsTilesFragment_MembersInjector;
import com.jaltatix.lyft.ui.savings.HighSavingsTransferFundsSuccess;
import com.jaltatix.lyft.ui.savings.HighSavingsTransferFundsSuccess_MembersInjector;
import com.jaltatix.lyft.ui.savings.HighYieldAccountInfoFragment;
import com.jaltatix.lyft.ui.savings.HighYieldAccountInfoFragment_MembersInjector;
import com.jaltatix.lyft.ui.savings.HighYieldEnrollmentSuccessActivity;
import com.jaltatix.lyft.ui.savings.HighYieldEnrollmentSuccessActivity_MembersInjector;
import com.jaltatix.lyft.ui.savings.HighYieldSavingEnrollmentActivity;
import com.jaltatix.lyft.ui.savings.HighYieldSavingEnrollmentActivity_MembersInjector;
import com.jaltatix.lyft.ui.savings.HighYieldSavingsAnnouncementActivity;
import com.jaltatix.lyft.ui.savings.HighYieldSavingsAnnouncementActivity_MembersInjector;
import com.jaltatix.lyft.ui.savings.HighYieldTransactionDateFilterBottomSheet;
import com.jaltatix.lyft.ui.savings.HighYieldTransactionDateFilterBottomSheet_MembersInjector;
import com.jaltatix.lyft.ui.savings.HighYieldTransactionHistoryFragment;
import com.jaltatix.lyft.ui.savings.HighYieldTransactionHistoryFragment_MembersInjector;
import com.jaltatix.lyft.ui.savings.HighYieldTransactionMainActivity;
import com.jaltatix.lyft.ui.savings.HighYieldTransactionMainActivity_MembersInjector;
import com.jaltatix.lyft.ui.savings.HighYieldTransferFundsActivity;
import com.jaltatix.lyft.ui.savings.HighYieldTransferFundsActivity_MembersInjector;
import com.jaltatix.lyft.ui.savings.SavingsListActivity;
import com.jaltatix.lyft.ui.savings.SavingsListActivity_MembersInjector;
import com.jaltatix.lyft.ui.savings.SavingsMoneyTransferActivity;
import com.jaltatix.lyft.ui.savings.SavingsMoneyTransferActivity_MembersInjector;
import com.jaltatix.lyft.ui.savings.SavingsTransactionDetailBottomSheet;
import com.jaltatix.lyft.ui.security_questions.LyftBottomSheet;
import com.jaltatix.lyft.ui.security_questions.SecurityQuestionsActivity;
import com.jaltatix.lyft.ui.security_questions.SecurityQuestionsActivity_MembersInjector;
import com.jaltatix.lyft.ui.sendmoney.ConfirmSendMoneyActivity;
import com.jaltatix.lyft.ui.sendmoney.ConfirmSendMoneyActivity_MembersInjector;
import com.jaltatix.lyft.ui.sendmoney.SendMoneyActivity;
import com.jaltatix.lyft.ui.sendmoney.SendMoneyActivity_MembersInjector;
import com.jaltatix.lyft.ui.sendmoney.SendMoneyOptionsActivity;
import com.jaltatix.lyft.ui.sendmoney.SendMoneyOptionsActivity_MembersInjector;
import com.jaltatix.lyft.ui.sendmoney.SendMoneyRecipientAddActivity;
import com.jaltatix.lyft.ui.sendmoney.SendMoneyRecipientAddActivity_MembersInjector;
import com.jaltatix.lyft.ui.sendmoney.SendMoneyRecipientSelectionActivity;
import com.jaltatix.lyft.ui.sendmoney.SendMoneyRecipientSelectionActivity_MembersInjector;
import com.jaltatix.lyft.ui.sendmoney.oct.OCTCardOTPVerificationActivity;
import com.jaltatix.lyft.ui.sendmoney.oct.OCTCardOTPVerificationActivity_MembersInjector;
import com.jaltatix.lyft.ui.sendmoney.oct.OCTTransactionDetailBottomSheet;
import com.jaltatix.lyft.ui.sendmoney.oct.OCTTransactionDetailBottomSheet_MembersInjector;
import com.jaltatix.lyft.ui.sendmoney.oct.SendMoneyOCTActivity;
import com.jaltatix.lyft.ui.sendmoney.oct.SendMoneyOCTActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.ChangePasswordActivity;
import com.jaltatix.lyft.ui.settings.ChangePasswordActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.ConfirmAddressActivity;
import com.jaltatix.lyft.ui.settings.ConfirmAddressActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.NotificationDetailsActivity;
import com.jaltatix.lyft.ui.settings.NotificationDetailsActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.NotificationsActivity;
import com.jaltatix.lyft.ui.settings.NotificationsActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.PasswordCheckBottomSheet;
import com.jaltatix.lyft.ui.settings.PasswordCheckBottomSheet_MembersInjector;
import com.jaltatix.lyft.ui.settings.ProfileActivity;
import com.jaltatix.lyft.ui.settings.ProfileActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.ProfileAddressActivity;
import com.jaltatix.lyft.ui.settings.ProfileAddressActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.ProfileBankInfoActivity;
import com.jaltatix.lyft.ui.settings.ProfileBankInfoActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.ProfileEmailActivity;
import com.jaltatix.lyft.ui.settings.ProfileEmailActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.ProfilePhoneActivity;
import com.jaltatix.lyft.ui.settings.ProfilePhoneActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.PushNotificationActivity;
import com.jaltatix.lyft.ui.settings.PushNotificationActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.SettingsActivity;
import com.jaltatix.lyft.ui.settings.SettingsActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.TwoFactorAuthenticationForEmailActivity;
import com.jaltatix.lyft.ui.settings.TwoFactorAuthenticationForEmailActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.TwoFactorAuthenticationForPhoneActivity;
import com.jaltatix.lyft.ui.settings.TwoFactorAuthenticationForPhoneActivity_MembersInjector;
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsBudgetCreationActivity;
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsBudgetCreationActivity_MembersInjector;
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsCategoriesActivity;
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsCategoriesActivity_MembersInjector;
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsDashboardActivity;
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsDashboardActivity_MembersInjector;
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsIntroductionActivity;
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsIntroductionActivity_MembersInjector;
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsTransactionActivity;
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsTransactionActivity_MembersInjector;
import com.jaltatix.lyft.ui.statements.AccountStatementViewActivity;
import com.jaltatix.lyft.ui.statements.AccountStatementViewActivity_MembersInjector;
import com.jaltatix.lyft.ui.statements.StatementsActivity;
import com.jaltatix.lyft.ui.statements.StatementsActivity_MembersInjector;
import com.jaltatix.lyft.ui.statements.StatementsNavigationActivity;
import com.jaltatix.lyft.ui.statements.StatementsNavigationActivity_MembersInjector;
import com.jaltatix.lyft.ui.taxforms.TaxFormDocumentViewActivity;
import com.jaltatix.lyft.ui.taxforms.TaxFormDocumentViewActivity_MembersInjector;
import com.jaltatix.lyft.ui.taxforms.TaxFormsListActivity;
import com.jaltatix.lyft.ui.taxforms.TaxFormsListActivity_MembersInjector;
import com.jaltatix.lyft.ui.transaction.TransactionDateFilterBottomSheet;
import com.jaltatix.lyft.ui.transaction.TransactionDateFilterBottomSheet_MembersInjector;
import com.jaltatix.lyft.ui.transaction.TransactionDetailBottomSheet;
import com.jaltatix.lyft.ui.transaction.TransactionDetailBottomSheet_MembersInjector;
import com.jaltatix.lyft.ui.transaction.TransactionListActivity;
import com.jaltatix.lyft.ui.transaction.TransactionListActivity_MembersInjector;
import com.jaltatix.lyft.ui.transaction.TransactionsAccountInfoFragment;
import com.jaltatix.lyft.ui.transaction.TransactionsAccountInfoFragment_MembersInjector;
import com.jaltatix.lyft.ui.transaction.TransactionsHistoryFragment;
import com.jaltatix.lyft.ui.transaction.TransactionsHistoryFragment_MembersInjector;
import com.jaltatix.lyft.ui.twofactor.TwoFactorAuthenticationValidationActivity;
import com.jaltatix.lyft.ui.twofactor.TwoFactorAuthenticationValidationActivity_MembersInjector;
import com.jaltatix.lyft.ui.upside.UpsideOffersListActivity;
import com.jaltatix.lyft.ui.upside.UpsideOffersListActivity_MembersInjector;
import com.jaltatix.lyft.ui.upside.UpsideRewardDetailActivity;
import com.jaltatix.lyft.ui.upside.UpsideRewardDetailActivity_MembersInjector;
import com.jaltatix.lyft.widgets.InfoWithTitleDialog;
import com.jaltatix.lyft.widgets.InfoWithTitleDialog_MembersInjector;
import com.jaltatix.lyft.widgets.InterceptingViewScreenActivity;
import com.jaltatix.lyft.widgets.InterceptingViewScreenActivity_MembersInjector;
import com.jaltatix.lyft.widgets.LyftDeleteBottomSheet;
import com.jaltatix.lyft.widgets.WalletWidget;
import com.jaltatix.lyft.widgets.WalletWidget_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import org.threeten.bp.Clock;

/**
 * Only the nested Builder, reached through the static builder method, can create a component,
 * because the constructor is private.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Each call returns an empty builder, so separate builders never share modules or cached
   * services.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the three modules until build. Only AppModule and AppServiceModule have to be supplied
   * by the caller.
   */
  public static final class Builder {
    /**
     * Required. build fails when this is still null.
     */
    private AppModule appModule;

    /**
     * Required. build fails when this is still null.
     */
    private AppServiceModule appServiceModule;

    /**
     * Optional. build puts in a default LyftModule when this is still null.
     */
    private LyftModule lyftModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects null as soon as it is passed in, so a bad argument fails here rather
     * than later inside build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Rejects null at once, as appModule does. Calling this twice keeps only the last module
     * given.
     */
    public Builder appServiceModule(AppServiceModule appServiceModule) {
      this.appServiceModule = Preconditions.checkNotNull(appServiceModule);
      return this;
    }

    /**
     * Lets a caller replace the default LyftModule, for example with one that returns other
     * Contentful or OTP settings. Null is rejected at once.
     */
    public Builder lyftModule(LyftModule lyftModule) {
      this.lyftModule = Preconditions.checkNotNull(lyftModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws when appModule or appServiceModule was never set. Each call
     * creates a separate AppComponentImpl with its own DoubleCheck caches, so two components built
     * from one builder do not share singletons, although they do share the module objects.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      Preconditions.checkBuilderRequirement(appServiceModule, AppServiceModule.class);
      // The default module is stored back on the builder, so a second build call reuses the same
      // LyftModule instance instead of creating another.
      if (lyftModule == null) {
        this.lyftModule = new LyftModule();
      }
      // Modules are handed over as they stand. The impl's constructor wires every provider at once
      // but builds no service yet.
      return new AppComponentImpl(appModule, appServiceModule, lyftModule);
    }
  }

  /**
   * Most providers are held as raw Provider fields, so their get() returns Object and callers must
   * cast to the expected type, as fileDownloader() does.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Kept after construction because every view-model method asks the module for its dispatchers
     * directly, instead of going through a cached provider.
     */
    private final AppModule appModule;

    /**
     * Kept for the bindings read from the module when they are used: the FileDownloader and the
     * auto-savings help topic id.
     */
    private final LyftModule lyftModule;

    /**
     * Self reference given to ViewModelComponentBuilder so that child components can read this
     * component's providers and modules.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Raw type. get returns Object, so readers cast it, as sendMoneyViewModel does through its
     * typed accessor.
     */
    private Provider providesResourceServiceProvider;

    /**
     * Typed, because almost every context-dependent binding below takes it, and it is assigned
     * first in initialize.
     */
    private Provider<Context> providesApplicationContextProvider;

    private Provider providesConnectivityManagerProvider;

    /**
     * Holds the debug flag from LyftModule. Both the keystore tool and the Contentful client read
     * it.
     */
    private Provider provideDebugProvider;

    private Provider provideKeystoreToolProvider;

    private Provider provideSecurePreferencesProvider;

    /**
     * Backed by secure preferences. A first get can therefore also build the keystore tool and the
     * secure preferences.
     */
    private Provider<PreferenceService> providePreferenceServiceProvider;

    private Provider provideChannelProvider;

    /**
     * Unlike most fields here, this provider is not wrapped in DoubleCheck, so no instance is
     * cached behind it.
     */
    private Provider provideDispatchersProvider;

    /**
     * Cached session manager. Login, profile, settings and several onboarding view models share
     * it.
     */
    private Provider<SessionManager> provideSessionManagerProvider;

    private Provider providesAuthApiProvider;

    private Provider providesOnboardingApiProvider;

    private Provider providesCardApiProvider;

    private Provider providesLyftApiProvider;

    private Provider providesDidiApiProvider;

    private Provider providesProfileApiProvider;

    private Provider providesForgotPasswordApiProvider;

    private Provider providesForgotUsernameApiProvider;

    private Provider provideCountryProvider;

    private Provider provideCurrencyProvider;

    private Provider provideLanguageProvider;

    private Provider providesOperatingSystemVersionProvider;

    private Provider providesDeviceManufacturerProvider;

    private Provider providesModelProvider;

    private Provider providesTelephonyServiceProvider;

    private Provider providesCarrierNameProvider;

    private Provider<PasswordValidator> providePasswordValidatorProvider;

    private Provider providesVgsApiProvider;

    private Provider provideCompanyProvider;

    private Provider providesUberProApiProvider;

    /**
     * A second language binding, separate from provideLanguageProvider. It is produced from the
     * country provider and is passed to ApiService as that call's last argument.
     */
    private Provider provideLanguageProvider2;

    /**
     * Cached ApiService, built from 26 providers. Nearly every view model and injectApp read it.
     */
    private Provider<ApiService> providesApiServiceProvider;

    private Provider providesThreadPolicyServiceProvider;

    private Provider providesTimberServiceProvider;

    private Provider providesAppLifecycleServiceProvider;

    private Provider providesLocaleServiceProvider;

    private Provider provideGeocoderProvider;

    private Provider<LocationService> provideLocationServiceProvider;

    private Provider providesAppSessionServiceProvider;

    /**
     * An array of the six app-level services that AppServiceModule assembles. injectApp hands it
     * to App.
     */
    private Provider<PluggableService[]> provideAppServicesProvider;

    private Provider<NotificationTokenUpdater> provideNotificationUpdateProvider;

    private Provider provideContentfulSpaceProvider;

    private Provider provideContentfulTokenProvider;

    private Provider provideContentfulEnvironmentNameProvider;

    private Provider provideContentfulProjectValueProvider;

    private Provider<ContentfulClient> provideContentfulClientProvider;

    /**
     * This field and the next two are not memoized. In the shown wiring they feed only the
     * Firebase remote config service, which is cached, so they are reached when that service is
     * first built.
     */
    private Provider provideWelcomeScreenActivityPathProvider;

    private Provider provideRemoteConfigIdProvider;

    private Provider provideWelcomeScreenIntentProvider;

    /**
     * Cached remote config service. NotificationMessagingService, the two login activities and
     * menuViewModel read it.
     */
    private Provider<FirebaseRemoteConfigService> provideFirebaseConfigServiceProvider;

    private Provider<FeatureFlagService> provideFeatureFlagServiceProvider;

    private Provider provideSharedFilesDirProvider;

    private Provider<Application> providesApplicationProvider;

    private Provider provideSharedFilesAuthorityProvider;

    private Provider provideGetUriForSharedFileProvider;

    private Provider<OpenPdfFile> provideOpenPdfFileProvider;

    private Provider provideClockProvider;

    /**
     * Cached PicassoWrapper. Only menuViewModel and rewardsTilesViewModel read it.
     */
    private Provider<PicassoWrapper> providePicassoProvider;

    /**
     * DataHelper must exist before the email validator, which is built from it.
     */
    private Provider provideDataHelperProvider;

    /**
     * Declared before smsReceiverProvider but assigned after it, because it depends on the OTP
     * regex chain near the end of initialize.
     */
    private Provider provideConsentActivityResultLauncherProvider;

    /**
     * Cached, so the forgot-password validation view model and the two-factor view model receive
     * the same OtpSmsBroadcastReceiver object.
     */
    private Provider smsReceiverProvider;

    private Provider<SmsRetrieverClient> provideSmsRetrieverClientProvider;

    private Provider provideOtpSmsProductKeywordProvider;

    private Provider provideOtpRegexStringProvider;

    /**
     * Built from the OTP keyword and the regex string, and consumed by the consent launcher
     * binding.
     */
    private Provider provideOtpRegexProvider;

    private Provider<PasscodeValidator> providePasscodeValidatorProvider;

    private Provider<EmailValidator> provideEmailValidatorProvider;

    private Provider provideUSPSValidationPostDataProvider;

    private Provider<UspsAddressValidationService> provideUspsAddressValidationServiceProvider;

    private Provider<AddressValidationXmlParser> provideAddressValidationXmlParserProvider;

    private Provider<AddressValidationService> provideAddressValidationServiceProvider;

    private Provider provideClipboardServiceProvider;

    /**
     * Already typed with the nested GPayUiService interface. Only googlePaySetupViewModel reads
     * it.
     */
    private Provider<GPayUiService.GPayPushProvisionManager> provideGPayPushProvisionManagerProvider;

    /**
     * Typed String provider for the shipping Contentful id. Only viewCardShippingDetailsViewModel
     * reads it.
     */
    private Provider<String> provideShippingContentFulIdProvider;

    /**
     * Builds a new DispatchingAndroidInjector on every call from two empty ImmutableMaps, so it
     * has no injector factories registered for any class. injectApp stores the instance made
     * during that call.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(ImmutableMap.of(), ImmutableMap.of());
    }

    /**
     * Not cached: each call builds a new FileDownloader through LyftModule, while the shared-files
     * directory and the ConnectivityManager it receives are cached singletons. The casts are
     * needed because both fields are raw Provider types whose get returns Object.
     */
    private FileDownloader fileDownloader() {
      return LyftModule_ProvideFileDownloaderFactory.provideFileDownloader(lyftModule, (GetSharedFilesDir) provideSharedFilesDirProvider.get(), (ConnectivityManager) providesConnectivityManagerProvider.get());
    }

    /**
     * Only connects providers: DoubleCheck delays each module call until the first get, so no
     * service is built here. Order matters, because each factory's create keeps the provider
     * objects it receives. A field used before its own assignment line would still be null, and
     * that null would be stored in the factory.
     */
    private void initialize(final AppModule appModuleParam,
        final AppServiceModule appServiceModuleParam, final LyftModule lyftModuleParam) {
      // Assigned first because many bindings below take the application context: the resource,
      // connectivity, keystore, secure preference, session, telephony, geocoder, location,
      // shared-file and welcome-intent bindings.
      this.providesApplicationContextProvider = DoubleCheck.provider(AppModule_ProvidesApplicationContextFactory.create(appModuleParam));
      // ResourceService must come before the password validator, the email validator and
      // ApiService, which all take it.
      this.providesResourceServiceProvider = DoubleCheck.provider(AppModule_ProvidesResourceServiceFactory.create(appModuleParam, providesApplicationContextProvider));
      // ConnectivityManager is later shared by ApiService and by every FileDownloader that
      // fileDownloader creates.
      this.providesConnectivityManagerProvider = DoubleCheck.provider(AppModule_ProvidesConnectivityManagerFactory.create(appModuleParam, providesApplicationContextProvider));
      // Read from LyftModule. Keeping it cached means the keystore tool and the Contentful client
      // see the same flag value.
      this.provideDebugProvider = DoubleCheck.provider(LyftModule_ProvideDebugFactory.create(lyftModuleParam));
      // Start of the storage chain: context plus debug flag give the keystore tool, the keystore
      // tool plus context give secure preferences, and secure preferences back PreferenceService.
      // These three lines must stay in this order.
      this.provideKeystoreToolProvider = DoubleCheck.provider(AppModule_ProvideKeystoreToolFactory.create(appModuleParam, providesApplicationContextProvider, provideDebugProvider));
      this.provideSecurePreferencesProvider = DoubleCheck.provider(AppModule_ProvideSecurePreferencesFactory.create(appModuleParam, providesApplicationContextProvider, provideKeystoreToolProvider));
      // Many objects depend on PreferenceService: the session manager, location, the feature
      // flags, App, the notification services and most view models. It is built only from the
      // secure preferences.
      this.providePreferenceServiceProvider = DoubleCheck.provider(AppModule_ProvidePreferenceServiceFactory.create(appModuleParam, provideSecurePreferencesProvider));
      // The channel binding takes only the module. The session manager and ApiService both receive
      // it.
      this.provideChannelProvider = DoubleCheck.provider(AppModule_ProvideChannelFactory.create(appModuleParam));
      // Left without DoubleCheck. The session manager, ApiService, location and notification
      // updater each receive this provider and ask it for dispatchers when they are built. View
      // models skip it and call the module method directly.
      this.provideDispatchersProvider = AppModule_ProvideDispatchersProviderFactory.create(appModuleParam);
      // Needs context, preferences, channel and dispatchers, so all four must be assigned above
      // this line.
      this.provideSessionManagerProvider = DoubleCheck.provider(AppModule_ProvideSessionManagerFactory.create(appModuleParam, providesApplicationContextProvider, providePreferenceServiceProvider, provideChannelProvider, provideDispatchersProvider));
      // This and the next seven API bindings take only the module. They do not depend on each
      // other, and all eight are later passed into ApiService.
      this.providesAuthApiProvider = DoubleCheck.provider(AppModule_ProvidesAuthApiFactory.create(appModuleParam));
      this.providesOnboardingApiProvider = DoubleCheck.provider(AppModule_ProvidesOnboardingApiFactory.create(appModuleParam));
      this.providesCardApiProvider = DoubleCheck.provider(AppModule_ProvidesCardApiFactory.create(appModuleParam));
      this.providesLyftApiProvider = DoubleCheck.provider(AppModule_ProvidesLyftApiFactory.create(appModuleParam));
      this.providesDidiApiProvider = DoubleCheck.provider(AppModule_ProvidesDidiApiFactory.create(appModuleParam));
      this.providesProfileApiProvider = DoubleCheck.provider(AppModule_ProvidesProfileApiFactory.create(appModuleParam));
      this.providesForgotPasswordApiProvider = DoubleCheck.provider(AppModule_ProvidesForgotPasswordApiFactory.create(appModuleParam));
      this.providesForgotUsernameApiProvider = DoubleCheck.provider(AppModule_ProvidesForgotUsernameApiFactory.create(appModuleParam));
      // Country, currency and language are independent module values. The locale service and
      // ApiService read them, and the second language binding reads the country.
      this.provideCountryProvider = DoubleCheck.provider(AppModule_ProvideCountryFactory.create(appModuleParam));
      this.provideCurrencyProvider = DoubleCheck.provider(AppModule_ProvideCurrencyFactory.create(appModuleParam));
      this.provideLanguageProvider = DoubleCheck.provider(AppModule_ProvideLanguageFactory.create(appModuleParam));
      // Device details: OS version, manufacturer and model. None has dependencies, and each is
      // passed on to ApiService.
      this.providesOperatingSystemVersionProvider = DoubleCheck.provider(AppModule_ProvidesOperatingSystemVersionFactory.create(appModuleParam));
      this.providesDeviceManufacturerProvider = DoubleCheck.provider(AppModule_ProvidesDeviceManufacturerFactory.create(appModuleParam));
      this.providesModelProvider = DoubleCheck.provider(AppModule_ProvidesModelFactory.create(appModuleParam));
      // The telephony service needs context, and the carrier name is read from it on the next
      // line, so the two must stay in this order.
      this.providesTelephonyServiceProvider = DoubleCheck.provider(AppModule_ProvidesTelephonyServiceFactory.create(appModuleParam, providesApplicationContextProvider));
      this.providesCarrierNameProvider = DoubleCheck.provider(AppModule_ProvidesCarrierNameFactory.create(appModuleParam, providesTelephonyServiceProvider));
      // Comes from LyftModule but depends on ResourceService, which is assigned two lines into
      // this method.
      this.providePasswordValidatorProvider = DoubleCheck.provider(LyftModule_ProvidePasswordValidatorFactory.create(lyftModuleParam, providesResourceServiceProvider));
      this.providesVgsApiProvider = DoubleCheck.provider(AppModule_ProvidesVgsApiFactory.create(appModuleParam));
      this.provideCompanyProvider = DoubleCheck.provider(AppModule_ProvideCompanyFactory.create(appModuleParam));
      this.providesUberProApiProvider = DoubleCheck.provider(AppModule_ProvidesUberProApiFactory.create(appModuleParam));
      // Derives a language from the cached country value. It must follow provideCountryProvider
      // and precede ApiService.
      this.provideLanguageProvider2 = DoubleCheck.provider(AppModule_ProvideLanguageProviderFactory.create(appModuleParam, provideCountryProvider));
      // ApiService receives 26 providers in a fixed position after the module. Many fields are raw
      // Provider, so swapping two arguments would still compile and would only fail with a
      // ClassCastException when the service is built. Every provider listed here is assigned above
      // this line.
      this.providesApiServiceProvider = DoubleCheck.provider(AppModule_ProvidesApiServiceFactory.create(appModuleParam, providesResourceServiceProvider, providesConnectivityManagerProvider, provideSessionManagerProvider, providePreferenceServiceProvider, providesAuthApiProvider, providesOnboardingApiProvider, providesCardApiProvider, providesLyftApiProvider, providesDidiApiProvider, providesProfileApiProvider, providesForgotPasswordApiProvider, providesForgotUsernameApiProvider, provideChannelProvider, provideCountryProvider, provideCurrencyProvider, provideLanguageProvider, providesOperatingSystemVersionProvider, providesDeviceManufacturerProvider, providesModelProvider, providesCarrierNameProvider, providePasswordValidatorProvider, providesVgsApiProvider, provideCompanyProvider, provideDispatchersProvider, providesUberProApiProvider, provideLanguageProvider2));
      // The thread policy, Timber and lifecycle services need only AppServiceModule.
      this.providesThreadPolicyServiceProvider = DoubleCheck.provider(AppServiceModule_ProvidesThreadPolicyServiceFactory.create(appServiceModuleParam));
      this.providesTimberServiceProvider = DoubleCheck.provider(AppServiceModule_ProvidesTimberServiceFactory.create(appServiceModuleParam));
      this.providesAppLifecycleServiceProvider = DoubleCheck.provider(AppServiceModule_ProvidesAppLifecycleServiceFactory.create(appServiceModuleParam));
      // Uses the first language binding, not provideLanguageProvider2, together with the country.
      this.providesLocaleServiceProvider = DoubleCheck.provider(AppServiceModule_ProvidesLocaleServiceFactory.create(appServiceModuleParam, provideCountryProvider, provideLanguageProvider));
      // The geocoder must come before the location service, which also takes context, preferences
      // and dispatchers.
      this.provideGeocoderProvider = DoubleCheck.provider(AppServiceModule_ProvideGeocoderFactory.create(appServiceModuleParam, providesApplicationContextProvider));
      this.provideLocationServiceProvider = DoubleCheck.provider(AppServiceModule_ProvideLocationServiceFactory.create(appServiceModuleParam, providesApplicationContextProvider, provideGeocoderProvider, providePreferenceServiceProvider, provideDispatchersProvider));
      this.providesAppSessionServiceProvider = DoubleCheck.provider(AppServiceModule_ProvidesAppSessionServiceFactory.create(appServiceModuleParam, providesApiServiceProvider, providePreferenceServiceProvider));
      // Collects the six services assigned in the eight lines above into the PluggableService
      // array that injectApp gives to App.
      this.provideAppServicesProvider = DoubleCheck.provider(AppServiceModule_ProvideAppServicesFactory.create(appServiceModuleParam, providesThreadPolicyServiceProvider, providesTimberServiceProvider, providesAppLifecycleServiceProvider, providesLocaleServiceProvider, provideLocationServiceProvider, providesAppSessionServiceProvider));
      // The notification token updater depends on ApiService and dispatchers. Both notification
      // services, login, menu and two-factor share this cached instance.
      this.provideNotificationUpdateProvider = DoubleCheck.provider(AppModule_ProvideNotificationUpdateFactory.create(appModuleParam, providesApiServiceProvider, provideDispatchersProvider));
      // The four Contentful settings come from LyftModule and have no dependencies. All four are
      // cached before the client is wired.
      this.provideContentfulSpaceProvider = DoubleCheck.provider(LyftModule_ProvideContentfulSpaceFactory.create(lyftModuleParam));
      this.provideContentfulTokenProvider = DoubleCheck.provider(LyftModule_ProvideContentfulTokenFactory.create(lyftModuleParam));
      this.provideContentfulEnvironmentNameProvider = DoubleCheck.provider(LyftModule_ProvideContentfulEnvironmentNameFactory.create(lyftModuleParam));
      this.provideContentfulProjectValueProvider = DoubleCheck.provider(LyftModule_ProvideContentfulProjectValueFactory.create(lyftModuleParam));
      // The Contentful client combines space, token, debug flag, environment name and project
      // value, passed in that order.
      this.provideContentfulClientProvider = DoubleCheck.provider(AppModule_ProvideContentfulClientFactory.create(appModuleParam, provideContentfulSpaceProvider, provideContentfulTokenProvider, provideDebugProvider, provideContentfulEnvironmentNameProvider, provideContentfulProjectValueProvider));
      // Not memoized: a new welcome-screen path value is requested whenever a consumer asks. In
      // practice that happens once, inside the cached remote config service.
      this.provideWelcomeScreenActivityPathProvider = LyftModule_ProvideWelcomeScreenActivityPathFactory.create(lyftModuleParam);
      this.provideRemoteConfigIdProvider = LyftModule_ProvideRemoteConfigIdFactory.create(lyftModuleParam);
      // The welcome-screen intent needs the application context and, like the two lines above, is
      // not cached.
      this.provideWelcomeScreenIntentProvider = LyftModule_ProvideWelcomeScreenIntentFactory.create(lyftModuleParam, providesApplicationContextProvider);
      this.provideFirebaseConfigServiceProvider = DoubleCheck.provider(LyftModule_ProvideFirebaseConfigServiceFactory.create(lyftModuleParam, providesApplicationContextProvider, provideContentfulClientProvider, provideWelcomeScreenActivityPathProvider, provideRemoteConfigIdProvider, provideWelcomeScreenIntentProvider));
      // Feature flags are stored through PreferenceService. That is their only dependency.
      this.provideFeatureFlagServiceProvider = DoubleCheck.provider(AppModule_ProvideFeatureFlagServiceFactory.create(appModuleParam, providePreferenceServiceProvider));
      // The shared-files directory is cached. Every FileDownloader built later receives this same
      // directory object.
      this.provideSharedFilesDirProvider = DoubleCheck.provider(AppModule_ProvideSharedFilesDirFactory.create(appModuleParam, providesApplicationContextProvider));
      // The Application binding is separate from the context binding. documentRetrieverViewModel,
      // the forgot-password validation view model and twoFactorAuthenticationViewModel read it.
      this.providesApplicationProvider = DoubleCheck.provider(AppModule_ProvidesApplicationFactory.create(appModuleParam));
      // Shared-file chain: the authority from LyftModule and the context give the URI lookup,
      // which OpenPdfFile needs. These three lines must stay in this order.
      this.provideSharedFilesAuthorityProvider = DoubleCheck.provider(LyftModule_ProvideSharedFilesAuthorityFactory.create(lyftModuleParam, providesApplicationContextProvider));
      this.provideGetUriForSharedFileProvider = DoubleCheck.provider(AppModule_ProvideGetUriForSharedFileFactory.create(appModuleParam, providesApplicationContextProvider, provideSharedFilesAuthorityProvider));
      this.provideOpenPdfFileProvider = DoubleCheck.provider(AppModule_ProvideOpenPdfFileFactory.create(appModuleParam, providesApplicationContextProvider, provideGetUriForSharedFileProvider));
      // A threetenbp Clock. Only rewardsTabViewModel and walletViewModel read it.
      this.provideClockProvider = DoubleCheck.provider(AppModule_ProvideClockFactory.create(appModuleParam));
      this.providePicassoProvider = DoubleCheck.provider(LyftModule_ProvidePicassoFactory.create(lyftModuleParam));
      this.provideDataHelperProvider = DoubleCheck.provider(AppModule_ProvideDataHelperFactory.create(appModuleParam));
      this.providePasscodeValidatorProvider = DoubleCheck.provider(AppModule_ProvidePasscodeValidatorFactory.create(appModuleParam));
      // The email validator takes ResourceService and DataHelper, both assigned above.
      this.provideEmailValidatorProvider = DoubleCheck.provider(AppModule_ProvideEmailValidatorFactory.create(appModuleParam, providesResourceServiceProvider, provideDataHelperProvider));
      this.provideUSPSValidationPostDataProvider = DoubleCheck.provider(AppModule_ProvideUSPSValidationPostDataFactory.create(appModuleParam));
      // The USPS validation service is built from the post-data binding on the line before it.
      this.provideUspsAddressValidationServiceProvider = DoubleCheck.provider(AppModule_ProvideUspsAddressValidationServiceFactory.create(appModuleParam, provideUSPSValidationPostDataProvider));
      this.provideAddressValidationXmlParserProvider = DoubleCheck.provider(AppModule_ProvideAddressValidationXmlParserFactory.create(appModuleParam));
      // AddressValidationService comes from AppServiceModule and has no dependencies, unlike the
      // USPS service above.
      this.provideAddressValidationServiceProvider = DoubleCheck.provider(AppServiceModule_ProvideAddressValidationServiceFactory.create(appServiceModuleParam));
      this.provideClipboardServiceProvider = DoubleCheck.provider(AppModule_ProvideClipboardServiceFactory.create(appModuleParam));
      // The SMS receiver comes from LyftModule with no arguments. Caching it gives the whole
      // component one receiver object.
      this.smsReceiverProvider = DoubleCheck.provider(LyftModule_SmsReceiverFactory.create(lyftModuleParam));
      this.provideSmsRetrieverClientProvider = DoubleCheck.provider(AppModule_ProvideSmsRetrieverClientFactory.create(appModuleParam));
      this.provideOtpSmsProductKeywordProvider = DoubleCheck.provider(LyftModule_ProvideOtpSmsProductKeywordFactory.create(lyftModuleParam));
      this.provideOtpRegexStringProvider = DoubleCheck.provider(LyftModule_ProvideOtpRegexStringFactory.create(lyftModuleParam));
      // The OTP regex is built from the product keyword and the regex string cached on the two
      // lines above.
      this.provideOtpRegexProvider = DoubleCheck.provider(LyftModule_ProvideOtpRegexFactory.create(lyftModuleParam, provideOtpSmsProductKeywordProvider, provideOtpRegexStringProvider));
      // The consent launcher depends on the OTP regex, so it is wired last in the OTP chain.
      this.provideConsentActivityResultLauncherProvider = DoubleCheck.provider(LyftModule_ProvideConsentActivityResultLauncherFactory.create(lyftModuleParam, provideOtpRegexProvider));
      this.provideGPayPushProvisionManagerProvider = DoubleCheck.provider(LyftModule_ProvideGPayPushProvisionManagerFactory.create(lyftModuleParam));
      this.provideShippingContentFulIdProvider = DoubleCheck.provider(LyftModule_ProvideShippingContentFulIdFactory.create(lyftModuleParam));
    }

    /**
     * Stores the two modules used after construction and then wires every provider.
     * appServiceModuleParam is only passed to initialize and is not kept.
     */
    private AppComponentImpl(AppModule appModuleParam, AppServiceModule appServiceModuleParam,
        LyftModule lyftModuleParam) {
      this.appModule = appModuleParam;
      this.lyftModule = lyftModuleParam;
      initialize(appModuleParam, appServiceModuleParam, lyftModuleParam);
    }

    /**
     * Fills App from the cached ApiService, PreferenceService and pluggable-service array, plus a
     * new empty dispatching injector. If nothing has been read before, these gets build ApiService
     * and its whole chain, including secure preferences, for the first time.
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectApi(instance, providesApiServiceProvider.get());
      App_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
      App_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      App_MembersInjector.injectInjectedPluggableServices(instance, provideAppServicesProvider.get());
      return instance;
    }

    /**
     * Gives the messaging service the application context, the token updater, the remote config
     * service and preferences, all from cached providers.
     */
    private NotificationMessagingService injectNotificationMessagingService(
        NotificationMessagingService instance) {
      NotificationMessagingService_MembersInjector.injectContext(instance, providesApplicationContextProvider.get());
      NotificationMessagingService_MembersInjector.injectUpdater(instance, provideNotificationUpdateProvider.get());
      NotificationMessagingService_MembersInjector.injectFirebaseRemoteConfigService(instance, provideFirebaseConfigServiceProvider.get());
      NotificationMessagingService_MembersInjector.injectPreferences(instance, providePreferenceServiceProvider.get());
      return instance;
    }

    /**
     * Needs only the token updater, which is the same instance the messaging service and the login
     * flows receive.
     */
    private NotificationIdService injectNotificationIdService(NotificationIdService instance) {
      NotificationIdService_MembersInjector.injectUpdater(instance, provideNotificationUpdateProvider.get());
      return instance;
    }

    /**
     * Only PreferenceService is injected.
     */
    private CardManagementLoader injectCardManagementLoader(CardManagementLoader instance) {
      CardManagementLoader_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
      return instance;
    }

    /**
     * Only PreferenceService is injected. It is the same cached object the other consumers see.
     */
    private ActivityLifeCycleCallback injectActivityLifeCycleCallback(
        ActivityLifeCycleCallback instance) {
      ActivityLifeCycleCallback_MembersInjector.injectPreferences(instance, providePreferenceServiceProvider.get());
      return instance;
    }

    /**
     * Only PreferenceService is injected.
     */
    private WalletWidget injectWalletWidget(WalletWidget instance) {
      WalletWidget_MembersInjector.injectPreferences(instance, providePreferenceServiceProvider.get());
      return instance;
    }

    /**
     * Returns a new view model on each call. ApiService and preferences are the cached instances,
     * while the dispatchers come straight from the module method.
     */
    @Override
    public SendMoneyAddOCTCardViewModel getSendMoneyAddOCTCardViewModel() {
      return CoreUIViewModelModule_ProvideSendMoneyAddOCTCardViewModelFactory.provideSendMoneyAddOCTCardViewModel(providesApiServiceProvider.get(), providePreferenceServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appModule));
    }

    /**
     * Each root inject overload forwards to its private helper. Injecting the same object twice
     * gives it the same cached services again, but for App it gives a new dispatching injector.
     */
    @Override
    public void inject(App arg0) {
      injectApp(arg0);
    }

    @Override
    public void inject(NotificationMessagingService arg0) {
      injectNotificationMessagingService(arg0);
    }

    @Override
    public void inject(NotificationIdService arg0) {
      injectNotificationIdService(arg0);
    }

    @Override
    public void inject(CardManagementLoader arg0) {
      injectCardManagementLoader(arg0);
    }

    @Override
    public void inject(ActivityLifeCycleCallback arg0) {
      injectActivityLifeCycleCallback(arg0);
    }

    @Override
    public void inject(WalletWidget arg0) {
      injectWalletWidget(arg0);
    }

    /**
     * A new builder on each call. Every child it builds reads this component's providers, so all
     * children share the same singletons.
     */
    @Override
    public ViewModelComponent.Builder viewModelComponentBuilder() {
      return new ViewModelComponentBuilder(appComponentImpl);
    }

    /**
     * Static accessors the view model component reads the root's modules and providers through.
     */
    static AppModule getAppModule(AppComponentImpl appComponentImpl) {
      // Every view-model method passes the result to the dispatchers factory method, so it
      // receives whatever AppModule returns at that moment.
      return appComponentImpl.appModule;
    }

    /**
     * Used to read the auto-savings help topic id when savingsListViewModel runs.
     */
    static LyftModule getLyftModule(AppComponentImpl appComponentImpl) {
      return appComponentImpl.lyftModule;
    }

    /**
     * Gives a new FileDownloader per call, because fileDownloader has no cache.
     */
    static FileDownloader getFileDownloader(AppComponentImpl appComponentImpl) {
      return appComponentImpl.fileDownloader();
    }

    /**
     * The double cast through raw Provider turns the raw field into a typed view. Generics are
     * erased, so nothing is checked at this point, and a mismatched binding would fail only where
     * the caller uses the value. profileAddressViewModel reads it through here, while
     * cardIssueAddressViewModel reads the field directly.
     */
    @SuppressWarnings("unchecked")
    static Provider<AddressValidationService> getProvideAddressValidationServiceProvider(AppComponentImpl appComponentImpl) {
      return (Provider<AddressValidationService>) (Provider) appComponentImpl.provideAddressValidationServiceProvider;
    }

    /**
     * Typed view of the cached XML parser. profileAddressViewModel reads it here, while the
     * card-issue and bill-payee view models read the field directly.
     */
    @SuppressWarnings("unchecked")
    static Provider<AddressValidationXmlParser> getProvideAddressValidationXmlParserProvider(AppComponentImpl appComponentImpl) {
      return (Provider<AddressValidationXmlParser>) (Provider) appComponentImpl.provideAddressValidationXmlParserProvider;
    }

    /**
     * Only the forgot-password validation view model and the two-factor view model read the
     * clipboard through this accessor.
     */
    @SuppressWarnings("unchecked")
    static Provider<ClipboardManager> getProvideClipboardServiceProvider(AppComponentImpl appComponentImpl) {
      return (Provider<ClipboardManager>) (Provider) appComponentImpl.provideClipboardServiceProvider;
    }

    /**
     * Read by rewardsTabViewModel and walletViewModel, which both receive the same cached Clock.
     */
    @SuppressWarnings("unchecked")
    static Provider<Clock> getProvideClockProvider(AppComponentImpl appComponentImpl) {
      return (Provider<Clock>) (Provider) appComponentImpl.provideClockProvider;
    }

    /**
     * The consent launcher reaches only the forgot-password validation view model and the
     * two-factor view model.
     */
    @SuppressWarnings("unchecked")
    static Provider<ConsentActivityResultLauncher> getProvideConsentActivityResultLauncherProvider(AppComponentImpl appComponentImpl) {
      return (Provider<ConsentActivityResultLauncher>) (Provider) appComponentImpl.provideConsentActivityResultLauncherProvider;
    }

    /**
     * Contentful is the second most used binding in the child component after ApiService and
     * preferences.
     */
    @SuppressWarnings("unchecked")
    static Provider<ContentfulClient> getProvideContentfulClientProvider(AppComponentImpl appComponentImpl) {
      return (Provider<ContentfulClient>) (Provider) appComponentImpl.provideContentfulClientProvider;
    }

    /**
     * DataHelper goes to the cardless-withdrawal, forgot-password, login, profile-phone and
     * transaction-detail view models.
     */
    @SuppressWarnings("unchecked")
    static Provider<DataHelper> getProvideDataHelperProvider(AppComponentImpl appComponentImpl) {
      return (Provider<DataHelper>) (Provider) appComponentImpl.provideDataHelperProvider;
    }

    /**
     * The email validator reaches the forgot-password, login, login-verification, onboarding
     * two-factor, profile-email and two-factor view models.
     */
    @SuppressWarnings("unchecked")
    static Provider<EmailValidator> getProvideEmailValidatorProvider(AppComponentImpl appComponentImpl) {
      return (Provider<EmailValidator>) (Provider) appComponentImpl.provideEmailValidatorProvider;
    }

    @SuppressWarnings("unchecked")
    static Provider<FeatureFlagService> getProvideFeatureFlagServiceProvider(AppComponentImpl appComponentImpl) {
      return (Provider<FeatureFlagService>) (Provider) appComponentImpl.provideFeatureFlagServiceProvider;
    }

    /**
     * Only googlePaySetupViewModel reads the push provisioning manager.
     */
    @SuppressWarnings("unchecked")
    static Provider<GPayUiService.GPayPushProvisionManager> getProvideGPayPushProvisionManagerProvider(AppComponentImpl appComponentImpl) {
      return (Provider<GPayUiService.GPayPushProvisionManager>) (Provider) appComponentImpl.provideGPayPushProvisionManagerProvider;
    }

    /**
     * The passcode validator is used by changePasswordViewModel and forgotPasswordViewModel.
     */
    @SuppressWarnings("unchecked")
    static Provider<PasscodeValidator> getProvidePasscodeValidatorProvider(AppComponentImpl appComponentImpl) {
      return (Provider<PasscodeValidator>) (Provider) appComponentImpl.providePasscodeValidatorProvider;
    }

    /**
     * Read by the two login activities' inject helpers and by menuViewModel, so all three share
     * one remote config service.
     */
    @SuppressWarnings("unchecked")
    static Provider<FirebaseRemoteConfigService> getProvideFirebaseConfigServiceProvider(AppComponentImpl appComponentImpl) {
      return (Provider<FirebaseRemoteConfigService>) (Provider) appComponentImpl.provideFirebaseConfigServiceProvider;
    }

    /**
     * The cached LocationService reaches the ATM locator, rewards map, rewards tiles and upside
     * view models.
     */
    @SuppressWarnings("unchecked")
    static Provider<LocationService> getProvideLocationServiceProvider(AppComponentImpl appComponentImpl) {
      return (Provider<LocationService>) (Provider) appComponentImpl.provideLocationServiceProvider;
    }

    /**
     * The token updater reaches the login, menu and two-factor view models.
     */
    @SuppressWarnings("unchecked")
    static Provider<NotificationTokenUpdater> getProvideNotificationUpdateProvider(AppComponentImpl appComponentImpl) {
      return (Provider<NotificationTokenUpdater>) (Provider) appComponentImpl.provideNotificationUpdateProvider;
    }

    /**
     * OpenPdfFile is used by documentRetrieverViewModel and pdfViewActivityViewModel.
     */
    @SuppressWarnings("unchecked")
    static Provider<OpenPdfFile> getProvideOpenPdfFileProvider(AppComponentImpl appComponentImpl) {
      return (Provider<OpenPdfFile>) (Provider) appComponentImpl.provideOpenPdfFileProvider;
    }

    /**
     * The password validator goes to the change-password, forgot-password-input and
     * onboarding-password view models.
     */
    @SuppressWarnings("unchecked")
    static Provider<PasswordValidator> getProvidePasswordValidatorProvider(AppComponentImpl appComponentImpl) {
      return (Provider<PasswordValidator>) (Provider) appComponentImpl.providePasswordValidatorProvider;
    }

    /**
     * Picasso is read only by the menu and rewards-tiles view models.
     */
    @SuppressWarnings("unchecked")
    static Provider<PicassoWrapper> getProvidePicassoProvider(AppComponentImpl appComponentImpl) {
      return (Provider<PicassoWrapper>) (Provider) appComponentImpl.providePicassoProvider;
    }

    @SuppressWarnings("unchecked")
    static Provider<PreferenceService> getProvidePreferenceServiceProvider(AppComponentImpl appComponentImpl) {
      return (Provider<PreferenceService>) (Provider) appComponentImpl.providePreferenceServiceProvider;
    }

    @SuppressWarnings("unchecked")
    static Provider<SessionManager> getProvideSessionManagerProvider(AppComponentImpl appComponentImpl) {
      return (Provider<SessionManager>) (Provider) appComponentImpl.provideSessionManagerProvider;
    }

    /**
     * Only the shipping-details view model reads this String, and the cast there matches its
     * declared type.
     */
    @SuppressWarnings("unchecked")
    static Provider<String> getProvideShippingContentFulIdProvider(AppComponentImpl appComponentImpl) {
      return (Provider<String>) (Provider) appComponentImpl.provideShippingContentFulIdProvider;
    }

    /**
     * Only twoFactorAuthenticationViewModel receives the SmsRetrieverClient.
     */
    @SuppressWarnings("unchecked")
    static Provider<SmsRetrieverClient> getProvideSmsRetrieverClientProvider(AppComponentImpl appComponentImpl) {
      return (Provider<SmsRetrieverClient>) (Provider) appComponentImpl.provideSmsRetrieverClientProvider;
    }

    /**
     * The USPS service accessor is used by profileAddressViewModel. Other address view models read
     * the field directly.
     */
    @SuppressWarnings("unchecked")
    static Provider<UspsAddressValidationService> getProvideUspsAddressValidationServiceProvider(AppComponentImpl appComponentImpl) {
      return (Provider<UspsAddressValidationService>) (Provider) appComponentImpl.provideUspsAddressValidationServiceProvider;
    }

    /**
     * Nearly every view-model method in the child goes through here. All of them receive the same
     * cached ApiService.
     */
    @SuppressWarnings("unchecked")
    static Provider<ApiService> getProvidesApiServiceProvider(AppComponentImpl appComponentImpl) {
      return (Provider<ApiService>) (Provider) appComponentImpl.providesApiServiceProvider;
    }

    /**
     * The Application instance reaches the document retriever, the forgot-password validation and
     * the two-factor view models.
     */
    @SuppressWarnings("unchecked")
    static Provider<Application> getProvidesApplicationProvider(AppComponentImpl appComponentImpl) {
      return (Provider<Application>) (Provider) appComponentImpl.providesApplicationProvider;
    }

    /**
     * Only sendMoneyViewModel reads ResourceService through this accessor.
     */
    @SuppressWarnings("unchecked")
    static Provider<ResourceService> getProvidesResourceServiceProvider(AppComponentImpl appComponentImpl) {
      return (Provider<ResourceService>) (Provider) appComponentImpl.providesResourceServiceProvider;
    }

    /**
     * The one cached receiver is handed to both the forgot-password validation view model and the
     * two-factor view model.
     */
    @SuppressWarnings("unchecked")
    static Provider<OtpSmsBroadcastReceiver> getSmsReceiverProvider(AppComponentImpl appComponentImpl) {
      return (Provider<OtpSmsBroadcastReceiver>) (Provider) appComponentImpl.smsReceiverProvider;
    }
  }

  /**
   * Child component that keeps only a reference to the root, so every view model it builds draws
   * ApiService, preferences and the other services from the root's cached providers. The view
   * models themselves are new objects on every call, so two screens, or two fields on one screen,
   * never receive the same view model instance from this class.
   */
  private static final class ViewModelComponentImpl implements ViewModelComponent {
    /**
     * The only state this component holds. Every provider and module is read through it.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Self reference that is never read.
     */
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * Reads the root's private fields directly, which nested classes of DaggerAppComponent may do.
     * Later methods reach the same providers through the static accessors and get the same
     * objects. Here the dispatchers come second, not last.
     */
    private AccountInfoViewModel accountInfoViewModel() {
      return CoreUIViewModelModule_ProvideAccountInfoViewModelFactory.provideAccountInfoViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule), appComponentImpl.providePreferenceServiceProvider.get());
    }

    /**
     * Combines API, preferences and Contentful with dispatchers from the module. Each call returns
     * a separate list view model.
     */
    private BillPaymentListViewModel billPaymentListViewModel() {
      return CoreUIViewModelModule_ProvideBillPaymentListViewModelFactory.provideBillPaymentListViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.providePreferenceServiceProvider.get(), appComponentImpl.provideContentfulClientProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * A new payment view model per call. BillPaymentActivity is the only screen that receives it.
     */
    private BillPaymentViewModel billPaymentViewModel() {
      return CoreUIViewModelModule_ProvideBillPaymentViewModelFactory.provideBillPaymentViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.providePreferenceServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * Needs no ApiService, only preferences and dispatchers.
     */
    private CardIssueViewModel cardIssueViewModel() {
      return CoreUIViewModelModule_ProvideCardIssueViewModelFactory.provideCardIssueViewModel(appComponentImpl.providePreferenceServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * Takes both address checks, the USPS service and AddressValidationService, plus the XML
     * parser. CardIssueAddressActivity and ConfirmCardAddressActivity each get their own instance
     * from this method.
     */
    private CardIssueAddressViewModel cardIssueAddressViewModel() {
      return CoreUIViewModelModule_ProvideCardIssueAddressViewModelFactory.provideCardIssueAddressViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.provideUspsAddressValidationServiceProvider.get(), appComponentImpl.providePreferenceServiceProvider.get(), appComponentImpl.provideAddressValidationServiceProvider.get(), appComponentImpl.provideAddressValidationXmlParserProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * The three card-activation view models share one dependency set: API, Contentful, preferences
     * and dispatchers, in that order.
     */
    private CardActivationViewModel cardActivationViewModel() {
      return CoreUIViewModelModule_ProvideCardActivationViewModelFactory.provideCardActivationViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.provideContentfulClientProvider.get(), appComponentImpl.providePreferenceServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * CardConfirmPinActivity receives this view model. The CardActivationPinActivity overload near
     * the end of the class injects nothing.
     */
    private CardActivationPinViewModel cardActivationPinViewModel() {
      return CoreUIViewModelModule_ProvideCardActivationPinViewModelFactory.provideCardActivationPinViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.provideContentfulClientProvider.get(), appComponentImpl.providePreferenceServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private CardActivationManualInputViewModel cardActivationManualInputViewModel() {
      return CoreUIViewModelModule_ProvideCardActivationManualInputViewModelFactory.provideCardActivationManualInputViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.provideContentfulClientProvider.get(), appComponentImpl.providePreferenceServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * Search needs only the API and dispatchers.
     */
    private BillPayeeSearchViewModel billPayeeSearchViewModel() {
      return CoreUIViewModelModule_ProvideBillPayeeSearchViewModelFactory.provideBillPayeeSearchViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * Adding a payee checks the address through the USPS service and the parser, but not through
     * AddressValidationService.
     */
    private BillPayeeAddViewModel billPayeeAddViewModel() {
      return CoreUIViewModelModule_ProvideBillPayeeAddViewModelFactory.provideBillPayeeAddViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.provideUspsAddressValidationServiceProvider.get(), appComponentImpl.provideAddressValidationXmlParserProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * Selecting a payee needs only the API and dispatchers.
     */
    private BillPayeeSelectViewModel billPayeeSelectViewModel() {
      return CoreUIViewModelModule_ProvideBillPayeeSelectViewModelFactory.provideBillPayeeSelectViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * Reads preferences and Contentful but no ApiService.
     */
    private BillPaymentOptionsViewModel billPaymentOptionsViewModel() {
      return CoreUIViewModelModule_ProvideBillPaymentOptionsViewModelFactory.provideBillPaymentOptionsViewModel(appComponentImpl.providePreferenceServiceProvider.get(), appComponentImpl.provideContentfulClientProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * BillPaymentEditActivity and BillPaymentSuccessActivity both draw from this method, so each
     * gets a separate instance.
     */
    private BillPaymentEditViewModel billPaymentEditViewModel() {
      return CoreUIViewModelModule_ProvideBillPaymentEditViewModelFactory.provideBillPaymentEditViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * Same dependency set as billPayeeAddViewModel.
     */
    private BillPayeeEditViewModel billPayeeEditViewModel() {
      return CoreUIViewModelModule_ProvideBillPayeeEditViewModelFactory.provideBillPayeeEditViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.provideUspsAddressValidationServiceProvider.get(), appComponentImpl.provideAddressValidationXmlParserProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * Confirmation needs only the API and dispatchers.
     */
    private BillPaymentConfirmationViewModel billPaymentConfirmationViewModel() {
      return CoreUIViewModelModule_ProvideBillPaymentConfirmationViewModelFactory.provideBillPaymentConfirmationViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * Used by four balance-protection screens: enrollment, limit decrease, limit increase and the
     * no-longer-eligible intercept. Each gets its own instance.
     */
    private BalanceProtectionEnrollmentViewModel balanceProtectionEnrollmentViewModel() {
      return CoreUIViewModelModule_ProvideBalanceProtectionEnrollmentViewModelFactory.provideBalanceProtectionEnrollmentViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.provideContentfulClientProvider.get(), appComponentImpl.providePreferenceServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * Feature flags are passed last. TransactionsAccountInfoFragment is the only receiver.
     */
    private BalanceProtectionViewModel balanceProtectionViewModel() {
      return CoreUIViewModelModule_ProvideBalanceProtectionViewModelFactory.provideBalanceProtectionViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule), appComponentImpl.provideFeatureFlagServiceProvider.get());
    }

    /**
     * Shared by the cardless detail sheet and the cardless withdrawal activity, each as a separate
     * object.
     */
    private CancelCardlessWithdrawalViewModel cancelCardlessWithdrawalViewModel() {
      return CoreUIViewModelModule_ProvideCancelCardlessWithdrawalViewModelFactory.provideCancelCardlessWithdrawalViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * The help topic id is read from LyftModule on every call, not from a cached provider.
     */
    private AutoContributionSetupViewModel autoContributionSetupViewModel() {
      return CoreUIViewModelModule_ProvideAutoContributionViewModelFactory.provideAutoContributionViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule), appComponentImpl.provideContentfulClientProvider.get(), LyftModule_ProvideAutoSavingsHelpTopicIdFactory.provideAutoSavingsHelpTopicId(appComponentImpl.lyftModule));
    }

    /**
     * Depends only on dispatchers. A new validator is created for each
     * sendMoneyRecipientAddViewModel call.
     */
    private ACHRecipientValidator aCHRecipientValidator() {
      return CoreUIViewModelModule_ProvideACHRecipientValidatorFactory.provideACHRecipientValidator(AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    /**
     * Both CardManagementActivity and CardStatusActivity get an instance from here.
     */
    private CardManagementViewModel cardManagementViewModel() {
      return CoreUIViewModelModule_ProvideCardManagementViewModelFactory.provideCardManagementViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),
          (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Created through the cardless cash-deposit detail factory, and typed as the withdrawal detail
     * view model. It takes the API, Contentful and dispatchers.
     */
    private CardlessWithdrawalTransactionDetailViewModel
        cardlessWithdrawalTransactionDetailViewModel() {
      return CoreUIViewModelModule_ProvideCardlessCashDepositTransactionDetailViewModelFactory
          .provideCardlessCashDepositTransactionDetailViewModel(
              (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
              (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),
              AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
                  AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Adds DataHelper and feature flags to the usual API, Contentful and dispatchers. Both
     * cardless withdrawal screens receive it.
     */
    private CardlessWithdrawalViewModel cardlessWithdrawalViewModel() {
      return CoreUIViewModelModule_ProvideCardlessWithdrawalViewModelFactory.provideCardlessWithdrawalViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),
          (DataHelper) AppComponentImpl.getProvideDataHelperProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)),
          (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    /**
     * Takes both the password validator and the passcode validator, with dispatchers in fourth
     * place.
     */
    private ChangePasswordViewModel changePasswordViewModel() {
      return CoreUIViewModelModule_ProvideChangePasswordViewModelFactory.provideChangePasswordViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),
          (PasswordValidator) AppComponentImpl.getProvidePasswordValidatorProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)),
          (PasscodeValidator) AppComponentImpl.getProvidePasscodeValidatorProvider(appComponentImpl).get());
    }

    /**
     * Needs only the API and dispatchers.
     */
    private ConfirmAccountDetailsViewModel confirmAccountDetailsViewModel() {
      return CoreUIViewModelModule_ProvideConfirmAccountDetailsViewModelFactory.provideConfirmAccountDetailsViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Each call gets a new FileDownloader from getFileDownloader, so a deposit screen never shares
     * its downloader with the statements or tax-form screens.
     */
    private DirectDepositViewModel directDepositViewModel() {
      return CoreUIViewModelModule_ProvideDirectDepositViewModelFactory.provideDirectDepositViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),
          AppComponentImpl.getFileDownloader(appComponentImpl),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)),
          (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get());
    }

    /**
     * Combines Application, OpenPdfFile and a new FileDownloader. AccountStatementViewActivity and
     * LegalActivity both receive one.
     */
    private DocumentRetrieverViewModel documentRetrieverViewModel() {
      return CoreUIViewModelModule_ProvideDocumentRetrieverViewModelFactory.provideDocumentRetrieverViewModel(
          (Application) AppComponentImpl.getProvidesApplicationProvider(appComponentImpl).get(),
          (OpenPdfFile) AppComponentImpl.getProvideOpenPdfFileProvider(appComponentImpl).get(),
          AppComponentImpl.getFileDownloader(appComponentImpl),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)),
          (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get());
    }

    /**
     * Only HighYieldTransferFundsActivity uses it, as its second view model.
     */
    private ExperimentsViewModel experimentsViewModel() {
      return CoreUIViewModelModule_ProvideExperimentsViewModelFactory.provideExperimentsViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Reads only the feature flags and dispatchers.
     */
    private FeaturesViewModel featuresViewModel() {
      return CoreUIViewModelModule_ProvideFeaturesViewModelFactory.provideFeaturesViewModel(
          (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Contentful comes first here, before ApiService.
     */
    private FeedbackFormViewModel feedbackFormViewModel() {
      return CoreUIViewModelModule_ProvideFeedbackFormViewModelFactory.provideFeedbackFormViewModel(
          (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Uses the shared password validator, so its rules match those of change-password and
     * onboarding-password.
     */
    private ForgotPasswordInputViewModel forgotPasswordInputViewModel() {
      return CoreUIViewModelModule_ProvideForgotPasswordInputViewModelFactory.provideForgotPasswordInputViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),
          (PasswordValidator) AppComponentImpl.getProvidePasswordValidatorProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Carries the OTP pieces: clipboard, the shared SMS receiver, the consent launcher and
     * Application, plus API and dispatchers.
     */
    private ForgotPasswordValidationViewModel forgotPasswordValidationViewModel() {
      return CoreUIViewModelModule_ProvideForgotPasswordValidationViewModelFactory.provideForgotPasswordValidationViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          (ClipboardManager) AppComponentImpl.getProvideClipboardServiceProvider(appComponentImpl).get(),
          (OtpSmsBroadcastReceiver) AppComponentImpl.getSmsReceiverProvider(appComponentImpl).get(),
          (ConsentActivityResultLauncher) AppComponentImpl.getProvideConsentActivityResultLauncherProvider(appComponentImpl).get(),
          (Application) AppComponentImpl.getProvidesApplicationProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Takes seven dependencies, including the session manager and both the passcode validator and
     * the email validator.
     */
    private ForgotPasswordViewModel forgotPasswordViewModel() {
      return CoreUIViewModelModule_ProvideForgotPasswordViewModelFactory.provideForgotPasswordViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),
          (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),
          (DataHelper) AppComponentImpl.getProvideDataHelperProvider(appComponentImpl).get(),
          (PasscodeValidator) AppComponentImpl.getProvidePasscodeValidatorProvider(appComponentImpl).get(),
          (EmailValidator) AppComponentImpl.getProvideEmailValidatorProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * The push provisioning manager is passed last.
     */
    private GooglePaySetupViewModel googlePaySetupViewModel() {
      return CoreUIViewModelModule_ProvideGooglePaySetupViewModelFactory.provideGooglePaySetupViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)),
          (GPayUiService.GPayPushProvisionManager) AppComponentImpl.getProvideGPayPushProvisionManagerProvider(appComponentImpl).get());
    }

    /**
     * Needs the API, Contentful and dispatchers.
     */
    private HelpCategoryViewModel helpCategoryViewModel() {
      return CoreUIViewModelModule_ProvideHelpCategoryViewModelFactory.provideHelpCategoryViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Shared by ContactMeBottomSheet, ContactMeNewBottomSheet, HelpContactSupportActivity and
     * HelpScreenBottomSheetDialog, each with a separate instance.
     */
    private HelpScreenBottomSheetViewModel helpScreenBottomSheetViewModel() {
      return CoreUIViewModelModule_ProvideHelpScreenBottomSheetViewModelFactory.provideHelpScreenBottomSheetViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),
          (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)),
          (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    /**
     * Only Contentful and dispatchers are needed for the topic list.
     */
    private HelpTopicListViewModel helpTopicListViewModel() {
      return CoreUIViewModelModule_ProvideHelpTopicListViewModelFactory.provideHelpTopicListViewModel(
          (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Given to HelpTopicActivity, CashDepositIntroActivity and SendMoneyOptionsActivity, each with
     * its own copy.
     */
    private HelpTopicViewModel helpTopicViewModel() {
      return CoreUIViewModelModule_ProvideHelpTopicViewModelFactory.provideHelpTopicViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),
          (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),
          (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),
          (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * The most reused view model here. Eight screens receive a separate instance: the account-info
     * fragment, enrollment success, saving enrollment, announcement, card carousel, move money,
     * savings list and statements navigation.
     */
    private HighSavingsAccountViewModel highSavingsAccountViewModel() {
      return CoreUIViewModelModule_ProvidesHighSavingsViewModelFactory.providesHighSavingsViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)),
          (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),
          (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    /**
     * Used by the date-filter sheet, the history fragment and the main activity. Because each
     * receives a new object, a filter chosen in the sheet is not stored in the others' view
     * models.
     */
    private HighYieldTransactionViewModel highYieldTransactionViewModel() {
      return CoreUIViewModelModule_ProvidesHighYieldTransactionViewModelFactory.providesHighYieldTransactionViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)),
          (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get());
    }

    /**
     * Used by the transfer activity and the transfer success screen, each with a separate
     * instance.
     */
    private HighYieldTransferFundsViewModel highYieldTransferFundsViewModel() {
      return CoreUIViewModelModule_ProvidesHighYieldTransferFundsViewModelFactory.providesHighYieldTransferFundsViewModel(
          (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),
          (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.getAppModule(appComponentImpl)),
          (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get());
    }

    /**
     * Statements are shown through the document retriever, which downloads with a new
     * FileDownloader.
     */
    private AccountStatementViewActivity injectAccountStatementViewActivity(
        AccountStatementViewActivity instance) {
      AccountStatementViewActivity_MembersInjector.injectViewModel(
          instance, documentRetrieverViewModel());
      return instance;
    }

    /**
     * The ATM locator is the only screen that gets the location-aware locator view model.
     */
    private AtmLocatorActivity injectAtmLocatorActivity(AtmLocatorActivity instance) {
      AtmLocatorActivity_MembersInjector.injectViewModel(instance, lyftAtmLocatorViewModel());
      return instance;
    }

    private AutoContributionSelectionActivity injectAutoContributionSelectionActivity(
        AutoContributionSelectionActivity instance) {
      AutoContributionSelectionActivity_MembersInjector.injectViewModel(
          instance, autoContributionSetupViewModel());
      return instance;
    }

    /**
     * Each of the four balance-protection helpers calls balanceProtectionEnrollmentViewModel
     * separately.
     */
    private BalanceProtectionEnrollmentActivity injectBalanceProtectionEnrollmentActivity(
        BalanceProtectionEnrollmentActivity instance) {
      BalanceProtectionEnrollmentActivity_MembersInjector.injectViewModel(
          instance, balanceProtectionEnrollmentViewModel());
      return instance;
    }

    /**
     * The limit-decrease screen uses the enrollment view model, not balanceProtectionViewModel.
     */
    private BalanceProtectionLimitDecreaseActivity injectBalanceProtectionLimitDecreaseActivity(
        BalanceProtectionLimitDecreaseActivity instance) {
      BalanceProtectionLimitDecreaseActivity_MembersInjector.injectViewModel(
          instance, balanceProtectionEnrollmentViewModel());
      return instance;
    }

    private BalanceProtectionLimitIncreaseActivity injectBalanceProtectionLimitIncreaseActivity(
        BalanceProtectionLimitIncreaseActivity instance) {
      BalanceProtectionLimitIncreaseActivity_MembersInjector.injectViewModel(
          instance, balanceProtectionEnrollmentViewModel());
      return instance;
    }

    private BalanceProtectionNoLongerEligibleInterceptActivity
        injectBalanceProtectionNoLongerEligibleInterceptActivity(
            BalanceProtectionNoLongerEligibleInterceptActivity instance) {
      BalanceProtectionNoLongerEligibleInterceptActivity_MembersInjector.injectViewModel(
          instance, balanceProtectionEnrollmentViewModel());
      return instance;
    }

    private BillPayeeAddActivity injectBillPayeeAddActivity(BillPayeeAddActivity instance) {
      BillPayeeAddActivity_MembersInjector.injectBillPayeeAddViewModel(
          instance, billPayeeAddViewModel());
      return instance;
    }

    private BillPayeeEditActivity injectBillPayeeEditActivity(BillPayeeEditActivity instance) {
      BillPayeeEditActivity_MembersInjector.injectBillPayeeEditViewModel(
          instance, billPayeeEditViewModel());
      return instance;
    }

    private BillPayeeSearchActivity injectBillPayeeSearchActivity(
        BillPayeeSearchActivity instance) {
      BillPayeeSearchActivity_MembersInjector.injectBillPayeeSearchViewModel(
          instance, billPayeeSearchViewModel());
      return instance;
    }

    private BillPayeeSelectActivity injectBillPayeeSelectActivity(
        BillPayeeSelectActivity instance) {
      BillPayeeSelectActivity_MembersInjector.injectBillPayeeSelectViewModel(
          instance, billPayeeSelectViewModel());
      return instance;
    }

    private BillPaymentActivity injectBillPaymentActivity(BillPaymentActivity instance) {
      BillPaymentActivity_MembersInjector.injectBillPaymentViewModel(
          instance, billPaymentViewModel());
      return instance;
    }

    /**
     * Injected through injectViewModel, whereas the payee screens use field-specific injector
     * names.
     */
    private BillPaymentConfirmationActivity injectBillPaymentConfirmationActivity(BillPaymentConfirmationActivity instance) {
      BillPaymentConfirmationActivity_MembersInjector.injectViewModel(instance, billPaymentConfirmationViewModel());
      return instance;
    }

    private BillPaymentEditActivity injectBillPaymentEditActivity(BillPaymentEditActivity instance) {
      BillPaymentEditActivity_MembersInjector.injectViewModel(instance, billPaymentEditViewModel());
      return instance;
    }

    private BillPaymentListActivity injectBillPaymentListActivity(BillPaymentListActivity instance) {
      BillPaymentListActivity_MembersInjector.injectBillPaymentListViewModel(instance, billPaymentListViewModel());
      return instance;
    }

    private BillPaymentOptionsActivity injectBillPaymentOptionsActivity(BillPaymentOptionsActivity instance) {
      BillPaymentOptionsActivity_MembersInjector.injectViewModel(instance, billPaymentOptionsViewModel());
      return instance;
    }

    /**
     * The success screen receives the payment edit view model, built separately from the one the
     * edit screen holds.
     */
    private BillPaymentSuccessActivity injectBillPaymentSuccessActivity(BillPaymentSuccessActivity instance) {
      BillPaymentSuccessActivity_MembersInjector.injectViewModel(instance, billPaymentEditViewModel());
      return instance;
    }

    private CardActivationActivity injectCardActivationActivity(CardActivationActivity instance) {
      CardActivationActivity_MembersInjector.injectCardActivationViewModel(instance, cardActivationViewModel());
      return instance;
    }

    private CardActivationManualInputActivity injectCardActivationManualInputActivity(
        CardActivationManualInputActivity instance) {
      CardActivationManualInputActivity_MembersInjector.injectViewModel(instance, cardActivationManualInputViewModel());
      return instance;
    }

    /**
     * The confirm-PIN screen is the one that gets cardActivationPinViewModel.
     */
    private CardConfirmPinActivity injectCardConfirmPinActivity(CardConfirmPinActivity instance) {
      CardConfirmPinActivity_MembersInjector.injectViewModel(instance, cardActivationPinViewModel());
      return instance;
    }

    private CardIssueActivity injectCardIssueActivity(CardIssueActivity instance) {
      CardIssueActivity_MembersInjector.injectCardIssueViewModel(instance, cardIssueViewModel());
      return instance;
    }

    private CardIssueAddressActivity injectCardIssueAddressActivity(CardIssueAddressActivity instance) {
      CardIssueAddressActivity_MembersInjector.injectViewModel(instance, cardIssueAddressViewModel());
      return instance;
    }

    /**
     * Two separate view models: the detail model and the cancel model, which do not share state.
     */
    private CardLessTransactionDetailBottomSheet injectCardLessTransactionDetailBottomSheet(
        CardLessTransactionDetailBottomSheet instance) {
      CardLessTransactionDetailBottomSheet_MembersInjector.injectViewModel(instance, cardlessWithdrawalTransactionDetailViewModel());
      CardLessTransactionDetailBottomSheet_MembersInjector.injectCancelViewModel(instance, cancelCardlessWithdrawalViewModel());
      return instance;
    }

    /**
     * The withdrawal screen also gets its own cancel view model, separate from the one in the
     * detail sheet.
     */
    private CardLessWithdrawalActivity injectCardLessWithdrawalActivity(CardLessWithdrawalActivity instance) {
      CardLessWithdrawalActivity_MembersInjector.injectViewModel(instance, cardlessWithdrawalViewModel());
      CardLessWithdrawalActivity_MembersInjector.injectCancelViewModel(instance, cancelCardlessWithdrawalViewModel());
      return instance;
    }

    private CardLessWithdrawalConfirmDetailsActivity injectCardLessWithdrawalConfirmDetailsActivity(
        CardLessWithdrawalConfirmDetailsActivity instance) {
      CardLessWithdrawalConfirmDetailsActivity_MembersInjector.injectViewModel(instance, cardlessWithdrawalViewModel());
      return instance;
    }

    private CardManagementActivity injectCardManagementActivity(CardManagementActivity instance) {
      CardManagementActivity_MembersInjector.injectCardManagementViewModel(instance, cardManagementViewModel());
      return instance;
    }

    /**
     * The status screen gets a card management view model separate from CardManagementActivity's.
     */
    private CardStatusActivity injectCardStatusActivity(CardStatusActivity instance) {
      CardStatusActivity_MembersInjector.injectViewModel(instance, cardManagementViewModel());
      return instance;
    }

    /**
     * The cash deposit intro reuses the help topic view model.
     */
    private CashDepositIntroActivity injectCashDepositIntroActivity(CashDepositIntroActivity instance) {
      CashDepositIntroActivity_MembersInjector.injectViewModel(instance, helpTopicViewModel());
      return instance;
    }

    private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
      ChangePasswordActivity_MembersInjector.injectViewModel(instance, changePasswordViewModel());
      return instance;
    }

    private ConfirmAccountDetailsActivity injectConfirmAccountDetailsActivity(
        ConfirmAccountDetailsActivity instance) {
      ConfirmAccountDetailsActivity_MembersInjector.injectViewModel(instance, confirmAccountDetailsViewModel());
      return instance;
    }

    /**
     * The address confirmation in settings receives the profile address view model, so it goes
     * through both USPS and AddressValidationService.
     */
    private ConfirmAddressActivity injectConfirmAddressActivity(ConfirmAddressActivity instance) {
      ConfirmAddressActivity_MembersInjector.injectViewModel(instance, profileAddressViewModel());
      return instance;
    }

    private ConfirmCardAddressActivity injectConfirmCardAddressActivity(
        ConfirmCardAddressActivity instance) {
      // Card address confirmation receives cardIssueAddressViewModel, with the same address checks
      // as the card-issue flow.
      ConfirmCardAddressActivity_MembersInjector.injectViewModel(instance, cardIssueAddressViewModel());
      return instance;
    }

    private ConfirmSendMoneyActivity injectConfirmSendMoneyActivity(ConfirmSendMoneyActivity instance) {
      ConfirmSendMoneyActivity_MembersInjector.injectViewModel(instance, sendMoneyViewModel());
      return instance;
    }

    private ContactMeBottomSheet injectContactMeBottomSheet(ContactMeBottomSheet instance) {
      ContactMeBottomSheet_MembersInjector.injectViewModel(instance, helpScreenBottomSheetViewModel());
      return instance;
    }

    private ContactMeNewBottomSheet injectContactMeNewBottomSheet(ContactMeNewBottomSheet instance) {
      ContactMeNewBottomSheet_MembersInjector.injectViewModel(instance, helpScreenBottomSheetViewModel());
      return instance;
    }

    private ContributionPercentageInputDialog injectContributionPercentageInputDialog(
        ContributionPercentageInputDialog instance) {
      // The view model comes from a factory method that takes no arguments, so it draws nothing
      // from the root.
      ContributionPercentageInputDialog_MembersInjector.injectViewModel(instance, CoreUIViewModelModule_ProvideContributionPercentInputDialogViewModelFactory.provideContributionPercentInputDialogViewModel());
      return instance;
    }

    private DeeplinkManagementActivity injectDeeplinkManagementActivity(
        DeeplinkManagementActivity instance) {
      // The deep-link screen receives the splash view model: Contentful, preferences, session and
      // dispatchers.
      DeeplinkManagementActivity_MembersInjector.injectViewModel(instance, splashViewModel());
      return instance;
    }

    private DirectDepositActivity injectDirectDepositActivity(DirectDepositActivity instance) {
      // The direct deposit screen's instance is separate from the one
      // TransactionsAccountInfoFragment receives.
      DirectDepositActivity_MembersInjector.injectViewModel(instance, directDepositViewModel());
      return instance;
    }

    private FeatureFlagsSettingsActivity injectFeatureFlagsSettingsActivity(
        FeatureFlagsSettingsActivity instance) {
      FeatureFlagsSettingsActivity_MembersInjector.injectViewModel(instance, featuresViewModel());
      return instance;
    }

    private FeedbackFormActivity injectFeedbackFormActivity(FeedbackFormActivity instance) {
      FeedbackFormActivity_MembersInjector.injectViewModel(instance, feedbackFormViewModel());
      return instance;
    }

    private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
      ForgotPasswordActivity_MembersInjector.injectViewModel(instance, forgotPasswordViewModel());
      return instance;
    }

    private ForgotPasswordInputActivity injectForgotPasswordInputActivity(
        ForgotPasswordInputActivity instance) {
      ForgotPasswordInputActivity_MembersInjector.injectViewModel(instance, forgotPasswordInputViewModel());
      return instance;
    }

    private ForgotPasswordValidationActivity injectForgotPasswordValidationActivity(
        ForgotPasswordValidationActivity instance) {
      ForgotPasswordValidationActivity_MembersInjector.injectViewModel(instance, forgotPasswordValidationViewModel());
      return instance;
    }

    private GooglePaySetupActivity injectGooglePaySetupActivity(GooglePaySetupActivity instance) {
      GooglePaySetupActivity_MembersInjector.injectViewModel(instance, googlePaySetupViewModel());
      return instance;
    }

    private HelpCategoryActivity injectHelpCategoryActivity(HelpCategoryActivity instance) {
      HelpCategoryActivity_MembersInjector.injectViewModel(instance, helpCategoryViewModel());
      return instance;
    }

    private HelpContactSupportActivity injectHelpContactSupportActivity(
        HelpContactSupportActivity instance) {
      HelpContactSupportActivity_MembersInjector.injectViewModel(instance, helpScreenBottomSheetViewModel());
      return instance;
    }

    private HelpScreenBottomSheetDialog injectHelpScreenBottomSheetDialog(
        HelpScreenBottomSheetDialog instance) {
      HelpScreenBottomSheetDialog_MembersInjector.injectViewModel(instance, helpScreenBottomSheetViewModel());
      return instance;
    }

    private HelpTopicActivity injectHelpTopicActivity(HelpTopicActivity instance) {
      HelpTopicActivity_MembersInjector.injectViewModel(instance, helpTopicViewModel());
      return instance;
    }

    private HelpTopicListActivity injectHelpTopicListActivity(HelpTopicListActivity instance) {
      HelpTopicListActivity_MembersInjector.injectViewModel(instance, helpTopicListViewModel());
      return instance;
    }

    private HighSavingsTransferFundsSuccess injectHighSavingsTransferFundsSuccess(
        HighSavingsTransferFundsSuccess instance) {
      HighSavingsTransferFundsSuccess_MembersInjector.injectViewModel(instance, highYieldTransferFundsViewModel());
      return instance;
    }

    private HighYieldAccountInfoFragment injectHighYieldAccountInfoFragment(
        HighYieldAccountInfoFragment instance) {
      HighYieldAccountInfoFragment_MembersInjector.injectViewModel(instance, highSavingsAccountViewModel());
      return instance;
    }

    private HighYieldEnrollmentSuccessActivity injectHighYieldEnrollmentSuccessActivity(
        HighYieldEnrollmentSuccessActivity instance) {
      HighYieldEnrollmentSuccessActivity_MembersInjector.injectViewModel(instance, highSavingsAccountViewModel());
      return instance;
    }

    private HighYieldSavingEnrollmentActivity injectHighYieldSavingEnrollmentActivity(
        HighYieldSavingEnrollmentActivity instance) {
      HighYieldSavingEnrollmentActivity_MembersInjector.injectViewModel(instance, highSavingsAccountViewModel());
      return instance;
    }

    private HighYieldSavingsAnnouncementActivity injectHighYieldSavingsAnnouncementActivity(
        HighYieldSavingsAnnouncementActivity instance) {
      HighYieldSavingsAnnouncementActivity_MembersInjector.injectViewModel(instance, highSavingsAccountViewModel());
      return instance;
    }

    private HighYieldTransactionDateFilterBottomSheet injectHighYieldTransactionDateFilterBottomSheet(
        HighYieldTransactionDateFilterBottomSheet instance) {
      HighYieldTransactionDateFilterBottomSheet_MembersInjector.injectViewModel(instance, highYieldTransactionViewModel());
      return instance;
    }

    private HighYieldTransactionHistoryFragment injectHighYieldTransactionHistoryFragment(
        HighYieldTransactionHistoryFragment instance) {
      HighYieldTransactionHistoryFragment_MembersInjector.injectViewModel(instance, highYieldTransactionViewModel());
      return instance;
    }

    private HighYieldTransactionMainActivity injectHighYieldTransactionMainActivity(
        HighYieldTransactionMainActivity instance) {
      HighYieldTransactionMainActivity_MembersInjector.injectViewModel(instance, highYieldTransactionViewModel());
      return instance;
    }

    private HighYieldTransferFundsActivity injectHighYieldTransferFundsActivity(
        HighYieldTransferFundsActivity instance) {
      // Receives the transfer view model and the experiments view model, two objects built
      // independently.
      HighYieldTransferFundsActivity_MembersInjector.injectViewModel(instance, highYieldTransferFundsViewModel());
      HighYieldTransferFundsActivity_MembersInjector.injectExpViewModel(instance, experimentsViewModel());
      return instance;
    }

    private InfoWithTitleDialog injectInfoWithTitleDialog(InfoWithTitleDialog instance) {
      // The dialog and InterceptingViewScreenActivity each receive their own intercept view model.
      InfoWithTitleDialog_MembersInjector.injectViewModel(instance, interceptDialogViewModel());
      return instance;
    }

    private InterceptingViewScreenActivity injectInterceptingViewScreenActivity(
        InterceptingViewScreenActivity instance) {
      InterceptingViewScreenActivity_MembersInjector.injectViewModel(instance, interceptDialogViewModel());
      return instance;
    }

    private LegalActivity injectLegalActivity(LegalActivity instance) {
      // The legal screen shares documentRetrieverViewModel's construction with the statement
      // viewer.
      LegalActivity_MembersInjector.injectViewModel(instance, documentRetrieverViewModel());
      return instance;
    }

    private Login2faVerificationActivity injectLogin2faVerificationActivity(
        Login2faVerificationActivity instance) {
      // Login 2FA is one of four screens that draw from twoFactorAuthenticationViewModel.
      Login2faVerificationActivity_MembersInjector.injectViewModel(instance, twoFactorAuthenticationViewModel());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      // Besides a new login view model, the activity gets the cached remote config service, the
      // same one menuViewModel receives.
      LoginActivity_MembersInjector.injectViewModel(instance, loginViewModel());
      LoginActivity_MembersInjector.injectFirebaseRemoteConfigService(instance, (FirebaseRemoteConfigService) AppComponentImpl.getProvideFirebaseConfigServiceProvider(appComponentImpl).get());
      return instance;
    }

    private SendMoneyOptionsActivity injectSendMoneyOptionsActivity(
        SendMoneyOptionsActivity instance) {
      // Two view models: a help topic model and a send-to-yourself model.
      SendMoneyOptionsActivity_MembersInjector.injectViewModel(instance, helpTopicViewModel());
      SendMoneyOptionsActivity_MembersInjector.injectSendMoneyToYourselfViewModel(instance, sendMoneyToYourselfViewModel());
      return instance;
    }

    private OnBoardingTwoFactorAuthenticationActivity injectOnBoardingTwoFactorAuthenticationActivity(
        OnBoardingTwoFactorAuthenticationActivity instance) {
      OnBoardingTwoFactorAuthenticationActivity_MembersInjector.injectViewModel(instance, onBoardingTwoFactorAuthenticationViewModel());
      return instance;
    }

    private OCTTransactionDetailBottomSheet injectOCTTransactionDetailBottomSheet(
        OCTTransactionDetailBottomSheet instance) {
      OCTTransactionDetailBottomSheet_MembersInjector.injectViewModel(instance, oCTTransactionDetailViewModel());
      return instance;
    }

    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectViewModel(instance, profileViewModel());
      return instance;
    }

    private OCTCardOTPVerificationActivity injectOCTCardOTPVerificationActivity(
        OCTCardOTPVerificationActivity instance) {
      OCTCardOTPVerificationActivity_MembersInjector.injectViewModel(instance, oCTCardOTPValidationViewModel());
      return instance;
    }

    private ProfileAddressActivity injectProfileAddressActivity(ProfileAddressActivity instance) {
      ProfileAddressActivity_MembersInjector.injectViewModel(instance, profileAddressViewModel());
      return instance;
    }

    private TransactionDetailBottomSheet injectTransactionDetailBottomSheet(
        TransactionDetailBottomSheet instance) {
      TransactionDetailBottomSheet_MembersInjector.injectViewModel(instance, transactionDetailViewModel());
      return instance;
    }

    private NotificationDetailsActivity injectNotificationDetailsActivity(
        NotificationDetailsActivity instance) {
      // Notification details and both notification list screens each receive a separate push
      // notifications view model.
      NotificationDetailsActivity_MembersInjector.injectViewModel(instance, pushNotificationsViewModel());
      return instance;
    }

    private SavingsMoneyTransferActivity injectSavingsMoneyTransferActivity(
        SavingsMoneyTransferActivity instance) {
      SavingsMoneyTransferActivity_MembersInjector.injectViewModel(instance, savingsTransferViewModel());
      return instance;
    }

    private MobileCardCarouselFragment injectMobileCardCarouselFragment(
        MobileCardCarouselFragment instance) {
      // Three view models are built for one fragment: the mobile card model, the access-check
      // model and a high-savings model.
      MobileCardCarouselFragment_MembersInjector.injectViewModel(instance, mobileCardViewModel());
      MobileCardCarouselFragment_MembersInjector.injectAccessCheckViewModel(instance, mobileCardAccessCheckViewModel());
      MobileCardCarouselFragment_MembersInjector.injectSavingsViewModel(instance, highSavingsAccountViewModel());
      return instance;
    }

    private MoveMoneyFragment injectMoveMoneyFragment(MoveMoneyFragment instance) {
      // The move-money fragment also gets its own high-savings model, separate from the
      // carousel's.
      MoveMoneyFragment_MembersInjector.injectViewModel(instance, moveMoneyViewModel());
      MoveMoneyFragment_MembersInjector.injectSavingsViewModel(instance, highSavingsAccountViewModel());
      return instance;
    }

    private NewCardOrderedActivity injectNewCardOrderedActivity(NewCardOrderedActivity instance) {
      NewCardOrderedActivity_MembersInjector.injectViewModel(instance, newCardOrderViewModel());
      return instance;
    }

    private OnboardingConfirmEmailActivity injectOnboardingConfirmEmailActivity(
        OnboardingConfirmEmailActivity instance) {
      OnboardingConfirmEmailActivity_MembersInjector.injectViewModel(instance, onboardingVerifyEmailViewModel());
      return instance;
    }

    private OnboardingCardActivationActivity injectOnboardingCardActivationActivity(
        OnboardingCardActivationActivity instance) {
      OnboardingCardActivationActivity_MembersInjector.injectViewModel(instance, onboardingCardActivationViewModel());
      return instance;
    }

    /**
     * Uses the typed accessors without casts. The order is preferences, Contentful, session and
     * dispatchers.
     */
    private OnboardingCardActivationViewModel onboardingCardActivationViewModel() {
      return CoreUIViewModelModule_ProvideOnboardingCardActivationViewModelFactory.provideOnboardingCardActivationViewModel(AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private OnboardingExistingUserLoginActivity injectOnboardingExistingUserLoginActivity(
        OnboardingExistingUserLoginActivity instance) {
      // Mirrors injectLoginActivity: a new login view model plus the cached remote config service.
      OnboardingExistingUserLoginActivity_MembersInjector.injectViewModel(instance, loginViewModel());
      OnboardingExistingUserLoginActivity_MembersInjector.injectFirebaseRemoteConfigService(instance, (FirebaseRemoteConfigService) AppComponentImpl.getProvideFirebaseConfigServiceProvider(appComponentImpl).get());
      return instance;
    }

    private OnboardingPasswordActivity injectOnboardingPasswordActivity(
        OnboardingPasswordActivity instance) {
      OnboardingPasswordActivity_MembersInjector.injectViewModel(instance, onboardingPasswordViewModel());
      return instance;
    }

    private RewardsMapActivity injectRewardsMapActivity(RewardsMapActivity instance) {
      // The rewards map gets both the rewards map model and the upside model, each with its own
      // LocationService reference to the same cached service.
      RewardsMapActivity_MembersInjector.injectViewModel(instance, rewardsMapViewModel());
      RewardsMapActivity_MembersInjector.injectUpsideViewModel(instance, upsideViewModel());
      return instance;
    }

    private RewardsTabFragment injectRewardsTabFragment(RewardsTabFragment instance) {
      RewardsTabFragment_MembersInjector.injectViewModel(instance, rewardsTabViewModel());
      return instance;
    }

    private RewardsTilesFragment injectRewardsTilesFragment(RewardsTilesFragment instance) {
      RewardsTilesFragment_MembersInjector.injectViewModel(instance, rewardsTilesViewModel());
      return instance;
    }

    private TaxFormDocumentViewActivity injectTaxFormDocumentViewActivity(
        TaxFormDocumentViewActivity instance) {
      // Tax form documents and PdfViewActivity both use the PDF view model backed by OpenPdfFile.
      TaxFormDocumentViewActivity_MembersInjector.injectViewModel(instance, pdfViewActivityViewModel());
      return instance;
    }

    private TaxFormsListActivity injectTaxFormsListActivity(TaxFormsListActivity instance) {
      TaxFormsListActivity_MembersInjector.injectViewModel(instance, taxFormsViewModel());
      return instance;
    }

    private MenuActivity injectMenuActivity(MenuActivity instance) {
      MenuActivity_MembersInjector.injectViewModel(instance, menuViewModel());
      return instance;
    }

    private NotificationsActivity injectNotificationsActivity(NotificationsActivity instance) {
      NotificationsActivity_MembersInjector.injectViewModel(instance, pushNotificationsViewModel());
      return instance;
    }

    private LoginVerificationMethodSelectionActivity injectLoginVerificationMethodSelectionActivity(
        LoginVerificationMethodSelectionActivity instance) {
      LoginVerificationMethodSelectionActivity_MembersInjector.injectViewModel(instance, loginVerificationMethodSelectionViewModel());
      return instance;
    }

    private PushNotificationActivity injectPushNotificationActivity(
        PushNotificationActivity instance) {
      PushNotificationActivity_MembersInjector.injectViewModel(instance, pushNotificationsViewModel());
      return instance;
    }

    private PasswordCheckBottomSheet injectPasswordCheckBottomSheet(
        PasswordCheckBottomSheet instance) {
      PasswordCheckBottomSheet_MembersInjector.injectViewModel(instance, passwordCheckViewModel());
      return instance;
    }

    private PdfViewActivity injectPdfViewActivity(PdfViewActivity instance) {
      PdfViewActivity_MembersInjector.injectViewModel(instance, pdfViewActivityViewModel());
      return instance;
    }

    private MerchantLocationDetailBottomSheet injectMerchantLocationDetailBottomSheet(
        MerchantLocationDetailBottomSheet instance) {
      // The merchant sheet receives only the upside view model.
      MerchantLocationDetailBottomSheet_MembersInjector.injectUpsideViewModel(instance, upsideViewModel());
      return instance;
    }

    private SpendInsightsBudgetCreationActivity injectSpendInsightsBudgetCreationActivity(
        SpendInsightsBudgetCreationActivity instance) {
      SpendInsightsBudgetCreationActivity_MembersInjector.injectViewModel(instance, spendInsightsViewModel());
      return instance;
    }

    private ProfileEmailActivity injectProfileEmailActivity(ProfileEmailActivity instance) {
      ProfileEmailActivity_MembersInjector.injectViewModel(instance, profileEmailViewModel());
      return instance;
    }

    private ProfilePhoneActivity injectProfilePhoneActivity(ProfilePhoneActivity instance) {
      ProfilePhoneActivity_MembersInjector.injectViewModel(instance, profilePhoneViewModel());
      return instance;
    }

    private ProfileBankInfoActivity injectProfileBankInfoActivity(
        ProfileBankInfoActivity instance) {
      // Bank info shares the settings view model construction with SettingsActivity.
      ProfileBankInfoActivity_MembersInjector.injectViewModel(instance, settingsViewModel());
      return instance;
    }

    private SpendInsightsDashboardActivity injectSpendInsightsDashboardActivity(
        SpendInsightsDashboardActivity instance) {
      SpendInsightsDashboardActivity_MembersInjector.injectViewModel(instance, spendInsightsViewModel());
      return instance;
    }

    private SecurityQuestionsActivity injectSecurityQuestionsActivity(
        SecurityQuestionsActivity instance) {
      SecurityQuestionsActivity_MembersInjector.injectViewModel(instance, securityQuestionsWebViewModel());
      return instance;
    }

    private SendMoneyOCTActivity injectSendMoneyOCTActivity(SendMoneyOCTActivity instance) {
      SendMoneyOCTActivity_MembersInjector.injectViewModel(instance, sendMoneyLyftInstantTransferViewModel());
      return instance;
    }

    private MoreFragment injectMoreFragment(MoreFragment instance) {
      // The more fragment gets its own spend-insights model in addition to the more view model.
      MoreFragment_MembersInjector.injectViewModel(instance, moreViewModel());
      MoreFragment_MembersInjector.injectSpendInsightViewModel(instance, spendInsightsViewModel());
      return instance;
    }

    private SavingsListActivity injectSavingsListActivity(SavingsListActivity instance) {
      // The savings list gets the list model plus a separate high-savings model.
      SavingsListActivity_MembersInjector.injectViewModel(instance, savingsListViewModel());
      SavingsListActivity_MembersInjector.injectHighSavingsViewModel(instance, highSavingsAccountViewModel());
      return instance;
    }

    private TransactionListActivity injectTransactionListActivity(TransactionListActivity instance) {
      TransactionListActivity_MembersInjector.injectTransactionsViewModel(instance, transactionsViewModel());
      return instance;
    }

    private RewardsHistoryFragment injectRewardsHistoryFragment(RewardsHistoryFragment instance) {
      RewardsHistoryFragment_MembersInjector.injectViewModel(instance, rewardsHistoryViewModel());
      return instance;
    }

    private SendMoneyRecipientAddActivity injectSendMoneyRecipientAddActivity(
        SendMoneyRecipientAddActivity instance) {
      SendMoneyRecipientAddActivity_MembersInjector.injectViewModel(instance, sendMoneyRecipientAddViewModel());
      return instance;
    }

    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectViewModel(instance, settingsViewModel());
      return instance;
    }

    private SpendInsightsCategoriesActivity injectSpendInsightsCategoriesActivity(
        SpendInsightsCategoriesActivity instance) {
      SpendInsightsCategoriesActivity_MembersInjector.injectViewModel(instance, spendInsightsViewModel());
      return instance;
    }

    private OnboardingSsnVerificationActivity injectOnboardingSsnVerificationActivity(
        OnboardingSsnVerificationActivity instance) {
      OnboardingSsnVerificationActivity_MembersInjector.injectViewModel(instance, onboardingSsnVerificationViewModel());
      return instance;
    }

    private SplashLegalActivity injectSplashLegalActivity(SplashLegalActivity instance) {
      SplashLegalActivity_MembersInjector.injectViewModel(instance, splashLegalViewModel());
      return instance;
    }

    private StatementsActivity injectStatementsActivity(StatementsActivity instance) {
      StatementsActivity_MembersInjector.injectViewModel(instance, statementViewModel());
      return instance;
    }

    private StatementsNavigationActivity injectStatementsNavigationActivity(
        StatementsNavigationActivity instance) {
      // The statements navigation screen receives a high-savings model, not statementViewModel.
      StatementsNavigationActivity_MembersInjector.injectViewModel(instance, highSavingsAccountViewModel());
      return instance;
    }

    private SpendInsightsIntroductionActivity injectSpendInsightsIntroductionActivity(
        SpendInsightsIntroductionActivity instance) {
      SpendInsightsIntroductionActivity_MembersInjector.injectViewModel(instance, spendInsightsViewModel());
      return instance;
    }

    private SpendInsightsTransactionActivity injectSpendInsightsTransactionActivity(
        SpendInsightsTransactionActivity instance) {
      SpendInsightsTransactionActivity_MembersInjector.injectViewModel(instance, spendInsightsViewModel());
      return instance;
    }

    private TransactionDateFilterBottomSheet injectTransactionDateFilterBottomSheet(
        TransactionDateFilterBottomSheet instance) {
      // Like the contribution dialog, this uses a factory method with no arguments.
      TransactionDateFilterBottomSheet_MembersInjector.injectViewModel(instance, CoreUIViewModelModule_ProvideTransactionsDateFilterViewModelFactory.provideTransactionsDateFilterViewModel());
      return instance;
    }

    private SendMoneyRecipientSelectionActivity injectSendMoneyRecipientSelectionActivity(
        SendMoneyRecipientSelectionActivity instance) {
      SendMoneyRecipientSelectionActivity_MembersInjector.injectViewModel(instance, sendMoneyRecipientSelectionViewModel());
      return instance;
    }

    private SendMoneyActivity injectSendMoneyActivity(SendMoneyActivity instance) {
      // Two models per send-money screen: send-money and the limit dialog.
      SendMoneyActivity_MembersInjector.injectSendMoneyViewModel(instance, sendMoneyViewModel());
      SendMoneyActivity_MembersInjector.injectLimitDialogViewModel(instance, limitDialogViewModel());
      return instance;
    }

    /**
     * Needs only the API and dispatchers. Both the confirm-email screen and the verify-email
     * intercept use it.
     */
    private OnboardingVerifyEmailViewModel onboardingVerifyEmailViewModel() {
      return CoreUIViewModelModule_ProvideOnboardingVerifyEmailViewModelFactory.provideOnboardingVerifyEmailViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private WalletFragment injectWalletFragment(WalletFragment instance) {
      // The wallet fragment gets a wallet model and its own spend-insights model.
      WalletFragment_MembersInjector.injectViewModel(instance, walletViewModel());
      WalletFragment_MembersInjector.injectSpendInsightViewModel(instance, spendInsightsViewModel());
      return instance;
    }

    private TransactionsHistoryFragment injectTransactionsHistoryFragment(
        TransactionsHistoryFragment instance) {
      // The history fragment receives transactionsListViewModel, built by the TransactionsList
      // factory, while TransactionListActivity receives transactionsViewModel.
      TransactionsHistoryFragment_MembersInjector.injectTransactionsViewModel(instance, transactionsListViewModel());
      return instance;
    }

    private TransactionsAccountInfoFragment injectTransactionsAccountInfoFragment(
        TransactionsAccountInfoFragment instance) {
      // Three view models for one fragment: account info, balance protection and direct deposit.
      // The last also creates a new FileDownloader.
      TransactionsAccountInfoFragment_MembersInjector.injectViewModel(instance, accountInfoViewModel());
      TransactionsAccountInfoFragment_MembersInjector.injectBalanceProtectionViewModel(instance, balanceProtectionViewModel());
      TransactionsAccountInfoFragment_MembersInjector.injectDirectDepositViewmodel(instance, directDepositViewModel());
      return instance;
    }

    private UpsideRewardDetailActivity injectUpsideRewardDetailActivity(
        UpsideRewardDetailActivity instance) {
      UpsideRewardDetailActivity_MembersInjector.injectViewModel(instance, upsideViewModel());
      return instance;
    }

    private TwoFactorAuthenticationForEmailActivity injectTwoFactorAuthenticationForEmailActivity(
        TwoFactorAuthenticationForEmailActivity instance) {
      TwoFactorAuthenticationForEmailActivity_MembersInjector.injectTwoFactorAuthenticationViewModel(instance, twoFactorAuthenticationViewModel());
      return instance;
    }

    private UpsideOffersListActivity injectUpsideOffersListActivity(
        UpsideOffersListActivity instance) {
      UpsideOffersListActivity_MembersInjector.injectViewModel(instance, upsideViewModel());
      return instance;
    }

    private ViewCardShippingDetailsActivity injectViewCardShippingDetailsActivity(
        ViewCardShippingDetailsActivity instance) {
      ViewCardShippingDetailsActivity_MembersInjector.injectViewCardShippingDetailsViewModel(instance, viewCardShippingDetailsViewModel());
      return instance;
    }

    private FeatureGuidedTourActivity injectFeatureGuidedTourActivity(FeatureGuidedTourActivity instance) {
      // The view model comes from the INSTANCE of CoreUIViewModelModule, with the root's
      // Contentful and preference fields read directly. No named helper exists for it.
      FeatureGuidedTourActivity_MembersInjector.injectViewModel(instance, CoreUIViewModelModule.INSTANCE.provideFeatureGuideViewModel(appComponentImpl.provideContentfulClientProvider.get(), appComponentImpl.providePreferenceServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule)));
      return instance;
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectViewModel(instance, webViewModel());
      return instance;
    }

    private ViewVirtualCardActivity injectViewVirtualCardActivity(
        ViewVirtualCardActivity instance) {
      ViewVirtualCardActivity_MembersInjector.injectViewVirtualCardViewModel(instance, viewVirtualCardViewModel());
      return instance;
    }

    private TwoFactorAuthenticationValidationActivity injectTwoFactorAuthenticationValidationActivity(
        TwoFactorAuthenticationValidationActivity instance) {
      TwoFactorAuthenticationValidationActivity_MembersInjector.injectViewModel(instance, twoFactorAuthenticationViewModel());
      return instance;
    }

    private TwoFactorAuthenticationForPhoneActivity injectTwoFactorAuthenticationForPhoneActivity(
        TwoFactorAuthenticationForPhoneActivity instance) {
      TwoFactorAuthenticationForPhoneActivity_MembersInjector.injectViewModel(instance, twoFactorAuthenticationViewModel());
      return instance;
    }

    private WelcomeScreenActivity injectWelcomeScreenActivity(WelcomeScreenActivity instance) {
      WelcomeScreenActivity_MembersInjector.injectViewModel(instance, welcomeScreenViewModel());
      return instance;
    }

    private VerifyEmailInterceptingActivity injectVerifyEmailInterceptingActivity(
        VerifyEmailInterceptingActivity instance) {
      VerifyEmailInterceptingActivity_MembersInjector.injectViewModel(instance, onboardingVerifyEmailViewModel());
      return instance;
    }

    /**
     * Eight arguments in a fixed order. The cached token updater and Contentful are the last
     * non-module values.
     */
    private LoginViewModel loginViewModel() {
      return CoreUIViewModelModule_ProvideLoginViewModelFactory.provideLoginViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(DataHelper) AppComponentImpl.getProvideDataHelperProvider(appComponentImpl).get(),(NotificationTokenUpdater) AppComponentImpl.getProvideNotificationUpdateProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)),(EmailValidator) AppComponentImpl.getProvideEmailValidatorProvider(appComponentImpl).get(),(ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get());
    }

    /**
     * The verification-method choice needs the API, the email validator and dispatchers.
     */
    private LoginVerificationMethodSelectionViewModel loginVerificationMethodSelectionViewModel() {
      return CoreUIViewModelModule_ProvideLoginVerificationMethodSelectionViewModelFactory.provideLoginVerificationMethodSelectionViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(EmailValidator) AppComponentImpl.getProvideEmailValidatorProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * SSN verification needs only the API, preferences and dispatchers.
     */
    private OnboardingSsnVerificationViewModel onboardingSsnVerificationViewModel() {
      return CoreUIViewModelModule_ProvideOnboardingSsnVerificationViewModelFactory.provideOnboardingSsnVerificationViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Dispatchers come third here, with preferences last.
     */
    private OnboardingPasswordViewModel onboardingPasswordViewModel() {
      return CoreUIViewModelModule_ProvideOnboardingPasswordViewModelFactory.provideOnboardingPasswordViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PasswordValidator) AppComponentImpl.getProvidePasswordValidatorProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get());
    }

    /**
     * Feature flags are passed last, after the location service and dispatchers.
     */
    private LyftAtmLocatorViewModel lyftAtmLocatorViewModel() {
      return CoreUIViewModelModule_ProvidesLyftAtmLocatorViewModelFactory.providesLyftAtmLocatorViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(LocationService) AppComponentImpl.getProvideLocationServiceProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)),(FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    /**
     * Takes eight values, including the remote config service and Picasso. MenuActivity is its
     * only receiver.
     */
    private MenuViewModel menuViewModel() {
      return CoreUIViewModelModule_ProvideMenuViewModelFactory.provideMenuViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),(NotificationTokenUpdater) AppComponentImpl.getProvideNotificationUpdateProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)),(FirebaseRemoteConfigService) AppComponentImpl.getProvideFirebaseConfigServiceProvider(appComponentImpl).get(),(FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get(),(PicassoWrapper) AppComponentImpl.getProvidePicassoProvider(appComponentImpl).get());
    }

    /**
     * The argument order differs from cardIssueAddressViewModel: preferences first,
     * AddressValidationService last.
     */
    private ProfileAddressViewModel profileAddressViewModel() {
      return CoreUIViewModelModule_ProvideProfileAddressViewModelFactory.provideProfileAddressViewModel((PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(UspsAddressValidationService) AppComponentImpl.getProvideUspsAddressValidationServiceProvider(appComponentImpl).get(),(AddressValidationXmlParser) AppComponentImpl.getProvideAddressValidationXmlParserProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)),(AddressValidationService) AppComponentImpl.getProvideAddressValidationServiceProvider(appComponentImpl).get());
    }

    /**
     * Only MoreFragment receives it.
     */
    private MoreViewModel moreViewModel() {
      return CoreUIViewModelModule_ProvideMoreViewModelFactory.provideMoreViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)),(FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get());
    }

    /**
     * Only the card carousel receives it.
     */
    private MobileCardAccessCheckViewModel mobileCardAccessCheckViewModel() {
      return CoreUIViewModelModule_ProvideMobileCardAccessCheckViewModelFactory.provideMobileCardAccessCheckViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Needs no ApiService, only preferences, session and dispatchers.
     */
    private NewCardOrderViewModel newCardOrderViewModel() {
      return CoreUIViewModelModule_ProvideNewCardOrderViewModelFactory.provideNewCardOrderViewModel((PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Only the card carousel receives it.
     */
    private MobileCardViewModel mobileCardViewModel() {
      return CoreUIViewModelModule_ProvideMobileCardViewModelFactory.provideMobileCardViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Combines the session, Contentful and email validator with the API and preferences.
     */
    private OnBoardingTwoFactorAuthenticationViewModel onBoardingTwoFactorAuthenticationViewModel(
        ) {
      return CoreUIViewModelModule_ProvideOnBoardingTwoFactorAuthenticationViewModelFactory.provideOnBoardingTwoFactorAuthenticationViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),(ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),(EmailValidator) AppComponentImpl.getProvideEmailValidatorProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * PDF viewing needs only OpenPdfFile and dispatchers.
     */
    private PdfViewActivityViewModel pdfViewActivityViewModel() {
      return CoreUIViewModelModule_ProvidePdfActivityViewModelFactory.providePdfActivityViewModel((OpenPdfFile) AppComponentImpl.getProvideOpenPdfFileProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * The limit dialog model is created only for SendMoneyActivity.
     */
    private LimitDialogViewModel limitDialogViewModel() {
      return CoreUIViewModelModule_ProvideLimitDialogViewModelFactory.provideLimitDialogViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Feature flags come last.
     */
    private MoveMoneyViewModel moveMoneyViewModel() {
      return CoreUIViewModelModule_ProvideMoveMoneyViewModelFactory.provideMoveMoneyViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)),(FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    /**
     * Only the OCT OTP verification screen receives it.
     */
    private OCTCardOTPValidationViewModel oCTCardOTPValidationViewModel() {
      return CoreUIViewModelModule_ProvideOCTCardOTPValidationViewModelFactory.provideOCTCardOTPValidationViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * The OCT detail sheet needs only the API and dispatchers.
     */
    private OCTTransactionDetailViewModel oCTTransactionDetailViewModel() {
      return CoreUIViewModelModule_ProvideOCTTransactionDetailViewModelFactory.provideOCTTransactionDetailViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Used by both intercept screens, each with a separate instance.
     */
    private InterceptDialogViewModel interceptDialogViewModel() {
      return CoreUIViewModelModule_ProvideInterceptDialogViewModelFactory.provideInterceptDialogViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),(SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * The password check sheet is the only receiver.
     */
    private PasswordCheckViewModel passwordCheckViewModel() {
      return CoreUIViewModelModule_ProvidePasswordCheckViewModelFactory.providePasswordCheckViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Validates email with the shared email validator.
     */
    private ProfileEmailViewModel profileEmailViewModel() {
      return CoreUIViewModelModule_ProvideProfileEmailViewModelFactory.provideProfileEmailViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (EmailValidator) AppComponentImpl.getProvideEmailValidatorProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * DataHelper is passed third.
     */
    private ProfilePhoneViewModel profilePhoneViewModel() {
      return CoreUIViewModelModule_ProvideProfilePhoneViewModelFactory.provideProfilePhoneViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (DataHelper) AppComponentImpl.getProvideDataHelperProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * ProfileActivity is the only receiver.
     */
    private ProfileViewModel profileViewModel() {
      return CoreUIViewModelModule_ProvideProfileViewModelFactory.provideProfileViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Shared by three notification screens, which never share an instance.
     */
    private PushNotificationsViewModel pushNotificationsViewModel() {
      return CoreUIViewModelModule_ProvidePushNotificationsViewModelFactory.providePushNotificationsViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    /**
     * The rewards history fragment is the only receiver.
     */
    private RewardsHistoryViewModel rewardsHistoryViewModel() {
      return CoreUIViewModelModule_ProvideRewardsHistoryViewModelFactory.provideRewardsHistoryViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Location and feature flags come after Contentful.
     */
    private RewardsMapViewModel rewardsMapViewModel() {
      return CoreUIViewModelModule_ProvideRewardsMapViewModelFactory.provideRewardsMapViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (LocationService) AppComponentImpl.getProvideLocationServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    /**
     * The cached Clock is passed second, and it is the same object walletViewModel receives.
     */
    private RewardsTabViewModel rewardsTabViewModel() {
      return CoreUIViewModelModule_ProvideRewardsTabViewModelFactory.provideRewardsTabViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (Clock) AppComponentImpl.getProvideClockProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get());
    }

    /**
     * Takes seven values, Picasso last.
     */
    private RewardsTilesViewModel rewardsTilesViewModel() {
      return CoreUIViewModelModule_ProvideRewardTilesViewModelFactory.provideRewardTilesViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (LocationService) AppComponentImpl.getProvideLocationServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (PicassoWrapper) AppComponentImpl.getProvidePicassoProvider(appComponentImpl).get());
    }

    /**
     * The help topic id is read from LyftModule on each call, as in
     * autoContributionSetupViewModel.
     */
    private SavingsListViewModel savingsListViewModel() {
      return CoreUIViewModelModule_ProvideSavingsListViewModelFactory.provideSavingsListViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), LyftModule_ProvideAutoSavingsHelpTopicIdFactory.provideAutoSavingsHelpTopicId(AppComponentImpl.getLyftModule(appComponentImpl)));
    }

    /**
     * Only SavingsMoneyTransferActivity receives it.
     */
    private SavingsTransferViewModel savingsTransferViewModel() {
      return CoreUIViewModelModule_ProvideSavingsTransferViewModelFactory.provideSavingsTransferViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Security questions need the API, preferences and dispatchers.
     */
    private SecurityQuestionsWebViewModel securityQuestionsWebViewModel() {
      return CoreUIViewModelModule_ProvideSecurityQuestionsWebViewModelFactory.provideSecurityQuestionsWebViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * The OCT send screen's view model, built from the API, Contentful, preferences and
     * dispatchers.
     */
    private SendMoneyLyftInstantTransferViewModel sendMoneyLyftInstantTransferViewModel() {
      return CoreUIViewModelModule_ProvideSendMoneyLyftInstantTransferViewModelFactory.provideSendMoneyLyftInstantTransferViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Builds a new ACH validator inline as the second argument.
     */
    private SendMoneyRecipientAddViewModel sendMoneyRecipientAddViewModel() {
      return CoreUIViewModelModule_ProvideSendMoneyRecipientAddViewModelFactory.provideSendMoneyRecipientAddViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), aCHRecipientValidator(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Only the recipient selection screen receives it.
     */
    private SendMoneyRecipientSelectionViewModel sendMoneyRecipientSelectionViewModel() {
      return CoreUIViewModelModule_ProvideSendMoneyRecipientSelectionViewModelFactory.provideSendMoneyRecipientSelectionViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Only SendMoneyOptionsActivity receives it.
     */
    private SendMoneyToYourselfViewModel sendMoneyToYourselfViewModel() {
      return CoreUIViewModelModule_ProvideSendMoneyToYourselfViewModelFactory.provideSendMoneyToYourselfViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * The only view model that takes ResourceService. SendMoneyActivity and
     * ConfirmSendMoneyActivity each get their own.
     */
    private SendMoneyViewModel sendMoneyViewModel() {
      return CoreUIViewModelModule_ProvideSendMoneyViewModelFactory.provideSendMoneyViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (ResourceService) AppComponentImpl.getProvidesResourceServiceProvider(appComponentImpl).get());
    }

    /**
     * Settings and bank info screens each build one.
     */
    private SettingsViewModel settingsViewModel() {
      return CoreUIViewModelModule_ProvideSettingsViewModelFactory.provideSettingsViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    /**
     * Spend insights reaches seven receivers: five spend-insights activities, MoreFragment and
     * WalletFragment, each with a separate instance.
     */
    private SpendInsightsViewModel spendInsightsViewModel() {
      return CoreUIViewModelModule_ProvideSpendInsightsViewModelFactory.provideSpendInsightsViewModel((PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    /**
     * Only Contentful and dispatchers.
     */
    private SplashLegalViewModel splashLegalViewModel() {
      return CoreUIViewModelModule_ProvideSplashLegalViewModelFactory.provideSplashLegalViewModel((ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * The deep-link screen is the only receiver.
     */
    private SplashViewModel splashViewModel() {
      return CoreUIViewModelModule_ProvideSplashViewModelFactory.provideSplashViewModel((ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * The FileDownloader is passed last and is new per call.
     */
    private StatementViewModel statementViewModel() {
      return CoreUIViewModelModule_ProvideStatementViewModelFactory.provideStatementViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), AppComponentImpl.getFileDownloader(appComponentImpl));
    }

    /**
     * The FileDownloader is third, and a new one is created for each call.
     */
    private TaxFormsViewModel taxFormsViewModel() {
      return CoreUIViewModelModule_ProvideTaxFormsViewModelFactory.provideTaxFormsViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppComponentImpl.getFileDownloader(appComponentImpl), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * The detail sheet's view model, with DataHelper and feature flags.
     */
    private TransactionDetailViewModel transactionDetailViewModel() {
      return CoreUIViewModelModule_ProvideTransactionDetailViewModelFactory.provideTransactionDetailViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (DataHelper) AppComponentImpl.getProvideDataHelperProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    /**
     * Built by the TransactionsList factory and given to TransactionsHistoryFragment.
     */
    private TransactionsListViewModel transactionsListViewModel() {
      return CoreUIViewModelModule_ProvideTransactionsListViewModelFactory.provideTransactionsListViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Built by the TransactionList factory and given to TransactionListActivity, with feature
     * flags added.
     */
    private TransactionsViewModel transactionsViewModel() {
      return CoreUIViewModelModule_ProvideTransactionListViewModelFactory.provideTransactionListViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    /**
     * Eleven arguments, including every OTP piece and Application. Four screens use it: login 2FA,
     * the email 2FA, the phone 2FA and the validation screen.
     */
    private TwoFactorAuthenticationViewModel twoFactorAuthenticationViewModel() {
      return CoreUIViewModelModule_ProvideTwoFactorAuthenticationViewModelFactory.provideTwoFactorAuthenticationViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (NotificationTokenUpdater) AppComponentImpl.getProvideNotificationUpdateProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (ClipboardManager) AppComponentImpl.getProvideClipboardServiceProvider(appComponentImpl).get(), (OtpSmsBroadcastReceiver) AppComponentImpl.getSmsReceiverProvider(appComponentImpl).get(), (EmailValidator) AppComponentImpl.getProvideEmailValidatorProvider(appComponentImpl).get(), (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), (SmsRetrieverClient) AppComponentImpl.getProvideSmsRetrieverClientProvider(appComponentImpl).get(), (ConsentActivityResultLauncher) AppComponentImpl.getProvideConsentActivityResultLauncherProvider(appComponentImpl).get(), (Application) AppComponentImpl.getProvidesApplicationProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Reaches four receivers: the rewards map, the merchant sheet, reward detail and the offers
     * list.
     */
    private UpsideViewModel upsideViewModel() {
      return CoreUIViewModelModule_ProvideUpsideViewModelFactory.provideUpsideViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (LocationService) AppComponentImpl.getProvideLocationServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * The shipping id String is sixth, before feature flags.
     */
    private ViewCardShippingDetailsViewModel viewCardShippingDetailsViewModel() {
      return CoreUIViewModelModule_ProvideViewCardShippingDetailsViewModelFactory.provideViewCardShippingDetailsViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (String) AppComponentImpl.getProvideShippingContentFulIdProvider(appComponentImpl).get(), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }


        /**
         * Only stores the root, so creating a child is cheap and builds no services.
         */
        private ViewModelComponentImpl(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }



        /**
         * This overload and the seven after it have empty bodies, so calling them sets no fields
         * on the given object.
         */
        @Override
        public void inject(CardActivationCompleteActivity activity) {
        }

        @Override
        public void inject(CardActivationPinActivity activity) {
        }

        @Override
        public void inject(CardChangePinActivity activity) {
        }

        @Override
        public void inject(CashDepositActivity activity) {
        }

        @Override
        public void inject(DepositScreenFragment fragment) {
        }

        @Override
        public void inject(SavingsTransactionDetailBottomSheet sheet) {
        }

        @Override
        public void inject(LyftBottomSheet sheet) {
        }

        @Override
        public void inject(LyftDeleteBottomSheet sheet) {
        }

        /**
         * From here each overload forwards to its private inject helper, which builds new view
         * models for the object passed in.
         */
        @Override
        public void inject(MoveMoneyFragment fragment) {
            injectMoveMoneyFragment(fragment);
        }

        @Override
        public void inject(MoreFragment fragment) {
            injectMoreFragment(fragment);
        }

        @Override
        public void inject(DirectDepositActivity activity) {
            injectDirectDepositActivity(activity);
        }

        @Override
        public void inject(AccountStatementViewActivity activity) {
            injectAccountStatementViewActivity(activity);
        }

        @Override
        public void inject(StatementsActivity activity) {
            injectStatementsActivity(activity);
        }

        @Override
        public void inject(RewardsMapActivity activity) {
            injectRewardsMapActivity(activity);
        }

        @Override
        public void inject(RewardsTabFragment fragment) {
            injectRewardsTabFragment(fragment);
        }

        @Override
        public void inject(RewardsHistoryFragment fragment) {
            injectRewardsHistoryFragment(fragment);
        }

        @Override
        public void inject(RewardsTilesFragment fragment) {
            injectRewardsTilesFragment(fragment);
        }

        @Override
        public void inject(MobileCardCarouselFragment fragment) {
            injectMobileCardCarouselFragment(fragment);
        }

        @Override
        public void inject(ForgotPasswordActivity activity) {
            injectForgotPasswordActivity(activity);
        }

        @Override
        public void inject(OnboardingSsnVerificationActivity activity) {
            injectOnboardingSsnVerificationActivity(activity);
        }

        @Override
        public void inject(OnboardingPasswordActivity activity) {
            injectOnboardingPasswordActivity(activity);
        }

        @Override
        public void inject(LoginActivity activity) {
            injectLoginActivity(activity);
        }

        @Override
        public void inject(AtmLocatorActivity activity) {
            injectAtmLocatorActivity(activity);
        }

        @Override
        public void inject(SendMoneyActivity activity) {
            injectSendMoneyActivity(activity);
        }

        @Override
        public void inject(SendMoneyRecipientSelectionActivity activity) {
            injectSendMoneyRecipientSelectionActivity(activity);
        }

        @Override
        public void inject(SendMoneyRecipientAddActivity activity) {
            injectSendMoneyRecipientAddActivity(activity);
        }

        @Override
        public void inject(BillPayeeAddActivity activity) {
            injectBillPayeeAddActivity(activity);
        }

        @Override
        public void inject(BillPayeeEditActivity activity) {
            injectBillPayeeEditActivity(activity);
        }

        @Override
        public void inject(BillPayeeSearchActivity activity) {
            injectBillPayeeSearchActivity(activity);
        }

        @Override
        public void inject(BillPayeeSelectActivity activity) {
            injectBillPayeeSelectActivity(activity);
        }

        @Override
        public void inject(ViewVirtualCardActivity activity) {
            injectViewVirtualCardActivity(activity);
        }

        @Override
        public void inject(CardActivationActivity activity) {
            injectCardActivationActivity(activity);
        }

        @Override
        public void inject(CardIssueActivity activity) {
            injectCardIssueActivity(activity);
        }

        @Override
        public void inject(CardIssueAddressActivity activity) {
            injectCardIssueAddressActivity(activity);
        }

        @Override
        public void inject(CardManagementActivity activity) {
            injectCardManagementActivity(activity);
        }

        @Override
        public void inject(CardStatusActivity activity) {
            injectCardStatusActivity(activity);
        }

        @Override
        public void inject(LoginVerificationMethodSelectionActivity activity) {
            injectLoginVerificationMethodSelectionActivity(activity);
        }

        @Override
        public void inject(Login2faVerificationActivity activity) {
            injectLogin2faVerificationActivity(activity);
        }

        @Override
        public void inject(BillPaymentEditActivity activity) {
            injectBillPaymentEditActivity(activity);
        }

        @Override
        public void inject(PasswordCheckBottomSheet sheet) {
            injectPasswordCheckBottomSheet(sheet);
        }

        @Override
        public void inject(WalletFragment fragment) {
            injectWalletFragment(fragment);
        }

        @Override
        public void inject(CardActivationManualInputActivity activity) {
            injectCardActivationManualInputActivity(activity);
        }

        @Override
        public void inject(WelcomeScreenActivity activity) {
            injectWelcomeScreenActivity(activity);
        }

        @Override
        public void inject(ForgotPasswordValidationActivity activity) {
            injectForgotPasswordValidationActivity(activity);
        }

        @Override
        public void inject(TwoFactorAuthenticationForEmailActivity activity) {
            injectTwoFactorAuthenticationForEmailActivity(activity);
        }

        @Override
        public void inject(TwoFactorAuthenticationForPhoneActivity activity) {
            injectTwoFactorAuthenticationForPhoneActivity(activity);
        }

        @Override
        public void inject(TwoFactorAuthenticationValidationActivity activity) {
            injectTwoFactorAuthenticationValidationActivity(activity);
        }

        @Override
        public void inject(MenuActivity activity) {
            injectMenuActivity(activity);
        }

        @Override
        public void inject(ProfileEmailActivity activity) {
            injectProfileEmailActivity(activity);
        }

        @Override
        public void inject(ProfilePhoneActivity activity) {
            injectProfilePhoneActivity(activity);
        }

        @Override
        public void inject(ProfileAddressActivity activity) {
            injectProfileAddressActivity(activity);
        }

        @Override
        public void inject(ContactMeBottomSheet sheet) {
            injectContactMeBottomSheet(sheet);
        }

        @Override
        public void inject(HelpCategoryActivity activity) {
            injectHelpCategoryActivity(activity);
        }

        @Override
        public void inject(HelpTopicListActivity activity) {
            injectHelpTopicListActivity(activity);
        }

        @Override
        public void inject(HelpTopicActivity activity) {
            injectHelpTopicActivity(activity);
        }

        @Override
        public void inject(HelpScreenBottomSheetDialog dialog) {
            injectHelpScreenBottomSheetDialog(dialog);
        }

        @Override
        public void inject(SecurityQuestionsActivity activity) {
            injectSecurityQuestionsActivity(activity);
        }

        @Override
        public void inject(InterceptingViewScreenActivity activity) {
            injectInterceptingViewScreenActivity(activity);
        }

        @Override
        public void inject(SettingsActivity activity) {
            injectSettingsActivity(activity);
        }

        @Override
        public void inject(PushNotificationActivity activity) {
            injectPushNotificationActivity(activity);
        }

        @Override
        public void inject(ChangePasswordActivity activity) {
            injectChangePasswordActivity(activity);
        }

        @Override
        public void inject(LegalActivity activity) {
            injectLegalActivity(activity);
        }

        @Override
        public void inject(TransactionListActivity activity) {
            injectTransactionListActivity(activity);
        }

        @Override
        public void inject(OnBoardingTwoFactorAuthenticationActivity activity) {
            injectOnBoardingTwoFactorAuthenticationActivity(activity);
        }

        @Override
        public void inject(SplashLegalActivity activity) {
            injectSplashLegalActivity(activity);
        }

        @Override
        public void inject(ProfileBankInfoActivity activity) {
            injectProfileBankInfoActivity(activity);
        }

        @Override
        public void inject(ProfileActivity activity) {
            injectProfileActivity(activity);
        }

        @Override
        public void inject(ConfirmAccountDetailsActivity activity) {
            injectConfirmAccountDetailsActivity(activity);
        }

        @Override
        public void inject(BillPaymentListActivity activity) {
            injectBillPaymentListActivity(activity);
        }

        @Override
        public void inject(ForgotPasswordInputActivity activity) {
            injectForgotPasswordInputActivity(activity);
        }

        @Override
        public void inject(BillPaymentActivity activity) {
            injectBillPaymentActivity(activity);
        }

        @Override
        public void inject(InfoWithTitleDialog dialog) {
            injectInfoWithTitleDialog(dialog);
        }

        @Override
        public void inject(SavingsListActivity activity) {
            injectSavingsListActivity(activity);
        }

        @Override
        public void inject(FeedbackFormActivity activity) {
            injectFeedbackFormActivity(activity);
        }

        @Override
        public void inject(ContactMeNewBottomSheet sheet) {
            injectContactMeNewBottomSheet(sheet);
        }

        @Override
        public void inject(GooglePaySetupActivity activity) {
            injectGooglePaySetupActivity(activity);
        }

        @Override
        public void inject(ViewCardShippingDetailsActivity activity) {
            injectViewCardShippingDetailsActivity(activity);
        }

        @Override
        public void inject(FeatureFlagsSettingsActivity activity) {
            injectFeatureFlagsSettingsActivity(activity);
        }

        @Override
        public void inject(FeatureGuidedTourActivity activity) {
            injectFeatureGuidedTourActivity(activity);
        }

        @Override
        public void inject(WebViewActivity activity) {
            injectWebViewActivity(activity);
        }

        @Override
        public void inject(OnboardingExistingUserLoginActivity activity) {
            injectOnboardingExistingUserLoginActivity(activity);
        }

        @Override
        public void inject(HighYieldSavingsAnnouncementActivity activity) {
            injectHighYieldSavingsAnnouncementActivity(activity);
        }

        @Override
        public void inject(HighYieldSavingEnrollmentActivity activity) {
            injectHighYieldSavingEnrollmentActivity(activity);
        }

        @Override
        public void inject(ConfirmAddressActivity activity) {
            injectConfirmAddressActivity(activity);
        }

        @Override
        public void inject(HighYieldTransactionMainActivity activity) {
            injectHighYieldTransactionMainActivity(activity);
        }

        @Override
        public void inject(CardConfirmPinActivity activity) {
            injectCardConfirmPinActivity(activity);
        }

        @Override
        public void inject(ConfirmCardAddressActivity activity) {
            injectConfirmCardAddressActivity(activity);
        }

        @Override
        public void inject(NewCardOrderedActivity activity) {
            injectNewCardOrderedActivity(activity);
        }

        @Override
        public void inject(HelpContactSupportActivity activity) {
            injectHelpContactSupportActivity(activity);
        }

        @Override
        public void inject(HighYieldAccountInfoFragment fragment) {
            injectHighYieldAccountInfoFragment(fragment);
        }

        @Override
        public void inject(HighYieldTransactionHistoryFragment fragment) {
            injectHighYieldTransactionHistoryFragment(fragment);
        }

        @Override
        public void inject(ConfirmSendMoneyActivity activity) {
            injectConfirmSendMoneyActivity(activity);
        }

        @Override
        public void inject(BillPaymentOptionsActivity activity) {
            injectBillPaymentOptionsActivity(activity);
        }

        @Override
        public void inject(BillPaymentConfirmationActivity activity) {
            injectBillPaymentConfirmationActivity(activity);
        }

        @Override
        public void inject(HighYieldTransferFundsActivity activity) {
            injectHighYieldTransferFundsActivity(activity);
        }

        @Override
        public void inject(BalanceProtectionEnrollmentActivity activity) {
            injectBalanceProtectionEnrollmentActivity(activity);
        }

        @Override
        public void inject(TransactionDetailBottomSheet sheet) {
            injectTransactionDetailBottomSheet(sheet);
        }

        @Override
        public void inject(TransactionsHistoryFragment fragment) {
            injectTransactionsHistoryFragment(fragment);
        }

        @Override
        public void inject(TransactionDateFilterBottomSheet sheet) {
            injectTransactionDateFilterBottomSheet(sheet);
        }

        @Override
        public void inject(TransactionsAccountInfoFragment fragment) {
            injectTransactionsAccountInfoFragment(fragment);
        }

        /**
         * Uses the typed accessors without casts. API, preferences and dispatchers are all it
         * needs.
         */
        private ViewVirtualCardViewModel viewVirtualCardViewModel() {
            return CoreUIViewModelModule_ProvideViewVirtualCardViewModelFactory.provideViewVirtualCardViewModel(DaggerAppComponent.AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(DaggerAppComponent.AppComponentImpl.getAppModule(appComponentImpl)));
        }

        /**
         * Seven arguments, including the cached Clock and feature flags.
         */
        private WalletViewModel walletViewModel() {
            return CoreUIViewModelModule_ProvideWalletViewModelFactory.provideWalletViewModel(DaggerAppComponent.AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvideClockProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(DaggerAppComponent.AppComponentImpl.getAppModule(appComponentImpl)), DaggerAppComponent.AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
        }

        /**
         * WebViewActivity's view model reads only Contentful and dispatchers.
         */
        private WebViewModel webViewModel() {
            return CoreUIViewModelModule_ProvideWebViewModelFactory.provideWebViewModel(DaggerAppComponent.AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(DaggerAppComponent.AppComponentImpl.getAppModule(appComponentImpl)));
        }

        /**
         * Welcome screen model: API, Contentful, preferences, session and dispatchers.
         */
        private WelcomeScreenViewModel welcomeScreenViewModel() {
            return CoreUIViewModelModule_ProvideWelcomeScreenViewModelFactory.provideWelcomeScreenViewModel(DaggerAppComponent.AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), DaggerAppComponent.AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(DaggerAppComponent.AppComponentImpl.getAppModule(appComponentImpl)));
        }

    /**
     * These overloads use final parameters but forward in the same way as those above.
     */
    @Override
    public void inject(final HighSavingsTransferFundsSuccess highSavingsTransferFundsSuccess) {
      injectHighSavingsTransferFundsSuccess(highSavingsTransferFundsSuccess);
    }

    @Override
    public void inject(final SavingsMoneyTransferActivity savingsMoneyTransferActivity) {
      injectSavingsMoneyTransferActivity(savingsMoneyTransferActivity);
    }

    @Override
    public void inject(final HighYieldEnrollmentSuccessActivity highYieldEnrollmentSuccessActivity) {
      injectHighYieldEnrollmentSuccessActivity(highYieldEnrollmentSuccessActivity);
    }

    @Override
    public void inject(final AutoContributionSelectionActivity autoContributionSelectionActivity) {
      injectAutoContributionSelectionActivity(autoContributionSelectionActivity);
    }

    @Override
    public void inject(final ContributionPercentageInputDialog contributionPercentageInputDialog) {
      injectContributionPercentageInputDialog(contributionPercentageInputDialog);
    }

    @Override
    public void inject(final BillPaymentSuccessActivity billPaymentSuccessActivity) {
      injectBillPaymentSuccessActivity(billPaymentSuccessActivity);
    }

    @Override
    public void inject(final BalanceProtectionLimitDecreaseActivity balanceProtectionLimitDecreaseActivity) {
      injectBalanceProtectionLimitDecreaseActivity(balanceProtectionLimitDecreaseActivity);
    }

    @Override
    public void inject(final BalanceProtectionLimitIncreaseActivity balanceProtectionLimitIncreaseActivity) {
      injectBalanceProtectionLimitIncreaseActivity(balanceProtectionLimitIncreaseActivity);
    }

    @Override
    public void inject(final BalanceProtectionNoLongerEligibleInterceptActivity balanceProtectionNoLongerEligibleInterceptActivity) {
      injectBalanceProtectionNoLongerEligibleInterceptActivity(balanceProtectionNoLongerEligibleInterceptActivity);
    }

    @Override
    public void inject(final SpendInsightsIntroductionActivity spendInsightsIntroductionActivity) {
      injectSpendInsightsIntroductionActivity(spendInsightsIntroductionActivity);
    }

    @Override
    public void inject(final SpendInsightsDashboardActivity spendInsightsDashboardActivity) {
      injectSpendInsightsDashboardActivity(spendInsightsDashboardActivity);
    }

    @Override
    public void inject(final SpendInsightsCategoriesActivity spendInsightsCategoriesActivity) {
      injectSpendInsightsCategoriesActivity(spendInsightsCategoriesActivity);
    }

    @Override
    public void inject(final SpendInsightsBudgetCreationActivity spendInsightsBudgetCreationActivity) {
      injectSpendInsightsBudgetCreationActivity(spendInsightsBudgetCreationActivity);
    }

    @Override
    public void inject(final SpendInsightsTransactionActivity spendInsightsTransactionActivity) {
      injectSpendInsightsTransactionActivity(spendInsightsTransactionActivity);
    }

    @Override
    public void inject(final StatementsNavigationActivity statementsNavigationActivity) {
      injectStatementsNavigationActivity(statementsNavigationActivity);
    }

    @Override
    public void inject(final CashDepositIntroActivity cashDepositIntroActivity) {
      injectCashDepositIntroActivity(cashDepositIntroActivity);
    }

    @Override
    public void inject(final DeeplinkManagementActivity deeplinkManagementActivity) {
      injectDeeplinkManagementActivity(deeplinkManagementActivity);
    }

    @Override
    public void inject(final HighYieldTransactionDateFilterBottomSheet highYieldTransactionDateFilterBottomSheet) {
      injectHighYieldTransactionDateFilterBottomSheet(highYieldTransactionDateFilterBottomSheet);
    }

    @Override
    public void inject(final CardLessWithdrawalActivity cardLessWithdrawalActivity) {
      injectCardLessWithdrawalActivity(cardLessWithdrawalActivity);
    }

    @Override
    public void inject(final CardLessWithdrawalConfirmDetailsActivity cardLessWithdrawalConfirmDetailsActivity) {
      injectCardLessWithdrawalConfirmDetailsActivity(cardLessWithdrawalConfirmDetailsActivity);
    }

    @Override
    public void inject(final CardLessTransactionDetailBottomSheet cardLessTransactionDetailBottomSheet) {
      injectCardLessTransactionDetailBottomSheet(cardLessTransactionDetailBottomSheet);
    }

    @Override
    public void inject(final PdfViewActivity pdfViewActivity) {
      injectPdfViewActivity(pdfViewActivity);
    }

    @Override
    public void inject(final SendMoneyOptionsActivity sendMoneyOptionsActivity) {
      injectSendMoneyOptionsActivity(sendMoneyOptionsActivity);
    }

    @Override
    public void inject(final SendMoneyOCTActivity sendMoneyOCTActivity) {
      injectSendMoneyOCTActivity(sendMoneyOCTActivity);
    }

    @Override
    public void inject(final OCTCardOTPVerificationActivity octCardOTPVerificationActivity) {
      injectOCTCardOTPVerificationActivity(octCardOTPVerificationActivity);
    }

    @Override
    public void inject(final OCTTransactionDetailBottomSheet octTransactionDetailBottomSheet) {
      injectOCTTransactionDetailBottomSheet(octTransactionDetailBottomSheet);
    }

    @Override
    public void inject(final TaxFormsListActivity taxFormsListActivity) {
      injectTaxFormsListActivity(taxFormsListActivity);
    }

    @Override
    public void inject(final TaxFormDocumentViewActivity taxFormDocumentViewActivity) {
      injectTaxFormDocumentViewActivity(taxFormDocumentViewActivity);
    }

    @Override
    public void inject(final UpsideRewardDetailActivity upsideRewardDetailActivity) {
      injectUpsideRewardDetailActivity(upsideRewardDetailActivity);
    }

    @Override
    public void inject(final MerchantLocationDetailBottomSheet merchantLocationDetailBottomSheet) {
      injectMerchantLocationDetailBottomSheet(merchantLocationDetailBottomSheet);
    }

    @Override
    public void inject(final UpsideOffersListActivity upsideOffersListActivity) {
      injectUpsideOffersListActivity(upsideOffersListActivity);
    }

    @Override
    public void inject(final NotificationsActivity notificationsActivity) {
      injectNotificationsActivity(notificationsActivity);
    }

    @Override
    public void inject(final NotificationDetailsActivity notificationDetailsActivity) {
      injectNotificationDetailsActivity(notificationDetailsActivity);
    }

    @Override
    public void inject(final OnboardingConfirmEmailActivity onboardingConfirmEmailActivity) {
      injectOnboardingConfirmEmailActivity(onboardingConfirmEmailActivity);
    }

    @Override
    public void inject(final OnboardingCardActivationActivity onboardingCardActivationActivity) {
      injectOnboardingCardActivationActivity(onboardingCardActivationActivity);
    }

    @Override
    public void inject(final VerifyEmailInterceptingActivity verifyEmailInterceptingActivity) {
      injectVerifyEmailInterceptingActivity(verifyEmailInterceptingActivity);
    }
  }

  /**
   * Holds only the root. build returns a new ViewModelComponentImpl on each call, and since the
   * child keeps no cached state, separate children behave the same.
   */
  private static final class ViewModelComponentBuilder implements ViewModelComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    @Override
    public ViewModelComponent build() {
      return new ViewModelComponentImpl(appComponentImpl);
    }

    /**
     * Private, so only viewModelComponentBuilder creates it.
     */
    private ViewModelComponentBuilder(final AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }
}
