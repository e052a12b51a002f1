/*
 * Wraps one MessagingClientEvent in an immutable object that is assembled through the nested
 * Builder. The Builder keeps whatever reference its setter last received, and each build call
 * hands that reference to a new MessagingEvent, so later setter calls leave events already built
 * unchanged.
 */
package app.messaging;

import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class MessagingEvent
{
    static {
        MessagingEvent.newBuilder().build();
    }

    private final MessagingClientEvent messagingClientEvent;

    MessagingEvent(final MessagingClientEvent messagingClientEvent) {
        this.messagingClientEvent = messagingClientEvent;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Marks the wrapped event as protobuf field 1 for the annotation-driven proto encoder.
     */
    @Protobuf(tag = 1)
    public final MessagingClientEvent getMessagingClientEvent() {
        return this.messagingClientEvent;
    }

    public static final class Builder
    {
        private MessagingClientEvent messagingClientEvent;

        Builder() {
            // Starts unset, so calling build without the setter yields a MessagingEvent holding
            // null.
            this.messagingClientEvent = null;
        }

        public final MessagingEvent build() {
            return new MessagingEvent(this.messagingClientEvent);
        }

        public final void setMessagingClientEvent(final MessagingClientEvent messagingClientEvent) {
            this.messagingClientEvent = messagingClientEvent;
        }
    }
}
