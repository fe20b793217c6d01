package com.jaltatix.lyft.di;

import android.app.Application;
import android.content.ClipboardManager;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.custom.DataHelper;
import com.jaltatix.core.custom.PicassoWrapper;
import com.jaltatix.core.di.AppModule_ProvideDispatchersProviderFactory;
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
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideTransactionsListViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideTwoFactorAuthenticationViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideUpsideViewModelFactory;
import com.jaltatix.core.di.CoreUIViewModelModule_ProvideViewCardShippingDetailsViewModelFactory;
import com.jaltatix.core.otp.ConsentActivityResultLauncher;
import com.jaltatix.core.otp.OtpSmsBroadcastReceiver;
import com.jaltatix.core.securityquestions.SecurityQuestionsWebViewModel;
import com.jaltatix.core.services.ApiService;
import com.jaltatix.core.services.EmailValidator;
import com.jaltatix.core.services.FeatureFlagService;
import com.jaltatix.core.services.LocationService;
import com.jaltatix.core.services.NotificationTokenUpdater;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.ResourceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.card.ViewCardShippingDetailsViewModel;
import com.jaltatix.core.viewmodel.more.SpendInsightsViewModel;
import com.jaltatix.core.viewmodel.rewards.RewardsHistoryViewModel;
import com.jaltatix.core.viewmodel.rewards.RewardsMapViewModel;
import com.jaltatix.core.viewmodel.rewards.RewardsTabViewModel;
import com.jaltatix.core.viewmodel.rewards.RewardsTilesViewModel;
import com.jaltatix.core.viewmodel.savings.SavingsListViewModel;
import com.jaltatix.core.viewmodel.savings.SavingsTransferViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyLyftInstantTransferViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientAddViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyRecipientSelectionViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyToYourselfViewModel;
import com.jaltatix.core.viewmodel.sendmoney.SendMoneyViewModel;
import com.jaltatix.core.viewmodel.settings.ProfileEmailViewModel;
import com.jaltatix.core.viewmodel.settings.ProfilePhoneViewModel;
import com.jaltatix.core.viewmodel.settings.ProfileViewModel;
import com.jaltatix.core.viewmodel.settings.PushNotificationsViewModel;
import com.jaltatix.core.viewmodel.settings.SettingsViewModel;
import com.jaltatix.core.viewmodel.splash.SplashLegalViewModel;
import com.jaltatix.core.viewmodel.splash.SplashViewModel;
import com.jaltatix.core.viewmodel.statements.StatementViewModel;
import com.jaltatix.core.viewmodel.taxforms.TaxFormsViewModel;
import com.jaltatix.core.viewmodel.transactions.TransactionDetailViewModel;
import com.jaltatix.core.viewmodel.transactions.TransactionsListViewModel;
import com.jaltatix.core.viewmodel.transactions.TransactionsViewModel;
import com.jaltatix.core.viewmodel.twofa.TwoFactorAuthenticationViewModel;
import com.jaltatix.core.viewmodel.upside.UpsideViewModel;

import org.threeten.bp.Clock;

/**
 * Holds the nested component that assembles view models from the parent component's dependencies.
 */
public final class DaggerAppComponent {
  /**
   * Builds each view model on request. None of these methods keeps its result, so every call runs
   * the matching factory method again with freshly fetched dependencies.
   */
  private static final class ViewModelComponentImpl implements ViewModelComponent {
    /**
     * Every dependency is read through this one reference to the parent component, so view models
     * built here draw from the parent's providers. The field is final and never reassigned.
     */
    private final AppComponentImpl appComponentImpl;

