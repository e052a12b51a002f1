/*
 * Volley success callback for sent learn progress. It loads the stored LearnProgress for the
 * lecture uid and logs its user, lecture, second and time values. It then runs a
 * LectureUpdateHandler transaction with that progress and the value 2, and posts a
 * ProgressSyncedEvent and a LearnProgressEvent.
 */
package apiresponses;

import android.util.Log;

import com.android.volley.Response;

import de.selvivo.android.app.core.repository.lecture.LectureUpdateHandler;
import de.selvivo.android.model.LearnProgress;
import de.selvivo.android.service.api.ApiService;

import io.realm.Realm;

import events.ProgressSyncedEvent;

import apievents.LearnProgressEvent;

import org.greenrobot.eventbus.EventBus;

public final class LearnProgressListener implements Response.Listener {
    public final String lectureUid;

    public LearnProgressListener(String lectureUid) {
        this.lectureUid = lectureUid;
    }

    @Override
    public final void onResponse(Object mockResponse) {
        String lectureUid = this.lectureUid;
        String responseText = (String) mockResponse;
        // try-with-resources closes the Realm before the events are posted.
        try (Realm defaultInstance = Realm.getDefaultInstance()) {
            LearnProgress apiResponse = LearnProgress.getLearnProgress(defaultInstance, lectureUid);
            // With no stored progress for this lecture nothing is logged or written, but both
            // events are still posted.
            if (apiResponse != null) {
                Log.d("ApiService", String.format("Sent learn progress for user: %d LectureID: %s - %d %d",
                        Long.valueOf(apiResponse.getUserId()), apiResponse.getLectureUId(),
                        Integer.valueOf(apiResponse.getSecond()), Integer.valueOf(apiResponse.getTime())));
                defaultInstance.executeTransaction(new LectureUpdateHandler(apiResponse, 2));
            }
        }
        EventBus.getDefault().post(new ProgressSyncedEvent());
        EventBus.getDefault().post(new LearnProgressEvent());
    }
}
