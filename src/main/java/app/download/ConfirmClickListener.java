/*
 * Dialog listener that starts the download of its stored lecture through LectureDownloader, using
 * its stored context.
 */
package app.download;

import android.content.Context;
import android.content.DialogInterface;

import de.selvivo.android.model.Lecture;

public final class ConfirmClickListener implements DialogInterface.OnClickListener{
	public final LectureDownloader handler;
	public final Context                context;
	public final Lecture                lecture;

	public ConfirmClickListener(LectureDownloader lectureDownloader, Context context, Lecture lecture) {
		this.handler = lectureDownloader;
		this.context = context;
		this.lecture = lecture;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// The dialog and the button id are ignored, so any button wired to this listener starts
		// the download.
		LectureDownloader.startDownload(handler, context, lecture);
	}
}
