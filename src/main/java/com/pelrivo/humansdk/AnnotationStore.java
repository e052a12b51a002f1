/*
 * Keeps annotation records keyed by annotationId, together with the order in which the ids were
 * added. addAnnotation takes a map parsed by Gson and stores an AnnotationInfo. updateAnnotation
 * then finds the record by a 1-based number into that order and rewrites its canvas coordinates.
 */
package com.pelrivo.humansdk;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class AnnotationStore {
    public AnnotationStore() {
        annotationIds = new ArrayList<>();
        annotations = new HashMap<>();
    }
    public HashMap<String, AnnotationInfo> annotations;
    /**
     * Insertion order of the added ids, repeats included, which updateAnnotation reads.
     */
    private ArrayList<String> annotationIds;

    final String addAnnotation(Map<String, Object> info) {
        String id = (String) info.get("annotationId");
        // The id is appended even if it is already stored, so a repeated add takes a new slot but
        // keeps the first AnnotationInfo.
        annotationIds.add(id);

        String description = (String) info.get("description");
        String objectId = (String) info.get("objectId");
        String title = (String) info.get("title");
        Boolean visible = (Boolean) info.get("shown");
        Boolean occludable = (Boolean) info.get("occludable");
        LinkedTreeMap<String, Double> position = (LinkedTreeMap<String, Double>) info.get("position");
        LinkedTreeMap<String, Double> canvasPosition = (LinkedTreeMap<String, Double>) info.get("canvasPosition");

        double x;
        double y;
        double z;

        if (position != null) {
            x  = position.get("x");
            y  = position.get("y");
            z  = position.get("z");
        }

        double cx = 0;
        double cy = 0;
        // A missing canvasPosition defaults to (0, 0). When present, it must hold both x and y,
        // since each is unboxed to double.
        if (canvasPosition != null) {
            cx = canvasPosition.get("x");
            cy = canvasPosition.get("y");
        }

        double[] pos = { cx, cy };
        AnnotationInfo annotation = annotations.get(id);
        if (annotation == null) {
            annotation = new AnnotationInfo(pos, visible, occludable);
            annotations.put(id, annotation);
        }
        return id;
    }

    final String updateAnnotation(Map<String, Object> info) {
        // Gson parses JSON numbers as Double. Example: id 1.0 selects index 0, the first id added;
        // an id beyond the list throws IndexOutOfBoundsException.
        Double key = (Double) info.get("id");
        int id = key.intValue();
        String annotationId = annotationIds.get(id - 1);
        
        AnnotationInfo annotation = annotations.get(annotationId);
        if (annotation != null) {
            Map<String, Double> canvasPosition = (Map<String, Double>) info.get("canvasPosition");
            annotation.canvasPosition[0] = canvasPosition.get("x");
            annotation.canvasPosition[1] = canvasPosition.get("y");

            Boolean occluded = (Boolean) info.get("occluded");
            if (occluded != null) {
                occluded.booleanValue();
            }

            return annotationId;
        }
        return null;
    }


}
