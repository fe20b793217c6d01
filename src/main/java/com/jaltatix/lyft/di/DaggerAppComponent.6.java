package com.jaltatix.lyft.di;

import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.custom.DataHelper;
import com.jaltatix.core.custom.PicassoWrapper;
import com.jaltatix.core.di.AppModule_ProvideDispatchersProviderFactory;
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
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideOnboardingSsnVerificationViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideOnboardingVerifyEmailViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvidePasswordCheckViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvidePdfActivityViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideProfileAddressViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvidesLyftAtmLocatorViewModelFactory;
import com.jaltatix.core.file.OpenPdfFile;
import com.jaltatix.core.services.AddressValidationService;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.EmailValidator;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.LocationService;
import com.jaltatix.core.services.NotificationTokenUpdater;
import com.jaltatix.core.services.PasswordValidator;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService;
import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser;
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService;
import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModel;
import com.jaltatix.core.viewmodel.card.NewCardOrderViewModel;
import com.jaltatix.core.viewmodel.dashboard.MenuViewModel;
import com.jaltatix.core.viewmodel.dashboard.MobileCardAccessCheckViewModel;
import com.jaltatix.core.viewmodel.dashboard.MobileCardViewModel;
import com.jaltatix.core.viewmodel.intercept.InterceptDialogViewModel;
import com.jaltatix.core.viewmodel.login.LoginVerificationMethodSelectionViewModel;
import com.jaltatix.core.viewmodel.login.LoginViewModel;
import com.jaltatix.core.viewmodel.more.MoreViewModel;
import com.jaltatix.core.viewmodel.onboarding.OnBoardingTwoFactorAuthenticationViewModel;
import com.jaltatix.core.viewmodel.onboarding.OnboardingPasswordViewModel;
import com.jaltatix.core.viewmodel.onboarding.OnboardingSsnVerificationViewModel;
import com.jaltatix.core.viewmodel.onboarding.OnboardingVerifyEmailViewModel;
import com.jaltatix.core.viewmodel.sendmoney.LimitDialogViewModel;
import com.jaltatix.core.viewmodel.sendmoney.MoveMoneyViewModel;
import com.jaltatix.core.viewmodel.sendmoney.OCTCardOTPValidationViewModel;
import com.jaltatix.core.viewmodel.settings.PasswordCheckViewModel;
import com.jaltatix.core.viewmodel.settings.ProfileAddressViewModel;
import com.jaltatix.core.viewmodel.transactions.OCTTransactionDetailViewModel;
import com.jaltatix.core.viewmodel.ui.PdfViewActivityViewModel;
import com.jaltatix.lyft.ui.WalletFragment;
import com.jaltatix.lyft.ui.WalletFragment_MembersInjector;
import com.jaltatix.lyft.ui.WebViewActivity;
import com.jaltatix.lyft.ui.WebViewActivity_MembersInjector;
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity;
import com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity_MembersInjector;
import com.jaltatix.lyft.ui.card.ViewCardShippingDetailsActivity;
import com.jaltatix.lyft.ui.card.ViewCardShippingDetailsActivity_MembersInjector;
import com.jaltatix.lyft.ui.card.virtual_card.ViewVirtualCardActivity;
import com.jaltatix.lyft.ui.card.virtual_card.ViewVirtualCardActivity_MembersInjector;
import com.jaltatix.lyft.ui.onboarding.VerifyEmailInterceptingActivity;
import com.jaltatix.lyft.ui.onboarding.VerifyEmailInterceptingActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.TwoFactorAuthenticationForEmailActivity;
import com.jaltatix.lyft.ui.settings.TwoFactorAuthenticationForEmailActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.TwoFactorAuthenticationForPhoneActivity;
import com.jaltatix.lyft.ui.settings.TwoFactorAuthenticationForPhoneActivity_MembersInjector;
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

