/*
 * Creates NewCardOrderViewModel for the Dagger graph from three Providers (preferences, session
 * manager, dispatchers), which stay unresolved until get() runs. get() resolves them in that order
 * and hands them to CoreUIViewModelModule.provideNewCardOrderViewModel through the static helper,
 * which rejects a null return.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.services.PreferenceService;
import com.jaltatix.core.services.SessionManager;
import com.jaltatix.core.viewmodel.card.NewCardOrderViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideNewCardOrderViewModelFactory implements Factory<NewCardOrderViewModel> {
  private final Provider<PreferenceService> preferencesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Only records the Providers, with no null check, so a missing one shows up as a
   * NullPointerException in get().
   */
  public CoreUIViewModelModule_ProvideNewCardOrderViewModelFactory(Provider<PreferenceService> preferencesProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.preferencesProvider = preferencesProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Same as calling the constructor; the component wires the factory through this method.
   */
  public static CoreUIViewModelModule_ProvideNewCardOrderViewModelFactory create(Provider<PreferenceService> preferencesProvider, Provider<SessionManager> sessionManagerProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideNewCardOrderViewModelFactory(preferencesProvider, sessionManagerProvider, dispatchersProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module yields null, which keeps
   * this binding non-null.
   */
  public static NewCardOrderViewModel provideNewCardOrderViewModel(PreferenceService preferences, SessionManager sessionManager, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideNewCardOrderViewModel(preferences, sessionManager, dispatchers));
  }

  @Override
  public NewCardOrderViewModel get() {
    // Arguments are evaluated left to right, so the preference provider is asked first and the
    // dispatcher provider last.
    return provideNewCardOrderViewModel(preferencesProvider.get(), sessionManagerProvider.get(), dispatchersProvider.get());
  }
}
