/*
 * Shows course authors in a RecyclerView, one row per author with an avatar, a name and a status.
 * The image loader is injected from the application's graph when the adapter is built, and the
 * whole list is replaced through updateCourseAuthors.
 */
package de.selvivo.android.app.presentation.courseinformation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.CircleAvatarBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.model.CourseAuthor
import app.image.ImageLoader
import javax.inject.Inject

class CourseAuthorsAdapter(private val context: Context, courseAuthors: ArrayList<CourseAuthor>):
    RecyclerView.Adapter<CourseAuthorsAdapter.CourseAuthorViewHolder>() {

    /**
     * Set by the inject call in init, so it is ready before any row is bound.
     */
    @Inject
    lateinit var imageWrapper: ImageLoader

    private var courseAuthors: List<CourseAuthor> = courseAuthors

    init {
        (context.applicationContext as SelvivoApplication).appComponent.inject(this)
    }

    /**
     * There is no diffing: notifyDataSetChanged makes RecyclerView rebind every visible row. For
     * example, going from 0 to 3 authors produces three new rows.
     */
    fun updateCourseAuthors(courseAuthors: List<CourseAuthor>) {
        this.courseAuthors = courseAuthors
        notifyDataSetChanged()
    }

    /**
     * position indexes straight into the current list, and getItemCount reports that list's size.
     */
    override fun onBindViewHolder(holder: CourseAuthorViewHolder, position: Int) {
        val courseAuthor = courseAuthors[position]
        imageWrapper.load(holder.binding.avatar,courseAuthor.avatarUrl)
        holder.binding.name.text = courseAuthor.name
        holder.binding.status.text = courseAuthor.status
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseAuthorViewHolder {
        val binding = CircleAvatarBinding.inflate(LayoutInflater.from(context), parent)
        return CourseAuthorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return courseAuthors.size
    }

    inner class CourseAuthorViewHolder(val binding: CircleAvatarBinding) :
        RecyclerView.ViewHolder(binding.root)

}
