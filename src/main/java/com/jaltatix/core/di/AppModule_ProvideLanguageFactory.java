/*
 * Supplies the Language model from AppModule.provideLanguage with no inputs;
 * AppModule_ProvidesApiServiceFactory takes it through its languageProvider field.
 */
package com.jaltatix.core.di;

import com.jaltatix.api.client.model.Language;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLanguageFactory implements Factory<Language> {
  private final AppModule module;

  public AppModule_ProvideLanguageFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideLanguageFactory create(AppModule module) {
    return new AppModule_ProvideLanguageFactory(module);
  }

  public static Language provideLanguage(AppModule module) {
    // Every call goes back to the module, and a null Language throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideLanguage());
  }

  @Override
  public Language get() {
    return provideLanguage(module);
  }
}
