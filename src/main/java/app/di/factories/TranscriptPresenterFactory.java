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
    // A fresh parser on every call. No instance is shared.
    return new TranscriptParser();
  }
}
