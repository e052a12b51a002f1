package app.download;

import t9.Function0;

public final class EmptyActionCallback implements Function0 {
    /**
     * Does nothing and returns null.
     */
    public Object invoke() {
        int unset = LectureDownloader2.UNSET;
        return null;
    }
}
