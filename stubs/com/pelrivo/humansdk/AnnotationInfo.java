// Stand-in for the 3D-anatomy SDK's AnnotationInfo: one label in the 3D scene, with its position on
// the canvas, as AnnotationStore keeps it.
package com.pelrivo.humansdk;

public final class AnnotationInfo {
    public final double[] canvasPosition;
    public final Boolean visible;
    public final Boolean occludable;

    AnnotationInfo(double[] canvasPosition, Boolean visible, Boolean occludable) {
        this.canvasPosition = canvasPosition;
        this.visible = visible;
        this.occludable = occludable;
    }
}
