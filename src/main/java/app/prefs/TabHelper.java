/*
 * Rebuilds a TabHost's tabs from parallel lists of titles and image resource ids, one tab per
 * title. Each tab gets an inflated indicator view and a SearchPresenter as its content.
 */
package app.prefs;

import de.selvivo.android.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

public final class TabHelper {

    public static void setupTabs(FragmentActivity activity, TabHost tabHost, List imageResourceUrls,
                                 List titleList) {
        tabHost.setup();
        // Clearing first makes the count check that follows pass, so the tabs are rebuilt from
        // scratch on every call instead of being appended.
        tabHost.clearAllTabs();
        if (tabHost.getTabWidget().getTabCount() == 0) {
            for (int i = 0; i < titleList.size(); i++) {
                int imageResId = 0;
                // Icons are optional as a whole. A null or empty list gives every tab resource id
                // 0, but a non-empty list must hold an Integer for every title index.
                if (imageResourceUrls != null && !imageResourceUrls.isEmpty()) {
                    imageResId = (int) imageResourceUrls.get(i);
                }

                TabHost.TabSpec spec = tabHost.newTabSpec((String) titleList.get(i));
                String title = (String) titleList.get(i);
                View tabView = null;
                if (activity != null) {
                    tabView =
                            LayoutInflater.from(activity)
                                    .inflate(R.layout.layout_tab_helper, null);
                    TextView t = (TextView) tabView.findViewById(R.id.tab_title);
                    t.setText(title);
                    ImageView tabImg = (ImageView) tabView.findViewById(R.id.tab_icon);
                    if (tabImg != null) {
                        tabImg.setImageResource(imageResId);
                    }
                }

                spec.setIndicator(tabView);
                spec.setContent(new SearchPresenter(activity));
                tabHost.addTab(spec);
            }
        }

        tabHost.getTabWidget().setEnabled(true);
    }
}
