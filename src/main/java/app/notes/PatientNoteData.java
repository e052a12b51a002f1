/*
 * Stores a clerkship patient note in Realm and serves as its Gson model for the server. Fields
 * marked @Expose go out under their SerializedName keys through toJSON; uid and isSynchronized
 * lack @Expose, so they stay on the device while Realm still persists them. The static helpers
 * work on stored notes: two lookups by uid or by id that need the caller's open Realm, a delete
 * that opens and closes its own Realm, and a mapping to PatientNote rows that turns the clerkship
 * code into a label from resources.
 */
package app.notes;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.R;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A patient note of the user's clerkship log. Each note has a local uid; id is the server's. Notes
 * with local changes the server has not taken yet are not synchronized.
 */
public class PatientNoteData extends RealmObject {
    /**
     * Realm keeps primary keys unique, so at most one stored note has a given uid; the constructor
     * fills it before the note is ever inserted.
     */
    @PrimaryKey
    private String uid;
    /**
     * Stays 0, the int default, until setId is called, so notes that have none all share id 0.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("age")
    private int age;
    /**
     * A 1-based place in R.array.patient_note_clerkship; 0 or any value past the array's end gives
     * an empty label in toSimpleList.
     */
    @Expose
    @SerializedName("clerkship")
    private int clerkship;
    /**
     * This and the following int fields are plain codes with no range check here; an unset one
     * reads as 0 and is still sent by toJSON, since Gson always writes primitives.
     */
    @Expose
    @SerializedName("gender")
    private int gender;
    @Expose
    @SerializedName("race")
    private int race;
    @Expose
    @SerializedName("setting")
    private int setting;
    @Expose
    @SerializedName("type_of_visit")
    private int type_of_visit;
    @Expose
    @SerializedName("role_in_diagnosis_1")
    private int role_in_diagnosis_1;
    @Expose
    @SerializedName("role_in_diagnosis_2")
    private int role_in_diagnosis_2;
    @Expose
    @SerializedName("role_in_diagnosis_3")
    private int role_in_diagnosis_3;
    @Expose
    @SerializedName("procedure_1_level_of_involvement")
    private int procedure_1_level_of_involvement;
    @Expose
    @SerializedName("procedure_2_level_of_involvement")
    private int procedure_2_level_of_involvement;
    @Expose
    @SerializedName("procedure_3_level_of_involvement")
    private int procedure_3_level_of_involvement;
    /**
     * Kept as a string in whatever form it was set; toSimpleList passes it to PatientNote
     * unchanged.
     */
    @Expose
    @SerializedName("note_date")
    private String note_date;
    /**
     * The text fields default to null; Gson leaves null fields out of its output unless told
     * otherwise, so unset texts are missing from toJSON rather than sent as null.
     */
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("history")
    private String history;
    @Expose
    @SerializedName("physical_examination")
    private String physical_examination;
    @Expose
    @SerializedName("diagnostic_studies")
    private String diagnostic_studies;
    @Expose
    @SerializedName("specific_location")
    private String specific_location;
    /**
     * The three numbered diagnosis and procedure groups, each with history and exam findings, line
     * up by number with role_in_diagnosis_N and procedure_N_level_of_involvement.
     */
    @Expose
    @SerializedName("diagnosis_1")
    private String diagnosis_1;
    @Expose
    @SerializedName("diagnosis_1_history_findings")
    private String diagnosis_1_history_findings;
    @Expose
    @SerializedName("diagnosis_1_physical_exam_findings")
    private String diagnosis_1_physical_exam_findings;
    @Expose
    @SerializedName("procedure_1")
    private String procedure_1;
    @Expose
    @SerializedName("procedure_1_history_findings")
    private String procedure_1_history_findings;
    @Expose
    @SerializedName("procedure_1_physical_exam_findings")
    private String procedure_1_physical_exam_findings;
    @Expose
    @SerializedName("diagnosis_2")
    private String diagnosis_2;
    @Expose
    @SerializedName("diagnosis_2_history_findings")
    private String diagnosis_2_history_findings;
    @Expose
    @SerializedName("diagnosis_2_physical_exam_findings")
    private String diagnosis_2_physical_exam_findings;
    @Expose
    @SerializedName("procedure_2")
    private String procedure_2;
    @Expose
    @SerializedName("procedure_2_history_findings")
    private String procedure_2_history_findings;
    @Expose
    @SerializedName("procedure_2_physical_exam_findings")
    private String procedure_2_physical_exam_findings;
    @Expose
    @SerializedName("diagnosis_3")
    private String diagnosis_3;
    @Expose
    @SerializedName("diagnosis_3_history_findings")
    private String diagnosis_3_history_findings;
    @Expose
    @SerializedName("diagnosis_3_physical_exam_findings")
    private String diagnosis_3_physical_exam_findings;
    @Expose
    @SerializedName("procedure_3")
    private String procedure_3;
    @Expose
    @SerializedName("procedure_3_history_findings")
    private String procedure_3_history_findings;
    @Expose
    @SerializedName("procedure_3_physical_exam_findings")
    private String procedure_3_physical_exam_findings;
    /**
     * Defaults to false; its getter is named getIs_seen_before rather than isIs_seen_before.
     */
    @Expose
    @SerializedName("is_seen_before")
    private boolean is_seen_before;
    private boolean isSynchronized;

