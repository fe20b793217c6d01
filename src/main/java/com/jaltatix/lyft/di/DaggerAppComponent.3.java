package com.jaltatix.lyft.di;

import android.app.Application;
import android.content.ClipboardManager;
import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.custom.DataHelper;
import com.jaltatix.core.di.AppModule_ProvideDispatchersProviderFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideCardManagementViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideCardlessCashDepositTransactionDetailViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideCardlessWithdrawalViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideChangePasswordViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideConfirmAccountDetailsViewModelFactory;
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
import com.jaltatix.core.di.CoreUIViewModelModule_ProvidesHighSavingsViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvidesHighYieldTransactionViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvidesHighYieldTransferFundsViewModelFactory;
import com.jaltatix.core.file.OpenPdfFile;
import com.jaltatix.core.otp.ConsentActivityResultLauncher;
import com.jaltatix.core.otp.OtpSmsBroadcastReceiver;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.EmailValidator;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.PasscodeValidator;
import com.jaltatix.core.services.PasswordValidator;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.services.provisioning.GPayUiService;
import com.jaltatix.core.viewmodel.card.CardManagementViewModel;
import com.jaltatix.core.viewmodel.card.GooglePaySetupViewModel;
import com.jaltatix.core.viewmodel.cardlesswithdrawal.CardlessWithdrawalViewModel;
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
import com.jaltatix.core.viewmodel.savings.ExperimentsViewModel;
import com.jaltatix.core.viewmodel.savings.HighSavingsAccountViewModel;
import com.jaltatix.core.viewmodel.savings.HighYieldTransactionViewModel;
import com.jaltatix.core.viewmodel.savings.HighYieldTransferFundsViewModel;
import com.jaltatix.core.viewmodel.settings.ChangePasswordViewModel;
import com.jaltatix.core.viewmodel.transactions.CardlessWithdrawalTransactionDetailViewModel;
import com.jaltatix.lyft.ui.atm.AtmLocatorActivity;
import com.jaltatix.lyft.ui.atm.AtmLocatorActivity_MembersInjector;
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
import com.jaltatix.lyft.ui.compose.autocontribution.AutoContributionSelectionActivity;
import com.jaltatix.lyft.ui.compose.autocontribution.AutoContributionSelectionActivity_MembersInjector;
import com.jaltatix.lyft.ui.statements.AccountStatementViewActivity;
import com.jaltatix.lyft.ui.statements.AccountStatementViewActivity_MembersInjector;

/**
 * Wiring for the app's view models. Every object assembled below is built from bindings that
 * AppComponentImpl holds.
 */
public final class DaggerAppComponent {

