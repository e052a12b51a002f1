package model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of search results: how many hits the search has in all, and the hits of this page.
 */
public class Empty {
    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    /**
     * The total number of hits and the hits of this page.
     */
    public static class Result {
        @SerializedName("total")
        private int total;
        @SerializedName("hits")
        private ArrayList<SearchHit> hits;

        public int getTotal() {
            return total;
        }

        public ArrayList<SearchHit> getHits() {
            return hits;
        }
    }
}
