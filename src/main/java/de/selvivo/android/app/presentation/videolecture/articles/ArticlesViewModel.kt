/*
 * Holds one LiveData of topic reviews. getReviews returns that same instance each call, so callers
 * both observe and set it.
 */
package de.selvivo.android.app.presentation.videolecture.articles

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import de.selvivo.android.model.TopicReview

class ArticlesViewModel : ViewModel() {

    private val reviews: MutableLiveData<List<TopicReview>> = MutableLiveData()

    fun getReviews() : MutableLiveData<List<TopicReview>> {
        return reviews
    }
}
