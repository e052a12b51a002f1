/*
 * Applies system bars behavior value 2 to the given WindowInsetsController, which must not be
 * null.
 */
package app.ui.insets;

import android.view.WindowInsetsController;

public final class SystemBarsBehaviorHelper
{
    public static void setTransientSwipeBehavior(final WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsBehavior(2);
    }
}
