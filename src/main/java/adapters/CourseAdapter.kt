package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.selvivo.android.model.Course

/**
 * The sub-courses of the course screen (CourseTrinityFragment): one row a course with its title
 * and watched videos. Rows show on the courses tab (0) only; the other tabs show their own
 * content. Written from its caller.
 */
class CourseAdapter(
    private val context: Context,
    private val courses: List<Course>,
    private var tab: Int
) : RecyclerView.Adapter<CourseAdapter.RowHolder>() {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val subtitle: TextView = view.findViewById(android.R.id.text2)
    }

    fun setTab(tab: Int) {
        this.tab = tab
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (tab == 0) courses.size else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val course = courses[position]
        holder.title.text = course.title
        holder.subtitle.text = course.getVideosWatchedFormatted(context)
    }
}
