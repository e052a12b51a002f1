/*
 * Pushes locally stored changes to the server on each sync: learning progress, quiz answers, notes
 * and comments, read from Realm and sent as one request per record. A static count of unfinished
 * requests gates the work: onPerformSync starts nothing while the count is above zero, and each
 * request started raises it. The count falls in markAnswerSaved and on each LearnProgressEvent,
 * which ErrorCallback posts when a retrieval-practice note request fails. The adapter registers
 * itself with the default EventBus to receive those events.
 */
package selvivo.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;


import app.notes.NotesDataSource;
import app.prefs.CrashReportHandler;

import com.google.gson.GsonBuilder;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.core.repository.patientnotes.PatientNotesDataSource;
import de.selvivo.android.app.core.repository.quiz.QuizDataSource;
import de.selvivo.android.model.AnswerSubmission;
import de.selvivo.android.model.Comment;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.model.Note;
import de.selvivo.android.model.User;
import de.selvivo.android.service.api.ApiService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import apievents.LearnProgressEvent;

import io.realm.Realm;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import quizprogress.QuizProgressResponse;

public final class SelvivoSyncAdapter extends AbstractThreadedSyncAdapter {
    private static final String TAG = SelvivoSyncAdapter.class.getSimpleName();
    // Number of started sync requests that have not reported back yet.
    private static int pendingOperations = 0;
    public static final Uri CONTENT_URI = Uri.parse("content://de.selvivo.android.wup.provider/");

    /**
     * These fields are filled by the app component in the constructor or by SyncAdapterInjector.
     * They are package-private so that class can set them.
     */
    @Inject
    PatientNotesDataSource patientNotesRepository;

    @Inject
    QuizDataSource quizRepository;

    @Inject
    NotesDataSource retrievalPracticeRepository;
    private final Context context;

    public SelvivoSyncAdapter(Context context) {
        // true asks the framework to auto-initialize the adapter.
        super(context, true);
        this.context = context;
        // Replaces the process-wide default handler, so an uncaught exception on any thread, not
        // only the sync thread, goes to CrashReportHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(context));
        ((SelvivoApplication) context.getApplicationContext()).getAppComponent().inject(this);
    }

