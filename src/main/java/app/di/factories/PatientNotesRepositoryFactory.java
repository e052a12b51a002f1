/*
 * Creates a fresh PatientNotesRepository on every get() call. It passes in the RequestQueue that
 * the provider returns at that moment and does not consult the stored AppModule.
 */
package app.di.factories;

import com.android.volley.RequestQueue;

import de.selvivo.android.app.core.repository.patientnotes.PatientNotesRepository;

import javax.inject.Provider;
import inject.scope.ScopedSource;

public final class PatientNotesRepositoryFactory implements ScopedSource {
  private final AppModule module;

  private final Provider<RequestQueue> queueProvider;

  public PatientNotesRepositoryFactory(AppModule module, Provider<RequestQueue> queueProvider) {
    this.module = module;
    this.queueProvider = queueProvider;
  }

  @Override
  public final Object get() {
    RequestQueue queue = queueProvider.get();
    return new PatientNotesRepository(queue);
  }
}
