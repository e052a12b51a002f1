package de.selvivo.android.app.presentation.courseinformation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import de.selvivo.android.app.core.repository.courseInformation.CourseInformationSource;
import de.selvivo.android.model.CourseAuthor;

import java.util.List;

import kotlin.Unit;

/**
 * Exposes authors and load errors as separate LiveData. The repository is assigned from outside
 * and must be set before getCourseInformation.
 */
public final class CourseInformationViewModel extends ViewModel {
    private final MutableLiveData<List<CourseAuthor>> courses = new MutableLiveData<>();
    private final MutableLiveData<Throwable> error = new MutableLiveData<>();
    public CourseInformationSource repository;

    /**
     * Returned as mutable, so any holder can post values, not only this model.
     */
    public final MutableLiveData<Throwable> getError() {
        return this.error;
    }

    public final MutableLiveData<List<CourseAuthor>> getCourses() {
        return this.courses;
    }

    /**
     * Asks the repository for the authors of courseId; they arrive in courses, a failure in error.
     */
    @SuppressWarnings("unchecked")
    public final void getCourseInformation(int courseId) {
        repository.onResultChanged(authors -> {
            courses.postValue((List<CourseAuthor>) authors);
            return Unit.INSTANCE;
        }, failure -> {
            error.postValue((Throwable) failure);
            return Unit.INSTANCE;
        }, courseId);
    }
}
