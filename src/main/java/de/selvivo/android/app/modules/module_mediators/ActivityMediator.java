/*
 * Declares the callbacks a mediator receives, named after Android activity lifecycle stages,
 * several of them carrying a Bundle. It also covers back press, refresh, low memory, navigation to
 * a named target and a foreground flag.
 */
package de.selvivo.android.app.modules.module_mediators;

import android.os.Bundle;

public interface ActivityMediator {
    void onAttach(Bundle bundle);

    void onBackPressed();

    void onConfigChanged(Bundle bundle);

    void onCreate(Bundle bundle);

    void onDestroy();

    void onLoadState(Bundle bundle);

    void onLowMemory();

    void onNavigate(String target);

    void onNewIntent(Bundle bundle);

    void onPause();

    void onPostCreate(Bundle bundle);

    void onPostResume(Bundle bundle);

    void onRefresh();

    void onRestoreState(Bundle bundle);

    void onResume();

    void onSaveState(Bundle bundle);

    void onStart();

    void onStop();

    void setInForeground(boolean inForeground);
}
