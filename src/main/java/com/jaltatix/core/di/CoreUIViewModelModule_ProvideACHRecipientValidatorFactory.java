/*
 * Builds an ACHRecipientValidator for injection. get() resolves a DispatcherProvider from its
 * stored provider and passes it to CoreUIViewModelModule.INSTANCE.provideACHRecipientValidator,
 * and the result is null-checked before it is returned.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.utils.ACHRecipientValidator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideACHRecipientValidatorFactory implements Factory<ACHRecipientValidator> {
  private final Provider<DispatcherProvider> dispatchersProvider;

  public CoreUIViewModelModule_ProvideACHRecipientValidatorFactory(Provider<DispatcherProvider> dispatchersProvider) {
    this.dispatchersProvider = dispatchersProvider;
  }

  public static CoreUIViewModelModule_ProvideACHRecipientValidatorFactory create(Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvideACHRecipientValidatorFactory(dispatchersProvider);
  }

  public static ACHRecipientValidator provideACHRecipientValidator(DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideACHRecipientValidator(dispatchers));
  }

  @Override
  public ACHRecipientValidator get() {
    // The dispatcher provider is queried and the module method runs again on every get(); this
    // class keeps no result between calls.
    return provideACHRecipientValidator(dispatchersProvider.get());
  }
}
