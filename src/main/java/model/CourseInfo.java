package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The trend of the questions the user answered on time: one point per period, each the share in
 * percent and how many days back it lies.
 */
public class CourseInfo {
    @SerializedName("points")
    private List<Point> points;

    public List<Point> getPoints() {
        return points;
    }

    /**
     * The share answered on time, in percent, days days back.
     */
    public static class Point {
        @SerializedName("value")
        private float value;
        @SerializedName("days")
        private int days;

        public float getValue() {
            return value;
        }

        public int getDays() {
            return days;
        }
    }
}
