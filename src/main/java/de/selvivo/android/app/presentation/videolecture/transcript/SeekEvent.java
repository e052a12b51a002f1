/*
 * Seek requests that carry a long position, with two concrete kinds: PlayerSeek and
 * TranscriptSeek. Each kind stores its target twice, in the base position and in its own to field,
 * so getPosition and getTo always agree. Equality, hashing and toString use only to. Because each
 * equals checks its own final class, a PlayerSeek never equals a TranscriptSeek, even at the same
 * position; for example, PlayerSeek(5) and TranscriptSeek(5) are unequal.
 */
package de.selvivo.android.app.presentation.videolecture.transcript;

public abstract class SeekEvent {
    private final long position;

    public final long getPosition() { return this.position; }

    public SeekEvent(long position) {
        this.position = position;
    }

    /**
     * The constructor passes to up to the base class as well, so getPosition returns the same
     * value as getTo.
     */
    public static final class PlayerSeek extends SeekEvent {

        private final long to;

        public PlayerSeek(long to) {
            super(to);
            this.to = to;
        }

        public final long getTo() { return this.to; }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;}
            // instanceof also rejects null, so equals(null) returns false rather than throwing.
            if (!(obj instanceof SeekEvent.PlayerSeek)) {
                return false;}
            return this.to == ((SeekEvent.PlayerSeek)obj).to;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(this.to);
        }

        @Override
        public final String toString() {
            return "PlayerSeek(to=" + this.to + ")";
        }
    }

    /**
     * Built like PlayerSeek; instances are only equal to other TranscriptSeek objects with the
     * same to.
     */
    public static final class TranscriptSeek extends SeekEvent {

        private final long to;

        public TranscriptSeek(long to) {
            super(to);
            this.to = to;
        }

        public final long getTo() { return this.to; }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;}
            if (!(obj instanceof SeekEvent.TranscriptSeek)) {
                return false;}
            return this.to == ((SeekEvent.TranscriptSeek)obj).to;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(this.to);
        }

        @Override
        public final String toString() {
            return "TranscriptSeek(to=" + this.to + ")";
        }
    }
}
