package hashing;

/**
 * A step of a hash code over long fields.
 */
public final class LongHash {

    private LongHash() {
    }

    /**
     * Adds the hash of value to hash and multiplies the sum by factor.
     */
    public static int combine(long value, int hash, int factor) {
        return (Long.hashCode(value) + hash) * factor;
    }
}