public final class DaggerAppComponent {
  /*
   * Builds each screen's view model from the app component's providers and injects
   * the view models into fragments and activities.
   */
  private static final class ViewModelComponentImpl implements ViewModelComponent {
    /**
     * The one link to the application-wide component. Every service below is fetched through its
     * static getters, so these view models share whatever scoping the app component gives each
     * service; this class holds no service of its own.
     */
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    /**
     * Builds a new view model on every call, since nothing is stored in a field. Callers get
     * separate instances, not a shared one.
     */
    private OnboardingVerifyEmailViewModel onboardingVerifyEmailViewModel() {
      // The dispatchers come straight from the app module through the module factory, not from a
      // provider held by the component. The provider result is cast because the getter does not
      // expose the service type; a mismatched binding would surface as a ClassCastException here
      // at runtime, not at compile time.
      return CoreUIViewModelModule_ProvideOnboardingVerifyEmailViewModelFactory.provideOnboardingVerifyEmailViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * The fragment is created outside this class, so its fields stay unset until this runs. It
     * must be called before the fragment reads either view model. Returns the same instance it was
     * given.
     */
    private WalletFragment injectWalletFragment(WalletFragment instance) {
      // Each call to the builder methods makes its own object, so the two view models injected
      // here share no state through this class.
      WalletFragment_MembersInjector.injectViewModel(instance, walletViewModel());
      WalletFragment_MembersInjector.injectSpendInsightViewModel(instance, spendInsightsViewModel());
      return instance;
    }

    /**
     * Sets only the transactions view model; the fragment gets nothing else from this class.
     */
    private TransactionsHistoryFragment injectTransactionsHistoryFragment(
        TransactionsHistoryFragment instance) {
      TransactionsHistoryFragment_MembersInjector.injectTransactionsViewModel(instance, transactionsListViewModel());
      return instance;
    }

    /**
     * Three independent view models go into one fragment. Each comes from a fresh builder call, so
     * none of them sees another's state through injection.
     */
    private TransactionsAccountInfoFragment injectTransactionsAccountInfoFragment(
        TransactionsAccountInfoFragment instance) {
      TransactionsAccountInfoFragment_MembersInjector.injectViewModel(instance, accountInfoViewModel());
      TransactionsAccountInfoFragment_MembersInjector.injectBalanceProtectionViewModel(instance, balanceProtectionViewModel());
      TransactionsAccountInfoFragment_MembersInjector.injectDirectDepositViewmodel(instance, directDepositViewModel());
      return instance;
    }

    /**
     * Uses the same builder as the offers list screen, but each screen gets its own instance
     * because the builder is called separately.
     */
    private UpsideRewardDetailActivity injectUpsideRewardDetailActivity(
        UpsideRewardDetailActivity instance) {
      UpsideRewardDetailActivity_MembersInjector.injectViewModel(instance, upsideViewModel());
      return instance;
    }

    /**
     * The email, phone and validation two-factor screens all draw from the same builder. Each
     * injection calls it again, so the three screens never share one view model object through
     * this class.
     */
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

    /**
     * Sets only the view model; the activity is returned unchanged otherwise.
     */
    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectViewModel(instance, webViewModel());
      return instance;
    }

    private ViewVirtualCardActivity injectViewVirtualCardActivity(
        ViewVirtualCardActivity instance) {
      ViewVirtualCardActivity_MembersInjector.injectViewVirtualCardViewModel(instance, viewVirtualCardViewModel());
      return instance;
    }

    /**
     * A separate builder call from the email and phone screens, so the validation screen holds its
     * own instance.
     */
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

    /**
     * The welcome screen gets a single view model; nothing else is injected into it.
     */
    private WelcomeScreenActivity injectWelcomeScreenActivity(WelcomeScreenActivity instance) {
      WelcomeScreenActivity_MembersInjector.injectViewModel(instance, welcomeScreenViewModel());
      return instance;
    }

    /**
     * Reuses the onboarding email verification builder above, so this intercepting screen and
     * onboarding build the same type from the same dependencies.
     */
    private VerifyEmailInterceptingActivity injectVerifyEmailInterceptingActivity(
        VerifyEmailInterceptingActivity instance) {
      VerifyEmailInterceptingActivity_MembersInjector.injectViewModel(instance, onboardingVerifyEmailViewModel());
      return instance;
    }

