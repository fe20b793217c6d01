/*
 * Dagger factory that gets an AddressValidationXmlParser from AppModule's provide method on each
 * get call, with no caching of its own.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.services.uspsaddressvalidation.AddressValidationXmlParser;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAddressValidationXmlParserFactory implements Factory<AddressValidationXmlParser> {
  private final AppModule module;

  public AppModule_ProvideAddressValidationXmlParserFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideAddressValidationXmlParserFactory create(AppModule module) {
    return new AppModule_ProvideAddressValidationXmlParserFactory(module);
  }

  public static AddressValidationXmlParser provideAddressValidationXmlParser(AppModule module) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so callers never receive a null parser.
    return Preconditions.checkNotNullFromProvides(module.provideAddressValidationXmlParser());
  }

  @Override
  public AddressValidationXmlParser get() {
    return provideAddressValidationXmlParser(module);
  }
}
