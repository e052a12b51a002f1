package app.di.factories;

import de.selvivo.android.app.presentation.videolecture.transcript.TranscriptParser;

import inject.scope.ScopedSource;

/**
 * Supplies a TranscriptParser, which needs no dependencies.
 */
public final class TranscriptPresenterFactory implements ScopedSource {
  private final AppModule appComponent;

  public TranscriptPresenterFactory(AppModule appComponent) {
    this.appComponent = appComponent;
  }

  @Override public final Object get() {
    // The parser is a single object, shared by every caller.
    return TranscriptParser.INSTANCE;
  }
}
