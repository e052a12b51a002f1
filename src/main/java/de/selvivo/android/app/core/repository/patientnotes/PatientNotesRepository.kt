/*
 * Implements PatientNotesDataSource over two stores. Network methods build a
 * CookieJsonObjectRequest, with the note under a "data" key for writes and no body for reads and
 * deletes. They attach a listener from this package that turns the reply into onSuccess or
 * onFailure, turn off caching and enqueue the request, returning before any reply arrives. Local
 * methods open the default Realm, work synchronously and close it. fetchNotes chains both: local
 * unsynchronized notes come first, then the server list is merged in.
 */
package de.selvivo.android.app.core.repository.patientnotes

import android.content.Context
import android.util.Log
import app.bridge.RealmTransactionRunner
import apiresponses.CookieJsonObjectRequest
import api.urls.ApiUrls
import app.notes.PatientNote
import app.notes.PatientNoteData
import com.android.volley.RequestQueue
import io.realm.Realm
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

/**
 * [PatientNotesDataSource] backed by the patient notes API and the local Realm database.
 * [com.android.volley.Request.Method.PUT] -> Editing a patient note; on success the local copy is deleted
 * and [onSuccess] is called, else [onFailure] is called.
 * [com.android.volley.Request.Method.POST] -> Creating a new patient note; on success the local copy is deleted.
 * [com.android.volley.Request.Method.GET] -> Loading a single patient note or the list of all patient notes.
 * [com.android.volley.Request.Method.DELETE] -> Deleting a patient note and calling the callback.
 */

