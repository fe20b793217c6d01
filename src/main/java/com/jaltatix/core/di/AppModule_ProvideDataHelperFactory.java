/*
 * Supplies a DataHelper from AppModule.provideDataHelper with no inputs;
 * AppModule_ProvideEmailValidatorFactory takes a DataHelper as its second argument.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.custom.DataHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideDataHelperFactory implements Factory<DataHelper> {
  private final AppModule module;

  public AppModule_ProvideDataHelperFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideDataHelperFactory create(AppModule module) {
    return new AppModule_ProvideDataHelperFactory(module);
  }

  public static DataHelper provideDataHelper(AppModule module) {
    // A null DataHelper from the module throws NullPointerException here instead of surfacing
    // later inside the email validator.
    return Preconditions.checkNotNullFromProvides(module.provideDataHelper());
  }

  @Override
  public DataHelper get() {
    return provideDataHelper(module);
  }
}
