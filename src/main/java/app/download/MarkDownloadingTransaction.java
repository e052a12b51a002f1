/*
 * Realm transaction that sets the held lecture's download state to DOWNLOADING, ignoring the Realm
 * it is given.
 */
package app.download;

import de.selvivo.android.model.DownloadState;
import de.selvivo.android.model.Lecture;

import io.realm.Realm;

public final class MarkDownloadingTransaction implements Realm.Transaction {
	public final Lecture lecture;

	public MarkDownloadingTransaction(Lecture lecture) {
		this.lecture = lecture;
	}

	@Override
	public void execute(Realm r) {
		lecture.saveDownloadState(DownloadState.DOWNLOADING);
	}
}
