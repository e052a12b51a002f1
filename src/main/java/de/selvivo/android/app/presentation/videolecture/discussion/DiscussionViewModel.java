/*
 * ViewModel holding the discussion screen's state: two repository fields assigned from outside,
 * and two LiveData channels, one for a Comment and one for a Throwable. The getters return the
 * mutable instances, so callers can both post values and observe them.
 */
package de.selvivo.android.app.presentation.videolecture.discussion;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.model.Comment;

public final class DiscussionViewModel extends ViewModel {
    public LectureDataSource lectureDataSource;
    public UserRepository userDataSource;
    private MutableLiveData<Comment> commentLiveData = new MutableLiveData<>();
    private MutableLiveData<Throwable> errorLiveData = new MutableLiveData<>();

    public final MutableLiveData<Comment> getCommentLiveData() { return this.commentLiveData; }

    public final MutableLiveData<Throwable> getErrorLiveData() { return this.errorLiveData; }
}
