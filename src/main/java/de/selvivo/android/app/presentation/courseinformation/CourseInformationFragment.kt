/*
 * Displays a course's details. The icon, HTML description and title come straight from the
 * fragment arguments. The author list is requested from the view model for the course id and shown
 * through CourseAuthorsAdapter, and view-model errors appear as a long snackbar. The binding
 * exists only between onCreateView and onDestroyView.
 */
package de.selvivo.android.app.presentation.courseinformation

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar

import app.ui.binding.ScrollListBinding
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import app.image.ImageLoader
import javax.inject.Inject
import app.ui.RefreshableFragment

class CourseInformationFragment : RefreshableFragment() {

    @Inject
    lateinit var imageWrapper: ImageLoader

    @Inject
    lateinit var viewModel: CourseInformationViewModel
    private lateinit var courseAuthorsRecyclerViewAdapter: CourseAuthorsAdapter
    private var binding: ScrollListBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ScrollListBinding.inflate(inflater, container)
        (context?.applicationContext as SelvivoApplication).appComponent.inject(this)
        obtainViewModel(CourseInformationViewModel::class.java)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("picture", "onViewCreated: " + arguments?.get("courseUrl").toString())
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; null
        // values are ignored.
        viewModel.error.observe(viewLifecycleOwner) { message ->
            if (message != null) {
                binding?.list?.let { Snackbar.make(it, message.localizedMessage, Snackbar.LENGTH_LONG).show() }
            }
        }

        viewModel.courses.observe(viewLifecycleOwner) { courseAuthors ->
            if (courseAuthors != null) {
                courseAuthorsRecyclerViewAdapter.updateCourseAuthors(courseAuthors)
            }
        }

        imageWrapper.load(binding?.icon, arguments?.get("courseUrl").toString())

        // requireArguments throws if no arguments were set, and a missing id reads as 0.
        val courseId = requireArguments().getInt("arg_course_uid")

        viewModel.getCourseInformation(courseId)

        // Html.fromHtml turns the description's markup into styled text.
        binding?.emptyText?.text = Html.fromHtml(arguments?.get("courseDescription").toString())

        // Toolbar set-up is skipped when no action bar is available.
        val toolbar = getActionBarCompat()
        if (toolbar != null) {
            toolbar.setDisplayHomeAsUpEnabled(true)
            toolbar.title = arguments?.get("courseTitle").toString()
            toolbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            toolbar.elevation = 0f
        }
        // The adapter starts empty, and rows appear once the courses observer passes a list to
        // updateCourseAuthors.
        courseAuthorsRecyclerViewAdapter = CourseAuthorsAdapter(requireContext(), ArrayList())
        binding?.list?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = courseAuthorsRecyclerViewAdapter
            setHasFixedSize(true)
        }
    }

    /**
     * Nulling the binding drops the view references once the view is gone, since the fragment
     * itself can outlive its view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
