/*
 * Static setters for a MedicalConfirmAccountActivity: setBinding fills registerFragment with a
 * LoginFragment, and setHelper fills accountConfirmFragment.
 */
package de.selvivo.android.module.authentication;

public final class MedicalConfirmAccountInjector
{
    public static void setBinding(MedicalConfirmAccountActivity activity, LoginFragment registerFragment)
    {
        activity.registerFragment = registerFragment;
    }

    public static void setHelper(MedicalConfirmAccountActivity activity, AccountConfirmFragment accountConfirmFragment)
    {
        activity.accountConfirmFragment = accountConfirmFragment;
    }
}
