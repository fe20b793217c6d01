package com.jaltatix.lyft.di;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideTransactionsDateFilterViewModelFactory;
import com.jaltatix.core.services.remoteconfig.FirebaseRemoteConfigService;
import com.jaltatix.lyft.ui.MenuActivity;
import com.jaltatix.lyft.ui.MenuActivity_MembersInjector;
import com.jaltatix.lyft.ui.PdfViewActivity;
import com.jaltatix.lyft.ui.PdfViewActivity_MembersInjector;
import com.jaltatix.lyft.ui.authentication.LoginVerificationMethodSelectionActivity;
import com.jaltatix.lyft.ui.authentication.LoginVerificationMethodSelectionActivity_MembersInjector;
import com.jaltatix.lyft.ui.authentication.MobileCardCarouselFragment;
import com.jaltatix.lyft.ui.authentication.MobileCardCarouselFragment_MembersInjector;
import com.jaltatix.lyft.ui.authentication.SplashLegalActivity;
import com.jaltatix.lyft.ui.authentication.SplashLegalActivity_MembersInjector;
import com.jaltatix.lyft.ui.card.NewCardOrderedActivity;
import com.jaltatix.lyft.ui.card.NewCardOrderedActivity_MembersInjector;
import com.jaltatix.lyft.ui.more.MoreFragment;
import com.jaltatix.lyft.ui.more.MoreFragment_MembersInjector;
import com.jaltatix.lyft.ui.movemoney.MoveMoneyFragment;
import com.jaltatix.lyft.ui.movemoney.MoveMoneyFragment_MembersInjector;
import com.jaltatix.lyft.ui.onboarding.OnBoardingTwoFactorAuthenticationActivity;
import com.jaltatix.lyft.ui.onboarding.OnBoardingTwoFactorAuthenticationActivity_MembersInjector;
import com.jaltatix.lyft.ui.onboarding.OnboardingConfirmEmailActivity;
import com.jaltatix.lyft.ui.onboarding.OnboardingConfirmEmailActivity_MembersInjector;
import com.jaltatix.lyft.ui.onboarding.OnboardingExistingUserLoginActivity;
import com.jaltatix.lyft.ui.onboarding.OnboardingExistingUserLoginActivity_MembersInjector;
import com.jaltatix.lyft.ui.onboarding.OnboardingPasswordActivity;
import com.jaltatix.lyft.ui.onboarding.OnboardingPasswordActivity_MembersInjector;
import com.jaltatix.lyft.ui.onboarding.OnboardingSsnVerificationActivity;
import com.jaltatix.lyft.ui.onboarding.OnboardingSsnVerificationActivity_MembersInjector;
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
import com.jaltatix.lyft.ui.savings.SavingsListActivity;
import com.jaltatix.lyft.ui.savings.SavingsListActivity_MembersInjector;
import com.jaltatix.lyft.ui.savings.SavingsMoneyTransferActivity;
import com.jaltatix.lyft.ui.savings.SavingsMoneyTransferActivity_MembersInjector;
import com.jaltatix.lyft.ui.security_questions.SecurityQuestionsActivity;
import com.jaltatix.lyft.ui.security_questions.SecurityQuestionsActivity_MembersInjector;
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

// This file holds the part of a larger generated class that injects view models into
// activities, fragments and bottom sheets, using the members listed below.
// Members used here and declared elsewhere in the class:
//   private HighSavingsAccountViewModel highSavingsAccountViewModel()
//   private PushNotificationsViewModel pushNotificationsViewModel()
//   private SpendInsightsViewModel spendInsightsViewModel()
//   pdfViewActivityViewModel, settingsViewModel, upsideViewModel, AppComponentImpl,
//   helpTopicViewModel, getProvideFirebaseConfigServiceProvider, limitDialogViewModel,
//   loginVerificationMethodSelectionViewModel, loginViewModel, menuViewModel,
//   mobileCardAccessCheckViewModel, mobileCardViewModel, moreViewModel, moveMoneyViewModel,
//   newCardOrderViewModel, oCTCardOTPValidationViewModel, oCTTransactionDetailViewModel,
//   onBoardingTwoFactorAuthenticationViewModel, onboardingPasswordViewModel,
//   onboardingSsnVerificationViewModel, onboardingVerifyEmailViewModel, passwordCheckViewModel,
//   profileAddressViewModel, profileEmailViewModel, profilePhoneViewModel, profileViewModel,
//   rewardsHistoryViewModel, rewardsMapViewModel, rewardsTabViewModel, rewardsTilesViewModel,
//   savingsListViewModel, savingsTransferViewModel, securityQuestionsWebViewModel,
//   sendMoneyLyftInstantTransferViewModel, sendMoneyRecipientAddViewModel,
//   sendMoneyRecipientSelectionViewModel, sendMoneyToYourselfViewModel, sendMoneyViewModel,
//   splashLegalViewModel, statementViewModel, taxFormsViewModel, transactionDetailViewModel,
//   transactionsViewModel
public final class DaggerAppComponent {
  /**
   * Member injection for every activity, fragment and bottom sheet in this part of the component.
   * Each method writes the listed fields through the screen's generated MembersInjector and
   * returns the same object it was passed. No method here creates a screen, and none checks the
   * instance for null before writing to it.
   */
  private static final class ViewModelComponentImpl implements ViewModelComponent {
    /**
     * The enclosing application component, consulted for bindings this view model component does
     * not hold itself. Among the methods shown, only the existing-user login injection reads it
     * directly.
     */
    private final AppComponentImpl appComponentImpl;

