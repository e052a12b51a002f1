// Stand-in for Firebase In-App Messaging's CommonTypesProto: when a campaign is shown, either on a
// built-in trigger or on an analytics event of a given name.
package com.google.firebase.inappmessaging;

public final class CommonTypesProto {
    private CommonTypesProto() {
    }

    public enum Trigger {
        UNKNOWN_TRIGGER, APP_LAUNCH, ON_FOREGROUND
    }

    public static final class Event {
        private final String name;

        private Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static final class TriggeringCondition {
        private final Trigger fiamTrigger;
        private final Event event;

        private TriggeringCondition(Trigger fiamTrigger, Event event) {
            this.fiamTrigger = fiamTrigger;
            this.event = event;
        }

        public Trigger getFiamTrigger() {
            return fiamTrigger;
        }

        public Event getEvent() {
            return event;
        }
    }
}
