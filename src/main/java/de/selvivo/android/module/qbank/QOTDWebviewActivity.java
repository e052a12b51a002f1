/*
 * Opens the question-of-the-day web fragment for the current user, after marking the question
 * answered and clearing the launcher badge. createIntent packs the item and URL type as extras,
 * and onCreate forwards those extras unchanged as the fragment's arguments. Without a user,
 * control goes to the mediator and no fragment is added. In both cases back presses are swallowed
 * by DisabledBackNavigationCallback, so the toolbar home item, which calls finish, is what closes
 * the screen.
 */
package de.selvivo.android.module.qbank;

import app.home.HomeFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import me.leolin.shortcutbadger.ShortcutBadger;

import app.privovan.QbankWebFragment;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.model.User;
import de.selvivo.android.module.qbank.model.QbankUrlType;
import de.selvivo.android.ui.RequestedOrientationActivity;

import me.leolin.shortcutbadger.ShortcutBadgeException;

import app.prefs.AppSharedPreferences;

public class QOTDWebviewActivity extends RequestedOrientationActivity {

    SelvivoApplication application;

    ActivityMediator activityMediator;

    AppSharedPreferences qbankRepository;

    public static Intent createIntent(Context context, QbankItem qbankItem, QbankUrlType urlType) {
        Intent intent = new Intent(context, QOTDWebviewActivity.class);
        intent.putExtra("extra_qbank", qbankItem);
        intent.putExtra("extra_qbank_type_url", urlType);
        return intent;
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransaction transaction;
        setContentView(R.layout.activity_qotd_webview);
        ((SelvivoApplication) getApplication()).getAppComponent().inject(this);
        User user = application.getCurrentUser();
        if (user == null) {
            activityMediator.onLowMemory();
        } else {
            // Records the answer keyed by the user id and the string formatDate returns for the
            // pattern yyyy-MM-dd.
            qbankRepository.setQotdAnswered(user.getUId(), HomeFragment.formatDate("yyyy-MM-dd"));

            try {
                // A badge failure is logged only when debug logging is enabled for the tag and is
                // otherwise ignored, so setup continues.
                ShortcutBadger.removeCountOrThrow(this);
            } catch (ShortcutBadgeException e) {
                if (Log.isLoggable("ShortcutBadger", Log.DEBUG)) {
                    Log.d("ShortcutBadger", "Unable to execute badge", e);
                }

            }

            Fragment fragment = new QbankWebFragment();
            fragment.setArguments(getIntent().getExtras());

            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, fragment, null);
            // Lets the replace go through even after state has been saved, at the cost that the
            // change may not survive a restore.
            transaction.commitAllowingStateLoss();
        }

        // Registered outside the user check, so back is disabled even when no fragment was added.
        getOnBackPressedDispatcher().addCallback(new DisabledBackNavigationCallback());
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes directly rather than going through the back dispatcher, which would hit the
            // disabling callback.
            finish();
            return false;
        }
        return super.onOptionsItemSelected(item);
    }
}
