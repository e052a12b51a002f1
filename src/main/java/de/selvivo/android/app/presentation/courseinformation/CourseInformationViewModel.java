package de.selvivo.android.app.presentation.courseinformation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import de.selvivo.android.app.core.repository.courseInformation.CourseInformationSource;
import de.selvivo.android.model.CourseAuthor;

import java.util.List;

/**
 * Exposes authors and load errors as separate LiveData. The repository is assigned from outside
 * and is not read in this class.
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
}
