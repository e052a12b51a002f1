/*
 * Callback set that reacts only to onModelLoaded. Every other event is ignored, and the colour and
 * x-ray hooks keep their empty defaults.
 */
package com.pelrivo.humansdk;

import android.os.Handler;

final class ModelLoadListener implements HumanCallbacks {
    @Override
    public final void onAnnotationsCleared() {
    }

    @Override
    public final void onAnnotationsReady() {
    }

    @Override
    public final void onCameraChanged() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadEnd() {
    }

    @Override
    public final void onLoadStart() {
    }

    @Override
    public final void onLoadError() {
    }

    @Override
    public final void onModelLoaded() {
        System.out.println("got model loaded from download human");

        // A Handler built with no arguments binds to the calling thread's Looper. This must
        // therefore run on a thread that has one, and ModelLoadedTask runs later on that thread,
        // after this method returns.
        Handler handler = new Handler();
        handler.post(new ModelLoadedTask());
        // getClass() throws NullPointerException when callback is null.
        HKServices.Holder.INSTANCE.callback.getClass();
    }

    @Override
    public final void onModelReady() {
    }

    @Override
    public final void onObjectsHidden() {
    }

    @Override
    public final void onObjectsShown() {
    }
    @Override
    public final void onPause() {
    }

    @Override
    public final void onRenderDone() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onSceneReset() {
    }

    @Override
    public final void onSelectionCleared() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onViewReady() {
    }

    @Override
    public final void onViewReset() {
    }
}
