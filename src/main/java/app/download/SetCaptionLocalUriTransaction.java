/*
 * Realm transaction that sets the local URI of one caption of a lecture and writes that caption
 * with copyToRealmOrUpdate. A null or empty caption list skips the write.
 */
package app.download;

import de.selvivo.android.model.Lecture;

import io.realm.Realm;

public final class SetCaptionLocalUriTransaction implements Realm.Transaction {
    public final Lecture lecture;
    public final int captionIndex;
    public final String localUri;

    public SetCaptionLocalUriTransaction(Lecture lecture, int captionIndex, String localUri) {
        this.lecture = lecture;
        this.captionIndex = captionIndex;
        this.localUri = localUri;
    }

    public void execute(Realm realm) {
        Lecture lect = this.lecture;
        if (lect.getCaptions() != null && !lect.getCaptions().isEmpty()) {
            // captionIndex must be below the caption count, otherwise get throws and the write
            // does not happen.
            lect.getCaptions().get(this.captionIndex).setLocalUri(localUri);
            realm.copyToRealmOrUpdate(lect.getCaptions().get(captionIndex));
        }

    }
}
