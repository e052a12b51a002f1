/*
 * Passes the data source both to the base view model and to its own field. It also creates two
 * coroutine channels, one for events and one for state, which callers reach through getters. A
 * static accessor returns the data source.
 */
package de.selvivo.android.app.presentation.learningpath.view;

import de.selvivo.android.app.core.repository.learningpath.LearningPathDataSource;
import de.selvivo.android.app.presentation.learningpath.common.LearningPathBaseViewModel;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class LearningPathViewModel extends LearningPathBaseViewModel {
    private final LearningPathDataSource repository;

    private final BufferedChannel eventChannel;
    private final BufferedChannel stateChannel;

    public static final LearningPathDataSource getRepository(LearningPathViewModel viewModel) {
        return viewModel.repository;
    }

    public LearningPathViewModel(LearningPathDataSource repository) {
        super(repository);
        this.repository = repository;

        // Capacity 0 with SUSPEND makes a rendezvous channel: a send waits until a receiver takes
        // the value, so nothing is buffered. The state channel below is built the same way.
        eventChannel = (BufferedChannel) ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        stateChannel = (BufferedChannel) ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    }

    public final BufferedChannel getEventChannel() {
        return this.eventChannel;
    }

    public final BufferedChannel getStateChannel() {
        return this.stateChannel;
    }
}
