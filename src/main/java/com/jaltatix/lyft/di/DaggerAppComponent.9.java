package com.jaltatix.lyft.di;
import com.jaltatix.lyft.ui.DeeplinkManagementActivity;
import com.jaltatix.lyft.ui.PdfViewActivity;
import com.jaltatix.lyft.ui.atm.CashDepositIntroActivity;
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionLimitDecreaseActivity;
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionLimitIncreaseActivity;
import com.jaltatix.lyft.ui.balanceprotection.BalanceProtectionNoLongerEligibleInterceptActivity;
import com.jaltatix.lyft.ui.billpay.BillPaymentSuccessActivity;
import com.jaltatix.lyft.ui.cardless.CardLessTransactionDetailBottomSheet;
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalActivity;
import com.jaltatix.lyft.ui.cardless.CardLessWithdrawalConfirmDetailsActivity;
import com.jaltatix.lyft.ui.compose.autocontribution.AutoContributionSelectionActivity;
import com.jaltatix.lyft.ui.compose.autocontribution.ContributionPercentageInputDialog;
import com.jaltatix.lyft.ui.onboarding.OnboardingConfirmEmailActivity;
import com.jaltatix.lyft.ui.onboarding.VerifyEmailInterceptingActivity;
import com.jaltatix.lyft.ui.rewards.MerchantLocationDetailBottomSheet;
import com.jaltatix.lyft.ui.savings.HighSavingsTransferFundsSuccess;
import com.jaltatix.lyft.ui.savings.HighYieldEnrollmentSuccessActivity;
import com.jaltatix.lyft.ui.savings.HighYieldTransactionDateFilterBottomSheet;
import com.jaltatix.lyft.ui.savings.SavingsMoneyTransferActivity;
import com.jaltatix.lyft.ui.sendmoney.SendMoneyOptionsActivity;
import com.jaltatix.lyft.ui.sendmoney.oct.OCTCardOTPVerificationActivity;
import com.jaltatix.lyft.ui.sendmoney.oct.OCTTransactionDetailBottomSheet;
import com.jaltatix.lyft.ui.sendmoney.oct.SendMoneyOCTActivity;
import com.jaltatix.lyft.ui.settings.NotificationDetailsActivity;
import com.jaltatix.lyft.ui.settings.NotificationsActivity;
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsBudgetCreationActivity;
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsCategoriesActivity;
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsDashboardActivity;
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsIntroductionActivity;
import com.jaltatix.lyft.ui.spend_insights.SpendInsightsTransactionActivity;
import com.jaltatix.lyft.ui.statements.StatementsNavigationActivity;
import com.jaltatix.lyft.ui.taxforms.TaxFormDocumentViewActivity;
import com.jaltatix.lyft.ui.taxforms.TaxFormsListActivity;
import com.jaltatix.lyft.ui.upside.UpsideOffersListActivity;
import com.jaltatix.lyft.ui.upside.UpsideRewardDetailActivity;

/**
 * Holder for the component implementations below. The class is final and its nested classes are
 * private, so other code reaches them only through the ViewModelComponent and
 * ViewModelComponent.Builder interfaces.
 */
public final class DaggerAppComponent {

  /**
   * Carries the app-level component into every view-model component it builds. Its constructor is
   * private, so instances come only from code inside DaggerAppComponent.
   */
  private static final class ViewModelComponentBuilder implements ViewModelComponent.Builder {
    private final AppComponentImpl appComponentImpl;

    /**
     * Each call returns a new ViewModelComponentImpl and nothing is cached. Two calls give two
     * distinct components built from the same AppComponentImpl reference.
     */
    @Override
    public ViewModelComponent build() {
      return new ViewModelComponentImpl(appComponentImpl);
    }

    /**
     * Stores the reference as given. A null is not rejected here and is passed on unchanged by
     * build().
     */
    private ViewModelComponentBuilder(final AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Has one inject overload for each screen type declared on ViewModelComponent. Java picks the
   * overload from the argument's static type at compile time, so a screen held in a variable of a
   * broader type does not reach its own overload.
   */
  private static final class ViewModelComponentImpl implements ViewModelComponent {
    private ViewModelComponentImpl(final AppComponentImpl appComponentImpl) {
    }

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

    /**
     * Bottom sheets and dialogs take the same path as activities. Only the parameter type decides
     * which helper runs, not the kind of UI component.
     */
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
    public void inject(final VerifyEmailInterceptingActivity verifyEmailInterceptingActivity) {
      injectVerifyEmailInterceptingActivity(verifyEmailInterceptingActivity);
    }
  }
}