    private ProfileEmailViewModel profileEmailViewModel() {
      // The dispatchers provider comes from calling the AppModule method directly on each build,
      // not from a provider's get(). Whatever that method returns at the time is what this view
      // model receives.
      return CoreUIViewModelModule_ProvideProfileEmailViewModelFactory.provideProfileEmailViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (EmailValidator) AppComponentImpl.getProvideEmailValidatorProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private ProfilePhoneViewModel profilePhoneViewModel() {
      // Uses the data helper in third position, before the dispatchers. Only this method and the
      // transaction detail view model take a DataHelper.
      return CoreUIViewModelModule_ProvideProfilePhoneViewModelFactory.provideProfilePhoneViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (DataHelper) AppComponentImpl.getProvideDataHelperProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private ProfileViewModel profileViewModel() {
      return CoreUIViewModelModule_ProvideProfileViewModelFactory.provideProfileViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private PushNotificationsViewModel pushNotificationsViewModel() {
      // The dispatchers come before the feature flag service here, whereas many neighbours pass
      // the dispatchers near the end. Each call follows its own factory's parameter order, so
      // copying an argument list between methods can compile yet misplace nothing only if the
      // types differ.
      return CoreUIViewModelModule_ProvidePushNotificationsViewModelFactory.providePushNotificationsViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    private RewardsHistoryViewModel rewardsHistoryViewModel() {
      return CoreUIViewModelModule_ProvideRewardsHistoryViewModelFactory.provideRewardsHistoryViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private RewardsMapViewModel rewardsMapViewModel() {
      // Takes the location service in fourth position and the feature flag service last. Both come
      // through parent providers and are cast on every call.
      return CoreUIViewModelModule_ProvideRewardsMapViewModelFactory.provideRewardsMapViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (LocationService) AppComponentImpl.getProvideLocationServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    private RewardsTabViewModel rewardsTabViewModel() {
      // This Clock is the org.threeten.bp type, so the parent's clock provider must yield that
      // type for the cast to hold. It is the only view model here that takes a clock, passed
      // second.
      return CoreUIViewModelModule_ProvideRewardsTabViewModelFactory.provideRewardsTabViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (Clock) AppComponentImpl.getProvideClockProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get());
    }

    private RewardsTilesViewModel rewardsTilesViewModel() {
      // Seven arguments, with the Picasso wrapper last. This is the only view model here that
      // takes a PicassoWrapper, so its provider is reached from this line alone.
      return CoreUIViewModelModule_ProvideRewardTilesViewModelFactory.provideRewardTilesViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (LocationService) AppComponentImpl.getProvideLocationServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (PicassoWrapper) AppComponentImpl.getProvidePicassoProvider(appComponentImpl).get());
    }

    private SavingsListViewModel savingsListViewModel() {
      // The auto savings help topic id is the only argument read from LyftModule. Every other
      // dependency comes from providers held by the parent component, so changing that id touches
      // only this view model.
      return CoreUIViewModelModule_ProvideSavingsListViewModelFactory.provideSavingsListViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), LyftModule_ProvideAutoSavingsHelpTopicIdFactory.provideAutoSavingsHelpTopicId(AppComponentImpl.getLyftModule(appComponentImpl)));
    }

    private SavingsTransferViewModel savingsTransferViewModel() {
      return CoreUIViewModelModule_ProvideSavingsTransferViewModelFactory.provideSavingsTransferViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private SecurityQuestionsWebViewModel securityQuestionsWebViewModel() {
      return CoreUIViewModelModule_ProvideSecurityQuestionsWebViewModelFactory.provideSecurityQuestionsWebViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private SendMoneyLyftInstantTransferViewModel sendMoneyLyftInstantTransferViewModel() {
      return CoreUIViewModelModule_ProvideSendMoneyLyftInstantTransferViewModelFactory.provideSendMoneyLyftInstantTransferViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private SendMoneyRecipientAddViewModel sendMoneyRecipientAddViewModel() {
      // The ACH recipient validator is obtained from a method of this class on each call, not from
      // a parent provider. It sits between the API service and the dispatchers.
      return CoreUIViewModelModule_ProvideSendMoneyRecipientAddViewModelFactory.provideSendMoneyRecipientAddViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), aCHRecipientValidator(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private SendMoneyRecipientSelectionViewModel sendMoneyRecipientSelectionViewModel() {
      // Takes only the API service and the dispatchers.
      return CoreUIViewModelModule_ProvideSendMoneyRecipientSelectionViewModelFactory.provideSendMoneyRecipientSelectionViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private SendMoneyToYourselfViewModel sendMoneyToYourselfViewModel() {
      // Built from the same three dependencies, in the same order, as the savings transfer and
      // security questions view models.
      return CoreUIViewModelModule_ProvideSendMoneyToYourselfViewModelFactory.provideSendMoneyToYourselfViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private SendMoneyViewModel sendMoneyViewModel() {
      // The resource service is passed last and is used by no other view model built here.
      return CoreUIViewModelModule_ProvideSendMoneyViewModelFactory.provideSendMoneyViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (ResourceService) AppComponentImpl.getProvidesResourceServiceProvider(appComponentImpl).get());
    }

    private SettingsViewModel settingsViewModel() {
      // The session manager is passed third, between the preference service and the dispatchers.
      return CoreUIViewModelModule_ProvideSettingsViewModelFactory.provideSettingsViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    private SpendInsightsViewModel spendInsightsViewModel() {
      // The preference service is passed first and the API service second, the reverse of most
      // methods in this class.
      return CoreUIViewModelModule_ProvideSpendInsightsViewModelFactory.provideSpendInsightsViewModel((PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    private SplashLegalViewModel splashLegalViewModel() {
      // Needs no API service; the legal splash depends only on the Contentful client and the
      // dispatchers.
      return CoreUIViewModelModule_ProvideSplashLegalViewModelFactory.provideSplashLegalViewModel((ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private SplashViewModel splashViewModel() {
      // Also builds without the API service. It combines Contentful content with stored
      // preferences and the session manager.
      return CoreUIViewModelModule_ProvideSplashViewModelFactory.provideSplashViewModel((ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private StatementViewModel statementViewModel() {
      // The file downloader is taken straight from the parent rather than through a provider's
      // get(), so it needs no cast.
      return CoreUIViewModelModule_ProvideStatementViewModelFactory.provideStatementViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), AppComponentImpl.getFileDownloader(appComponentImpl));
    }

    private TaxFormsViewModel taxFormsViewModel() {
      // The file downloader goes in third here, before the dispatchers. In the statement view
      // model it goes in last. Positions are per factory, not shared.
      return CoreUIViewModelModule_ProvideTaxFormsViewModelFactory.provideTaxFormsViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppComponentImpl.getFileDownloader(appComponentImpl), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private TransactionDetailViewModel transactionDetailViewModel() {
      // Six arguments; the data helper is fourth and the feature flag service last.
      return CoreUIViewModelModule_ProvideTransactionDetailViewModelFactory.provideTransactionDetailViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (DataHelper) AppComponentImpl.getProvideDataHelperProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    private TransactionsListViewModel transactionsListViewModel() {
      return CoreUIViewModelModule_ProvideTransactionsListViewModelFactory.provideTransactionsListViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private TransactionsViewModel transactionsViewModel() {
      // TransactionsViewModel is built by the TransactionList factory, while
      // TransactionsListViewModel above uses the TransactionsList factory. The names differ by one
      // letter, so check which factory pairs with which type before moving either line.
      return CoreUIViewModelModule_ProvideTransactionListViewModelFactory.provideTransactionListViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }

    private TwoFactorAuthenticationViewModel twoFactorAuthenticationViewModel() {
      // Eleven arguments in the factory's fixed parameter order. The clipboard, SMS receiver, SMS
      // retriever client, consent launcher and Application all come from the parent's providers.
      // Changing the factory signature means reordering this call to match.
      return CoreUIViewModelModule_ProvideTwoFactorAuthenticationViewModelFactory.provideTwoFactorAuthenticationViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (NotificationTokenUpdater) AppComponentImpl.getProvideNotificationUpdateProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (ClipboardManager) AppComponentImpl.getProvideClipboardServiceProvider(appComponentImpl).get(), (OtpSmsBroadcastReceiver) AppComponentImpl.getSmsReceiverProvider(appComponentImpl).get(), (EmailValidator) AppComponentImpl.getProvideEmailValidatorProvider(appComponentImpl).get(), (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), (SmsRetrieverClient) AppComponentImpl.getProvideSmsRetrieverClientProvider(appComponentImpl).get(), (ConsentActivityResultLauncher) AppComponentImpl.getProvideConsentActivityResultLauncherProvider(appComponentImpl).get(), (Application) AppComponentImpl.getProvidesApplicationProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private UpsideViewModel upsideViewModel() {
      // The location service comes fourth here, right after the Contentful client, unlike the
      // rewards map where the same service follows the Contentful client too but is followed by
      // the dispatchers and feature flags.
      return CoreUIViewModelModule_ProvideUpsideViewModelFactory.provideUpsideViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (LocationService) AppComponentImpl.getProvideLocationServiceProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)));
    }

    private ViewCardShippingDetailsViewModel viewCardShippingDetailsViewModel() {
      // The shipping content id comes from a provider whose value is typed only by this String
      // cast. Binding that provider to any other type fails here with a ClassCastException on the
      // first call, not when the component is created. The seven arguments follow this factory's
      // own parameter order, with the dispatchers sixth.
      return CoreUIViewModelModule_ProvideViewCardShippingDetailsViewModelFactory.provideViewCardShippingDetailsViewModel((ApiService) AppComponentImpl.getProvidesApiServiceProvider(appComponentImpl).get(), (ContentfulClient) AppComponentImpl.getProvideContentfulClientProvider(appComponentImpl).get(), (PreferenceService) AppComponentImpl.getProvidePreferenceServiceProvider(appComponentImpl).get(), (SessionManager) AppComponentImpl.getProvideSessionManagerProvider(appComponentImpl).get(), AppModule_ProvideDispatchersProviderFactory.provideDispatchersProvider(AppComponentImpl.getAppModule(appComponentImpl)), (String) AppComponentImpl.getProvideShippingContentFulIdProvider(appComponentImpl).get(), (FeatureFlagService) AppComponentImpl.getProvideFeatureFlagServiceProvider(appComponentImpl).get());
    }
  }
}