    /**
     * Every instance made through this constructor gets a fresh random uid, including one Gson
     * builds while parsing JSON.
     */
    public PatientNoteData() {
        this.uid = UUID.randomUUID().toString();
    }

    public String getUid() {
        return uid;
    }

    /**
     * Realm does not allow the primary key of a managed object to change, so this only works on a
     * note not yet stored.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getId() {
        return id;
    }

    /**
     * Like every setter here, on a managed note this has to run inside a Realm write transaction.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getClerkship() {
        return clerkship;
    }

    public void setClerkship(int clerkship) {
        this.clerkship = clerkship;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getRace() {
        return race;
    }

    public void setRace(int race) {
        this.race = race;
    }

    public int getSetting() {
        return setting;
    }

    public void setSetting(int setting) {
        this.setting = setting;
    }

    public int getType_of_visit() {
        return type_of_visit;
    }

    public void setType_of_visit(int type_of_visit) {
        this.type_of_visit = type_of_visit;
    }

    public int getRole_in_diagnosis_1() {
        return role_in_diagnosis_1;
    }

    public void setRole_in_diagnosis_1(int role_in_diagnosis_1) {
        this.role_in_diagnosis_1 = role_in_diagnosis_1;
    }

    public int getRole_in_diagnosis_2() {
        return role_in_diagnosis_2;
    }

    public void setRole_in_diagnosis_2(int role_in_diagnosis_2) {
        this.role_in_diagnosis_2 = role_in_diagnosis_2;
    }

    public int getRole_in_diagnosis_3() {
        return role_in_diagnosis_3;
    }

    public void setRole_in_diagnosis_3(int role_in_diagnosis_3) {
        this.role_in_diagnosis_3 = role_in_diagnosis_3;
    }

    public int getProcedure_1_level_of_involvement() {
        return procedure_1_level_of_involvement;
    }

    public void setProcedure_1_level_of_involvement(int procedure_1_level_of_involvement) {
        this.procedure_1_level_of_involvement = procedure_1_level_of_involvement;
    }

    public int getProcedure_2_level_of_involvement() {
        return procedure_2_level_of_involvement;
    }

    public void setProcedure_2_level_of_involvement(int procedure_2_level_of_involvement) {
        this.procedure_2_level_of_involvement = procedure_2_level_of_involvement;
    }

    public int getProcedure_3_level_of_involvement() {
        return procedure_3_level_of_involvement;
    }

    public void setProcedure_3_level_of_involvement(int procedure_3_level_of_involvement) {
        this.procedure_3_level_of_involvement = procedure_3_level_of_involvement;
    }

    public String getNote_date() {
        return note_date;
    }

    public void setNote_date(String note_date) {
        this.note_date = note_date;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }

    public String getPhysical_examination() {
        return physical_examination;
    }

    public void setPhysical_examination(String physical_examination) {
        this.physical_examination = physical_examination;
    }

    public String getDiagnostic_studies() {
        return diagnostic_studies;
    }

    public void setDiagnostic_studies(String diagnostic_studies) {
        this.diagnostic_studies = diagnostic_studies;
    }

    public String getSpecific_location() {
        return specific_location;
    }

    public void setSpecific_location(String specific_location) {
        this.specific_location = specific_location;
    }

    public String getDiagnosis_1() {
        return diagnosis_1;
    }

    public void setDiagnosis_1(String diagnosis_1) {
        this.diagnosis_1 = diagnosis_1;
    }

    public String getDiagnosis_1_history_findings() {
        return diagnosis_1_history_findings;
    }

    public void setDiagnosis_1_history_findings(String diagnosis_1_history_findings) {
        this.diagnosis_1_history_findings = diagnosis_1_history_findings;
    }

    public String getDiagnosis_1_physical_exam_findings() {
        return diagnosis_1_physical_exam_findings;
    }

    public void setDiagnosis_1_physical_exam_findings(String diagnosis_1_physical_exam_findings) {
        this.diagnosis_1_physical_exam_findings = diagnosis_1_physical_exam_findings;
    }

    public String getProcedure_1() {
        return procedure_1;
    }

    public void setProcedure_1(String procedure_1) {
        this.procedure_1 = procedure_1;
    }

    public String getProcedure_1_history_findings() {
        return procedure_1_history_findings;
    }

    public void setProcedure_1_history_findings(String procedure_1_history_findings) {
        this.procedure_1_history_findings = procedure_1_history_findings;
    }

    public String getProcedure_1_physical_exam_findings() {
        return procedure_1_physical_exam_findings;
    }

    public void setProcedure_1_physical_exam_findings(String procedure_1_physical_exam_findings) {
        this.procedure_1_physical_exam_findings = procedure_1_physical_exam_findings;
    }

    public String getDiagnosis_2() {
        return diagnosis_2;
    }

    public void setDiagnosis_2(String diagnosis_2) {
        this.diagnosis_2 = diagnosis_2;
    }

    public String getDiagnosis_2_history_findings() {
        return diagnosis_2_history_findings;
    }

    public void setDiagnosis_2_history_findings(String diagnosis_2_history_findings) {
        this.diagnosis_2_history_findings = diagnosis_2_history_findings;
    }

    public String getDiagnosis_2_physical_exam_findings() {
        return diagnosis_2_physical_exam_findings;
    }

    public void setDiagnosis_2_physical_exam_findings(String diagnosis_2_physical_exam_findings) {
        this.diagnosis_2_physical_exam_findings = diagnosis_2_physical_exam_findings;
    }

    public String getProcedure_2() {
        return procedure_2;
    }

    public void setProcedure_2(String procedure_2) {
        this.procedure_2 = procedure_2;
    }

    public String getProcedure_2_history_findings() {
        return procedure_2_history_findings;
    }

    public void setProcedure_2_history_findings(String procedure_2_history_findings) {
        this.procedure_2_history_findings = procedure_2_history_findings;
    }

    public String getProcedure_2_physical_exam_findings() {
        return procedure_2_physical_exam_findings;
    }

    public void setProcedure_2_physical_exam_findings(String procedure_2_physical_exam_findings) {
        this.procedure_2_physical_exam_findings = procedure_2_physical_exam_findings;
    }

    public String getDiagnosis_3() {
        return diagnosis_3;
    }

    public void setDiagnosis_3(String diagnosis_3) {
        this.diagnosis_3 = diagnosis_3;
    }

    public String getDiagnosis_3_history_findings() {
        return diagnosis_3_history_findings;
    }

    public void setDiagnosis_3_history_findings(String diagnosis_3_history_findings) {
        this.diagnosis_3_history_findings = diagnosis_3_history_findings;
    }

    public String getDiagnosis_3_physical_exam_findings() {
        return diagnosis_3_physical_exam_findings;
    }

    public void setDiagnosis_3_physical_exam_findings(String diagnosis_3_physical_exam_findings) {
        this.diagnosis_3_physical_exam_findings = diagnosis_3_physical_exam_findings;
    }

    public String getProcedure_3() {
        return procedure_3;
    }

    public void setProcedure_3(String procedure_3) {
        this.procedure_3 = procedure_3;
    }

    public String getProcedure_3_history_findings() {
        return procedure_3_history_findings;
    }

    public void setProcedure_3_history_findings(String procedure_3_history_findings) {
        this.procedure_3_history_findings = procedure_3_history_findings;
    }

    public String getProcedure_3_physical_exam_findings() {
        return procedure_3_physical_exam_findings;
    }

    public void setProcedure_3_physical_exam_findings(String procedure_3_physical_exam_findings) {
        this.procedure_3_physical_exam_findings = procedure_3_physical_exam_findings;
    }

    public boolean getIs_seen_before() {
        return is_seen_before;
    }

    public void setIs_seen_before(boolean is_seen_before) {
        this.is_seen_before = is_seen_before;
    }

    public boolean isSynchronized() {
        return isSynchronized;
    }

    /**
     * Kept in Realm only; toJSON does not send it, so the server never sees this flag.
     */
    public void setSynchronized(boolean isSynchronized) {
        this.isSynchronized = isSynchronized;
    }

