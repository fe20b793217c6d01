package com.jaltatix.lyft.di;

import O6.c_2;
import O6.d_2;

import android.net.ConnectivityManager;

import com.jaltatix.core.file.GetSharedFilesDir;
import com.jaltatix.core.utils.FileDownloader;

public final class LyftModule_ProvideFileDownloaderFactory implements d_2 {
  private final LyftModule module;

  private final f7.a_2 filesDirProvider;

  private final f7.a_2 connectivityManagerProvider;

  public LyftModule_ProvideFileDownloaderFactory(LyftModule module, f7.a_2 filesDirProvider,
      f7.a_2 connectivityManagerProvider) {
    this.module = module;
    this.filesDirProvider = filesDirProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static LyftModule_ProvideFileDownloaderFactory create(LyftModule module,
      f7.a_2 filesDirProvider, f7.a_2 connectivityManagerProvider) {
    return new LyftModule_ProvideFileDownloaderFactory(module, filesDirProvider, connectivityManagerProvider);
  }

  public static FileDownloader provideFileDownloader(LyftModule module,
      GetSharedFilesDir getSharedFilesDir, ConnectivityManager con) {
    return c_2.c(module.provideFileDownloader(getSharedFilesDir, con));
  }

  @Override
  public FileDownloader get() {
    // Both providers are read on every get(), in parameter order. Each result is cast to its
    // declared type, so swapped constructor arguments fail with ClassCastException.
    return provideFileDownloader(module, (GetSharedFilesDir) filesDirProvider.get(), (ConnectivityManager) connectivityManagerProvider.get());
  }
}
