// Stand-in for Google Cast's SessionManagerListener. No session ever starts here, so no event is
// delivered to it.
package com.google.android.gms.cast.framework;

public interface SessionManagerListener<T extends Session> {
}
