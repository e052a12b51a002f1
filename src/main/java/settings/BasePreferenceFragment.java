package settings;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import de.selvivo.android.R;

/**
 * A support-library fragment that shows a framework preference hierarchy in a list, so a settings
 * screen can be added with the support fragment manager.
 */
public class BasePreferenceFragment extends Fragment {
    private PreferenceManager preferenceManager;
    private PreferenceScreen preferenceRoot;

    /** Creates the hierarchy from the settings screen (res/xml/settings.xml); runs before the view exists. */
    protected void initPreferences() {
        preferenceManager = new PreferenceManager(requireActivity(), 100);
        preferenceRoot = preferenceManager.inflateFromResource(requireContext(), R.xml.settings, null);
    }

    public PreferenceScreen getPreferenceRoot() {
        return preferenceRoot;
    }

    public Preference findPref(String key) {
        return preferenceRoot.findPreference(key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(requireContext());
        listView.setId(android.R.id.list);
        preferenceRoot.bind(listView);
        return listView;
    }
}
