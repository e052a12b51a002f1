package de.selvivo.android.app.presentation.videolecture.discussion;

import androidx.lifecycle.D_2;
import androidx.lifecycle.s_2;

import de.selvivo.android.app.core.repository.lecture.LectureDataSource;
import de.selvivo.android.app.core.repository.user.UserRepository;
import de.selvivo.android.model.Comment;

public final class DiscussionViewModel extends D_2 {
    public LectureDataSource lectureRepository;
    public UserRepository userRepository;
    /**
     * Both holders are created with the view model and never replaced here. Observers registered
     * through the getters therefore stay attached to the same instances.
     */
    private s_2<Comment> commentLiveData = new s_2<>();
    private s_2<Throwable> errorLiveData = new s_2<>();

    public final s_2<Comment> getCommentLiveData() { return this.commentLiveData; }

    public final s_2<Throwable> getErrorLiveData() { return this.errorLiveData; }
}
