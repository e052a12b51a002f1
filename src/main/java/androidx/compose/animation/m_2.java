package androidx.compose.animation;

/**
 * A step of a hash code over float fields, which the minifier outlined into this package.
 */
public final class m_2 {

    private m_2() {
    }

    /**
     * Adds the hash of value to hash and multiplies the sum by factor.
     */
    public static int b(float value, int hash, int factor) {
        return (Float.hashCode(value) + hash) * factor;
    }
}
