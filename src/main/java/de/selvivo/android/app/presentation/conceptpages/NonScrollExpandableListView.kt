/*
 * An ExpandableListView that measures itself at the full height of all its rows rather than a
 * height capped by its parent, and writes that height into its layout params.
 */
package de.selvivo.android.app.presentation.conceptpages

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView

class NonScrollExpandableListView(context: Context, attrs: AttributeSet) : ExpandableListView(context, attrs) {
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A measure spec keeps its mode in the top two bits, so Int.MAX_VALUE shr 2 is the largest
        // size that fits. With AT_MOST the list reports the total height of its rows.
        val expandSpec: Int = MeasureSpec.makeMeasureSpec(
            Int.MAX_VALUE shr 2,
            MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, expandSpec)
        val p: ViewGroup.LayoutParams = layoutParams
        // Storing the measured height in the layout params keeps later layout passes at that full
        // height.
        p.height = measuredHeight
    }

    override fun setAdapter(adapter: ExpandableListAdapter?) {
        super.setAdapter(adapter)
    }

    override fun setOnChildClickListener(onChildClickListener: OnChildClickListener) {
        super.setOnChildClickListener(onChildClickListener)
    }
}