  /**
   * View-model-level component. Its only state is the parent reference, so each factory method
   * below builds a new view model on every call instead of reusing an earlier one.
   */
  private static final class ViewModelComponentImpl implements ViewModelComponent {
    /**
     * Sole source of dependencies. All providers and the app module are read through this parent,
     * so how long a binding lives is set by the parent's provider, not here.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * Arguments go in the exact order the module's provide method declares them. The casts restore
     * the types that the parent's providers return from get(); a binding of another type fails
     * here with ClassCastException. The dispatchers provider comes straight from the module on
     * each call, not through a Provider, so nothing in this class keeps it between calls.
     */
    private CardManagementViewModel cardManagementViewModel() {
      return CoreUIViewModelModule_ProvideCardManagementViewModelFactory.provideCardManagementViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          (ContentfulClient) AppComponentImpl.provideContentfulClientProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.providePreferenceServiceProvider(appComponentImpl).get(),
          (SessionManager) AppComponentImpl.provideSessionManagerProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)));
    }

    /**
     * Built by the cardless cash deposit provide method. Whatever that method returns must stay
     * assignable to CardlessWithdrawalTransactionDetailViewModel.
     */
    private CardlessWithdrawalTransactionDetailViewModel
        cardlessWithdrawalTransactionDetailViewModel() {
      return CoreUIViewModelModule_ProvideCardlessCashDepositTransactionDetailViewModelFactory
          .provideCardlessCashDepositTransactionDetailViewModel(
              (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
              (ContentfulClient) AppComponentImpl.provideContentfulClientProvider(appComponentImpl).get(),
              AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
                  AppComponentImpl.appModule(appComponentImpl)));
    }

    /**
     * The feature flag service comes last here but not in other methods. Argument order follows
     * each provide method, so every list has to be checked against its own signature.
     */
    private CardlessWithdrawalViewModel cardlessWithdrawalViewModel() {
      return CoreUIViewModelModule_ProvideCardlessWithdrawalViewModelFactory.provideCardlessWithdrawalViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          (ContentfulClient) AppComponentImpl.provideContentfulClientProvider(appComponentImpl).get(),
          (DataHelper) AppComponentImpl.provideDataHelperProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)),
          (FeatureFlagService) AppComponentImpl.provideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    /**
     * Takes both the password and passcode validators. They are different types, so passing them
     * in the wrong order does not compile.
     */
    private ChangePasswordViewModel changePasswordViewModel() {
      return CoreUIViewModelModule_ProvideChangePasswordViewModelFactory.provideChangePasswordViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.providePreferenceServiceProvider(appComponentImpl).get(),
          (PasswordValidator) AppComponentImpl.providePasswordValidatorProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)),
          (PasscodeValidator) AppComponentImpl.providePasscodeValidatorProvider(appComponentImpl).get());
    }

    private ConfirmAccountDetailsViewModel confirmAccountDetailsViewModel() {
      return CoreUIViewModelModule_ProvideConfirmAccountDetailsViewModelFactory.provideConfirmAccountDetailsViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)));
    }

    /**
     * fileDownloader comes from a direct accessor, not a provider's get(), so it needs no cast.
     * documentRetrieverViewModel gets it the same way.
     */
    private DirectDepositViewModel directDepositViewModel() {
      return CoreUIViewModelModule_ProvideDirectDepositViewModelFactory.provideDirectDepositViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          (ContentfulClient) AppComponentImpl.provideContentfulClientProvider(appComponentImpl).get(),
          AppComponentImpl.fileDownloader(appComponentImpl),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)),
          (PreferenceService) AppComponentImpl.providePreferenceServiceProvider(appComponentImpl).get());
    }

    /**
     * Application comes first, matching the provide method. Besides the downloader, this method
     * also passes the PDF opener.
     */
    private DocumentRetrieverViewModel documentRetrieverViewModel() {
      return CoreUIViewModelModule_ProvideDocumentRetrieverViewModelFactory.provideDocumentRetrieverViewModel(
          (Application) AppComponentImpl.providesApplicationProvider(appComponentImpl).get(),
          (OpenPdfFile) AppComponentImpl.provideOpenPdfFileProvider(appComponentImpl).get(),
          AppComponentImpl.fileDownloader(appComponentImpl),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)),
          (ContentfulClient) AppComponentImpl.provideContentfulClientProvider(appComponentImpl).get());
    }

    private ExperimentsViewModel experimentsViewModel() {
      return CoreUIViewModelModule_ProvideExperimentsViewModelFactory.provideExperimentsViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)));
    }

    private FeaturesViewModel featuresViewModel() {
      return CoreUIViewModelModule_ProvideFeaturesViewModelFactory.provideFeaturesViewModel(
          (FeatureFlagService) AppComponentImpl.provideFeatureFlagServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)));
    }

    private FeedbackFormViewModel feedbackFormViewModel() {
      return CoreUIViewModelModule_ProvideFeedbackFormViewModelFactory.provideFeedbackFormViewModel(
          (ContentfulClient) AppComponentImpl.provideContentfulClientProvider(appComponentImpl).get(),
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)));
    }

    private ForgotPasswordInputViewModel forgotPasswordInputViewModel() {
      return CoreUIViewModelModule_ProvideForgotPasswordInputViewModelFactory.provideForgotPasswordInputViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.providePreferenceServiceProvider(appComponentImpl).get(),
          (PasswordValidator) AppComponentImpl.providePasswordValidatorProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)));
    }

    /**
     * The clipboard, SMS receiver and consent launcher all come from the parent's providers. If
     * any of them is scoped there, this view model shares that instance with every other reader of
     * the binding.
     */
    private ForgotPasswordValidationViewModel forgotPasswordValidationViewModel() {
      return CoreUIViewModelModule_ProvideForgotPasswordValidationViewModelFactory.provideForgotPasswordValidationViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          (ClipboardManager) AppComponentImpl.provideClipboardServiceProvider(appComponentImpl).get(),
          (OtpSmsBroadcastReceiver) AppComponentImpl.smsReceiverProvider(appComponentImpl).get(),
          (ConsentActivityResultLauncher) AppComponentImpl.provideConsentActivityResultLauncherProvider(appComponentImpl).get(),
          (Application) AppComponentImpl.providesApplicationProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)));
    }

    /**
     * This is the widest argument list here. A new parameter on the provide method must go in at
     * the same position, including the validators placed before the dispatchers.
     */
    private ForgotPasswordViewModel forgotPasswordViewModel() {
      return CoreUIViewModelModule_ProvideForgotPasswordViewModelFactory.provideForgotPasswordViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.providePreferenceServiceProvider(appComponentImpl).get(),
          (SessionManager) AppComponentImpl.provideSessionManagerProvider(appComponentImpl).get(),
          (DataHelper) AppComponentImpl.provideDataHelperProvider(appComponentImpl).get(),
          (PasscodeValidator) AppComponentImpl.providePasscodeValidatorProvider(appComponentImpl).get(),
          (EmailValidator) AppComponentImpl.provideEmailValidatorProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)));
    }

    /**
     * The provisioning manager is a nested type, so its cast must name
     * GPayUiService.GPayPushProvisionManager. Here the dispatchers come before it, not last.
     */
    private GooglePaySetupViewModel googlePaySetupViewModel() {
      return CoreUIViewModelModule_ProvideGooglePaySetupViewModelFactory.provideGooglePaySetupViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)),
          (GPayUiService.GPayPushProvisionManager) AppComponentImpl.provideGPayPushProvisionManagerProvider(appComponentImpl).get());
    }

    private HelpCategoryViewModel helpCategoryViewModel() {
      return CoreUIViewModelModule_ProvideHelpCategoryViewModelFactory.provideHelpCategoryViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          (ContentfulClient) AppComponentImpl.provideContentfulClientProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)));
    }

    private HelpScreenBottomSheetViewModel helpScreenBottomSheetViewModel() {
      return CoreUIViewModelModule_ProvideHelpScreenBottomSheetViewModelFactory.provideHelpScreenBottomSheetViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          (ContentfulClient) AppComponentImpl.provideContentfulClientProvider(appComponentImpl).get(),
          (SessionManager) AppComponentImpl.provideSessionManagerProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.providePreferenceServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)),
          (FeatureFlagService) AppComponentImpl.provideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    private HelpTopicListViewModel helpTopicListViewModel() {
      return CoreUIViewModelModule_ProvideHelpTopicListViewModelFactory.provideHelpTopicListViewModel(
          (ContentfulClient) AppComponentImpl.provideContentfulClientProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)));
    }

    private HelpTopicViewModel helpTopicViewModel() {
      return CoreUIViewModelModule_ProvideHelpTopicViewModelFactory.provideHelpTopicViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.providePreferenceServiceProvider(appComponentImpl).get(),
          (ContentfulClient) AppComponentImpl.provideContentfulClientProvider(appComponentImpl).get(),
          (SessionManager) AppComponentImpl.provideSessionManagerProvider(appComponentImpl).get(),
          (FeatureFlagService) AppComponentImpl.provideFeatureFlagServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)));
    }

    private HighSavingsAccountViewModel highSavingsAccountViewModel() {
      return CoreUIViewModelModule_ProvidesHighSavingsViewModelFactory.providesHighSavingsViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.providePreferenceServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)),
          (ContentfulClient) AppComponentImpl.provideContentfulClientProvider(appComponentImpl).get(),
          (FeatureFlagService) AppComponentImpl.provideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    private HighYieldTransactionViewModel highYieldTransactionViewModel() {
      return CoreUIViewModelModule_ProvidesHighYieldTransactionViewModelFactory.providesHighYieldTransactionViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          (ContentfulClient) AppComponentImpl.provideContentfulClientProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)),
          (PreferenceService) AppComponentImpl.providePreferenceServiceProvider(appComponentImpl).get());
    }

    private HighYieldTransferFundsViewModel highYieldTransferFundsViewModel() {
      return CoreUIViewModelModule_ProvidesHighYieldTransferFundsViewModelFactory.providesHighYieldTransferFundsViewModel(
          (ApiService) AppComponentImpl.providesApiServiceProvider(appComponentImpl).get(),
          (FeatureFlagService) AppComponentImpl.provideFeatureFlagServiceProvider(appComponentImpl).get(),
          AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(
              AppComponentImpl.appModule(appComponentImpl)),
          (ContentfulClient) AppComponentImpl.provideContentfulClientProvider(appComponentImpl).get(),
          (PreferenceService) AppComponentImpl.providePreferenceServiceProvider(appComponentImpl).get());
    }

    /**
     * Member injection writes the view model into the activity and returns the same instance. The
     * activity's field stays unset until this runs, so it must run before the activity reads the
     * view model. Statement viewing uses the document retriever view model.
     */
    private AccountStatementViewActivity injectAccountStatementViewActivity(
        AccountStatementViewActivity instance) {
      AccountStatementViewActivity_MembersInjector.injectViewModel(
          instance, documentRetrieverViewModel());
      return instance;
    }

    /**
     * The view model comes from a separate method, so the same rule applies: a new instance is
     * injected only if that method builds one.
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
     * Each balance protection activity makes its own balanceProtectionEnrollmentViewModel() call.
     * Two activities share an instance only if that method returns a shared one.
     */
    private BalanceProtectionEnrollmentActivity injectBalanceProtectionEnrollmentActivity(
        BalanceProtectionEnrollmentActivity instance) {
      BalanceProtectionEnrollmentActivity_MembersInjector.injectViewModel(
          instance, balanceProtectionEnrollmentViewModel());
      return instance;
    }

    /**
     * The limit decrease screen also receives the enrollment view model type, not a
     * screen-specific one.
     */
    private BalanceProtectionLimitDecreaseActivity injectBalanceProtectionLimitDecreaseActivity(
        BalanceProtectionLimitDecreaseActivity instance) {
      BalanceProtectionLimitDecreaseActivity_MembersInjector.injectViewModel(
          instance, balanceProtectionEnrollmentViewModel());
      return instance;
    }

    /**
     * The limit increase screen injects the same enrollment view model type as the other balance
     * protection screens.
     */
    private BalanceProtectionLimitIncreaseActivity injectBalanceProtectionLimitIncreaseActivity(
        BalanceProtectionLimitIncreaseActivity instance) {
      BalanceProtectionLimitIncreaseActivity_MembersInjector.injectViewModel(
          instance, balanceProtectionEnrollmentViewModel());
      return instance;
    }

    /**
     * The intercept screen also uses the enrollment view model, so a change to that type affects
     * all four balance protection activities.
     */
    private BalanceProtectionNoLongerEligibleInterceptActivity
        injectBalanceProtectionNoLongerEligibleInterceptActivity(
            BalanceProtectionNoLongerEligibleInterceptActivity instance) {
      BalanceProtectionNoLongerEligibleInterceptActivity_MembersInjector.injectViewModel(
          instance, balanceProtectionEnrollmentViewModel());
      return instance;
    }

    /**
     * The bill pay injectors use field-specific names such as injectBillPayeeAddViewModel, not
     * injectViewModel. The injector name follows the activity's field, so renaming that field
     * changes the call here.
     */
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

    /**
     * Same pattern as the payee screens. Each bill pay activity gets its own view model method and
     * its own injector.
     */
    private BillPaymentActivity injectBillPaymentActivity(BillPaymentActivity instance) {
      BillPaymentActivity_MembersInjector.injectBillPaymentViewModel(
          instance, billPaymentViewModel());
      return instance;
    }
  }
}
