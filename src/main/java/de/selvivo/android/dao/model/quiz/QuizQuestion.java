/*
 * Represents one quiz question as a serializable copy of a Question model, with its answers
 * converted to Answer objects. The constructor takes the id, title, image, type, order number and
 * answer state, plus the lecture's id when the question has a lecture. The lookup methods search
 * the answer list by id or by correctness. The type checks compare type with the two choice
 * constants. setUserAnswerState is the only setter.
 */
package de.selvivo.android.dao.model.quiz;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import de.selvivo.android.model.Question;
import de.selvivo.android.model.Answer2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuizQuestion implements Serializable {
    public static final String TYPE_MULTIPLE_CHOICE = "multipleChoice";
    public static final String TYPE_SINGLE_CHOICE = "singleChoice";
    private static final long serialVersionUID = -60277291991811887L;

    @SerializedName("answers")
    private final List<Answer> answers;

    @SerializedName("id")
    private final int id;

    @SerializedName("image")
    private final String image;

    @SerializedName("title")
    private final String title;

    @SerializedName("type")
    private final String type;

    @SerializedName("lectureId")
    private Integer lectureId;

    @SerializedName("orderNumber")
    protected int orderNumber;

    @SerializedName("userAnswerState")
    private Integer userAnswerState;

    public QuizQuestion(Question question) {
        this.id = question.getQuestionId();
        if (question.getLecture() != null) {
            // When the question has no lecture this stays null, and getLectureId returns null.
            this.lectureId = question.getLecture().getUidLong();
        }
        this.title = question.getTitle();
        this.image = question.getImage();
        this.type = question.getType();
        orderNumber = question.getOrderNumber();
        this.answers = new ArrayList<>();
        this.userAnswerState = question.getUserAnswerState();
        // Answers keep the source order; question.getAnswers() must not be null.
        for (Answer2 a2 : question.getAnswers()) {
            answers.add(new Answer(a2));
        }
    }

    /**
     * Returns the same literal as the serialVersionUID field.
     */
    public static long getSerialVersionUID() {
        return -60277291991811887L;
    }

    public static String getTypeMultipleChoice() {
        return TYPE_MULTIPLE_CHOICE;
    }

    public static String getTypeSingleChoice() {
        return TYPE_SINGLE_CHOICE;
    }

    /**
     * Searches linearly and returns the first answer with that id, or null when none matches.
     */
    public Answer getAnswerById(int i) {
        for (Answer answer : getAnswers()) {
            if (answer.getId() == i) {
                return answer;
            }
        }
        return null;
    }

    public List<Answer> getAnswers() {
        return this.answers;
    }

    /**
     * For each requested id this adds the first matching answer, in the order of answerIds. A
     * repeated id adds its answer again, and unknown ids are skipped. Ids [3, 9] with only answer
     * 3 present give [answer 3], while ids [9] give null rather than an empty list.
     */
    public List<Answer> getAnswersById(List<Integer> answerIds) {
        List<Answer> arrayList = null;
        for (Integer answerId : answerIds) {
            int answerIdValue = answerId.intValue();
            for (Answer answer : getAnswers()) {
                if (answer.getId() == answerIdValue) {
                    if (arrayList == null) {
                        arrayList = new ArrayList<>();
                    }
                    arrayList.add(answer);
                    break;
                }
            }
        }
        return arrayList;
    }

    /**
     * The list is created on the first answer seen, so a question with no answers returns null,
     * while one with answers but none correct returns an empty list.
     */
    public List<Answer> getCorrectAnswers() {
        List<Answer> arrayList = null;
        for (Answer answer : getAnswers()) {
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            if (answer.isCorrect()) {
                arrayList.add(answer);
            }
        }
        return arrayList;
    }

    public int getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public Integer getLectureId() {
        return this.lectureId;
    }

    public int getOrderNumber() {
        return this.orderNumber;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    public Integer getUserAnswerState() {
        return this.userAnswerState;
    }

    /**
     * TextUtils.equals treats a null type as matching neither constant, so both checks return
     * false for it.
     */
    public boolean isMultipleChoice() {
        return TextUtils.equals(TYPE_MULTIPLE_CHOICE, this.type);
    }

    public boolean isSingleChoice() {
        return TextUtils.equals(TYPE_SINGLE_CHOICE, this.type);
    }

    public void setUserAnswerState(Integer num) {
        this.userAnswerState = num;
    }
}
