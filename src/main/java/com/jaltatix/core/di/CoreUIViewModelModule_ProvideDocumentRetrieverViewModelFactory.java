/*
 * Supplies DocumentRetrieverViewModel instances from the Android Application, an OpenPdfFile, a
 * FileDownloader, dispatchers and a ContentfulClient. Only get() touches the providers: it
 * resolves all five and passes them to the static provideDocumentRetrieverViewModel. That method
 * delegates to CoreUIViewModelModule.INSTANCE and rejects a null result with NullPointerException.
 * No instance is stored, so each get() makes a new call to the module.
 */
package com.jaltatix.core.di;

import android.app.Application;
import com.jaltatix.core.contentful.ContentfulClient;
import com.jaltatix.core.coroutines.DispatcherProvider;
import com.jaltatix.core.file.OpenPdfFile;
import com.jaltatix.core.utils.FileDownloader;
import com.jaltatix.core.viewmodel.documentdownload.DocumentRetrieverViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreUIViewModelModule_ProvideDocumentRetrieverViewModelFactory implements Factory<DocumentRetrieverViewModel> {
  /**
   * Holds a provider for the Application rather than the Application itself, so it is fetched at
   * get() time like the other dependencies.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<OpenPdfFile> openPdfFileProvider;

  private final Provider<FileDownloader> fileDownloaderProvider;

  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<ContentfulClient> contentfulClientProvider;

  public CoreUIViewModelModule_ProvideDocumentRetrieverViewModelFactory(Provider<Application> applicationProvider, Provider<OpenPdfFile> openPdfFileProvider, Provider<FileDownloader> fileDownloaderProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<ContentfulClient> contentfulClientProvider) {
    this.applicationProvider = applicationProvider;
    this.openPdfFileProvider = openPdfFileProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.contentfulClientProvider = contentfulClientProvider;
  }

  public static CoreUIViewModelModule_ProvideDocumentRetrieverViewModelFactory create(Provider<Application> applicationProvider, Provider<OpenPdfFile> openPdfFileProvider, Provider<FileDownloader> fileDownloaderProvider, Provider<DispatcherProvider> dispatchersProvider, Provider<ContentfulClient> contentfulClientProvider) {
    return new CoreUIViewModelModule_ProvideDocumentRetrieverViewModelFactory(applicationProvider, openPdfFileProvider, fileDownloaderProvider, dispatchersProvider, contentfulClientProvider);
  }

  /**
   * The parameter order is application, openPdfFile, fileDownloader, dispatchers,
   * contentfulClient, and get() must pass its resolved values in this same order.
   */
  public static DocumentRetrieverViewModel provideDocumentRetrieverViewModel(Application application, OpenPdfFile openPdfFile, FileDownloader fileDownloader, DispatcherProvider dispatchers, ContentfulClient contentfulClient) {
    return Preconditions.checkNotNullFromProvides(CoreUIViewModelModule.INSTANCE.provideDocumentRetrieverViewModel(application, openPdfFile, fileDownloader, dispatchers, contentfulClient));
  }

  @Override
  public DocumentRetrieverViewModel get() {
    // A dependency that throws while being provided stops construction before the module method
    // runs.
    return provideDocumentRetrieverViewModel(applicationProvider.get(), openPdfFileProvider.get(), fileDownloaderProvider.get(), dispatchersProvider.get(), contentfulClientProvider.get());
  }
}
