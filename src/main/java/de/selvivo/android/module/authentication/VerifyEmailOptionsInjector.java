/*
 * Static setter that stores a VerifyEmailFragment in VerifyEmailOptionsActivity's
 * verifyEmailFragment field.
 */
package de.selvivo.android.module.authentication;

public final class VerifyEmailOptionsInjector {
    public static void injectVerifyEmailFragment(VerifyEmailOptionsActivity verifyEmailOptionsActivity, VerifyEmailFragment verifyEmailFragment) {
        verifyEmailOptionsActivity.verifyEmailFragment = verifyEmailFragment;
    }
}
