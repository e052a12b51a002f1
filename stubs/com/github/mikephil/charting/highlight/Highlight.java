// Stand-in for MPAndroidChart's Highlight: a selected value. The stand-in charts select nothing.
package com.github.mikephil.charting.highlight;

public final class Highlight {
    private Highlight() {
    }
}
