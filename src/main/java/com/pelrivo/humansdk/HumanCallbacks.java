package com.pelrivo.humansdk;

/**
 * Implementers must provide every callback; ModelLoadListener leaves events it ignores as empty
 * bodies.
 */
public interface HumanCallbacks {
    void onAnnotationsCleared();
    void onAnnotationsReady();
    void onCameraChanged();
    void onDestroy();
    void onLoadEnd();
    void onLoadStart();
    void onLoadError();
    void onModelLoaded();
    void onModelReady();
    void onObjectsHidden();
    void onObjectsShown();
    void onPause();
    void onRenderDone();
    void onResume();
    void onSceneReset();
    void onSelectionCleared();
    void onStart();
    void onStop();
    void onViewReady();
    void onViewReset();
    // Colour and x-ray changes are optional: an implementer that ignores them need not declare them.
    default void onColorChanged() {}
    default void onXrayChanged() {}
}