    /**
     * Only a non-null reply deletes the local AnswerSubmission with that id; on a null reply the
     * record stays for a later sync.
     */
    public static void markAnswerSaved(String answerId, QuizProgressResponse quizProgressResponse) {
        if (quizProgressResponse != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                AnswerSubmission answerSubmission = (AnswerSubmission) realm.where(AnswerSubmission.class).equalTo("id", answerId).findFirst();
                if (answerSubmission != null) {
                    realm.executeTransaction(new DeleteAnswerSubmissionTransaction(answerSubmission, 3));
                }
            }
        }
        Log.d(TAG, "Save answers finished");
        // Runs whether or not anything was deleted, pairing with the increment made before the
        // submit call, so a failed save does not keep the gate closed.
        pendingOperations--;
    }

    @Override // android.content.AbstractThreadedSyncAdapter
    public void onPerformSync(Account account, Bundle bundle, String authority, ContentProviderClient contentProviderClient, SyncResult syncResult) {
        User currentUser;
        Log.d(TAG, " onPerformSync called; stoplight = " + pendingOperations);
        // Checked first because EventBus rejects a second register of the same subscriber.
        // Registering before the gate means finish events still arrive on runs that are skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Skips the whole run while any earlier request is unfinished or nobody is logged in.
        // Example: two progress rows, one answer and one new note raise the count to 4, and later
        // syncs return here until four finish signals arrive.
        if (pendingOperations != 0 || (currentUser = SelvivoApplication.getInstance().getCurrentUser()) == null) {
            return;
        }
        Log.d(TAG, "Trigger learning progress sync.");
        try (Realm realm = Realm.getDefaultInstance()) {
            // Moves this Realm instance to the latest committed data, so rows written by other
            // threads since it was last used are seen.
            realm.refresh();
            List all = realm.where(LearnProgress.class).findAll();
            if (all != null && !all.isEmpty()) {
                Iterator it = all.iterator();
                while (it.hasNext()) {
                    pendingOperations++;
                    ApiService.sendLearnProgress(this.context, ((LearnProgress) it.next()).getId());
                }
            }
        }
        Log.d(TAG, "Trigger quiz questions answers sync.");
        User currentUser2 = SelvivoApplication.getInstance().getCurrentUser();
        try (Realm realm2 = Realm.getDefaultInstance()) {
            if (currentUser2 != null) {
                List all2 = realm2.where(AnswerSubmission.class).findAll();
                if (all2 != null && all2.size() > 0) {
                    Iterator it2 = all2.iterator();
                    while (it2.hasNext()) {
                        AnswerSubmission answerSubmission = (AnswerSubmission) it2.next();
                        String id = answerSubmission.getId();
                        pendingOperations++;
                        // copyFromRealm gives an unmanaged copy that stays usable after this Realm
                        // closes at the end of the block. The callback keeps only the id, so it
                        // looks the record up again in its own Realm instance.
                        this.quizRepository.submitAnswer(realm2.copyFromRealm(answerSubmission), new AnswerSaveCallback(id));
                    }
                }
            }
        }
        Log.d(TAG, "Triggering notes sync");
        try (Realm realm3 = Realm.getDefaultInstance()) {
            // Only unsynchronized notes are read; the branches below pick add, delete or edit from
            // the uid and the deletion flag.
            List all3 = realm3.where(Note.class).equalTo("isSynchronized", Boolean.FALSE).findAll();
            Log.d(TAG, "List of notes size for sync = " + (all3 != null ? "" + all3.size() : "0"));
            if (all3 != null && all3.size() > 0) {
                Iterator it3 = all3.iterator();
                while (it3.hasNext()) {
                    Note note = (Note) it3.next();
                    Log.d(TAG, "NOTE:" + note.getUid());
                    // A uid of 0 is treated as not yet on the server, so the note is added; any
                    // other uid is used as the server id for delete.
                    if (note.getUid() == 0) {
                        pendingOperations++;
                        if (note.isRetrievalPractice()) {
                            // Retrieval-practice notes go through the notes repository with Kotlin
                            // callbacks. On failure, ErrorCallback posts the event that lowers the
                            // count; SyncUriCallback does not change it.
                            this.retrievalPracticeRepository.addSummaryNote(note.getId(), note.getLecture().getUId(), note.getContent(), new SyncUriCallback(), new ErrorCallback());
                        } else {
                            Log.d(TAG, "Adding note: " + note.getContent());
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            // Only fields marked with Gson's Expose annotation are written into
                            // the JSON body.
                            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                            ApiService.addLectureNote(this.context, note.getId(), gsonBuilder.create().toJson(realm3.copyFromRealm(note)), note.getLecture().getUId());
                        }
                    } else if (note.isForDeletion()) {
                        Log.d(TAG, "Deleting note: " + note.getContent());
                        pendingOperations++;
                        ApiService.getDeleteNote(note.getUid(), this.context);
                    } else if (!note.isSynchronized() && note.getUid() != 0) {
                        Log.d(TAG, "Editing note: " + note.getContent());
                        pendingOperations++;
                        ApiService.editNote(this.context, note.getId());
                    }
                }
            }
        }
        synchronized (this) {
            Log.d(TAG, "Triggering comments sync");
            try (Realm realm4 = Realm.getDefaultInstance()) {
                List all4 = realm4.where(Comment.class).equalTo("isSynchronized", Boolean.FALSE).findAll();
                Log.d(TAG, "List of comments size for sync = " + (all4 != null ? "" + all4.size() : "0"));
                if (all4 != null && all4.size() > 0) {
                    Iterator it4 = all4.iterator();
                    while (it4.hasNext()) {
                        Comment comment = (Comment) it4.next();
                        // Same rule as notes: uid 0 adds, the deletion flag deletes, and anything
                        // else edits.
                        if (comment.getUid() == 0) {
                            Log.d(TAG, "Adding comment:" + comment.getContent());
                            pendingOperations++;
                            GsonBuilder gsonBuilder2 = new GsonBuilder();
                            gsonBuilder2.excludeFieldsWithoutExposeAnnotation();
                            ApiService.addLectureComment(this.context, comment.getId(), gsonBuilder2.create().toJson(realm4.copyFromRealm(comment)), comment.getLecture().getUId());
                        } else if (comment.isForDeletion()) {
                            Log.d(TAG, "Deleting comment: " + comment.getContent());
                            pendingOperations++;
                            ApiService.getDeleteComment(comment.getUid(), this.context);
                        } else if (!comment.isSynchronized() && comment.getUid() != 0) {
                            pendingOperations++;
                            Log.d(TAG, "Editing comment: " + comment.getContent());
                            ApiService.editComment(this.context, comment.getId());
                        }
                    }
                    realm4.close();
                }
            }
        }
    }

    @Subscribe
    public void onSyncOperationFinishedEvent(LearnProgressEvent learnProgressEvent) {
        Log.d(TAG, "Sync process finished.");
        pendingOperations--;
    }
}
