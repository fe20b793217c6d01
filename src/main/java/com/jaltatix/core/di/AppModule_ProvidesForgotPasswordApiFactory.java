/*
 * Hands out the ForgotPasswordApi obtained from AppModule. The get method and the static
 * providesForgotPasswordApi method share one path, and that path checks the result for null.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.api.ForgotPasswordApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesForgotPasswordApiFactory implements Factory<ForgotPasswordApi> {
  private final AppModule module;

  public AppModule_ProvidesForgotPasswordApiFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvidesForgotPasswordApiFactory create(AppModule module) {
    return new AppModule_ProvidesForgotPasswordApiFactory(module);
  }

  public static ForgotPasswordApi providesForgotPasswordApi(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesForgotPasswordApi());
  }

  @Override
  public ForgotPasswordApi get() {
    // No instance is held here, so each get call goes back to the module and may yield a new
    // object, depending on the module method.
    return providesForgotPasswordApi(module);
  }
}
