/*
 * Integer division and base-2 logarithm under a chosen RoundingMode. divide truncates, then steps
 * one unit away from zero when the mode and the remainder call for it. log2Rounded reads its
 * answer off the bit length of x. UNNECESSARY throws whenever the exact result is not an integer.
 */
package rounding;

import java.math.RoundingMode;

public final class IntRounding {
    public static int divide(int dividend, int divisor, RoundingMode mode) {
        // A null mode throws NullPointerException.
        if (mode == null) {
            throw null;
        }
        if (divisor == 0) {
            throw new ArithmeticException("/ by zero");
        }
        int quotient = dividend / divisor;
        // Java truncates toward zero, so the remainder takes the dividend's sign (-7 / 2 gives -3,
        // remainder -1). Zero means exact, and every mode returns the quotient.
        int remainder = dividend - divisor * quotient;
        if (remainder == 0) {
            return quotient;
        }
        // 1 or -1, the sign of the exact quotient
        int signum = (dividend ^ divisor) >> 31 | 1;
        boolean increment;
        switch (mode) {
            // Reached only with a non-zero remainder, so this case always throws.
            case UNNECESSARY:
                if (remainder != 0) {
                    increment = false;
                } else {
                    increment = true;
                }
                if (increment) {
                    increment = false;
                    break;
                } else {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
            case DOWN:
                increment = false;
                break;
            // Example: divide(7, -2, FLOOR) gives quotient -3, remainder 1 and signum -1, so the
            // result steps to -4.
            case FLOOR:
                if (signum < 0) {
                    increment = true;
                } else {
                    increment = false;
                }
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                if (signum <= 0) {
                    increment = false;
                } else {
                    increment = true;
                }
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int absRemainder = Math.abs(remainder);
                // complement measures from the remainder to the next multiple, so comparing it
                // with absRemainder places the value below, at or past the half.
                int complement = Math.abs(divisor) - absRemainder;
                boolean halfUp;
                if (absRemainder - complement == 0) {
                    if (mode == RoundingMode.HALF_UP) {
                        halfUp = true;
                    } else {
                        halfUp = false;
                    }
                    if (halfUp |
                            ((mode == RoundingMode.HALF_EVEN) & ((quotient & 0x1) != 0))) {
                        increment = true;
                        break;
                    } else {
                        increment = false;
                        break;
                    }
                } else {
                    if (absRemainder - complement > 0) {
                        increment = true;
                        break;
                    } else {
                        increment = false;
                        break;
                    }
                }
            default:
                throw new AssertionError();
        }
        if (increment) {
            return quotient + signum;
        }
        return quotient;
    }

    public static int log2Rounded(int x, RoundingMode mode) {
        if (x <= 0) {
            StringBuilder sb = new StringBuilder(27);
            sb.append("x (");
            sb.append(x);
            sb.append(") must be > 0");
            throw new IllegalArgumentException(sb.toString());
        }
        switch (mode) {
            case UNNECESSARY:
                // x & (x - 1) is zero only for a single set bit; exact inputs fall through to the
                // floor result.
                final boolean powerOfTwo = x > 0 & (x & (x - 1)) == 0;
                if (!powerOfTwo) {
                    throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
                }
            // fall-through
            case DOWN:
            case FLOOR:
                // Index of the highest set bit. Example: x = 10 has 28 leading zeros, giving 3.
                return 31 - Integer.numberOfLeadingZeros(x);

            case UP:
            case CEILING:
                // Using x - 1 keeps powers of two exact: x = 8 gives 3, x = 10 gives 4, x = 1
                // gives 0.
                return 32 - Integer.numberOfLeadingZeros(x - 1);

            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                // rounds up when x lies above sqrt(2) scaled to its own bit length
                final int leadingZeros = Integer.numberOfLeadingZeros(x);
                final int cmp = 0xB504F333 >>> leadingZeros;
                final int logFloor = 31 - leadingZeros;
                // The sign bit of cmp - x is 1 exactly when x exceeds cmp, which adds one to the
                // floor. No tie can occur, so the three half modes agree.
                return logFloor + (((cmp - x) >>> 31));

            default:
                throw new AssertionError();
        }
    }
}
