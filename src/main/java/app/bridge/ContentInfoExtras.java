/*
 * Static helper that sets the given extras bundle on a ContentInfo builder.
 */
package app.bridge;

import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoExtras {
    public static void applyExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
