/*
 * Hands out the ForgotUsernameApi obtained from AppModule. The get method and the static
 * providesForgotUsernameApi method share one path, and that path checks the result for null.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.api.ForgotUsernameApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesForgotUsernameApiFactory implements Factory<ForgotUsernameApi> {
  private final AppModule module;

  public AppModule_ProvidesForgotUsernameApiFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesForgotUsernameApiFactory create(AppModule module) {
    return new AppModule_ProvidesForgotUsernameApiFactory(module);
  }

  public static ForgotUsernameApi providesForgotUsernameApi(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesForgotUsernameApi());
  }

  @Override
  public ForgotUsernameApi get() {
    // No instance is held here, so each get call goes back to the module and may yield a new
    // object, depending on the module method.
    return providesForgotUsernameApi(module);
  }
}
