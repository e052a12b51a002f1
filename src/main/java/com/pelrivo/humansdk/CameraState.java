/*
 * Reads a camera description from a Gson-parsed map: a zoom value plus position, target and up
 * vectors, each with x, y and z.
 */
package com.pelrivo.humansdk;

import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;
import java.util.Map;

public final class CameraState {
    /**
     * Every read casts or unboxes, so a missing key or component throws NullPointerException and a
     * value that is not a Double throws ClassCastException.
     */
    static void readCameraState(Map info) {
        double zoom = (Double) info.get("zoom");

        LinkedTreeMap<String, Double> position = (LinkedTreeMap<String, Double>) info.get("position");
        double x = position.get("x");
        double y = position.get("y");
        double z = position.get("z");

        LinkedTreeMap<String, Double> target = (LinkedTreeMap<String, Double>) info.get("target");
        double tx = target.get("x");
        double ty = target.get("y");
        double tz = target.get("z");

        LinkedTreeMap<String, Double> up = (LinkedTreeMap<String, Double>) info.get("up");
        double ux = up.get("x");
        double uy = up.get("y");
        double uz = up.get("z");
    }

    CameraState() {
        new HashMap<>();
    }
}
