/*
 * Shows search results as lectures in one card with a show-more button. The first page comes from
 * the SearchResult argument, later pages are appended through addResults, and updateList refreshes
 * the adapter and the button after each change. The button posts ShowMoreEvent through
 * ItemClickListener. On resume, the fragment registers on EventBus and requests the bookmarked
 * lectures, and the answer marks each shown lecture.
 */
package ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.RefreshableFragment;
import app.ui.assignments.LectureAdapter;
import app.ui.binding.CardItemBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.module.search.entities.SearchResult;
import de.selvivo.android.service.api.ApiService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import responses.BookmarkedItemsResponseEvent;

public class BookmatcherResultsFragment extends RefreshableFragment {
    public static final int initialPosition = 0;
    ActivityMediator mediator;
    private LectureAdapter adapter;
    private CardItemBinding binding;
    private List<Lecture> items;
    private String subtitle;
    private String title;
    /**
     * Full result count from the arguments; once the shown list reaches it, the button stops
     * offering more.
     */
    private int totalCount;

    /**
     * These keys must match the ones onCreateView reads back.
     */
    public static BookmatcherResultsFragment newInstance(SearchResult list, String title, String subtitle, int count, boolean bookResults) {
        BookmatcherResultsFragment fragment = new BookmatcherResultsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("search_entry_list", list);
        arguments.putString("bookmathcher_results_title", title);
        arguments.putString("bookmathcher_results_subtitle", subtitle);
        arguments.putBoolean("bookmathcher_showing_book_results_flag", bookResults);
        arguments.putInt("bookmathcher_results_count", count);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Example: totalCount 25 with 20 shown keeps show more enabled; 5 more make the size equal 25
     * and disable it. The test is equality, so a list longer than totalCount keeps the button
     * enabled.
     */
    private void updateList(List<Lecture> lectures) {
        LectureAdapter adapter = this.adapter;
        if (adapter == null) {
            // Created once with the fixed video content type; later calls only refill it.
            this.adapter = new LectureAdapter(getContext(), lectures, "contentTypeVideo");
        } else {
            adapter.setLectures(lectures);
        }
        binding.list.setAdapter(this.adapter);
        binding.card.setVisibility(lectures.isEmpty() ? View.GONE : View.VISIBLE);
        binding.footerText.setVisibility(View.GONE);
        if (lectures.size() == this.totalCount) {
            binding.button.setText(getResources().getString(R.string.you_have_seen_all_results));
            binding.button.setEnabled(false);
            return;
        }
        binding.button.setText(getResources().getString(R.string.show_more));
        binding.button.setEnabled(true);
    }

    /**
     * Valid only after onCreateView has set items; does nothing while detached.
     */
    public final void addResults(SearchResult nextSearchResult) {
        if (getActivity() != null) {
            this.items.addAll(nextSearchResult.convert());
            updateList(this.items);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = CardItemBinding.bind(inflater.inflate(R.layout.fragment_search_results2, container, false));
        ((SelvivoApplication) getActivity().getApplication()).getAppComponent().injectBookmatcherResultsFragment(this);
        // Items are built from the arguments only the first time the view is created, so results
        // added through addResults are kept.
        if (this.items == null) {
            this.items = ((SearchResult) getArguments().getSerializable("search_entry_list")).convert();
        }
        this.title = getArguments().getString("bookmathcher_results_title");
        this.subtitle = getArguments().getString("bookmathcher_results_subtitle");
        this.totalCount = getArguments().getInt("bookmathcher_results_count");
        getArguments().getBoolean("bookmathcher_showing_book_results_flag");
        String title = this.title;
        String subtitle = this.subtitle;
        // The plural count text is set first and replaced by the subtitle argument when one is
        // given; for example, totalCount 3 with no subtitle keeps the count text.
        this.binding.subtitleText.setText(getResources().getQuantityString(R.plurals.title_number_of_videos, this.totalCount, new Object[]{Integer.valueOf(this.totalCount)}));
        if (title != null) {
            this.binding.titleText.setText(title);
        }
        if (subtitle != null) {
            this.binding.subtitleText.setText(subtitle);
        }
        getContext();
        // Set once here; updateList only swaps the adapter.
        this.binding.list.setLayoutManager(new LinearLayoutManager(getContext()));
        updateList(this.items);
        this.binding.button.setOnClickListener(new ItemClickListener());
        return this.binding.getRoot();
    }

    @Override
    public final void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registering first means the bookmark reply requested next can reach this fragment.
        EventBus.getDefault().register(this);
        ApiService.getBookmarkedLectures(getContext());
    }

    @Subscribe
    public void onBookmarkedItemsResponseEvent(BookmarkedItemsResponseEvent responseEvent) {
        List<Item> items = responseEvent.getItems();
        for (Lecture lecture : this.items) {
            lecture.setBookmarked(false);
            for (Item item : items) {
                if (((long) item.getId().intValue()) == lecture.getUidLong()) {
                    lecture.setBookmarked(true);
                    break;
                }
            }
        }
        // Relies on the adapter that updateList created in onCreateView.
        this.adapter.setLectures(this.items);
    }
}
