/*
 * Lists lecture pages, binding each item's title, subline and icon into a row. Each holder gets a
 * ViewClickListener of type 0, which looks up the page through getPage and hands it to the
 * activity's showLecturePage.
 */
package de.selvivo.android.app.presentation.videolecture

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import de.selvivo.android.R
import de.selvivo.android.app.core.data.videolecture.LecturePageItem

class PageAdapter(
    private var pages: List<LecturePageItem>,
    val mItemClickListener: VideoLectureActivity
) : RecyclerView.Adapter<ViewHolder>() {

    inner class PageViewHolder(v: View) : ViewHolder(v) {
        val imageView: ImageView = v.findViewById(R.id.image)
        val titleView: TextView = v.findViewById(R.id.title)
        val sublineView: TextView = v.findViewById(R.id.subline)

        init {
            // The listener is attached once per created holder and reads the position on click, so
            // rebinding needs no new listener.
            v.setOnClickListener(ViewClickListener(this@PageAdapter, this, 0))
        }

    }

    fun getPage(pos: Int): LecturePageItem = pages[pos]

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val appAdapter = holder as PageViewHolder
        val item = pages[position]

        appAdapter.titleView.text = item.title
        appAdapter.sublineView.text = item.subline
        // icon goes to setImageResource, so it must hold a drawable resource id.
        appAdapter.imageView.setImageResource(item.icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = PageViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.row_lecture_attachment,
            parent,
            false
        )
    )

    override fun getItemCount(): Int = pages.size

}
