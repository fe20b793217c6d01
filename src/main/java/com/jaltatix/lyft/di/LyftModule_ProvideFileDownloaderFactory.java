/*
 * Obtains a FileDownloader from LyftModule. On each get() it resolves two providers, the
 * shared-files-dir lookup and the ConnectivityManager, then passes both to the module and
 * null-checks the result.
 */
package com.jaltatix.lyft.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.net.ConnectivityManager;

import com.jaltatix.core.file.GetSharedFilesDir;
import com.jaltatix.core.utils.FileDownloader;

public final class LyftModule_ProvideFileDownloaderFactory implements Factory<FileDownloader> {
  private final LyftModule module;

  /**
   * Raw Provider whose value get() casts to GetSharedFilesDir; it must be bound to that type.
   */
  private final Provider filesDirProvider;

  /**
   * Raw Provider cast to ConnectivityManager in get(); a differently typed binding would fail at
   * that cast.
   */
  private final Provider connectivityManagerProvider;

  /**
   * Provider order here and in create() decides which value reaches which module parameter: files
   * dir first, connectivity second.
   */
  public LyftModule_ProvideFileDownloaderFactory(LyftModule module, Provider filesDirProvider,
      Provider connectivityManagerProvider) {
    this.module = module;
    this.filesDirProvider = filesDirProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static LyftModule_ProvideFileDownloaderFactory create(LyftModule module,
      Provider filesDirProvider, Provider connectivityManagerProvider) {
    return new LyftModule_ProvideFileDownloaderFactory(module, filesDirProvider, connectivityManagerProvider);
  }

  public static FileDownloader provideFileDownloader(LyftModule module,
      GetSharedFilesDir getSharedFilesDir, ConnectivityManager con) {
    return Preconditions.checkNotNullFromProvides(module.provideFileDownloader(getSharedFilesDir, con));
  }

  @Override
  public FileDownloader get() {
    // Java evaluates arguments left to right, so the files-dir provider is resolved before the
    // connectivity provider on every call.
    return provideFileDownloader(module, (GetSharedFilesDir) filesDirProvider.get(), (ConnectivityManager) connectivityManagerProvider.get());
  }
}
