/*
 * Serves two roles, depending on what the two stored objects are. As an RxJava function it takes a
 * limit counter, builds one with its value raised by one, and returns a new limit table holding it
 * under the spec's key. As an RxJava action it logs a display error reason through
 * DisplayCallbackHandler. The same fields are cast to different types in each role, so one
 * instance fits only one role.
 */
package app.bridge;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;

import fiam.DisplayCallbackHandler;
import fiam.LimitClient;
import fiam.LimitCounter;
import fiam.LimitTable;

import limits.LimitSpec;

import com.google.android.exoplayer2.util.ListenerSet;

public final class MessageUpdateTask implements ListenerSet.Event, Action, Function {
    public final Object payload;
    public final Object subject;

    public MessageUpdateTask(Object subject, Object payload) {
        this.subject = subject;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object obj) {
        LimitTable table = (LimitTable) this.subject;
        LimitSpec spec = (LimitSpec) this.payload;
        LimitCounter messageState = (LimitCounter) obj;
        int i = LimitClient.initMarker;
        LimitCounter.Builder newBuilder = LimitCounter.builderFrom(messageState);
        newBuilder.clearValue();
        // For example, a counter whose value is 4 is built with value 5 and put into the table
        // under spec.getKey().
        newBuilder.setValue(messageState.getValue() + 1);
        LimitCounter updatedState = newBuilder.build();
        LimitTable.Builder tableBuilder = LimitTable.builderFrom(table);
        tableBuilder.putCounter(spec.getKey(), updatedState);
        return (LimitTable) tableBuilder.build();
    }

    @Override
    public final void invoke(Object obj) {
        ((AnalyticsListener) obj).getClass();
    }

    @Override
    public final void run() {
        DisplayCallbackHandler.logErrorReason((DisplayCallbackHandler) this.subject, (FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason) this.payload);
    }
}
