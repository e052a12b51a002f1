package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.assignments.LectureClickListener
import de.selvivo.android.R
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.app.modules.module_mediators.ActivityMediator
import de.selvivo.android.model.Lecture
import javax.inject.Inject

/**
 * The lectures of the course screen (CourseTrinityFragment): one row a lecture with its title and its watched share,
 * or that it needs a subscription, and the latest access status. A tap opens the lecture, as the app's other lecture
 * rows do (LectureClickListener); in edit mode a tap removes its download, and a long press downloads it. Rows show on
 * the courses tab (0) only. Written from its caller.
 */
class LectureAdapter(
    private val context: Context,
    private val lectures: List<Lecture>,
    private var tab: Int
) : RecyclerView.Adapter<LectureAdapter.RowHolder>() {
    @Inject
    lateinit var mediator: ActivityMediator
    private var listener: LecturesClickListener? = null
    private var editMode = false
    private var lectureStatus: String? = null

    init {
        (context.applicationContext as SelvivoApplication).appComponent.inject(this)
    }

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(android.R.id.text1)
        val subtitle: TextView = view.findViewById(android.R.id.text2)
    }

    fun setOnLectureClickListener(listener: LecturesClickListener) {
        this.listener = listener
    }

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        notifyDataSetChanged()
    }

    fun setTab(tab: Int) {
        this.tab = tab
        notifyDataSetChanged()
    }

    fun updateLectureStatus(lectureStatus: String?) {
        this.lectureStatus = lectureStatus
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = if (tab == 0) lectures.size else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val lecture = lectures[position]
        holder.title.text = lecture.title
        holder.subtitle.text = lectureStatus ?: if (lecture.isAccessible)
            context.getString(R.string.lecture_row_watched, lecture.progress?.video?.percent ?: 0)
        else context.getString(R.string.lecture_locked_message)
        val open = LectureClickListener(lecture, mediator)
        holder.itemView.setOnClickListener {
            if (editMode) listener?.onLectureClick(lecture) else open.onClick(it)
        }
        holder.itemView.setOnLongClickListener { listener?.onLectureLongClick(it.context, lecture) ?: false }
    }
}
