/*
 * Holds the lobby's assignment state for the fragment. getTestAssignment raises the loading flag
 * and asks the repository for the assignment with the stored id. On either callback it posts the
 * result or the error and lowers the flag. The repository and id must be set before the first
 * load, and two timer methods schedule a later reload whose tasks onCleared cancels.
 */
package de.selvivo.android.app.presentation.lobby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.selvivo.android.app.core.data.lobby.ExamAssignment
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch
import taldalix.ValuePairCallback

class LobbyViewModel : ViewModel() {

    val assignmentLiveData = MutableLiveData<ExamAssignment>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Throwable>()
    /**
     * Reading it before the fragment assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var repository: ValuePairCallback
    private var startDateTimerTask: TimerTask? = null
    private var endDateTimerTask: TimerTask? = null
    private var assignmentId = 0

    fun getTestAssignment() {
        // Setting value must happen on the main thread, which is why the timers hop through
        // viewModelScope.
        loadingLiveData.value = true

        repository.onResult(
            { data: ExamAssignment ->
                assignmentLiveData.value = data

                loadingLiveData.value = false
            }, { e: Throwable ->
                errorLiveData.value = e

                loadingLiveData.value = false
            }, assignmentId
        )
    }

    fun setAssignmentId(assignmentId: Int) {
        this.assignmentId = assignmentId
    }

    // Reloads the assignment once the given delay has passed.
    fun startEndDateTimer(delayMillis: Long) {
        // This timer's thread is not a daemon, unlike the start-date timer's.
        val timer = Timer("endDate", false)
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // run executes on the Timer's own thread, and launching in viewModelScope moves
                // the reload onto its main dispatcher.
                viewModelScope.launch { getTestAssignment() }
            }
        }
        timer.schedule(timerTask, delayMillis)
        // Only the latest task is kept, so a second call replaces the reference and onCleared
        // cancels just that one.
        endDateTimerTask = timerTask
    }

    // Reloads the assignment once the given delay has passed.
    fun startStartDateTimer(delayMillis: Long) {
        val timer = Timer("startDate", true)
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                viewModelScope.launch { getTestAssignment() }
            }
        }
        timer.schedule(timerTask, delayMillis)
        startDateTimerTask = timerTask
    }

    override fun onCleared() {
        super.onCleared()

        // Cancelling the tasks stops any pending reload after the view model is gone.
        startDateTimerTask?.cancel()
        endDateTimerTask?.cancel()
    }
}
