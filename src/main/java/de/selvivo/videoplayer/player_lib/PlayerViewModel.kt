package de.selvivo.videoplayer.player_lib

import io.reactivex.internal.observers.LambdaObserver

class PlayerViewModel(
    stateObservable: io.reactivex.subjects.a_2<PlayerState>,
    private val view: PlayerEventSink
) {
    private val compositeDisposable = io.reactivex.disposables.a_2()
    private val stateObservable: c9.m_2<PlayerState> = stateObservable;

    fun bindToPlayerStateChanges() {
        val _stateObservable = stateObservable
            .e(k9.a_2.b())
            .c(d9.a_2.b())
        // Each emitted state goes to a PlayerStateChangeHandler holding this view model.
        val observer = LambdaObserver(
            ConsumerAdapter<PlayerState?>(PlayerStateChangeHandler(
                this@PlayerViewModel
            )
            ),
            h9.a_2.e,
            h9.a_2.c,
            h9.a_2.b()
        )
        _stateObservable.a(observer)
        compositeDisposable.b(observer)
    }

    companion object {
        /**
         * Static access to the private view, so code outside the class can reach it.
         */
        @JvmStatic
        fun getView(viewModel: PlayerViewModel): PlayerEventSink {
            return viewModel.view
        }
    }
}
