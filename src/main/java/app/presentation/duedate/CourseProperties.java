/*
 * Gson-mapped course figures that DueDateFragment reads to estimate the remaining study time.
 * Lecture duration plus the question count, at 30 seconds each when calculateWithQuestions is set,
 * form the total, and contentProgress, a percentage, scales it down. Only getters exist, and id
 * has none.
 */
package app.presentation.duedate;

import com.google.gson.annotations.SerializedName;

public final class CourseProperties {
  @SerializedName(value = "calculateWithQuestions")
  private boolean calculateWithQuestions;

  @SerializedName(value = "contentProgress")
  private int contentProgress;

  @SerializedName(value = "id")
  private int id;

  @SerializedName(value = "lecturesDuration")
  private int lecturesDuration;

  @SerializedName(value = "questionsCount")
  private int questionsCount;

  public final int getContentProgress() {
    return this.contentProgress;
  }

  public final int getLecturesDuration() {
    return this.lecturesDuration;
  }

  public final int getQuestionsCount() {
    return this.questionsCount;
  }

  public final boolean isCalculateWithQuestions() {
    return this.calculateWithQuestions;
  }
}
