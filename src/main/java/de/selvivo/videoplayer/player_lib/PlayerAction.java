/*
 * Fixed set of player commands. Commands without data are singletons reached through their
 * instance field. Commands with data (jump amounts, seek position, speed, subtitle index) are
 * value objects whose equals and hashCode compare only that value. PlayTrackAtIndex has no field,
 * so all of its instances are equal and print index 0.
 */
package de.selvivo.videoplayer.player_lib;

import androidx.annotation.NonNull;

/**
 * The private constructor at the bottom lets only the nested classes extend this type, so no
 * command can be added from outside.
 */
public abstract class PlayerAction {

    /**
     * Created once when the class initializes, and the private constructor makes it the only
     * instance. equals is not overridden, so comparing with == or equals both test identity. The
     * next six singleton classes follow the same pattern.
     */
    public static final class PlayAction extends PlayerAction {
        public static final PlayAction instance = new PlayAction();
        private PlayAction() {
        }
    }

    public static final class PauseAction extends PlayerAction {
        public static final PauseAction instance = new PauseAction();
        private PauseAction() {
        }
    }

    public static final class NextTrackAction extends PlayerAction {
        public static final NextTrackAction instance = new NextTrackAction();
        private NextTrackAction() {
        }
    }

    public static final class PreviousTrackAction extends PlayerAction {
        public static final PreviousTrackAction instance = new PreviousTrackAction();
        private PreviousTrackAction() {
        }
    }

    public static final class StopAction extends PlayerAction {
        public static final StopAction instance = new StopAction();
        private StopAction() {
        }
    }

    public static final class ToggleAction extends PlayerAction {
        public static final ToggleAction instance = new ToggleAction();
        private ToggleAction() {
        }
    }

    public static final class ReleaseAction extends PlayerAction {
        public static final ReleaseAction instance = new ReleaseAction();
        private ReleaseAction() {
        }
    }

    /**
     * Holds a plain long amount, with no sign or range check here.
     */
    public static final class JumpBack extends PlayerAction {

        public JumpBack(long amount) {
            this.amount = amount;
        }

        private final long amount;

        public final long getAmount() {
            return amount;
        }

        /**
         * True only for another JumpBack with the same amount. The class is final, so no subclass
         * can break symmetry.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof JumpBack)) {
                return false;
            }
            JumpBack jumpBack = (JumpBack) o;
            return amount == jumpBack.amount;
        }

        @Override
        public final int hashCode() {
            // Long.hashCode folds the upper and lower 32 bits together, which matches equals
            // comparing only the amount.
            return Long.hashCode(amount);
        }

        @NonNull
        @Override
        public final String toString() {
            return "JumpBack(amount=" + amount + ")";
        }
    }

    /**
     * Same value-object pattern as JumpBack. A JumpForward never equals a JumpBack of the same
     * amount, because each equals checks its own class.
     */
    public static final class JumpForward extends PlayerAction {

        public JumpForward(long amount) {
            this.amount = amount;
        }

        private final long amount;

        public final long getAmount() {
            return amount;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof JumpForward)) {
                return false;
            }
            JumpForward jumpForward = (JumpForward) o;
            return amount == jumpForward.amount;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(amount);
        }

        @NonNull
        @Override
        public final String toString() {
            return "JumpForward(amount=" + amount + ")";
        }
    }

    /**
     * Same value-object pattern, keyed on position.
     */
    public static final class Seek extends PlayerAction {

        public Seek(long position) {
            this.position = position;
        }

        private final long position;

        public final long getPosition() {
            return position;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Seek)) {
                return false;
            }
            Seek seek = (Seek) o;
            return position == seek.position;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(position);
        }

        @NonNull
        @Override
        public final String toString() {
            return "Seek(position=" + position + ")";
        }
    }

    /**
     * Holds the speed as a float, with no range check here.
     */
    public static final class ChangeAudioSpeed extends PlayerAction {

        public ChangeAudioSpeed(float speed) {
            this.speed = speed;
        }

        private final float speed;

        public final float getSpeed() {
            return speed;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ChangeAudioSpeed)) {
                return false;
            }
            ChangeAudioSpeed changeAudioSpeed = (ChangeAudioSpeed) o;
            // Float.compare makes NaN equal to NaN and keeps 0.0f distinct from -0.0f, unlike ==.
            // This keeps equals consistent with Float.hashCode: for example, Seek-style == would
            // call 0.0f and -0.0f equal while their hashes differ.
            return Float.compare(speed, changeAudioSpeed.speed) == 0;
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(speed);
        }

        @NonNull
        @Override
        public final String toString() {
            return "ChangeAudioSpeed(speed=" + speed + ")";
        }
    }

    /**
     * Holds an int index with no range check, so negative values pass through.
     */
    public static final class LoadSubtitle extends PlayerAction {

        public LoadSubtitle(int subtitleIndex) {
            this.subtitleIndex = subtitleIndex;
        }

        private final int subtitleIndex;

        public final int getSubtitleIndex() {
            return subtitleIndex;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LoadSubtitle)) {
                return false;
            }
            LoadSubtitle loadSubtitle = (LoadSubtitle) o;
            return subtitleIndex == loadSubtitle.subtitleIndex;
        }

        @Override
        public final int hashCode() {
            return Integer.hashCode(subtitleIndex);
        }

        @NonNull
        @Override
        public final String toString() {
            return "LoadSubtitle(subtitleIndex=" + subtitleIndex + ")";
        }
    }

    public static final class PlayTrackAtIndex extends PlayerAction {
        /**
         * On a final class, protected gives the same reach as package access, so only code in this
         * package can create instances.
         */
        protected PlayTrackAtIndex() {
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PlayTrackAtIndex)) {
                return false;
            }
            // Every PlayTrackAtIndex equals every other one, since there is no field to compare.
            return true;
        }

        @Override
        public final int hashCode() {
            // Integer.hashCode(0) is 0, so all instances hash to 0, which is consistent with
            // equals.
            return Integer.hashCode(0);
        }

        @NonNull
        @Override
        public final String toString() {
            // Always prints index 0, because no index is stored.
            return "PlayTrackAtIndex(index=0)";
        }
    }

    private PlayerAction() {
    }
}
