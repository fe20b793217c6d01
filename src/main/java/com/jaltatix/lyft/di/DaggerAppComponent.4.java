package com.jaltatix.lyft.di;

import com.jaltatix.core.di.CoreUIViewModelModule_ProvideContributionPercentInputDialogViewModelFactory;
import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService;
import com.jaltatix.lyft.ui.DeeplinkManagementActivity;
import com.jaltatix.lyft.ui.DeeplinkManagementActivity_MembersInjector;
import com.jaltatix.lyft.ui.atm.CashDepositIntroActivity;
import com.jaltatix.lyft.ui.atm.CashDepositIntroActivity_MembersInjector;
import com.jaltatix.lyft.ui.authentication.Login2faVerificationActivity;
import com.jaltatix.lyft.ui.authentication.Login2faVerificationActivity_MembersInjector;
import com.jaltatix.lyft.ui.authentication.LoginActivity;
import com.jaltatix.lyft.ui.authentication.LoginActivity_MembersInjector;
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
import com.jaltatix.lyft.ui.card.CardActivationManualInputActivity;
import com.jaltatix.lyft.ui.card.CardActivationManualInputActivity_MembersInjector;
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
import com.jaltatix.lyft.ui.card.status.CardStatusActivity;
import com.jaltatix.lyft.ui.card.status.CardStatusActivity_MembersInjector;
import com.jaltatix.lyft.ui.cardless.CardLessTransactionDetailBottomSheet;
import com.jaltatix.lyft.ui.cardless.CardLessTransactionDetailBottomSheet_MembersInjector;
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalActivity;
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalActivity_MembersInjector;
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalConfirmDetailsActivity;
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalConfirmDetailsActivity_MembersInjector;
import com.jaltatix.lyft.ui.compose.autocontribution.ContributionPercentageInputDialog;
import com.jaltatix.lyft.ui.compose.autocontribution.ContributionPercentageInputDialog_MembersInjector;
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
import com.jaltatix.lyft.ui.sendmoney.ConfirmSendMoneyActivity;
import com.jaltatix.lyft.ui.sendmoney.ConfirmSendMoneyActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.ChangePasswordActivity;
import com.jaltatix.lyft.ui.settings.ChangePasswordActivity_MembersInjector;
import com.jaltatix.lyft.ui.settings.ConfirmAddressActivity;
import com.jaltatix.lyft.ui.settings.ConfirmAddressActivity_MembersInjector;
import com.jaltatix.lyft.widgets.InfoWithTitleDialog;
import com.jaltatix.lyft.widgets.InfoWithTitleDialog_MembersInjector;
import com.jaltatix.lyft.widgets.InterceptingViewScreenActivity;
import com.jaltatix.lyft.widgets.InterceptingViewScreenActivity_MembersInjector;

/**
 * This is the outer holder for the component implementation classes. The nested view model
 * component is private and static, so it does not hold a reference to an outer instance.
 */
public final class DaggerAppComponent {

  /**
   * This component supplies each screen, dialog and bottom sheet with its view model through one
   * inject method per type. Each inject method sets fields on the instance passed in and then
   * returns that same instance, so a call can be used as an expression.
   */
  private static final class ViewModelComponentImpl implements ViewModelComponent {

    /**
     * This is the parent component. It is kept so that bindings that are not view models, such as
     * the remote config provider, can be reached from here.
     */
    private final AppComponentImpl appComponentImpl;