class PatientNotesRepository(
    private val requestQueue: RequestQueue
) : PatientNotesDataSource {

    companion object {

        @JvmField
        val DEFAULT_RESULT = 0

    }

    // Save a patient note
    override fun saveNote(
        patientNoteData: PatientNoteData,
        onSuccess: (success: PatientNoteData?) -> Unit,
        onFailure: (error: Throwable?) -> Unit
    ) {
        val saveNoteURL = ApiUrls.getPatientNotesUrl(patientNoteData.id)
        Log.d("PatientNotesRepository", "Action edit patient note API url : $saveNoteURL")

        val jsonObject = JSONObject()
        try {
            // Builds the body as {"data": {...}} by parsing the string form of toJSON() into a
            // fresh JSONObject; a string that isn't valid JSON raises JSONException, which is
            // reported to onFailure.
            val jsonObjectData = JSONObject(patientNoteData.toJSON().toString())
            jsonObject.put("data", jsonObjectData)
        } catch (e: JSONException) {
            Log.d("PatientNotesRepository", "Error while renaming list : " + e.localizedMessage)
            onFailure(e)
        }
        Log.d("PatientNotesRepository", "Action edit patient note API url : $jsonObject")

        // The uid lets EditNoteResponseListener delete the matching local note once the server
        // accepts the edit.
        val noteUID = patientNoteData.uid
        val request = CookieJsonObjectRequest(
            com.android.volley.Request.Method.PUT,
            saveNoteURL,
            jsonObject,
            EditNoteResponseListener(noteUID, onSuccess, onFailure),
            RenameListErrorListener(onFailure)
        )
        // Volley won't cache the response, so each call reaches the server.
        request.setShouldCache(false)
        requestQueue.add(request)
    }

    // Load not yet synchronized patient notes from local database
    override fun loadNotes(context: Context, callback: (notes: List<PatientNote>) -> Unit) {
        val realm = Realm.getDefaultInstance()
        val notes = realm
            .where(PatientNoteData::class.java)
            .equalTo("isSynchronized", false)
            .findAll()

        // The conversion happens before realm.close(), because Realm results can't be read once
        // their instance is closed.
        val notesList = PatientNoteData.toSimpleList(notes, context)
        realm.close()
        callback(notesList)
    }

    // Delete the local patient note with the given id
    override fun loadNotesForCourse(courseId: String, callback: (notes: List<PatientNote>?) -> Unit) {
        // courseId is passed straight to PatientNoteData.deleteNote, the same call the create and
        // edit listeners make with a note uid; the callback always gets null.
        PatientNoteData.deleteNote(courseId)
        callback(null)
    }

    // Run a Realm transaction for the patient note
    override fun deleteNote(patientNoteData: PatientNoteData, callback: (success: PatientNoteData) -> Unit) {
        val realm = Realm.getDefaultInstance()
        try {
            // executeTransaction runs the runner synchronously and commits, and the finally block
            // closes the realm even if the transaction throws.
            realm.executeTransaction(RealmTransactionRunner(2, patientNoteData, callback))
        } finally {
            realm.close()
        }
    }

    // Create a patient note
    override fun updateNote(
        patientNoteData: PatientNoteData,
        onSuccess: (success: PatientNoteData?) -> Unit,
        onFailure: (error: Throwable?) -> Unit
    ) {
        // Unlike saveNote, this URL carries no note id.
        val updateNoteURL = ApiUrls.getEnglishApiUrl("my-patient-notes")
        Log.d("PatientNotesRepository", "Action create patient note API url : $updateNoteURL")

        val jsonObject = JSONObject()
        try {
            val jsonObjectData = JSONObject(patientNoteData.toJSON().toString())
            jsonObject.put("data", jsonObjectData)
        } catch (e: JSONException) {
            Log.d("PatientNotesRepository", "Error while renaming list : " + e.localizedMessage)
            onFailure(e)
        }
        Log.d("PatientNotesRepository", "Action create patient note API url : $jsonObject")

        val noteUID = patientNoteData.uid
        val request = CookieJsonObjectRequest(
            com.android.volley.Request.Method.POST,
            updateNoteURL,
            jsonObject,
            CreateNoteResponseListener(noteUID, onSuccess, onFailure),
            NoteSaveErrorHandler(onFailure, 0)
        )
        request.setShouldCache(false)

        requestQueue.add(request)
    }

    // Load a patient note by id
    override fun renameNoteListAsync(onSuccess: (success: Any?) -> Unit, onFailure: (error: Any?) -> Unit, id: Int) {
        val loadNoteURL = ApiUrls.getPatientNotesUrl(id)
        Log.d("PatientNotesRepository", "Action get patient note API url : $loadNoteURL")

        // A GET carries no body, hence the null payload.
        val request = CookieJsonObjectRequest(
            com.android.volley.Request.Method.GET,
            loadNoteURL,
            null,
            GetNoteResponseListener(onSuccess, onFailure, id),
            RenameListErrorListener(onFailure)
        )
        request.setShouldCache(false)

        requestQueue.add(request)
    }

    // Delete a patient note by id
    override fun renameNoteList(onSuccess: (success: Any?) -> Unit, onFailure: (error: Any?) -> Unit, id: Int) {
        val deleteNoteURL = ApiUrls.getPatientNotesUrl(id)
        Log.d("PatientNotesRepository", "Action delete patient note API url : $deleteNoteURL")

        // NoteErrorHandler serves here only as an error listener, so its payload is onFailure;
        // mode 0 matters only in its Realm transaction role.
        val request = CookieJsonObjectRequest(
            com.android.volley.Request.Method.DELETE,
            deleteNoteURL,
            null,
            DeleteNoteResponseListener(onSuccess, onFailure),
            NoteErrorHandler(onFailure, 0)
        )
        request.setShouldCache(false)

        requestQueue.add(request)
    }

    // Local unsynchronized notes merged with all notes from the API
    override fun fetchNotes(
        context: Context,
        onSuccess: (notes: List<PatientNote>) -> Unit,
        onFailure: (error: Throwable?) -> Unit
    ) {
        val patientNotesForSync = ArrayList<PatientNote>()

        val addednotes: (List<PatientNote>?) -> Unit = { pn1 ->
            if (pn1 != null) {
                patientNotesForSync.addAll(pn1)
            }
        }
        // loadNotes is synchronous, so the local notes are already in the list before the server
        // request is queued.
        loadNotes(context, addednotes)

        val loadNotesOnSuccess: (List<PatientNote>?) -> Unit = { pn ->
            if (pn != null) {
                // Merge, skipping notes already in the list
                for (note in pn) {
                    // contains relies on PatientNote's equals. For example, local [A, B] and
                    // server [B, C] yield [A, B, C] when both Bs are equal; otherwise B appears
                    // twice.
                    if (!patientNotesForSync.contains(note)) {
                        patientNotesForSync.add(note)
                    }
                }
                // onSuccess fires only for a non-null list. Local notes stay ahead of server
                // notes, and the server notes keep the server's order.
                onSuccess(patientNotesForSync)
            }
        }
        val loadNotesOnFailure: (n: Throwable?) -> Unit = { it ->
            onFailure(it)
        }

        // The query asks the server to sort by note_date, newest first.
        val loadNoteURL = ApiUrls.getEnglishApiUrl("my-patient-notes?sort_by=note_date&sort_order=desc")
        Log.d("PatientNotesRepository", "Action get all patient notes API url : $loadNoteURL")

        // Request the notes.
        val request = CookieJsonObjectRequest(
            com.android.volley.Request.Method.GET,
            loadNoteURL,
            null,
            NotesListResponseListener(loadNotesOnSuccess, loadNotesOnFailure),
            RenameListErrorListener(loadNotesOnFailure)
        )
        request.setShouldCache(false)

        requestQueue.add(request)
    }

}
