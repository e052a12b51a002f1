/*
 * Shows one bookmark list as a two-tab screen, videos and lectures, where each tab is a child
 * fragment in a ViewPager kept in step with a TabHost. onCreateView reads the list from the Realm
 * default instance using the "bookmark" argument, then builds the tabs, pager and adapter.
 * onResume registers on the EventBus, installs the toolbar and asks ApiService to reload the list;
 * a BookmarkShownEvent then refreshes the cached bookmark and title. The rename and delete menu
 * items open dialogs whose listeners call back into the static saveBookmarkTitle and
 * deleteBookmark. A BookmarkListDeletedEvent closes the activity.
 */
package app.bookmark.ui;

import bookmarks.BookmarkListDeletedEvent;
import events.BookmarkShownEvent;
import app.event.ContentTabEvent;
import app.prefs.MessageHelper;
import app.prefs.TabHelper;
import app.ui.RefreshableFragment;
import app.ui.binding.TabHostBinding;
import app.ui.catalog.TabsPagerAdapter;
import app.ui.insets.RecyclerLayoutKt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.module.structure.ScopedStructureFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ui.fragment.BookmarksFragment;

public class BookmarkDetailFragment extends RefreshableFragment implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Inflated in onCreateView; every view access, including from event handlers, goes through it.
     */
    private TabHostBinding binding;

    /**
     * A detached Realm copy or the latest bookmark from a BookmarkShownEvent. It stays null when
     * the id is not stored locally, yet rename and delete dereference it.
     */
    private Bookmark bookmark;
    /**
     * Read from the "bookmark" argument; Bundle.getInt yields 0 when the key is absent.
     */
    private int bookmarkId;
    /**
     * Set from outside the class through BookmarkDetailFragmentInjector; it must be assigned
     * before any handler that uses it runs.
     */
    MessageHelper presenter;
    /**
     * Filled in parallel with tabIcons in onCreateView, so entry i of each list describes tab i
     * and pager page i.
     */
    List<String> tabTitles;
    List<Integer> tabIcons;
    TabHelper tabHelper;
    ActivityMediator mediator;
    SelvivoApplication application;

    /**
     * Static so that DeleteBookmarkListener can reach it. It only sends the delete request for the
     * cached bookmark's id; the screen closes once a BookmarkListDeletedEvent reaches
     * onDeleteBookmarkList.
     */
    public static void deleteBookmark(BookmarkDetailFragment bookmarkDetailFragment) {
        Context context = bookmarkDetailFragment.getContext();
        ApiService.deleteBookmarkList(bookmarkDetailFragment.bookmark.getId(), context);
    }

    /**
     * Trims the input before checking it. For example, "   " becomes empty, shows an attention
     * dialog and sends nothing, while " Cardio " is sent as "Cardio". The toolbar title is not
     * changed here; it updates when a BookmarkShownEvent arrives.
     */
    public static void saveBookmarkTitle(BookmarkDetailFragment bookmarkDetailFragment, AppCompatEditText input) {
        bookmarkDetailFragment.getClass();
        String title = input.getEditableText().toString().trim();
        if (title.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(bookmarkDetailFragment.getContext());
            builder.setTitle(bookmarkDetailFragment.getString(R.string.attention)).setMessage(bookmarkDetailFragment.getString(R.string.empty_list_name_message));
            builder.setNegativeButton(bookmarkDetailFragment.getString(R.string.ok), new DialogDismissListener()).show();
            return;
        }
        Context context = bookmarkDetailFragment.getContext();
        ApiService.renameBookmarkList(bookmarkDetailFragment.bookmark.getId(), context, title);
    }

    /**
     * Shared by both menu actions when the device is offline; its OK button adds no behaviour
     * beyond the dialog closing.
     */
    private void showNoNetworkDialog() {
        new AlertDialog.Builder(getContext()).setTitle(getString(R.string.dialog_no_network)).setMessage(getString(R.string.bookmark_no_network_detail)).setPositiveButton(getString(R.string.ok), new NoOpClickListener()).show();
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int value) {
    }

    /**
     * Swiping moves the tab host to the same index. The onTabChanged call that follows then asks
     * the pager for the page it already shows, so tabs and pages stay aligned.
     */
    @Override
    public final void onPageSelected(int position) {
        this.binding.tabHost.setCurrentTab(position);
    }

    /**
     * Entries are inflated into the binding's toolbar, not into the supplied menu;
     * onOptionsItemSelected handles the rename and trash items.
     */
    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        this.binding.toolbar.inflateMenu(R.menu.bookmark_detail_menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The order below matters: injection must fill tabIcons, tabTitles and tabHelper before
        // the tabs are built.
        this.binding = TabHostBinding.inflate(layoutInflater, viewGroup);
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().injectBookmarkDetailFragment(this);
        this.bookmarkId = getArguments().getInt("bookmark");
        // try-with-resources closes the Realm at the end of the block, which is why copyFromRealm
        // is used: the detached copy remains readable afterwards.
        try (Realm defaultInstance = Realm.getDefaultInstance()) {
            Bookmark storedBookmark = Bookmark.getBookmark(defaultInstance, this.bookmarkId);
            if (storedBookmark != null) {
                this.bookmark = defaultInstance.copyFromRealm(storedBookmark);
            }
        }
        // Without this call the framework would not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        setupRefreshLayout(this.binding.getTabHost());
        TabHost tabHost = this.binding.tabHost;
        // Icons, titles and fragments are appended in the same order, so index 0 is videos and
        // index 1 is lectures; onTabChanged relies on index 1.
        ArrayList fragments = new ArrayList();
        this.tabIcons.add(Integer.valueOf(R.drawable.ic_videos_selector));
        this.tabTitles.add(getString(R.string.tab_videos));
        fragments.add(BookmarksFragment.newInstance(this.bookmarkId, "contentTypeVideo", "bookmarks"));
        this.tabIcons.add(Integer.valueOf(R.drawable.ic_summaries_selector));
        this.tabTitles.add(getString(R.string.content_tab_lectures));
        int scopeId = this.bookmarkId;
        Fragment bookmarkItemsFragment = new ScopedStructureFragment();
        Bundle arguments = new Bundle();
        arguments.putString("scope", "bookmarks");
        // The int id is widened to long for the ScopedStructureFragment argument.
        arguments.putLong("scopeId", scopeId);
        bookmarkItemsFragment.setArguments(arguments);
        fragments.add(bookmarkItemsFragment);
        TabHelper tabHelper = this.tabHelper;
        FragmentActivity activity = getActivity();
        List<Integer> icons = this.tabIcons;
        List<String> titles = this.tabTitles;
        tabHelper.getClass();
        // The tabs and the pager adapter get the same title list, which keeps tab indexes and page
        // indexes matched.
        TabHelper.setupTabs(activity, tabHost, icons, titles);
        TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(fragments, this.tabTitles, getChildFragmentManager());
        // A limit of 3 exceeds the two pages, so neither child fragment is torn down when the user
        // switches tabs.
        this.binding.pager.setOffscreenPageLimit(3);
        this.binding.pager.setAdapter(tabsPagerAdapter);
        this.binding.pager.addOnPageChangeListener(this);
        this.binding.tabHost.setOnTabChangedListener(this);
        this.binding.tabHost.getTabWidget().setDividerDrawable(null);
        // Called directly, with an ignored id, so the first tab's page and highlight colours are
        // applied before any user interaction.
        onTabChanged(null);
        this.binding.header.getRoot().setVisibility(View.GONE);
        RecyclerLayoutKt.limitWidthToShortSide(this.binding.tabWidget);
        return this.binding.getTabHost();
    }

    /**
     * The list shown here no longer exists, so the handler shows a message and finishes the
     * hosting activity.
     */
    @Subscribe
    public void onDeleteBookmarkList(BookmarkListDeletedEvent bookmarkListDeletedEvent) {
        MessageHelper messageHelper = this.presenter;
        Context context = getContext();
        String string = getString(R.string.list_deleted);
        messageHelper.getClass();
        MessageHelper.showMessage(context, string);
        getActivity().finish();
    }

    /**
     * Both handled items check connectivity first and return true even when only the no-network
     * dialog appears; any other item goes to the superclass.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.option_rename_list) {
            if (this.application.isNetworkAvailable()) {
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService("input_method");
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.option_rename_list));
                LinearLayout linearLayout = new LinearLayout(getContext(), null, R.style.LInearLayoutStyle_EditText);
                // -1 is MATCH_PARENT and 17 is Gravity.CENTER.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
                layoutParams.gravity = 17;
                AppCompatEditText input = new AppCompatEditText(getContext(), null);
                // The field is prefilled with the current title, and setSelection puts the cursor
                // at the end; for "Cardio" it lands at 6. The bookmark must be non-null here.
                String bookmarkTitle = this.bookmark.getTitle();
                input.setText(bookmarkTitle);
                input.setTextColor(getResources().getColor(R.color.main_black));
                input.setSelection(bookmarkTitle.length());
                input.setHint(R.string.new_list_name);
                input.requestFocus();
                input.setLayoutParams(layoutParams);
                linearLayout.addView(input);
                linearLayout.setPadding(60, 0, 60, 0);
                builder.setView(linearLayout);
                builder.setPositiveButton(getString(R.string.ok), new RenameBookmarkListener(this, input));
                builder.setNegativeButton(getString(R.string.cancel), new CancelClickListener());
                Dialog create = builder.create();
                // 2 is InputMethodManager.SHOW_FORCED, so the keyboard opens together with the
                // dialog.
                inputMethodManager.toggleSoftInput(2, 0);
                create.show();
            } else {
                showNoNetworkDialog();
            }
            return true;
        } else if (itemId != R.id.option_trash_can) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            if (this.application.isNetworkAvailable()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.delete_list)).setMessage(getString(R.string.delete_list_message));
                // Confirming runs DeleteBookmarkListener and therefore deleteBookmark; cancelling
                // only dismisses the dialog.
                builder.setPositiveButton(getString(R.string.ok), new DeleteBookmarkListener(this)).setNegativeButton(getResources().getString(R.string.cancel), new DismissClickListener()).show();
            } else {
                showNoNetworkDialog();
            }
            return true;
        }
    }

    @Override
    public final void onPause() {
        // Pairs with registration in onResume, so events are only received while the fragment is
        // resumed.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // EventBus throws if a subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ((AppCompatActivity) getActivity()).setSupportActionBar(this.binding.toolbar);
        Bookmark currentBookmark = this.bookmark;
        if (currentBookmark != null) {
            this.binding.toolbar.setTitle(currentBookmark.getTitle());
        }
        // Type 0 makes the navigation icon trigger the activity's back press.
        this.binding.toolbar.setNavigationOnClickListener(new ToolbarClickListener(this, 0));
        Context context = getContext();
        // The list is reloaded on every resume, so changes made elsewhere reach the title through
        // onShowBookmarkList.
        ApiService.loadBookmarkList(this.bookmarkId, context);
    }

    @Subscribe
    public void onShowBookmarkList(BookmarkShownEvent bookmarkShownEvent) {
        // The event's bookmark must be non-null because its title is read straight away. It
        // replaces the cached copy that rename and delete use.
        Bookmark shownBookmark = bookmarkShownEvent.bookmark;
        this.bookmark = shownBookmark;
        this.binding.toolbar.setTitle(shownBookmark.getTitle());
    }

    @Override
    public final void onTabChanged(String tabId) {
        // The tab id argument is ignored; the index always comes from the tab host itself.
        int currentTab = this.binding.tabHost.getCurrentTab();
        // The pager only follows when it has an adapter and the index is in range; with 2 pages,
        // index 1 passes because 2 - 1 >= 1.
        if (this.binding.pager.getAdapter() != null && this.binding.pager.getAdapter().getCount() - 1 >= currentTab) {
            this.binding.pager.setCurrentItem(currentTab);
        }
        // Selecting the lectures tab (index 1) posts a ContentTabEvent.
        if (currentTab == 1) {
            EventBus.getDefault().post(new ContentTabEvent());
        }
        TabWidget tabWidget = this.binding.tabHost.getTabWidget();
        if (tabWidget != null) {
            // Every tab is first painted inactive, then the current one blue. Each tab view must
            // contain tab_icon and tab_title views.
            for (int index = 0; index < tabWidget.getTabCount(); index++) {
                ((ImageView) tabWidget.getChildTabViewAt(index).findViewById(R.id.tab_icon)).setColorFilter(ContextCompat.getColor(getActivity(), R.color.icon_inactive));
                ((TextView) tabWidget.getChildTabViewAt(index).findViewById(R.id.tab_title)).setTextColor(ContextCompat.getColor(getActivity(), R.color.icon_inactive));
            }
            ((ImageView) this.binding.tabHost.getCurrentTabView().findViewById(R.id.tab_icon)).setColorFilter(ContextCompat.getColor(getActivity(), R.color.main_blue));
            ((TextView) this.binding.tabHost.getCurrentTabView().findViewById(R.id.tab_title)).setTextColor(ContextCompat.getColor(getActivity(), R.color.main_blue));
        }
    }
}
