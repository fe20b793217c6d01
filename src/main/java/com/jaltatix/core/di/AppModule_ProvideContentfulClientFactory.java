/*
 * Builds the client through AppModule.provideContentfulClient from five values, each read from its
 * own Provider only when get() runs. Four of the five are Strings, so the compiler can only tell
 * them apart by position. The constructor, create, the static method and the module method must
 * therefore list them in the same order, or values are silently swapped.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.contentful.ContentfulClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideContentfulClientFactory implements Factory<ContentfulClient> {
  private final AppModule module;

  private final Provider<String> contentfulSpaceProvider;

  private final Provider<String> contentfulTokenProvider;

  /**
   * Yields a boxed Boolean that get() unboxes for the boolean debug parameter, so a null from this
   * provider throws NullPointerException before the module is called.
   */
  private final Provider<Boolean> debugProvider;

  private final Provider<String> contentfulEnvNameProvider;

  private final Provider<String> contentfulProjectProvider;

  public AppModule_ProvideContentfulClientFactory(AppModule module, Provider<String> contentfulSpaceProvider, Provider<String> contentfulTokenProvider, Provider<Boolean> debugProvider, Provider<String> contentfulEnvNameProvider, Provider<String> contentfulProjectProvider) {
    this.module = module;
    this.contentfulSpaceProvider = contentfulSpaceProvider;
    this.contentfulTokenProvider = contentfulTokenProvider;
    this.debugProvider = debugProvider;
    this.contentfulEnvNameProvider = contentfulEnvNameProvider;
    this.contentfulProjectProvider = contentfulProjectProvider;
  }

  public static AppModule_ProvideContentfulClientFactory create(AppModule module, Provider<String> contentfulSpaceProvider, Provider<String> contentfulTokenProvider, Provider<Boolean> debugProvider, Provider<String> contentfulEnvNameProvider, Provider<String> contentfulProjectProvider) {
    return new AppModule_ProvideContentfulClientFactory(module, contentfulSpaceProvider, contentfulTokenProvider, debugProvider, contentfulEnvNameProvider, contentfulProjectProvider);
  }

  /**
   * Static entry point for a caller that already holds the five resolved values, so no factory
   * instance or providers are needed; the result gets the same null check as every provision here.
   */
  public static ContentfulClient provideContentfulClient(AppModule module, String contentfulSpace, String contentfulToken, boolean debug, String contentfulEnvName, String contentfulProject) {
    return Preconditions.checkNotNullFromProvides(module.provideContentfulClient(contentfulSpace, contentfulToken, debug, contentfulEnvName, contentfulProject));
  }

  @Override
  public ContentfulClient get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order;
    // if one throws, the later ones are not called and the module method is never reached.
    return provideContentfulClient(module, contentfulSpaceProvider.get(), contentfulTokenProvider.get(), debugProvider.get(), contentfulEnvNameProvider.get(), contentfulProjectProvider.get());
  }
}
