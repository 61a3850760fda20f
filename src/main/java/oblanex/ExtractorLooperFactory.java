/*
 * Builds an ExtractorLooper from one factory per collaborator. Each get call produces a new looper
 * and resolves every factory again. The exception is the client, which is wrapped by
 * Providers.memoize rather than resolved, so the looper receives a Provider and no client is built
 * during get.
 */
package oblanex;

import app.core.DeferredFactory;
import app.core.Factory;
import app.core.Providers;

public final class ExtractorLooperFactory implements Factory<ExtractorLooper> {
  public final Factory<ExtractionState> stateProvider;
  public final Factory<ExtractionClient> clientProvider;
  public final Factory<PackStorage> fileSystemProvider;
  public final Factory<PackStatesStore> packStatesProvider;
  public final Factory<PackRegistry> fileProvider;
  public final Factory<PackNotifier> installerProvider;
  public final Factory<PackLock> extractionProvider;
  public final Factory<ExtractionDispatcher> dispatcherProvider;

  public ExtractorLooperFactory(
      Factory<ExtractionState> stateProvider,
      DeferredFactory clientProvider,
      Factory<PackStorage> fileSystemProvider,
      Factory<PackStatesStore> packStatesProvider,
      Factory<PackRegistry> fileProvider,
      Factory<PackNotifier> installerProvider,
      Factory<PackLock> extractionProvider,
      Factory<ExtractionDispatcher> dispatcherProvider) {
    this.stateProvider = stateProvider;
    this.clientProvider = clientProvider;
    this.fileSystemProvider = fileSystemProvider;
    this.packStatesProvider = packStatesProvider;
    this.fileProvider = fileProvider;
    this.installerProvider = installerProvider;
    this.extractionProvider = extractionProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public final ExtractorLooper get() {
    return new ExtractorLooper(
        stateProvider.get(),
        Providers.memoize(clientProvider),
        fileSystemProvider.get(),
        packStatesProvider.get(),
        fileProvider.get(),
        installerProvider.get(),
        extractionProvider.get(),
        dispatcherProvider.get());
  }
}
