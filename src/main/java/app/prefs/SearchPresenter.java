package app.prefs;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Tab content of TabHelper's tabs: an empty view, since the screens show the selected tab's
 * content in a container of their own.
 */
public final class SearchPresenter implements TabHost.TabContentFactory {
    private final Context context;

    public SearchPresenter(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(context);
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }
}
