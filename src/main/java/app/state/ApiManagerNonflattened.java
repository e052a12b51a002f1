package app.state;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.selvivo.android.app.modules.ModuleIdentifier;

/**
 * The intent source of a screen module. The component gives each module a fresh, empty Intent;
 * the module hands out copies of it set to start its screen.
 */
public class ApiManagerNonflattened {
    public Intent intent;

    /**
     * A copy of the module's intent.
     */
    public final Intent createIntent() {
        return new Intent(intent);
    }

    /**
     * A copy of the module's intent that starts the screen in a new task, as a start from the
     * application context needs, with the extras of the bundle (none for a null bundle).
     */
    public final Intent createIntent(Context context, ModuleIdentifier screen, Bundle extras) {
        Intent screenIntent = createIntent();
        screenIntent.setClassName(context, screen.getModuleName());
        screenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (extras != null) {
            screenIntent.putExtras(extras);
        }
        return screenIntent;
    }
}
