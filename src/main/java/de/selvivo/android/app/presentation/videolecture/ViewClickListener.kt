/*
 * One click listener serves several adapters. The type value picks how target and payload are cast
 * and which handler gets the click: 0 for page rows, 1 for comments, and any other value for
 * learning-path items.
 */
package de.selvivo.android.app.presentation.videolecture

import app.adapter.LearningPathAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.presentation.comments.CommentAdapter
import de.selvivo.android.model.Comment
import model.CategoryItem

class ViewClickListener(
    val target: RecyclerView.Adapter<*>,
    val payload: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val appAdapter = target as PageAdapter
                (payload as PageAdapter.PageViewHolder)
                // The cast above smart-casts payload, and a holder with no bound position is
                // skipped.
                if (payload.adapterPosition == RecyclerView.NO_POSITION) return
                appAdapter.mItemClickListener.showLecturePage(appAdapter.getPage(payload.adapterPosition))
            }
            1 -> CommentAdapter.openComment(target as CommentAdapter, payload as Comment)
            else -> {
                // A target or payload that does not match its type's branch makes these casts
                // throw ClassCastException.
                val adapter = target as LearningPathAdapter
                LearningPathAdapter.resumeTest(adapter, payload as CategoryItem.ListItemContent)
            }
        }
    }

}
