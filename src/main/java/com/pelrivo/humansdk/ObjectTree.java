/*
 * Tracks the leaf objects of a loaded scene: their names and whether each one is shown, hidden or
 * selected. load rebuilds these collections from a Gson-parsed scene map. After that,
 * updateSelection and updateVisibility apply change maps from id to Boolean.
 */
package com.pelrivo.humansdk;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ObjectTree {
    public String title;
    public ArrayList<String> shownIds;
    public HashMap<String, String> names;
    public Map<String, Object> properties;
    public Map<String, Object> sceneCapture;
    private
    ArrayList<String> selectedIds;

    private
    ArrayList<String> pendingIds;

    private
    ArrayList<String> hiddenIds;

    final void load(HashMap<String, Object> data) {
        title = (String) data.get("title");
        names.clear();
        pendingIds.clear();
        selectedIds.clear();
        shownIds.clear();
        hiddenIds.clear();

        LinkedTreeMap<String, LinkedTreeMap> objects = (LinkedTreeMap<String, LinkedTreeMap>) data.get("objects");
        Set<String> keys = objects.keySet();
        // Entries without a shown flag are skipped; the rest must carry a children list, since its
        // size is read.
        for (String id : keys) {
            LinkedTreeMap<String, Object> prop = objects.get(id);
            Boolean shown = (Boolean) prop.get("shown");
            if (shown == null) {
                continue;
            }

            Object children = prop.get("children");
            ArrayList<String> childIds = (ArrayList<String>) children;
            int childIdSize = childIds.size();

            // Only leaves are recorded. Example: a leaf a with shown true and selected true goes
            // into names, shownIds and selectedIds, while a group g with children [a] is ignored.
            if (childIdSize == 0) {
                String name = (String) prop.get("name");
                names.put(id, name);
                (shown ? shownIds : hiddenIds).add(id);

                Boolean selected = (Boolean) prop.get("selected");
                if (selected != null && selected) {
                    selectedIds.add(id);
                }
            }
        }
    }

    final void updateSelection(Map<String, Object> data) {
        Set<String> keys = data.keySet();
        for (String id : keys) {
            Boolean selectedState = (Boolean) data.get(id);
            // A null value throws NullPointerException when unboxed. Any id is accepted, even one
            // that load never recorded.
            if (selectedState) {
                // The contains check keeps each id in selectedIds only once.
                if (!selectedIds.contains(id)) {
                    selectedIds.add(id);
                }
            } else {
                selectedIds.remove(id);
            }
        }
    }

    final void updateVisibility(Map<String, Object> data) {
        Set<String> keys = data.keySet();
        for (String id : keys) {
            Boolean showObject = (Boolean) data.get(id);
            // An id moves only from the opposite list, so a loaded id stays in exactly one of the
            // two and unknown ids are ignored; repeating a change does nothing.
            if (showObject) {
                if (hiddenIds.contains(id)) {
                    hiddenIds.remove(id);
                    shownIds.add(id);
                }
            } else {
                if (shownIds.contains(id)) {
                    shownIds.remove(id);
                    hiddenIds.add(id);
                }
            }
        }
    }

    public
    ObjectTree() {
        new HashMap<>();
        // The lists start empty so that load can clear them; properties and sceneCapture stay
        // null.
        this.selectedIds = new ArrayList<>();
        this.pendingIds = new ArrayList<>();
        this.hiddenIds = new ArrayList<>();
        this.shownIds = new ArrayList<>();
        this.names = new HashMap<>();
        this.title = "";
    }

}
