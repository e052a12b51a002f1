/*
 * Shows a lecture's topic reviews in a list. onCreateView inflates the view and injects the
 * fragment. onViewCreated then observes the view model's review LiveData. For a nonzero
 * lecture_uid argument, it loads the lecture from the default Realm and posts copies of its
 * reviews into that LiveData, which calls showReviews.
 */
package de.selvivo.android.app.presentation.videolecture.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.ui.adapters.ConceptPageAdapter
import app.ui.binding.ButtonBinding

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.model.Lecture
import de.selvivo.android.model.TopicReview

import io.realm.Realm

import kotlinx.coroutines.launch

class ArticlesFragment : Fragment() {

    private lateinit var binding: ButtonBinding

    /**
     * Set by the inject call in onCreateView; reading it before then throws.
     */
    lateinit var viewModel: ArticlesViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ButtonBinding
            .inflate(inflater, container, false)

        val application = requireContext().applicationContext as SelvivoApplication

        application.appComponent.inject(this)

        return binding.rootGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is bound to the view lifecycle, so each emitted list replaces the adapter
        // only while the view exists.
        viewModel.getReviews().observe(viewLifecycleOwner) { reviews ->
            showReviews(reviews)
        }

        val lectureUid = requireArguments().getInt("lecture_uid")
        // getInt returns zero when the key is absent, so a missing argument skips loading and
        // nothing is shown.
        if (lectureUid != 0) {
            viewModel.viewModelScope.launch {
                Realm.getDefaultInstance().use { realm ->
                    val lecture = Lecture.getLecture(realm, Lecture.getLuid(lectureUid))
                    if (lecture != null) {
                        // Copies stay usable after use closes the Realm. Setting value needs the
                        // main thread, which viewModelScope uses by default.
                        viewModel.getReviews().value = realm.copyFromRealm(lecture.topicReviews)
                    }
                }
            }
        }
    }

    /**
     * Show the list of review articles for this lecture.
     */
    private fun showReviews(topicReviews: List<TopicReview>) {
        // The cast throws if the binding's button view is not a RecyclerView.
        with(binding.button as RecyclerView) {
            adapter = ConceptPageAdapter(requireContext(), topicReviews)
            layoutManager = LinearLayoutManager(requireContext())
        }
    }
}
