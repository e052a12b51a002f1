/*
 * Sets each of the adapter's three package-private repository fields directly. These are the same
 * fields the constructor fills through the app component's inject call, and a later call replaces
 * whatever injection put there.
 */
package selvivo.sync;

import app.notes.NotesDataSource;

import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;
import de.selvivo.android.app.core.repository.quiz.QuizDataSource;

public final class SyncAdapterInjector {

    public static void setRetrievalPracticeRepository(SelvivoSyncAdapter adapter, NotesDataSource repository) {
        adapter.retrievalPracticeRepository = repository;
    }

    public static void setQuizRepository(SelvivoSyncAdapter adapter, QuizDataSource repository) {
        adapter.quizRepository = repository;
    }

    public static void setPatientNotesRepository(SelvivoSyncAdapter adapter, PatientNotesDataSource repository) {
        adapter.patientNotesRepository = repository;
    }
}
