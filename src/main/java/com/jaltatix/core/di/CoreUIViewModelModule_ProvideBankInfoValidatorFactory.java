/*
 * Supplies a BankInfoCAValidator that CoreUIViewModelModule builds with no inputs. create() always
 * returns one shared factory object, and each get() still calls the module.
 */
package com.jaltatix.core.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.jaltatix.core.utils.BankInfoCAValidator;

public final class CoreUIViewModelModule_ProvideBankInfoValidatorFactory implements Factory<BankInfoCAValidator> {
  @Override
  public BankInfoCAValidator get() {
    return provideBankInfoValidator();
  }

  public static CoreUIViewModelModule_ProvideBankInfoValidatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BankInfoCAValidator provideBankInfoValidator() {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideBankInfoValidator());
  }

  /**
   * The JVM initializes this nested class on first use, inside create(), which creates the single
   * factory lazily and once.
   */
  private static final class InstanceHolder {
    private static final CoreUIViewModelModule_ProvideBankInfoValidatorFactory INSTANCE = new CoreUIViewModelModule_ProvideBankInfoValidatorFactory();
  }
}
