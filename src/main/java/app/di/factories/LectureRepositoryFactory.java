/*
 * Builds a new LectureRepository on every get() call. It pulls a request queue, a transcript
 * parser and an API client from their providers, in that order, and passes them to the
 * constructor. The stored AppModule is not used by get().
 */
package app.di.factories;

import com.android.volley.RequestQueue;

import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.core.repository.lecture.LectureRepository;
import de.selvivo.android.app.presentation.videolecture.transcript.TranscriptParser;

import javax.inject.Provider;
import inject.scope.ScopedSource;

public final class LectureRepositoryFactory implements ScopedSource {
  private final AppModule module;

  private final Provider<RequestQueue> queueProvider;

  private final Provider<TranscriptParser> transcriptProvider;

  private final Provider<ApiClient> apiClientProvider;

  public LectureRepositoryFactory(AppModule module,
      Provider<RequestQueue> queueProvider, Provider<TranscriptParser> transcriptProvider,
      Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.queueProvider = queueProvider;
    this.transcriptProvider = transcriptProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public final Object get() {
    // Each provider is asked once per call, so whether the three dependencies are shared or fresh
    // depends on those providers.
    RequestQueue queue = queueProvider.get();
    TranscriptParser transcriptParser = transcriptProvider.get();
    ApiClient client = apiClientProvider.get();
    return new LectureRepository(queue, transcriptParser, client);
  }
}
