/*
 * Models one side of a target size: either a fixed positive pixel count or the Undefined
 * singleton, which ViewSizeResolver picks for WRAP_CONTENT. Px checks its value when it is built
 * and compares by that value.
 */
package coil.size;

public abstract class Dimension {
    private Dimension() {
    }

    public Dimension(int n) {
        this();
    }

    public static final class Undefined extends Dimension {
        public static final Undefined INSTANCE;

        private Undefined() {
            super(0);
        }

        @Override
        public final String toString() {
            return "Dimension.Undefined";
        }

        static {
            INSTANCE = new Undefined();
        }
    }


    public static final class Px
    extends Dimension {
        public final int px;

        /**
         * The value is checked on construction: new Px(0) or a negative value throws
         * IllegalArgumentException, so every Px holds px >= 1.
         */
        public Px(int px) {
            super(0);
            this.px = px;
            if (px > 0) {
                return;
            }
            throw new IllegalArgumentException("px must be > 0.".toString());
        }

        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object instanceof Px && this.px == ((Px)object).px) {
                return true;
            }
            return false;
        }

        /**
         * Returns px itself, which agrees with equals: two Px with the same count hash alike.
         */
        public final int hashCode() {
            return this.px;
        }

        public final String toString() {
            return String.valueOf(this.px);
        }
    }

}
