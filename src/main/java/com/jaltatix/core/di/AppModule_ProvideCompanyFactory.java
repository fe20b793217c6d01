/*
 * Supplies the Company model from AppModule.provideCompany with no injected inputs; among these
 * factories, only AppModule_ProvidesApiServiceFactory takes a Company.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.model.Company;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCompanyFactory implements Factory<Company> {
  private final AppModule module;

  public AppModule_ProvideCompanyFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideCompanyFactory create(AppModule module) {
    return new AppModule_ProvideCompanyFactory(module);
  }

  public static Company provideCompany(AppModule module) {
    // Each call runs the module method again and keeps no instance of its own; a null Company
    // fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideCompany());
  }

  @Override
  public Company get() {
    return provideCompany(module);
  }
}
