/*
 * Connects a player state subject to a view: bindToPlayerStateChanges subscribes on the io
 * scheduler and delivers each state on the Android main thread to a PlayerStateDispatcher built
 * around this view model. It keeps the subscription in a CompositeDisposable so that unbind can
 * cancel it. Because the source is a BehaviorSubject, a new binding first receives the latest
 * state.
 */
package de.selvivo.videoplayer.player_lib

import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class PlayerViewModel(
    stateObservable: BehaviorSubject<PlayerState>,
    private val view: PlayerEventSink
) {
    private val compositeDisposable = CompositeDisposable()
    private val stateObservable: Observable<PlayerState> = stateObservable;

    fun bindToPlayerStateChanges() {
        val _stateObservable = stateObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Each emitted state goes to a PlayerStateDispatcher holding this view model.
        val observer = LambdaObserver(
            ConsumerAdapter<PlayerState?>(PlayerStateDispatcher(
                this@PlayerViewModel
            )
            ),
            Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        _stateObservable.subscribe(observer)
        compositeDisposable.add(observer)
    }

    /**
     * clear disposes the current subscriptions but leaves the container usable, so binding again
     * still works.
     */
    fun unbind() = compositeDisposable.clear()

    companion object {
        @JvmStatic
        fun getView(viewModel: PlayerViewModel): PlayerEventSink {
            return viewModel.view
        }
    }
}