    /**
     * The stored note with this local uid, or null.
     */
    public static PatientNoteData getNote(Realm realm, String uid) {
        // The returned note is managed by the given Realm and is only usable while that Realm
        // stays open, on its thread.
        return realm.where(PatientNoteData.class).equalTo("uid", uid).findFirst();
    }

    /**
     * The stored note with this server id, or null.
     */
    public static PatientNoteData getNote(Realm realm, int id) {
        // The boxing picks the Integer overload of equalTo; if several notes share the id, for
        // example 0 before one is assigned, findFirst returns just one of them.
        return realm.where(PatientNoteData.class).equalTo("id", Integer.valueOf(id)).findFirst();
    }

    /**
     * Deletes the stored note with this local uid, if there is one. Opens its own transaction on
     * the default Realm.
     */
    public static void deleteNote(String uid) {
        // try-with-resources closes this Realm instance when the transaction ends, and
        // executeTransaction commits, or cancels if the lambda throws.
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(transactionRealm -> {
                // The lookup uses the transaction's own Realm so the note is managed by the
                // instance being written; an unknown uid makes the transaction do nothing.
                PatientNoteData note = getNote(transactionRealm, uid);
                if (note != null) {
                    note.deleteFromRealm();
                }
            });
        }
    }

    /**
     * The notes as the notes list shows them, with the clerkship named by its label.
     */
    public static List<PatientNote> toSimpleList(List<PatientNoteData> notes, Context context) {
        // The labels are read once per call, not once per note.
        String[] clerkships = context.getResources().getStringArray(R.array.patient_note_clerkship);
        List<PatientNote> simpleNotes = new ArrayList<>();
        for (PatientNoteData note : notes) {
            // the form stores a clerkship as its 1-based place in the list
            String clerkship = note.clerkship >= 1 && note.clerkship <= clerkships.length ? clerkships[note.clerkship - 1] : "";
            // Each row takes the local uid, the server id, the label and the raw date string; an
            // empty input list gives an empty result.
            simpleNotes.add(new PatientNote(note.uid, note.id, clerkship, note.note_date));
        }
        return simpleNotes;
    }

    /**
     * The note as the server takes it: every field but the local uid and sync flag.
     */
    public JSONObject toJSON() throws JSONException {
        // Only @Expose fields are written, and the JSON text is parsed again into a JSONObject. A
        // note with only age 30 and notes "x" set gives id 0, age 30, the other ints 0,
        // is_seen_before false and notes "x", with every other text field left out.
        return new JSONObject(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this));
    }
}
