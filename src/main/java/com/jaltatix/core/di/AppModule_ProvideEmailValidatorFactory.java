/*
 * Creates an EmailValidator by passing a ResourceService and a DataHelper to
 * AppModule.provideEmailValidator. Both are fetched from their providers only inside get(), and
 * the DataHelper is the type that AppModule_ProvideDataHelperFactory yields. If the module
 * method's parameters change, the constructor, create and both static and get() calls must follow
 * the same order.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.custom.DataHelper;
import com.jaltatix.core.services.EmailValidator;
import com.jaltatix.core.services.ResourceService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideEmailValidatorFactory implements Factory<EmailValidator> {
  private final AppModule module;

  private final Provider<ResourceService> resourcesProvider;

  private final Provider<DataHelper> dataHelperProvider;

  public AppModule_ProvideEmailValidatorFactory(AppModule module, Provider<ResourceService> resourcesProvider, Provider<DataHelper> dataHelperProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.dataHelperProvider = dataHelperProvider;
  }

  public static AppModule_ProvideEmailValidatorFactory create(AppModule module, Provider<ResourceService> resourcesProvider, Provider<DataHelper> dataHelperProvider) {
    return new AppModule_ProvideEmailValidatorFactory(module, resourcesProvider, dataHelperProvider);
  }

  public static EmailValidator provideEmailValidator(AppModule module, ResourceService resources, DataHelper dataHelper) {
    // A null validator from the module is turned into NullPointerException here rather than
    // failing later at a use site.
    return Preconditions.checkNotNullFromProvides(module.provideEmailValidator(resources, dataHelper));
  }

  @Override
  public EmailValidator get() {
    // resourcesProvider is queried before dataHelperProvider, matching the parameter order of
    // provideEmailValidator.
    return provideEmailValidator(module, resourcesProvider.get(), dataHelperProvider.get());
  }
}
