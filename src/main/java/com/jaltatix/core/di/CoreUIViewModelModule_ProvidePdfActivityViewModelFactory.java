/*
 * Supplies PdfViewActivityViewModel by resolving an OpenPdfFile Provider and a dispatcher Provider
 * in get(). It passes both to CoreUIViewModelModule.providePdfActivityViewModel through a static
 * helper that rejects null.
 */
package com.jaltatix.core.di;

import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.file.OpenPdfFile;
import com.jaltatix.core.viewmodel.ui.PdfViewActivityViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvidePdfActivityViewModelFactory implements Factory<PdfViewActivityViewModel> {
  private final Provider<OpenPdfFile> openPdfFileProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  /**
   * Keeps the two Providers; nothing is resolved here.
   */
  public CoreUIViewModelModule_ProvidePdfActivityViewModelFactory(Provider<OpenPdfFile> openPdfFileProvider, Provider<DispatcherProvider> dispatchersProvider) {
    this.openPdfFileProvider = openPdfFileProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static CoreUIViewModelModule_ProvidePdfActivityViewModelFactory create(Provider<OpenPdfFile> openPdfFileProvider, Provider<DispatcherProvider> dispatchersProvider) {
    return new CoreUIViewModelModule_ProvidePdfActivityViewModelFactory(openPdfFileProvider, dispatchersProvider);
  }

  /**
   * Direct path for values that are already resolved; a null module result raises
   * NullPointerException through checkNotNullFromProvides.
   */
  public static PdfViewActivityViewModel providePdfActivityViewModel(OpenPdfFile openPdfFile, DispatcherProvider dispatchers) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.providePdfActivityViewModel(openPdfFile, dispatchers));
  }

  @Override
  public PdfViewActivityViewModel get() {
    // OpenPdfFile is resolved before the dispatchers, matching the module method's parameters.
    return providePdfActivityViewModel(openPdfFileProvider.get(), dispatchersProvider.get());
  }
}
