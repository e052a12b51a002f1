package app.di.factories;

import com.android.volley.RequestQueue;

import de.selvivo.android.app.api.ApiClient;
import de.selvivo.android.app.core.repository.lecture.LectureRepository;
import de.selvivo.android.app.presentation.videolecture.transcript.TranscriptParser;

import inject.InstanceProvider;
import inject.scope.ScopedSource;

/**
 * Builds a new LectureRepository on every get() call. Each call also asks all three providers for
 * their instances, in queue, parser and client order.
 */
public final class LectureRepositoryFactory implements ScopedSource {
  private final AppModule module;

  private final InstanceProvider<RequestQueue> queueProvider;

  private final InstanceProvider<TranscriptParser> transcriptProvider;

  private final InstanceProvider<ApiClient> apiClientProvider;

  public LectureRepositoryFactory(AppModule module,
      InstanceProvider<RequestQueue> queueProvider, InstanceProvider<TranscriptParser> transcriptProvider,
      InstanceProvider<ApiClient> apiClientProvider) {
    this.module = module;
    this.queueProvider = queueProvider;
    this.transcriptProvider = transcriptProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public final Object get() {
    RequestQueue queue = queueProvider.get();
    TranscriptParser transcriptParser = transcriptProvider.get();
    ApiClient client = apiClientProvider.get();
    return new LectureRepository(queue, transcriptParser, client);
  }
}
