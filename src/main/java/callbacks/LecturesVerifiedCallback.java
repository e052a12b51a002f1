package callbacks;

/**
 * Receives whether LectureDataSource.verifyLectures had the lectures confirmed by the server.
 */
public interface LecturesVerifiedCallback {
    void onLecturesVerified(boolean verified);
}
