/*
 * Wraps a list of search hits with a total and converts between hits and app models.
 * convertCourses and convert() map each hit through an Item to a Course or a Lecture. Both return
 * an empty list, never null, when there are no hits. convert(List) goes the other way and replaces
 * the hit list with minimal entries built from items. Only hits and total carry Gson annotations;
 * type is set through its setter.
 */
package de.selvivo.android.module.search.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.Course;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchResult implements Serializable {
    private static final long serialVersionUID = 3803248789298869901L;

    @Expose
    @SerializedName("hits")
    List<SearchEntry> searchEntryList;

    @Expose
    @SerializedName("total")
    int total;

    String type;

    public List<Course> convertCourses() {
        List<Course> courseList = new ArrayList<>();
        // A null list and an empty list are treated the same way and both give an empty result.
        if (searchEntryList != null && !searchEntryList.isEmpty()) {
            for (SearchEntry searchEntry : searchEntryList) {
                Course course = new Item(searchEntry).getCourse();
                courseList.add(course);
            }
        }
        return courseList;
    }

    public List<Lecture> convert() {
        List<Lecture> lectureList = new ArrayList<>();
        if (searchEntryList != null && !searchEntryList.isEmpty()) {
            for (SearchEntry searchEntry : searchEntryList) {
                Item item = new Item(searchEntry);
                lectureList.add(item.getLecture());
            }
        }
        return lectureList;
    }

    /**
     * Overwrites any existing hits rather than appending, and a null itemList throws a
     * NullPointerException at the loop. Only the id and five Source fields are filled; total, type
     * and the other Source fields keep their defaults.
     */
    public void convert(List<Item> itemList) {
        searchEntryList = new ArrayList<>();
        for (Item item : itemList) {
            SearchEntry entry = new SearchEntry();
            entry.setId(String.valueOf(item.getId()));

            // The throwaway SearchEntry here exists only as the outer instance that Source
            // requires; it is not the entry being built.
            SearchEntry.Source source = (new SearchEntry()).new Source();
            source.setNormalizedTitle(item.getNormalizedTitle());
            source.setDuration(item.getDuration());
            // The duration is stored twice, as an int and as its decimal string, so 90 becomes 90
            // and "90".
            source.setLecturesDuration(String.valueOf(item.getDuration()));
            source.setTitle(item.getTitle());
            // The item's video count becomes the lecture count string.
            source.setLecturesCount(String.valueOf(item.getVideosCount()));
            entry.setSource(source);
            searchEntryList.add(entry);
        }
    }

    public List<SearchEntry> getSearchEntryList() {
        return searchEntryList;
    }

    public int getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public void setSearchEntryList(List<SearchEntry> searchEntryList) {
        this.searchEntryList = searchEntryList;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "SearchResult{" +
                "searchEntryList=" + searchEntryList +
                ", total=" + total +
                ", type='" + type + '\'' +
                '}';
    }
}
