/*
 * Keeps no state; unboxing both arguments makes a null for either one throw NullPointerException.
 */
package com.pelrivo.humansdk;

public final class BoolPair {
    BoolPair(Boolean v, Boolean s) {
        v.booleanValue();
        s.booleanValue();
    }
}
