/*
 * Holder for a string-keyed map of BoolPair values and a list of ids, both empty when created.
 */
package com.pelrivo.humansdk;

import java.util.ArrayList;
import java.util.HashMap;

public final class SceneData {
    public SceneData() {
        this.handles = new HashMap<>();
        this.ids = new ArrayList<>();
    }
    public HashMap<String, BoolPair> handles;
    public ArrayList<String> ids;
}