    /**
     * Arguments are passed in the exact parameter order of the factory method. Reordering them, or
     * swapping two of the same kind, changes which service lands in which slot.
     */
    private LoginViewModel loginViewModel() {
      // Eight dependencies are each read from their provider at call time, so a login view model
      // built later sees whatever those providers hand out then.
      return CoreUIViewModelModule_ProvideLoginViewModelFactory.provideLoginViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(DataHelper) AppComponentImpl.getProvideDataHelperProvider(appComponentImpl).get(),(NotificationTokenUpdater) AppComponentImpl.getProvideNotificationUpdateProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)),(EmailValidator) AppComponentImpl.getProvideEmailValidatorProvider(appComponentImpl).get(),(ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get());
    }

    private LoginVerificationMethodSelectionViewModel loginVerificationMethodSelectionViewModel() {
      return CoreUIViewModelModule_ProvideLoginVerificationMethodSelectionViewModelFactory.provideLoginVerificationMethodSelectionViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(EmailValidator) AppComponentImpl.getProvideEmailValidatorProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private OnboardingSsnVerificationViewModel onboardingSsnVerificationViewModel() {
      return CoreUIViewModelModule_ProvideOnboardingSsnVerificationViewModelFactory.provideOnboardingSsnVerificationViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private OnboardingPasswordViewModel onboardingPasswordViewModel() {
      return CoreUIViewModelModule_ProvideOnboardingPasswordViewModelFactory.provideOnboardingPasswordViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PasswordValidator) AppComponentImpl.getProvidePasswordValidatorProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get());
    }

    /**
     * Needs the location service and feature flags in addition to the common API, preference and
     * dispatcher dependencies.
     */
    private LyftAtmLocatorViewModel lyftAtmLocatorViewModel() {
      return CoreUIViewModelModule_ProvidesLyftAtmLocatorViewModelFactory.providesLyftAtmLocatorViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(LocationService) AppComponentImpl.getProvideLocationServiceProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)),(FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    /**
     * Pulls the widest set of services in this class, including remote config and the image loader
     * wrapper. A change to any of these providers affects the menu.
     */
    private MenuViewModel menuViewModel() {
      return CoreUIViewModelModule_ProvideMenuViewModelFactory.provideMenuViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),(NotificationTokenUpdater) AppComponentImpl.getProvideNotificationUpdateProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)),(FirebaseRemoteConfigService) AppComponentImpl.getProvideFirebaseConfigServiceProvider(appComponentImpl).get(),(FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get(),(PicassoWrapper) AppComponentImpl.getProvidePicassoProvider(appComponentImpl).get());
    }

    /**
     * The preference service comes first here, ahead of the API service, unlike most builders in
     * this class. The order follows this factory's own signature.
     */
    private ProfileAddressViewModel profileAddressViewModel() {
      // Address checks take three collaborators: the postal validation service, its XML parser and
      // a separate address validation service.
      return CoreUIViewModelModule_ProvideProfileAddressViewModelFactory.provideProfileAddressViewModel((PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(UspsAddressValidationService) AppComponentImpl.getProvideUspsAddressValidationServiceProvider(appComponentImpl).get(),(AddressValidationXmlParser) AppComponentImpl.getProvideAddressValidationXmlParserProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)),(AddressValidationService) AppComponentImpl.getProvideAddressValidationServiceProvider(appComponentImpl).get());
    }

    /**
     * The preference service is passed last here. Argument positions differ from one factory to
     * the next, so copying a call between builders is not safe.
     */
    private MoreViewModel moreViewModel() {
      return CoreUIViewModelModule_ProvideMoreViewModelFactory.provideMoreViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)),(FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get());
    }

    private MobileCardAccessCheckViewModel mobileCardAccessCheckViewModel() {
      return CoreUIViewModelModule_ProvideMobileCardAccessCheckViewModelFactory.provideMobileCardAccessCheckViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * One of the few builders that takes no API service, only preferences, the session manager and
     * dispatchers.
     */
    private NewCardOrderViewModel newCardOrderViewModel() {
      return CoreUIViewModelModule_ProvideNewCardOrderViewModelFactory.provideNewCardOrderViewModel((PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private MobileCardViewModel mobileCardViewModel() {
      return CoreUIViewModelModule_ProvideMobileCardViewModelFactory.provideMobileCardViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private OnBoardingTwoFactorAuthenticationViewModel onBoardingTwoFactorAuthenticationViewModel(
        ) {
      return CoreUIViewModelModule_ProvideOnBoardingTwoFactorAuthenticationViewModelFactory.provideOnBoardingTwoFactorAuthenticationViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),(ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),(EmailValidator) AppComponentImpl.getProvideEmailValidatorProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Depends only on the PDF opener and dispatchers; it reaches no network or session service
     * through this class.
     */
    private PdfViewActivityViewModel pdfViewActivityViewModel() {
      return CoreUIViewModelModule_ProvidePdfActivityViewModelFactory.providePdfActivityViewModel((OpenPdfFile) AppComponentImpl.getProvideOpenPdfFileProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private LimitDialogViewModel limitDialogViewModel() {
      return CoreUIViewModelModule_ProvideLimitDialogViewModelFactory.provideLimitDialogViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    /**
     * Shares the API, preference, content and feature flag services with other money-movement
     * screens, but still gets its own instance on every call.
     */
    private MoveMoneyViewModel moveMoneyViewModel() {
      return CoreUIViewModelModule_ProvideMoveMoneyViewModelFactory.provideMoveMoneyViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)),(FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    private OCTCardOTPValidationViewModel oCTCardOTPValidationViewModel() {
      return CoreUIViewModelModule_ProvideOCTCardOTPValidationViewModelFactory.provideOCTCardOTPValidationViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private OCTTransactionDetailViewModel oCTTransactionDetailViewModel() {
      return CoreUIViewModelModule_ProvideOCTTransactionDetailViewModelFactory.provideOCTTransactionDetailViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private InterceptDialogViewModel interceptDialogViewModel() {
      // The session manager is passed after the content client. Keep this order in line with the
      // factory method.
      return CoreUIViewModelModule_ProvideInterceptDialogViewModelFactory.provideInterceptDialogViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),(ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(),(SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private PasswordCheckViewModel passwordCheckViewModel() {
      return CoreUIViewModelModule_ProvidePasswordCheckViewModelFactory.providePasswordCheckViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(),(SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(),(PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(),AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }
  }
}
