/*
 * Sets up the Realm database per user and carries older on-disk schemas forward to the current
 * layout. configure builds a configuration at schema version 16, or reuses one from a per-uid
 * cache, and makes it Realm's default. migrate walks a running version counter upward from the
 * stored version through a chain of steps. Each step adds classes and fields only when they are
 * missing and then advances the counter, so a file at any older version passes through every later
 * step in order.
 */
package app.di.factories;

import android.util.Log;


import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;
import java.util.HashMap;

import migration.LoggingErrorListener;

public final class RealmConfigurator {
  /**
   * Builders cached by uid, created lazily on the first configure call; a null uid is a valid
   * HashMap key, so it gets its own entry.
   */
  private static HashMap<String, RealmConfiguration.Builder> configurations;
  
  public static final int initialVersion;

  static {
    initialVersion = 0;
  }
  
  /**
   * Debug log, tagged I, written after a step to report the version the counter has reached.
   */
  private static void logVersion(Long newVersion) {
    Log.d("I", "Version increased to " + newVersion);
  }
  
  /**
   * Each if block below is one upgrade step guarded by oldVersionNew, the working copy of the
   * stored version; each step ends by incrementing it, which is what lets the next block fire. For
   * example, a file at version 5 skips the blocks up to version 4, then runs the steps for 6
   * through 16 in turn, while a file at 0 runs all of them. newVersion is only logged and never
   * used to stop early.
   */
  public static void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    final RealmSchema schema = realm.getSchema();
    long oldVersionNew = oldVersion;
    Log.d("I", "Old version:" + oldVersionNew + " to newVersion:" + newVersion);
    // Versions 0 and 1 share one step that adds two date fields to User.
    if (oldVersionNew <= 1) {
      final RealmObjectSchema userSchema = schema.get("User");
      if (!userSchema.hasField("deletionMarkDate")) {
        userSchema.addField("deletionMarkDate", Date.class);
      }
      if (!userSchema.hasField("lastServerLoginDate")) {
        userSchema.addField("lastServerLoginDate", Date.class);
      }
      // Version 0 needs one extra increment so that both 0 and 1 leave this block at 2: 0 becomes
      // 1 and then 2, while 1 becomes 2.
      if (oldVersionNew == 0) {
        oldVersionNew++;
      }
      // migrate to version 2
      oldVersionNew++;
      logVersion(oldVersionNew);
    }
    // An exact match rather than <=, which still covers 0 and 1 because the previous block always
    // hands them over as 2.
    if (oldVersionNew == 2) {
      // migrate to version 3
      if (schema.get("Catalog") == null) {
        final RealmObjectSchema catalogSchema = schema.create("Catalog");
        final RealmObjectSchema catalogCategorySchema = schema.create("Category");
        if (!catalogSchema.hasField("uid")) {
          catalogSchema.addField("uid", int.class, FieldAttribute.PRIMARY_KEY);
        }
        if (!catalogSchema.hasField("title")) {
          catalogSchema.addField("title", String.class);
        }
        if (!catalogSchema.hasField("hasChildren")) {
          catalogSchema.addField("hasChildren", boolean.class);
        }
        if (!catalogSchema.hasField("order")) {
          catalogSchema.addField("order", int.class);
        }
        if (!catalogSchema.hasField("categories")) {
          // Catalog holds lists of Category and of the existing Course class, so this relies on
          // Course already being in the schema.
          catalogSchema.addRealmListField("categories", catalogCategorySchema);
        }
        if (!catalogSchema.hasField("courses")) {
          catalogSchema.addRealmListField("courses", schema.get("Course"));
        }
        if (!catalogSchema.hasField("active")) {
          catalogSchema.addField("active", boolean.class);
        }
        if (!catalogCategorySchema.hasField("uid")) {
          catalogCategorySchema.addField("uid", int.class, FieldAttribute.PRIMARY_KEY);
        }
        if (!catalogCategorySchema.hasField("title")) {
          catalogCategorySchema.addField("title", String.class);
        }
        if (!catalogCategorySchema.hasField("hasChildren")) {
          catalogCategorySchema.addField("hasChildren", boolean.class);
        }
        if (!catalogCategorySchema.hasField("order")) {
          catalogCategorySchema.addField("order", int.class);
        }
        if (!catalogCategorySchema.hasField("categories")) {
          // Category lists itself, letting categories nest into a tree.
          catalogCategorySchema.addRealmListField("categories", catalogCategorySchema);
        }
        if (!catalogCategorySchema.hasField("courses")) {
          catalogCategorySchema.addRealmListField("courses", schema.get("Course"));
        }
      }
      // Advances the counter even when Catalog already existed, so the later steps are still
      // reached.
      oldVersionNew++;
      logVersion(oldVersionNew);
    }
    // Version 4 adds eight int counters to Progress and links it to a new FinishDefinition class.
    if (oldVersionNew <= 3) {
      
      // migrate to version 4
      final RealmObjectSchema progressSchema = schema.get("Progress");
      if (!progressSchema.hasField("total")) {
        progressSchema.addField("total", int.class);
      }
      if (!progressSchema.hasField("lecturesCount")) {
        progressSchema.addField("lecturesCount", int.class);
      }
      if (!progressSchema.hasField("finishedCount")) {
        progressSchema.addField("finishedCount", int.class);
      }
      if (!progressSchema.hasField("videosCount")) {
        progressSchema.addField("videosCount", int.class);
      }
      if (!progressSchema.hasField("questionsCount")) {
        progressSchema.addField("questionsCount", int.class);
      }
      if (!progressSchema.hasField("answersCount")) {
        progressSchema.addField("answersCount", int.class);
      }
      if (!progressSchema.hasField("correctAnswersCount")) {
        progressSchema.addField("correctAnswersCount", int.class);
      }
      if (!progressSchema.hasField("watchedCount")) {
        progressSchema.addField("watchedCount", int.class);
      }
      // FinishDefinition is created without first checking schema.get, unlike the Catalog and
      // ThreeDModel steps.
      final RealmObjectSchema finishDefinitionSchema = schema.create("FinishDefinition");
      if (!finishDefinitionSchema.hasField("id")) {
        finishDefinitionSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
      }
      if (!finishDefinitionSchema.hasField("correctOnly")) {
        finishDefinitionSchema.addField("correctOnly", boolean.class);
      }
      if (!progressSchema.hasField("finishDefinition")) {
        // The link is added after the class exists because addRealmObjectField takes the target
        // schema as its argument.
        progressSchema.addRealmObjectField("finishDefinition", finishDefinitionSchema);
      }
      
      oldVersionNew++;
      logVersion(oldVersionNew);
      
    }
    if (oldVersionNew <= 4) {
      // migrate to version 5
      final RealmObjectSchema lectureSchema = schema.get("Lecture");
      if (!lectureSchema.hasField("hasVideo")) {
        // The transform visits the existing Lecture objects, but apply in ApiErrorListener does
        // nothing, so each one keeps the value the new field was created with.
        lectureSchema.addField("hasVideo", boolean.class).transform(new ApiErrorListener(0));
      }
      oldVersionNew++;
      logVersion(oldVersionNew);
    }
    // Version 6 introduces Assignment, which lists its parent assignments, and gives Course and
    // Lecture one assignment link each.
    if (oldVersionNew <= 5) {
      // migrate to version 6
      final RealmObjectSchema assignmentSchema = schema.create("Assignment");
      if (!assignmentSchema.hasField("id")) {
        assignmentSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
      }
      if (!assignmentSchema.hasField("course_id")) {
        assignmentSchema.addField("courseId", int.class);
      }
      if (!assignmentSchema.hasField("hasAssignment")) {
        assignmentSchema.addField("hasAssignment", boolean.class);
      }
      if (!assignmentSchema.hasField("status")) {
        assignmentSchema.addField("status", String.class);
      }
      if (!assignmentSchema.hasField("title")) {
        assignmentSchema.addField("title", String.class);
      }
      if (!assignmentSchema.hasField("dueDate")) {
        assignmentSchema.addField("dueDate", String.class);
      }
      if (!assignmentSchema.hasField("canAssignToOthers")) {
        assignmentSchema.addField("canAssignToOthers", boolean.class);
      }
      if (!assignmentSchema.hasField("selfAssigned")) {
        assignmentSchema.addField("selfAssigned", boolean.class);
      }
      if (!assignmentSchema.hasField("parentAssignments")) {
        assignmentSchema.addRealmListField("parentAssignments", assignmentSchema);
      }
      final RealmObjectSchema courseSchema = schema.get("Course");
      if (!courseSchema.hasField("assignment")) {
        courseSchema.addRealmObjectField("assignment", assignmentSchema);
      }
      final RealmObjectSchema lectureSchema = schema.get("Lecture");
      if (!lectureSchema.hasField("assignment")) {
        lectureSchema.addRealmObjectField("assignment", assignmentSchema);
      }
      oldVersionNew++;
      logVersion(oldVersionNew);
    }
    // Version 7 adds userAssignmentId to Assignment and a list of LearningObjective objects to
    // Lecture.
    if (oldVersionNew <= 6) {
      // migrate to version 7
      final RealmObjectSchema assignmentSchema = schema.get("Assignment");
      if (!assignmentSchema.hasField("userAssignmentId")) {
        assignmentSchema.addField("userAssignmentId", int.class);
      }
      final RealmObjectSchema learningObjectiveSchema = schema.create("LearningObjective");
      if (!learningObjectiveSchema.hasField("id")) {
        learningObjectiveSchema.addField("id", int.class, FieldAttribute.PRIMARY_KEY);
      }
      if (!learningObjectiveSchema.hasField("text")) {
        learningObjectiveSchema.addField("text", String.class);
      }
      final RealmObjectSchema lectureSchema = schema.get("Lecture");
      if (!lectureSchema.hasField("learningObjectives")) {
        lectureSchema.addRealmListField("learningObjectives", learningObjectiveSchema);
      }
      oldVersionNew++;
      logVersion(oldVersionNew);
    }
    // Version 8 creates PatientNoteData, keyed by a String uid, with three parallel diagnosis
    // groups, three procedure groups and an isSynchronized flag.
    if (oldVersionNew <= 7) {
      // migrate to version 8
      final RealmObjectSchema patientNoteSchema = schema.create("PatientNoteData");
      if (!patientNoteSchema.hasField("uid")) {
        patientNoteSchema.addField("uid", String.class, FieldAttribute.PRIMARY_KEY);
      }
      if (!patientNoteSchema.hasField("id")) {
        patientNoteSchema.addField("id", int.class);
      }
      if (!patientNoteSchema.hasField("age")) {
        patientNoteSchema.addField("age", int.class);
      }
      if (!patientNoteSchema.hasField("clerkship")) {
        patientNoteSchema.addField("clerkship", int.class);
      }
      if (!patientNoteSchema.hasField("diagnosis_1")) {
        patientNoteSchema.addField("diagnosis_1", String.class);
      }
      if (!patientNoteSchema.hasField("diagnosis_1_history_findings")) {
        patientNoteSchema.addField("diagnosis_1_history_findings", String.class);
      }
      if (!patientNoteSchema.hasField("diagnosis_1_physical_exam_findings")) {
        patientNoteSchema.addField("diagnosis_1_physical_exam_findings", String.class);
      }
      if (!patientNoteSchema.hasField("diagnosis_2")) {
        patientNoteSchema.addField("diagnosis_2", String.class);
      }
      if (!patientNoteSchema.hasField("diagnosis_2_history_findings")) {
        patientNoteSchema.addField("diagnosis_2_history_findings", String.class);
      }
      if (!patientNoteSchema.hasField("diagnosis_2_physical_exam_findings")) {
        patientNoteSchema.addField("diagnosis_2_physical_exam_findings", String.class);
      }
      if (!patientNoteSchema.hasField("diagnosis_3")) {
        patientNoteSchema.addField("diagnosis_3", String.class);
      }
      if (!patientNoteSchema.hasField("diagnosis_3_history_findings")) {
        patientNoteSchema.addField("diagnosis_3_history_findings", String.class);
      }
      if (!patientNoteSchema.hasField("diagnosis_3_physical_exam_findings")) {
        patientNoteSchema.addField("diagnosis_3_physical_exam_findings", String.class);
      }
      if (!patientNoteSchema.hasField("diagnostic_studies")) {
        patientNoteSchema.addField("diagnostic_studies", String.class);
      }
      if (!patientNoteSchema.hasField("gender")) {
        patientNoteSchema.addField("gender", int.class);
      }
      if (!patientNoteSchema.hasField("history")) {
        patientNoteSchema.addField("history", String.class);
      }
      if (!patientNoteSchema.hasField("is_seen_before")) {
        patientNoteSchema.addField("is_seen_before", boolean.class);
      }
      if (!patientNoteSchema.hasField("note_date")) {
        // note_date starts out required, meaning non-null; the version 15 step later relaxes it to
        // nullable.
        patientNoteSchema.addField("note_date", String.class, FieldAttribute.REQUIRED);
      }
      if (!patientNoteSchema.hasField("notes")) {
        patientNoteSchema.addField("notes", String.class);
      }
      if (!patientNoteSchema.hasField("physical_examination")) {
        patientNoteSchema.addField("physical_examination", String.class);
      }
      if (!patientNoteSchema.hasField("procedure_1")) {
        patientNoteSchema.addField("procedure_1", String.class);
      }
      if (!patientNoteSchema.hasField("procedure_1_history_findings")) {
        patientNoteSchema.addField("procedure_1_history_findings", String.class);
      }
      if (!patientNoteSchema.hasField("procedure_1_level_of_involvement")) {
        patientNoteSchema.addField("procedure_1_level_of_involvement", int.class);
      }
      if (!patientNoteSchema.hasField("procedure_1_physical_exam_findings")) {
        patientNoteSchema.addField("procedure_1_physical_exam_findings", String.class);
      }
      if (!patientNoteSchema.hasField("procedure_2")) {
        patientNoteSchema.addField("procedure_2", String.class);
      }
      if (!patientNoteSchema.hasField("procedure_2_history_findings")) {
        patientNoteSchema.addField("procedure_2_history_findings", String.class);
      }
      if (!patientNoteSchema.hasField("procedure_2_level_of_involvement")) {
        patientNoteSchema.addField("procedure_2_level_of_involvement", int.class);
      }
      if (!patientNoteSchema.hasField("procedure_2_physical_exam_findings")) {
        patientNoteSchema.addField("procedure_2_physical_exam_findings", String.class);
      }
      if (!patientNoteSchema.hasField("procedure_3")) {
        patientNoteSchema.addField("procedure_3", String.class);
      }
      if (!patientNoteSchema.hasField("procedure_3_history_findings")) {
        patientNoteSchema.addField("procedure_3_history_findings", String.class);
      }
      if (!patientNoteSchema.hasField("procedure_3_level_of_involvement")) {
        patientNoteSchema.addField("procedure_3_level_of_involvement", int.class);
      }
      if (!patientNoteSchema.hasField("procedure_3_physical_exam_findings")) {
        patientNoteSchema.addField("procedure_3_physical_exam_findings", String.class);
      }
      if (!patientNoteSchema.hasField("race")) {
        patientNoteSchema.addField("race", int.class);
      }
      if (!patientNoteSchema.hasField("role_in_diagnosis_1")) {
        patientNoteSchema.addField("role_in_diagnosis_1", int.class);
      }
      if (!patientNoteSchema.hasField("role_in_diagnosis_2")) {
        patientNoteSchema.addField("role_in_diagnosis_2", int.class);
      }
      if (!patientNoteSchema.hasField("role_in_diagnosis_3")) {
        patientNoteSchema.addField("role_in_diagnosis_3", int.class);
      }
      if (!patientNoteSchema.hasField("setting")) {
        patientNoteSchema.addField("setting", int.class);
      }
      if (!patientNoteSchema.hasField("specific_location")) {
        patientNoteSchema.addField("specific_location", String.class);
      }
      if (!patientNoteSchema.hasField("type_of_visit")) {
        patientNoteSchema.addField("type_of_visit", int.class);
      }
      if (!patientNoteSchema.hasField("isSynchronized")) {
        patientNoteSchema.addField("isSynchronized", boolean.class);
      }
      oldVersionNew++;
      logVersion(oldVersionNew);
    }
    // Version 9 adds an image URL to Course.
    if (oldVersionNew <= 8) {
      final RealmObjectSchema courseSchema = schema.get("Course");
      if (!courseSchema.hasField("imageURL")) {
        courseSchema.addField("imageURL", String.class);
      }
      oldVersionNew++;
      logVersion(oldVersionNew);
    }
    // Version 10 gives Lecture an author and a Rating object, and lets Comment hold a list of
    // reply Comments.
    if (oldVersionNew <= 9) {
      final RealmObjectSchema lectureSchema = schema.get("Lecture");
      if (!lectureSchema.hasField("author")) {
        lectureSchema.addField("author", String.class);
      }
      final RealmObjectSchema ratingSchema = schema.create("Rating");
      if (!ratingSchema.hasField("value")) {
        ratingSchema.addField("value", float.class);
      }
      if (!ratingSchema.hasField("count")) {
        ratingSchema.addField("count", int.class);
      }
      if (!lectureSchema.hasField("rating")) {
        lectureSchema.addRealmObjectField("rating", ratingSchema);
      }
      final RealmObjectSchema commentSchema = schema.get("Comment");
      if (!commentSchema.hasField("replies")) {
        commentSchema.addRealmListField("replies", commentSchema);
      }
      oldVersionNew++;
      logVersion(oldVersionNew);
    }
    if (oldVersionNew <= 10) {
      // Version 11 adds a String primary key to the Rating class created in the previous step.
      final RealmObjectSchema rating = schema.get("Rating");
      if (!rating.hasField("id")) {
        rating.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
      }
      oldVersionNew++;
      logVersion(oldVersionNew);
    }
    // Unlike the other steps, this one advances the counter only when it creates ThreeDModel. If
    // ThreeDModel already exists, the counter stays at 11; because the later checks use <=, the
    // steps for 12 through 15 still run, and the counter ends one lower than usual.
    if (oldVersionNew <= 11) {
      // migrate to version 12
      if (schema.get("ThreeDModel") == null) {
        final RealmObjectSchema objectSchema = schema.create("ThreeDModel");
        if (!objectSchema.hasField("id")) {
          objectSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY);
        }
        if (!objectSchema.hasField("contentId")) {
          objectSchema.addField("contentId", String.class);
        }
        final RealmObjectSchema lectureSchema = schema.get("Lecture");
        if (!lectureSchema.hasField("threeDModel")) {
          lectureSchema.addRealmObjectField("threeDModel", objectSchema);
        }
        oldVersionNew++;
      }
      // Boxed for logVersion, which logs the counter whether or not it moved.
      Long newVersion2 = oldVersionNew;
      logVersion(newVersion2);
    }
    if (oldVersionNew <= 12) {
      final RealmObjectSchema noteObjectSchema = schema.get("Note");
      if (!noteObjectSchema.hasField("isRetrievalPractice")) {
        // A boxed Boolean makes the field nullable in Realm, so existing notes hold null rather
        // than false.
        noteObjectSchema.addField("isRetrievalPractice", Boolean.class);
      }
      oldVersionNew++;
      logVersion(oldVersionNew);
    }
    // Version 14 adds regSource to User.
    if (oldVersionNew <= 13) {
      // migrate to version 14
      final RealmObjectSchema userSchema = schema.get("User");
      if (!userSchema.hasField("regSource")) {
        userSchema.addField("regSource", String.class);
      }

      oldVersionNew++;
      logVersion(oldVersionNew);
    }
    if (oldVersionNew <= 14) {
      // migrate to version 15
      final RealmObjectSchema categorySchema = schema.get("Category");
      if (!categorySchema.hasField("icon")) {
        categorySchema.addField("icon", String.class);
      }
      if (!categorySchema.hasField("description")) {
        categorySchema.addField("description", String.class);
      }

      // schema.get returns null when the class is missing, so the null check lets this step pass
      // on a schema without PatientNoteData.
      final RealmObjectSchema patientNoteSchema = schema.get("PatientNoteData");
      if (patientNoteSchema != null && patientNoteSchema.hasField("note_date")) {
        // Drops the required flag that the version 8 step set on note_date.
        patientNoteSchema.setNullable("note_date", true);
      }

      oldVersionNew++;
      logVersion(oldVersionNew);
    }
    // Version 16, the last step, adds first and last name to User; the highest step must stay in
    // line with the schema version set in configure.
    if (oldVersionNew <= 15) {
      // migrate to version 16
      final RealmObjectSchema userSchema = schema.get("User");
      if (!userSchema.hasField("firstName")) {
        userSchema.addField("firstName", String.class);
      }

      if (!userSchema.hasField("lastName")) {
        userSchema.addField("lastName", String.class);
      }
      oldVersionNew++;
      logVersion(oldVersionNew);
    }
    // Reports where the counter ended, normally 16.
    Log.d("I", "Old version increased to " + oldVersionNew);
  }
  
  /**
   * Only the first call for a given uid creates a builder; later calls build a fresh configuration
   * from the cached one. Either way the result becomes Realm's default, so later default-instance
   * lookups open this user's file.
   */
  public static void configure(String uid) {
    final RealmConfiguration.Builder builder;
    if (configurations == null) {
      configurations = new HashMap<>();
    }
    RealmConfiguration configuration;
    if (configurations.containsKey(uid)) {
      builder = configurations.get(uid);
      configuration = builder.build();
    } else {
      // Must match the highest version migrate can reach, so adding a migration step means raising
      // this number too.
      final long version = 16;
      builder = new RealmConfiguration.Builder()
        .schemaVersion(version)
        .allowWritesOnUiThread(true)
        .allowQueriesOnUiThread(true)
        .compactOnLaunch(new CompactOnLaunchPolicy(2))
        .migration(new LoggingErrorListener());
      // A null or empty uid leaves the file name at Realm's default; otherwise the file is named
      // after the uid, so "abc" gives abc.realm. Null and empty are still cached under separate
      // keys.
      if (uid != null && !uid.isEmpty()) {
        builder.name(String.format("%s.realm", uid));
      }
      configurations.put(uid, builder);
      configuration = builder.build();
    }
    Realm.setDefaultConfiguration(configuration);
  }
  
}
