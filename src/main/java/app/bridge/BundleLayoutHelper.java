package app.bridge;

import app.errors.LoadInfo;
import app.errors.MediaData;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.util.ListenerSet;

public final class BundleLayoutHelper implements ListenerSet.Event {
    public BundleLayoutHelper(LessonShowAllClickListener.EventDetails eventDetails, LoadInfo loadInfo, MediaData mediaData) {
    }

    /**
     * Returns a new Bundle holding exactly one int under key.
     */
    public static Bundle createIntBundle(String key, int value) {
        Bundle bundle = new Bundle();
        bundle.putInt(key, value);
        return bundle;
    }

    public static androidx.constraintlayout.compose.s_2 applyConstraintsAndBuild(androidx.constraintlayout.compose.c_2 constrainScope, androidx.constraintlayout.compose.p_2 otherConstraint, float bias, int constraintSide, androidx.constraintlayout.compose.b_2 scope) {
        // Applies the constraint before building, so the returned value already reflects it.
        androidx.constraintlayout.compose.p_2.a_2.a(otherConstraint, constrainScope.a(), bias, constraintSide);
        return scope.f();
    }

    @Override
    public final void invoke(Object obj) {
        ((LessonShowAllClickListener) obj).getClass();
    }

    public static String concatWithFragment(String prefix, Fragment id, String suffix) {
        // A null Fragment is appended as "null"; a null prefix throws NullPointerException.
        return new StringBuilder(prefix).append(id).append(suffix).toString();
    }
}
