package com.jaltatix.lyft.di;

import android.content.Context;
import com.jaltatix.core.di.AppModule;
import com.jaltatix.core.di.AppModule_ProvideDispatchersProviderFactory;
import com.jaltatix.core.di.AppServiceModule;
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
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideSendMoneyAddOCTCardViewModelFactory;
import com.jaltatix.core.pluggable.service.PluggableService;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.NotificationTokenUpdater;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService;
import com.jaltatix.core.services.uspsaddressvalidation.UspsAddressValidationService;
import com.jaltatix.core.utils.ACHRecipientValidator;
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
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CancelCardlessWithdrawalViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyAddOCTCardViewModel;
import com.jaltatix.core.viewmodel.transactions.AccountInfoViewModel;
import com.jaltatix.lyft.App;
import com.jaltatix.lyft.App_MembersInjector;
import com.jaltatix.lyft.notifications.NotificationIdService;
import com.jaltatix.lyft.notifications.NotificationIdService_MembersInjector;
import com.jaltatix.lyft.notifications.NotificationMessagingService;
import com.jaltatix.lyft.notifications.NotificationMessagingService_MembersInjector;
import com.jaltatix.lyft.ui.CardManagementLoader;
import com.jaltatix.lyft.ui.CardManagementLoader_MembersInjector;
import com.jaltatix.lyft.ui.help.ActivityLifeCycleCallback;
import com.jaltatix.lyft.ui.help.ActivityLifeCycleCallback_MembersInjector;
import com.jaltatix.lyft.widgets.WalletWidget;
import com.jaltatix.lyft.widgets.WalletWidget_MembersInjector;
import javax.inject.Provider;

/**
 * Holds the object graph for the app: a root component that owns the shared providers and a child
 * component that builds view models from them.
 */
public final class DaggerAppComponent {

  /**
   * Root component. Keeps appModule and lyftModule as fields because some bindings call module
   * methods again on every request instead of going through a stored Provider.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppModule appModule;

    private final LyftModule lyftModule;

    /**
     * Passed to each child builder so children read this instance's providers directly and share
     * whatever instances those providers hold.
     */
    private final AppComponentImpl appComponentImpl = this;

    /**
     * All Provider fields are assigned by initialize() in the constructor, so every inject and
     * getter relies on construction having finished first.
     */
    private Provider<PluggableService[]> provideAppServicesProvider;

    private Provider<?> providePicassoProvider;

    private Provider<ApiService> providesApiServiceProvider;

    private Provider<PreferenceService> providePreferenceServiceProvider;

    private Provider<Context> providesApplicationContextProvider;

    private Provider<?> providesApplicationProvider;

    private Provider<?> providePasswordValidatorProvider;

    private Provider<?> providePasscodeValidatorProvider;

    private Provider<?> provideEmailValidatorProvider;

    private Provider<?> provideSessionManagerProvider;

    private Provider<FirebaseRemoteConfigService> provideFirebaseConfigServiceProvider;

    private Provider<NotificationTokenUpdater> provideNotificationUpdateProvider;

    private Provider<?> provideShippingContentFulIdProvider;

    private Provider<FeatureFlagService> provideFeatureFlagServiceProvider;

    private Provider<?> provideLocationServiceProvider;

    private Provider<?> provideGPayPushProvisionManagerProvider;

    private Provider<UspsAddressValidationService> provideUspsAddressValidationServiceProvider;

    private Provider<?> provideOpenPdfFileProvider;

    private Provider<?> provideSmsRetrieverClientProvider;

    /**
     * The two module fields are assigned before initialize() runs, so they already hold their
     * values during it. AppServiceModule is not stored; it is only handed to initialize().
     */
    private AppComponentImpl(AppModule appModuleParam, AppServiceModule appServiceModuleParam,
        LyftModule lyftModuleParam) {
      this.appModule = appModuleParam;
      this.lyftModule = lyftModuleParam;
      initialize(appModuleParam, appServiceModuleParam, lyftModuleParam);
    }

    /**
     * Sets the four App members in place and returns the same instance. Each get() asks the
     * provider again, so whether App shares an instance with other consumers depends on how that
     * provider was set up in initialize().
     */
    private App injectApp(App instance) {
      App_MembersInjector.injectApi(instance, providesApiServiceProvider.get());
      App_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
      App_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      App_MembersInjector.injectInjectedPluggableServices(instance, provideAppServicesProvider.get());
      return instance;
    }