    /**
     * The view model is fetched from billPaymentConfirmationViewModel() each time this method
     * runs, not once per component. Injecting a second activity calls the method again.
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
      // The list activity's injector names its field setter injectBillPaymentListViewModel rather
      // than injectViewModel, so a rename on the activity side must match this call.
      BillPaymentListActivity_MembersInjector.injectBillPaymentListViewModel(instance, billPaymentListViewModel());
      return instance;
    }

    private BillPaymentOptionsActivity injectBillPaymentOptionsActivity(BillPaymentOptionsActivity instance) {
      BillPaymentOptionsActivity_MembersInjector.injectViewModel(instance, billPaymentOptionsViewModel());
      return instance;
    }

    private BillPaymentSuccessActivity injectBillPaymentSuccessActivity(BillPaymentSuccessActivity instance) {
      // The success screen is given billPaymentEditViewModel(), the same method the edit screen
      // uses. A change to that method's return type or setup affects both screens.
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

    private CardConfirmPinActivity injectCardConfirmPinActivity(CardConfirmPinActivity instance) {
      // The confirm PIN screen is filled from cardActivationPinViewModel(). The screen name and
      // the method name differ, so search by the method when tracing this binding.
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

    private CardLessTransactionDetailBottomSheet injectCardLessTransactionDetailBottomSheet(
        CardLessTransactionDetailBottomSheet instance) {
      // This bottom sheet gets two view models in two separate calls. The cancel view model comes
      // from its own method rather than from the detail view model, so each field is filled on its
      // own.
      CardLessTransactionDetailBottomSheet_MembersInjector.injectViewModel(instance, cardlessWithdrawalTransactionDetailViewModel());
      CardLessTransactionDetailBottomSheet_MembersInjector.injectCancelViewModel(instance, cancelCardlessWithdrawalViewModel());
      return instance;
    }

    private CardLessWithdrawalActivity injectCardLessWithdrawalActivity(CardLessWithdrawalActivity instance) {
      // The withdrawal screen gets the same pair of methods as the detail bottom sheet:
      // cardlessWithdrawalViewModel() and cancelCardlessWithdrawalViewModel(). The confirm details
      // screen below gets only the first of the two.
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

    private CardStatusActivity injectCardStatusActivity(CardStatusActivity instance) {
      // The status screen uses cardManagementViewModel(), the same method as the card management
      // screen, so both screens depend on that one binding.
      CardStatusActivity_MembersInjector.injectViewModel(instance, cardManagementViewModel());
      return instance;
    }

    private CashDepositIntroActivity injectCashDepositIntroActivity(CashDepositIntroActivity instance) {
      // The cash deposit intro screen takes helpTopicViewModel(), the same method that the help
      // topic screen uses.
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

    private ConfirmAddressActivity injectConfirmAddressActivity(ConfirmAddressActivity instance) {
      // The address confirmation in settings uses profileAddressViewModel(). This is a separate
      // method from the card address screens, which use cardIssueAddressViewModel().
      ConfirmAddressActivity_MembersInjector.injectViewModel(instance, profileAddressViewModel());
      return instance;
    }

    private ConfirmCardAddressActivity injectConfirmCardAddressActivity(
        ConfirmCardAddressActivity instance) {
      // The same method, cardIssueAddressViewModel(), serves both this screen and
      // CardIssueAddressActivity.
      ConfirmCardAddressActivity_MembersInjector.injectViewModel(instance, cardIssueAddressViewModel());
      return instance;
    }

    private ConfirmSendMoneyActivity injectConfirmSendMoneyActivity(ConfirmSendMoneyActivity instance) {
      ConfirmSendMoneyActivity_MembersInjector.injectViewModel(instance, sendMoneyViewModel());
      return instance;
    }

    private ContactMeBottomSheet injectContactMeBottomSheet(ContactMeBottomSheet instance) {
      // ContactMeBottomSheet, ContactMeNewBottomSheet, HelpContactSupportActivity and
      // HelpScreenBottomSheetDialog all get helpScreenBottomSheetViewModel().
      ContactMeBottomSheet_MembersInjector.injectViewModel(instance, helpScreenBottomSheetViewModel());
      return instance;
    }

    private ContactMeNewBottomSheet injectContactMeNewBottomSheet(ContactMeNewBottomSheet instance) {
      ContactMeNewBottomSheet_MembersInjector.injectViewModel(instance, helpScreenBottomSheetViewModel());
      return instance;
    }

    private ContributionPercentageInputDialog injectContributionPercentageInputDialog(
        ContributionPercentageInputDialog instance) {
      // This view model comes from a static provider method with no arguments. Nothing held by
      // this component or by appComponentImpl feeds it, so changes to the component's bindings do
      // not affect this dialog.
      ContributionPercentageInputDialog_MembersInjector.injectViewModel(instance, CoreUIViewModelModule_ProvideContributionPercentInputDialogViewModelFactory.provideContributionPercentInputDialogViewModel());
      return instance;
    }

    private DeeplinkManagementActivity injectDeeplinkManagementActivity(
        DeeplinkManagementActivity instance) {
      // The deep link screen is given splashViewModel(). No deep link specific view model method
      // is used here.
      DeeplinkManagementActivity_MembersInjector.injectViewModel(instance, splashViewModel());
      return instance;
    }

    private DirectDepositActivity injectDirectDepositActivity(DirectDepositActivity instance) {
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
      // This success screen and HighYieldTransferFundsActivity both get
      // highYieldTransferFundsViewModel().
      HighSavingsTransferFundsSuccess_MembersInjector.injectViewModel(instance, highYieldTransferFundsViewModel());
      return instance;
    }

    private HighYieldAccountInfoFragment injectHighYieldAccountInfoFragment(
        HighYieldAccountInfoFragment instance) {
      // The account info fragment, the enrollment success screen, the enrollment screen and the
      // announcement screen all draw from highSavingsAccountViewModel().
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
      // The date filter sheet, the history fragment and the main transaction activity all get
      // highYieldTransactionViewModel().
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
      HighYieldTransferFundsActivity_MembersInjector.injectViewModel(instance, highYieldTransferFundsViewModel());
      // Besides the transfer view model, this activity gets the experiments view model in a second
      // field. Both are filled before the instance is returned.
      HighYieldTransferFundsActivity_MembersInjector.injectExpViewModel(instance, experimentsViewModel());
      return instance;
    }

    private InfoWithTitleDialog injectInfoWithTitleDialog(InfoWithTitleDialog instance) {
      // This dialog and InterceptingViewScreenActivity both get interceptDialogViewModel().
      InfoWithTitleDialog_MembersInjector.injectViewModel(instance, interceptDialogViewModel());
      return instance;
    }

    private InterceptingViewScreenActivity injectInterceptingViewScreenActivity(
        InterceptingViewScreenActivity instance) {
      InterceptingViewScreenActivity_MembersInjector.injectViewModel(instance, interceptDialogViewModel());
      return instance;
    }

    private LegalActivity injectLegalActivity(LegalActivity instance) {
      // The legal screen gets documentRetrieverViewModel().
      LegalActivity_MembersInjector.injectViewModel(instance, documentRetrieverViewModel());
      return instance;
    }

    private Login2faVerificationActivity injectLogin2faVerificationActivity(
        Login2faVerificationActivity instance) {
      // The two factor screen gets twoFactorAuthenticationViewModel().
      Login2faVerificationActivity_MembersInjector.injectViewModel(instance, twoFactorAuthenticationViewModel());
      return instance;
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectViewModel(instance, loginViewModel());
      // The remote config service is not a view model, so it comes from the parent component
      // through a static accessor that takes appComponentImpl. The cast narrows what that
      // provider's get() returns to the type the injector expects. The view model is set before
      // the service, so neither call can see a partly set activity through the other.
      LoginActivity_MembersInjector.injectFirebaseRemoteConfigService(instance, (FirebaseRemoteConfigService) AppComponentImpl.getProvideFirebaseConfigServiceProvider(appComponentImpl).get());
      return instance;
    }
  }
}