    private SendMoneyOptionsActivity injectSendMoneyOptionsActivity(
        SendMoneyOptionsActivity instance) {
      SendMoneyOptionsActivity_MembersInjector.injectViewModel(instance, helpTopicViewModel());
      // Two view models are set on this screen: the help topic view model as the main one, plus
      // the send-to-yourself view model.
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
      // The OTP verification screen's view model is produced by oCTCardOTPValidationViewModel().
      // Note Validation, not Verification, when searching for it.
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
      // Notification details, the notifications list and the push notification settings screen all
      // draw from pushNotificationsViewModel(). Each screen makes its own call, so whether they
      // share one instance depends on how that method is declared.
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
      MobileCardCarouselFragment_MembersInjector.injectViewModel(instance, mobileCardViewModel());
      MobileCardCarouselFragment_MembersInjector.injectAccessCheckViewModel(instance, mobileCardAccessCheckViewModel());
      // This fragment receives three view models, one of them the high-savings account view model
      // also given to MoveMoneyFragment, SavingsListActivity and StatementsNavigationActivity.
      // Each injection calls highSavingsAccountViewModel() on its own.
      MobileCardCarouselFragment_MembersInjector.injectSavingsViewModel(instance, highSavingsAccountViewModel());
      return instance;
    }

    private MoveMoneyFragment injectMoveMoneyFragment(MoveMoneyFragment instance) {
      MoveMoneyFragment_MembersInjector.injectViewModel(instance, moveMoneyViewModel());
      // The move money tab gets its own view model plus the shared high-savings account view
      // model.
      MoveMoneyFragment_MembersInjector.injectSavingsViewModel(instance, highSavingsAccountViewModel());
      return instance;
    }

    private NewCardOrderedActivity injectNewCardOrderedActivity(NewCardOrderedActivity instance) {
      NewCardOrderedActivity_MembersInjector.injectViewModel(instance, newCardOrderViewModel());
      return instance;
    }

    private OnboardingConfirmEmailActivity injectOnboardingConfirmEmailActivity(
        OnboardingConfirmEmailActivity instance) {
      // The confirm email screen is fed by onboardingVerifyEmailViewModel(). Its name differs from
      // the screen's.
      OnboardingConfirmEmailActivity_MembersInjector.injectViewModel(instance, onboardingVerifyEmailViewModel());
      return instance;
    }

    private OnboardingExistingUserLoginActivity injectOnboardingExistingUserLoginActivity(
        OnboardingExistingUserLoginActivity instance) {
      // The existing-user login screen shares the loginViewModel() source.
      OnboardingExistingUserLoginActivity_MembersInjector.injectViewModel(instance, loginViewModel());
      // Unlike the other screens, this one is also given the remote config service. It is fetched
      // through the parent component's provider each time a screen is injected, not kept in a
      // field of this class. The cast assumes the provider returns a FirebaseRemoteConfigService.
      // If the binding behind it ever yields another type, injection fails here with a
      // ClassCastException rather than at compile time.
      OnboardingExistingUserLoginActivity_MembersInjector.injectFirebaseRemoteConfigService(instance, (FirebaseRemoteConfigService) AppComponentImpl.getProvideFirebaseConfigServiceProvider(appComponentImpl).get());
      return instance;
    }

