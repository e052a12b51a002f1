package ui.geometry;

/**
 * A step of a hash code over float fields.
 */
public final class FloatHash {

    private FloatHash() {
    }

    /**
     * Adds the hash of value to hash and multiplies the sum by factor.
     */
    public static int mix(float value, int hash, int factor) {
        return (Float.hashCode(value) + hash) * factor;
    }
}
