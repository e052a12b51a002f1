/*
 * Hosts settings screens chosen by a string extra. On first creation it either adds the settings
 * or support fragment to the container, or hands off to an email chooser or a browser and finishes
 * at once. Dependency injection runs after the layout is set and before the extra is read. Up in
 * the action bar is forwarded to the back-press dispatcher.
 */
package de.selvivo.android.module.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.ui.RequestedOrientationActivity;

import settings.SettingsFragment;
import settings.SupportFragment;

public class SettingsContainerActivity extends RequestedOrientationActivity
{
    @Override
    protected final void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_container_activity);

        SelvivoApplication app = (SelvivoApplication) getApplication();
        app.getAppComponent().inject(this);

        // Only on first creation; after recreation the fragment manager restores the fragment
        // already added, so no new one is put over it.
        if (savedInstanceState == null)
        {
            String fragmentInstance = getIntent().getStringExtra("arg_fragment_intance");

            Intent intent;

            assert fragmentInstance != null;

            // A value matching no case adds no fragment and leaves the container empty.
            switch (fragmentInstance)
            {
                case "feedback_b2b":

                    String[] addresses = {getString(R.string.false_generic_email)};
                    intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_EMAIL, addresses);
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                    // The chooser has an empty title, and this activity finishes right away, so
                    // for the three feedback cases its own layout is never used.
                    Intent chooser = Intent.createChooser(intent, "");
                    startActivity(chooser);
                    finish();

                    break;

                case "feedback_forum":
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_feedback_forum)));
                    startActivity(intent);
                    finish();
                    break;

                case "feedback":
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_b2b_feedback)));
                    startActivity(intent);
                    finish();

                    break;

                case "report_bug_view":
                    SupportFragment supportFragment = new SupportFragment();

                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.settings_container, supportFragment, "feedback")
                            .commit();

                    break;

                case "settings":
                    SettingsFragment settingsFragment = new SettingsFragment();

                    getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.settings_container, settingsFragment, "settings")
                            .commit();

                    break;
            }
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // Up navigation is routed through the back-press dispatcher
            getOnBackPressedDispatcher().onBackPressed();
        }

        // Falls through to super even after Up was forwarded, so the returned value comes from the
        // superclass.
        return super.onOptionsItemSelected(item);
    }
}