    /**
     * The context, token updater, remote config and preferences come from the same root providers
     * as every other consumer. None of them is created per service.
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
     * Only the notification token updater is set here. This injector does not supply a context or
     * preferences.
     */
    private NotificationIdService injectNotificationIdService(NotificationIdService instance) {
      NotificationIdService_MembersInjector.injectUpdater(instance, provideNotificationUpdateProvider.get());
      return instance;
    }

    /**
     * Each of the next three injectors sets a single member, the preference service, from the
     * shared root provider.
     */
    private CardManagementLoader injectCardManagementLoader(CardManagementLoader instance) {
      CardManagementLoader_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
      return instance;
    }

    private ActivityLifeCycleCallback injectActivityLifeCycleCallback(
        ActivityLifeCycleCallback instance) {
      ActivityLifeCycleCallback_MembersInjector.injectPreferences(instance, providePreferenceServiceProvider.get());
      return instance;
    }

    private WalletWidget injectWalletWidget(WalletWidget instance) {
      WalletWidget_MembersInjector.injectPreferences(instance, providePreferenceServiceProvider.get());
      return instance;
    }

    /**
     * Returns a new view model on every call. Api and preference services come from root
     * providers, while the dispatchers provider is fetched from appModule on each call rather than
     * being held in a field.
     */
    @Override
    public SendMoneyAddOCTCardViewModel getSendMoneyAddOCTCardViewModel() {
      return CoreUIViewModelModule_ProvideSendMoneyAddOCTCardViewModelFactory.provideSendMoneyAddOCTCardViewModel(providesApiServiceProvider.get(), providePreferenceServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appModule));
    }

    /**
     * The inject methods work by side effect and return nothing. The argument itself receives its
     * members, so the caller must call inject before it reads any of them.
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
     * Every call returns a fresh builder tied to this root. View model components built from
     * separate builders still share the root's providers.
     */
    @Override
    public ViewModelComponent.Builder viewModelComponentBuilder() {
      return new ViewModelComponentBuilder(appComponentImpl);
    }
  }

  /**
   * Child component. It keeps no providers of its own and reads the root's private fields
   * directly, including appModule and lyftModule, for every object it builds.
   */
  private static final class ViewModelComponentImpl implements ViewModelComponent {
    private final AppComponentImpl appComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * Each factory method below builds a new view model on every call, and this class caches none
     * of them. Argument order differs between factories; here the dispatchers come second and
     * preferences third. Each call must match its own factory's parameter order.
     */
    private AccountInfoViewModel accountInfoViewModel() {
      return CoreUIViewModelModule_ProvideAccountInfoViewModelFactory.provideAccountInfoViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule), appComponentImpl.providePreferenceServiceProvider.get());
    }

    private BillPaymentListViewModel billPaymentListViewModel() {
      // This factory takes the Contentful client third and the dispatchers last, unlike the
      // neighbouring factories.
      return CoreUIViewModelModule_ProvideBillPaymentListViewModelFactory.provideBillPaymentListViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.providePreferenceServiceProvider.get(), appComponentImpl.provideContentfulClientProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private BillPaymentViewModel billPaymentViewModel() {
      return CoreUIViewModelModule_ProvideBillPaymentViewModelFactory.provideBillPaymentViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.providePreferenceServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private CardIssueViewModel cardIssueViewModel() {
      // Card issue needs only preferences and dispatchers, with no api service.
      return CoreUIViewModelModule_ProvideCardIssueViewModelFactory.provideCardIssueViewModel(appComponentImpl.providePreferenceServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private CardIssueAddressViewModel cardIssueAddressViewModel() {
      // Takes six dependencies: api, USPS address validation, preferences, a second address
      // validation service, its XML parser, and dispatchers, in that order.
      return CoreUIViewModelModule_ProvideCardIssueAddressViewModelFactory.provideCardIssueAddressViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.provideUspsAddressValidationServiceProvider.get(), appComponentImpl.providePreferenceServiceProvider.get(), appComponentImpl.provideAddressValidationServiceProvider.get(), appComponentImpl.provideAddressValidationXmlParserProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private CardActivationViewModel cardActivationViewModel() {
      return CoreUIViewModelModule_ProvideCardActivationViewModelFactory.provideCardActivationViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.provideContentfulClientProvider.get(), appComponentImpl.providePreferenceServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private CardActivationPinViewModel cardActivationPinViewModel() {
      return CoreUIViewModelModule_ProvideCardActivationPinViewModelFactory.provideCardActivationPinViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.provideContentfulClientProvider.get(), appComponentImpl.providePreferenceServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private CardActivationManualInputViewModel cardActivationManualInputViewModel() {
      return CoreUIViewModelModule_ProvideCardActivationManualInputViewModelFactory.provideCardActivationManualInputViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.provideContentfulClientProvider.get(), appComponentImpl.providePreferenceServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private BillPayeeSearchViewModel billPayeeSearchViewModel() {
      // The next group of payee and payment factories takes only the api service and dispatchers,
      // except where address validation or content is also needed.
      return CoreUIViewModelModule_ProvideBillPayeeSearchViewModelFactory.provideBillPayeeSearchViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private BillPayeeAddViewModel billPayeeAddViewModel() {
      // Payee add and payee edit take the same four dependencies in the same order. If one
      // changes, check the other.
      return CoreUIViewModelModule_ProvideBillPayeeAddViewModelFactory.provideBillPayeeAddViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.provideUspsAddressValidationServiceProvider.get(), appComponentImpl.provideAddressValidationXmlParserProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private BillPayeeSelectViewModel billPayeeSelectViewModel() {
      return CoreUIViewModelModule_ProvideBillPayeeSelectViewModelFactory.provideBillPayeeSelectViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private BillPaymentOptionsViewModel billPaymentOptionsViewModel() {
      // Payment options takes no api service. It needs preferences, the Contentful client and
      // dispatchers.
      return CoreUIViewModelModule_ProvideBillPaymentOptionsViewModelFactory.provideBillPaymentOptionsViewModel(appComponentImpl.providePreferenceServiceProvider.get(), appComponentImpl.provideContentfulClientProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private BillPaymentEditViewModel billPaymentEditViewModel() {
      return CoreUIViewModelModule_ProvideBillPaymentEditViewModelFactory.provideBillPaymentEditViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private BillPayeeEditViewModel billPayeeEditViewModel() {
      return CoreUIViewModelModule_ProvideBillPayeeEditViewModelFactory.provideBillPayeeEditViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.provideUspsAddressValidationServiceProvider.get(), appComponentImpl.provideAddressValidationXmlParserProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private BillPaymentConfirmationViewModel billPaymentConfirmationViewModel() {
      return CoreUIViewModelModule_ProvideBillPaymentConfirmationViewModelFactory.provideBillPaymentConfirmationViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private BalanceProtectionEnrollmentViewModel balanceProtectionEnrollmentViewModel() {
      return CoreUIViewModelModule_ProvideBalanceProtectionEnrollmentViewModelFactory.provideBalanceProtectionEnrollmentViewModel(appComponentImpl.providesApiServiceProvider.get(), appComponentImpl.provideContentfulClientProvider.get(), appComponentImpl.providePreferenceServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private BalanceProtectionViewModel balanceProtectionViewModel() {
      // The feature flag service is passed last here, after the dispatchers. This is the only view
      // model in this component that receives it.
      return CoreUIViewModelModule_ProvideBalanceProtectionViewModelFactory.provideBalanceProtectionViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule), appComponentImpl.provideFeatureFlagServiceProvider.get());
    }

    private CancelCardlessWithdrawalViewModel cancelCardlessWithdrawalViewModel() {
      return CoreUIViewModelModule_ProvideCancelCardlessWithdrawalViewModelFactory.provideCancelCardlessWithdrawalViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }

    private AutoContributionSetupViewModel autoContributionSetupViewModel() {
      // The help topic id is read from lyftModule on every call rather than stored. This view
      // model takes the dispatchers second and the Contentful client third.
      return CoreUIViewModelModule_ProvideAutoContributionViewModelFactory.provideAutoContributionViewModel(appComponentImpl.providesApiServiceProvider.get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule), appComponentImpl.provideContentfulClientProvider.get(), LyftModule_ProvideAutoSavingsHelpTopicIdFactory.provideAutoSavingsHelpTopicId(appComponentImpl.lyftModule));
    }

    private ACHRecipientValidator aCHRecipientValidator() {
      // The validator depends only on the dispatchers provider, so each call yields a new
      // validator with no api or preference access.
      return CoreUIViewModelModule_ProvideACHRecipientValidatorFactory.provideACHRecipientValidator(AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(appComponentImpl.appModule));
    }
  }
}