    private OnboardingPasswordActivity injectOnboardingPasswordActivity(
        OnboardingPasswordActivity instance) {
      OnboardingPasswordActivity_MembersInjector.injectViewModel(instance, onboardingPasswordViewModel());
      return instance;
    }

    private RewardsMapActivity injectRewardsMapActivity(RewardsMapActivity instance) {
      RewardsMapActivity_MembersInjector.injectViewModel(instance, rewardsMapViewModel());
      // The map screen gets both its own rewards map view model and the upside view model. The
      // upside view model is also the only one given to MerchantLocationDetailBottomSheet.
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
      // The tax form document screen gets the same view model type as PdfViewActivity. A change to
      // what pdfViewActivityViewModel() builds affects both screens.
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
      // This bottom sheet is given only the upside view model and has no injectViewModel call. Its
      // injector exposes a differently named member.
      MerchantLocationDetailBottomSheet_MembersInjector.injectUpsideViewModel(instance, upsideViewModel());
      return instance;
    }

    private SpendInsightsBudgetCreationActivity injectSpendInsightsBudgetCreationActivity(
        SpendInsightsBudgetCreationActivity instance) {
      // Every spend insights screen, and MoreFragment, takes its view model from
      // spendInsightsViewModel(). Altering that method changes all five places at once.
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
      // The bank info screen is fed by settingsViewModel(), the same source SettingsActivity uses.
      // Changing that view model's dependencies affects both.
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
      // The security questions screen takes its view model from securityQuestionsWebViewModel().
      SecurityQuestionsActivity_MembersInjector.injectViewModel(instance, securityQuestionsWebViewModel());
      return instance;
    }

    private SendMoneyOCTActivity injectSendMoneyOCTActivity(SendMoneyOCTActivity instance) {
      // The OCT send money screen is fed by sendMoneyLyftInstantTransferViewModel(). Its name
      // differs from the screen's.
      SendMoneyOCTActivity_MembersInjector.injectViewModel(instance, sendMoneyLyftInstantTransferViewModel());
      return instance;
    }

    private MoreFragment injectMoreFragment(MoreFragment instance) {
      MoreFragment_MembersInjector.injectViewModel(instance, moreViewModel());
      // The More tab is given the spend insights view model next to its own. It is named
      // injectSpendInsightViewModel in the injector, without the plural.
      MoreFragment_MembersInjector.injectSpendInsightViewModel(instance, spendInsightsViewModel());
      return instance;
    }

    private SavingsListActivity injectSavingsListActivity(SavingsListActivity instance) {
      SavingsListActivity_MembersInjector.injectViewModel(instance, savingsListViewModel());
      // The savings list is given both the list view model and the high-savings account view
      // model. They are set by two separate injector methods.
      SavingsListActivity_MembersInjector.injectHighSavingsViewModel(instance, highSavingsAccountViewModel());
      return instance;
    }

    private TransactionListActivity injectTransactionListActivity(TransactionListActivity instance) {
      // The field here is injected through injectTransactionsViewModel, not injectViewModel. A
      // rename in the activity must match the generated injector's method name.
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
      // The field set by injectViewModel here is the high-savings account view model, not
      // statementViewModel. StatementsActivity uses statementViewModel, so the two statement
      // screens do not share a view model type.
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
      // This view model comes straight from the static provide method of CoreUIViewModelModule,
      // not from a member of this class. It therefore takes no dependency from appComponentImpl.
      // Changing its constructor arguments means changing that module method, not this component.
      TransactionDateFilterBottomSheet_MembersInjector.injectViewModel(instance, CoreUIViewModelModule_ProvideTransactionsDateFilterViewModelFactory.provideTransactionsDateFilterViewModel());
      return instance;
    }

    private SendMoneyRecipientSelectionActivity injectSendMoneyRecipientSelectionActivity(
        SendMoneyRecipientSelectionActivity instance) {
      SendMoneyRecipientSelectionActivity_MembersInjector.injectViewModel(instance, sendMoneyRecipientSelectionViewModel());
      return instance;
    }

    private SendMoneyActivity injectSendMoneyActivity(SendMoneyActivity instance) {
      // Both fields of SendMoneyActivity are set in one pass before it is returned. The limit
      // dialog view model is supplied separately from the main send money view model.
      SendMoneyActivity_MembersInjector.injectSendMoneyViewModel(instance, sendMoneyViewModel());
      SendMoneyActivity_MembersInjector.injectLimitDialogViewModel(instance, limitDialogViewModel());
      return instance;
    }
  }
}
