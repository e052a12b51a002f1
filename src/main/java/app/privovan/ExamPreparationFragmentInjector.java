/*
 * Static setter for the application field that ExamPreparationFragment reads in updateToolbar
 * before each request.
 */
package app.privovan;

import de.selvivo.android.SelvivoApplication;

public final class ExamPreparationFragmentInjector {
    public static void setApplication(ExamPreparationFragment examPreparationFragment, SelvivoApplication instance) {
        examPreparationFragment.app = instance;
    }
}
