package app.control;

public interface ViewController {
    String  getNextLectureTitle();

    void onNextLectureCanceled();

    String getNextLectureVideoUri();

    /**
     * Position 1 is the next lecture and -1 the previous one.
     */
    boolean hasLecture(int position);

    void changeLecture(int position);
}
