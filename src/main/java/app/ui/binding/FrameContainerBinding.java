/*
 * Wraps two different layouts in one binding type. bind reads an already inflated frame_container
 * that holds an offline banner and a web view, while inflate creates frame_container_2 with a
 * content group and an overlay group. Both paths produce a LinearLayout root and set layoutType to
 * 1. The public constructor lets a caller choose another layoutType, which getRoot uses to pick
 * the cast. secondaryGroup and payload are filled only on the bind path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.selvivo.android.R;

/**
 * View binding class shared by layouts with a content slot and an overlay slot.
 */
public final class FrameContainerBinding implements ViewBinding {
    // 0: the root is a RelativeLayout, otherwise a LinearLayout
    public final int layoutType;

    /**
     * Stored as ViewGroup so either root type fits; getRoot, getLinearRoot and getRelativeRoot
     * cast it on every call.
     */
    @NonNull
    private final ViewGroup rootGroup;

    /**
     * Declared as Object: on the bind path it holds what payload.getRootLayout() returns, and on
     * the inflate path it holds the content_group LinearLayout.
     */
    @NonNull
    public final Object contentSlot;

    @NonNull
    public final ViewGroup overlaySlot;

    /** frame_container's web view (bind); null for the layout inflate reads. */
    public final WebView secondaryGroup;

    /** frame_container's offline banner (bind); null for the layout inflate reads. */
    public final LinearRootBinding payload;

    /**
     * Leaves secondaryGroup and payload null. layoutType 0 needs a RelativeLayout root and any
     * other value needs a LinearLayout, or getRoot throws ClassCastException.
     */
    public FrameContainerBinding(ViewGroup rootGroup,
        Object contentSlot,
        ViewGroup overlaySlot, int layoutType) {
        this.layoutType = layoutType;
        this.rootGroup = rootGroup;
        this.contentSlot = contentSlot;
        this.overlaySlot = overlaySlot;
        this.secondaryGroup = null;
        this.payload = null;
    }

    /**
     * Calls payload.getRootLayout(), so payload must not be null. The web view fills both
     * overlaySlot and secondaryGroup.
     */
    private FrameContainerBinding(LinearLayout rootGroup, LinearRootBinding payload, WebView secondaryGroup) {
        this.layoutType = 1;
        this.rootGroup = rootGroup;
        this.contentSlot = payload.getRootLayout();
        this.overlaySlot = secondaryGroup;
        this.secondaryGroup = secondaryGroup;
        this.payload = payload;
    }

    /**
     * Binds frame_container: the offline banner above the web view.
     */
    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        // The error names whichever ID failed. With no banner, the web view is never looked up,
        // webView stays null and the message names offline_banner. With a banner but no web view,
        // id has already been reassigned, so the message names secondary_group.
        int id = R.id.offline_banner;
        View banner = ViewBindings.findChildViewById(rootView, id);
        WebView webView = null;
        if (banner != null) {
            id = R.id.secondary_group;
            webView = ViewBindings.findChildViewById(rootView, id);
        }
        if (webView == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The root must be a LinearLayout or the cast throws; the banner is bound only after both
        // lookups succeeded.
        return new FrameContainerBinding((LinearLayout) rootView, LinearRootBinding.bind(banner), webView);
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (layoutType) {
            case 0:
                return (RelativeLayout) rootGroup;
            default:
                return (LinearLayout) rootGroup;
        }
    }

    @NonNull
    public LinearLayout getLinearRoot() {
        return (LinearLayout) rootGroup;
    }

    @NonNull
    public RelativeLayout getRelativeRoot() {
        // Throws ClassCastException for the roots that bind and inflate build, since both are
        // LinearLayouts; it works only after the public constructor was given a RelativeLayout.
        return (RelativeLayout) rootGroup;
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent) {
        // A non-null parent only supplies LayoutParams; the new root is not attached to it.
        View rootView = inflater.inflate(R.layout.frame_container_2, parent, false);

        int contentId = R.id.content_group;
        LinearLayout contentGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, contentId);
        if (contentGroup == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(contentId)));
        }

        int overlayId = R.id.overlay_group;
        FrameLayout overlayGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, overlayId);
        if (overlayGroup == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(overlayId)));
        }

        // frame_container_header_view is required as a FrameLayout but is not stored in the
        // binding.
        int loadingId = R.id.frame_container_header_view;
        FrameLayout loadingGroup = (FrameLayout) ViewBindings.findChildViewById(rootView, loadingId);
        if (loadingGroup == null) {
            throw new NullPointerException(
                "Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(loadingId)));
        }

        // layoutType 1 matches the LinearLayout cast applied to the root here.
        return new FrameContainerBinding((LinearLayout) rootView,
            contentGroup,
            overlayGroup, 1);
    }
}
