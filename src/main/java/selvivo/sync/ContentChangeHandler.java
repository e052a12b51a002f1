package selvivo.sync;

import duedate.CourseProgressUpdatedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Reacts to a change of the data the sync adapter keeps (SelvivoSyncAdapter.CONTENT_URI): the
 * screens that show course progress draw it again. Written from its caller (ContentChangeObserver).
 */
final class ContentChangeHandler {
    private ContentChangeHandler() {
    }

    static void onContentChanged() {
        EventBus.getDefault().post(new CourseProgressUpdatedEvent());
    }
}
