/*
 * Draws a results ring on a PieChart. The first call on a chart builds the data set and sets its
 * whole look, and later calls only swap the slice values and redraw. Colours are looked up from
 * the application context that the constructor keeps.
 */
package app.prefs;

import de.selvivo.android.R;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import de.selvivo.android.SelvivoApplication;

import java.util.ArrayList;

public final class PieChartStyler {
    private final Context context;

    public PieChartStyler(SelvivoApplication application) {
        this.context = application;
    }

    /**
     * Expects results in the order right, wrong, unattempted, to match the three colours. Each
     * value becomes one slice, and its index is passed as the entry's data object.
     */
    public final void stylePieChart(PieChart pieChart, float[] results) {
        int rightAnswerColor = ContextCompat.getColor(context, R.color.status_green);
        int wrongAnswerColor = ContextCompat.getColor(context, R.color.status_red);
        int unattemptedQuestionsColor = ContextCompat.getColor(context, R.color.neutral_gray);


// Defining those colors, in the same order as the result values
        int[] pieChartColors = {rightAnswerColor, wrongAnswerColor, unattemptedQuestionsColor};

// Passing the values to the pie chart
        ArrayList<PieEntry> entries = new ArrayList<>();

        for (int i = 0; i < results.length; i++) {
            entries.add(new PieEntry(results[i], i));
        }

        // A chart with no data or no data set gets the full setup. Otherwise the first existing
        // data set keeps its styling and only receives the new entries.
        if (pieChart.getData() == null || pieChart.getData().getDataSetCount() <= 0) {
            // Instantiating the PieDataSet class
            PieDataSet dataset = new PieDataSet(entries, "");

            // Assigning the colors
            PieData data = new PieData(dataset);
            dataset.setSliceSpace(0.05f);
            dataset.setColors(pieChartColors);
            dataset.setDrawValues(false);
            pieChart.setDrawHoleEnabled(true);

            // A 90 percent hole leaves only a thin outer ring, and the transparent circle uses the
            // same radius so no second band shows.
            pieChart.setHoleRadius(90f);
            pieChart.setTransparentCircleRadius(90f);

            Description description = new Description();
            description.setText("");
            pieChart.setDescription(description);
            pieChart.setTouchEnabled(false);
            pieChart.setDrawEntryLabels(false);
            pieChart.highlightValues(null);
            pieChart.getLegend().setEnabled(false);

            // Passing to the pie chart
            pieChart.setData(data);
            pieChart.animateXY(1000, 1000, Easing.EaseOutCubic);
        } else {
            PieDataSet set = (PieDataSet) pieChart.getData().getDataSetByIndex(0);
            set.setValues(entries);
            pieChart.getData().notifyDataChanged();
            pieChart.notifyDataSetChanged();
            pieChart.invalidate();
        }
    }
}
