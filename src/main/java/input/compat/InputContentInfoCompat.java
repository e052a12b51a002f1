/*
 * Wraps content committed by an input method behind one interface with two implementations. On API
 * 25 and later it delegates to the framework InputContentInfo. Below that it stores the content
 * URI, description and link URI itself, where requestPermission does nothing and unwrap returns
 * null. The public methods forward to whichever implementation the constructor chose. wrap returns
 * null for null input or below API 25.
 */
package input.compat;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class InputContentInfoCompat {

    /**
     * Delegates every call to a framework object, which it either builds from the three values or
     * receives by cast.
     */
    private static final class InputContentInfoApi25 implements InfoImpl {

        @Override
        @NonNull
        public final Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public final void requestPermission() {
            // CommitCallback calls this and treats any exception as a refusal of the content.
            info.requestPermission();
        }

        @Override
        @Nullable
        public final Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Override
        @Nullable
        public final Object unwrap() {
            // Returns the framework object itself, which CommitCallback places in the extras
            // Bundle.
            return info;
        }

        @Override
        @NonNull
        public final ClipDescription getDescription() {
            return info.getDescription();
        }

        final InputContentInfo info;

        InputContentInfoApi25(
                @NonNull Uri contentUri,
                @NonNull ClipDescription description,
                @Nullable Uri linkUri) {
            info = new InputContentInfo(contentUri, description, linkUri);
        }

        InputContentInfoApi25(@NonNull Object inputContentInfo) {
            // Throws ClassCastException if anything other than an InputContentInfo is passed.
            info = (InputContentInfo) inputContentInfo;
        }
    }

    private interface InfoImpl {

        @NonNull
        Uri getContentUri();

        @NonNull
        ClipDescription getDescription();

        @Nullable
        Uri getLinkUri();

        void requestPermission();

        @Nullable
        Object unwrap();
    }

    /**
     * Fallback for levels below 25 that only holds the three values given to it.
     */
    private static final class InputContentInfoBase implements InfoImpl {

        @Override
        @NonNull
        public final Uri getContentUri() {
            return contentUri;
        }

        /**
         * Does nothing, because no framework object exists to grant access on these levels.
         */
        @Override
        public final void requestPermission() {
        }

        @Override
        @Nullable
        public final Uri getLinkUri() {
            return linkUri;
        }

        @Override
        @Nullable
        public final Object unwrap() {
            // Returns null because there is no framework object to hand on.
            return null;
        }

        @Override
        @NonNull
        public final ClipDescription getDescription() {
            return description;
        }

        private final Uri contentUri;
        private final ClipDescription description;
        private final Uri linkUri;

        InputContentInfoBase(
                @NonNull Uri contentUri,
                @NonNull ClipDescription description,
                @Nullable Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }
    }

    /**
     * Reached only from wrap, which has already checked the API level.
     */
    private InputContentInfoCompat(@NonNull InputContentInfoApi25 inputContentInfoApi25) {
        this.impl = inputContentInfoApi25;
    }

    @NonNull
    public final Uri getContentUri() {
        return this.impl.getContentUri();
    }

    /**
     * Forwards to the implementation's getDescription. CommitCallback uses the result as the
     * ClipData description.
     */
    @NonNull
    public final ClipDescription getDescription2() {
        return this.impl.getDescription();
    }

    @Nullable
    public final Uri getLinkUri() {
        return this.impl.getLinkUri();
    }

    public final void requestPermission() {
        this.impl.requestPermission();
    }

    @Nullable
    public final Object unwrap() {
        return this.impl.unwrap();
    }

    /**
     * Null input gives null, and so does any call below API 25, so callers on older levels must
     * handle a null result.
     */
    public static InputContentInfoCompat wrap(Object inputContentInfo) {
        if (inputContentInfo == null) {
            return null;
        }
        if (Build.VERSION.SDK_INT < 25) return null;
        return new InputContentInfoCompat(new InputContentInfoApi25(inputContentInfo));
    }

    /**
     * Set once in a constructor and never replaced, so it fixes the behaviour of every forwarding
     * method.
     */
    private final InfoImpl impl;

    public InputContentInfoCompat(
            @NonNull Uri contentUri,
            @NonNull ClipDescription description,
            @Nullable Uri linkUri) {
        // The API level is checked once at construction, and the instance keeps that
        // implementation for its whole life.
        if (Build.VERSION.SDK_INT >= 25) {
            impl = new InputContentInfoApi25(contentUri, description, linkUri);
        } else {
            impl = new InputContentInfoBase(contentUri, description, linkUri);
        }
    }
}
