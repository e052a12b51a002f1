/*
 * Shows a list of books followed by one extra card that starts a scan, so the item count is always
 * one more than the list size. A tap on a book stores it as the default book and opens
 * EnterBookPageActivity with a shared-element transition. A tap on the add card checks the user's
 * scan counter and either passes a config bundle to the mediator or opens ScanPageActivity. The
 * constructor injects the fields, and only these click paths read them.
 */
package de.selvivo.android.module.bookmatcher;

import app.ui.binding.CardContainerBinding;
import app.ui.binding.CardTextBinding;

import app.bridge.BundleLayoutHelper;

import app.prefs.AppSharedPreferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.app.modules.module_mediators.ActivityMediator;
import de.selvivo.android.dao.model.bookmatcher.BookModel;

import java.util.List;

import javax.inject.Inject;

public final class BookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<BookModel> books;

    /**
     * Only openBookPage reads this, and it casts it to BookListActivity, so any other
     * implementation makes a book tap throw ClassCastException.
     */
    BookListCallback callback;

    @Inject
    ActivityMediator mediator;

    @Inject
    AppSharedPreferences repository;

    @Inject
    SelvivoApplication application;

    public BookAdapter(Context context, List<BookModel> books, BookListCallback callback) {
        this.context = context;
        this.books = books;
        this.callback = callback;

        SelvivoApplication application = (SelvivoApplication) context.getApplicationContext();
        application.getAppComponent().injectBookAdapter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                CardTextBinding itemView = CardTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new BookViewHolder(itemView);
            case 1:
                CardContainerBinding addItemView = CardContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new AddItemViewHolder(addItemView);
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to the list size is the add card (type 1). With 3 books,
        // positions 0 to 2 return 0 and position 3 returns 1, and a null list makes position 0 the
        // add card.
        return position == (books != null ? books.size() : 0) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);

        switch (viewType) {
            case 0:
                BookViewHolder vh1 = (BookViewHolder) holder;

                // Type 0 only occurs for positions below books.size(), so this index stays in
                // range.
                BookModel book = books.get(position);
                vh1.binding.secondaryText.setText(book.getTitle());
                vh1.binding.tertiaryText.setText(book.getYear());
                vh1.binding.primaryText.setText(book.getEdition());

                GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BR_TL,
                    new int[]{book.getColor2Int(), book.getColor1Int()});
                vh1.binding.badge.setBackground(gd);

                // The listener is set again on every bind, so a recycled holder opens its current
                // book, not an earlier one.
                vh1.binding.getRootCard().setOnClickListener(view -> openBookPage(this, book, vh1));
                break;

            case 1:
                AddItemViewHolder vh2 = (AddItemViewHolder) holder;
                vh2.binding.card.setOnClickListener(view -> onScanClick(this));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one for the add card: 3 books give 4 items, and a null list gives 1.
        return books != null ? books.size() + 1 : 1;
    }

    /**
     * Each text view of the tapped row is paired with a transition name, and the animation only
     * connects to target views that carry the same names. Afterwards the host is asked to finish
     * when it stops, which requires the callback to be a BookListActivity.
     */
    public static void openBookPage(BookAdapter adapter, BookModel book, BookViewHolder vh) {
        adapter.repository.setDefaultBook(book);

        AppCompatActivity activityContext = (AppCompatActivity) adapter.context;
        Context context = adapter.context;

        Intent enterBookPageactivity = new Intent(context, EnterBookPageActivity.class);
        enterBookPageactivity.putExtra("book", book);
        @SuppressWarnings("unchecked")
        Pair<View, String>[] sharedElements = new Pair[]{
            new Pair<>(vh.binding.secondaryText,
                context.getResources().getString(R.string.transition_book_subtitle)),
            new Pair<>(vh.binding.primaryText,
                context.getResources().getString(R.string.transition_book_title)),
            new Pair<>(vh.binding.tertiaryText,
                context.getResources().getString(R.string.transition_book_year)),
        };

        ActivityOptionsCompat transition =
            ActivityOptionsCompat.makeSceneTransitionAnimation(activityContext, sharedElements);
        context.startActivity(enterBookPageactivity, transition.toBundle());

        ((BookListActivity) adapter.callback).requestFinishOnStop();
    }

    /**
     * The scan is blocked only when the current user's counter is at least 5 and no free trial is
     * active. For example, counter 5 with no trial sends the bundle to the mediator and returns.
     * Counter 4, or any count with a trial, finishes the host and starts ScanPageActivity.
     * ScanPageActivity raises this counter each time it launches the camera.
     */
    public static void onScanClick(BookAdapter adapter) {
        Activity activityContext = (Activity) adapter.context;
        Context context = adapter.context;

        boolean hasFreeTrial = adapter.repository.hasFreeTrial();
        boolean isFreeLimitReached =
            (adapter.repository.getScannedPagesCounter(adapter.application.getCurrentUser().getUId())
                >= 5);

        if (isFreeLimitReached && !hasFreeTrial) {
            Bundle config = BundleLayoutHelper.createBundle("free_trial_on_demand_view_state", 5);
            adapter.mediator.onConfigChanged(config);
            return;
        }

        activityContext.finish();
        context.startActivity(new Intent(context, ScanPageActivity.class));
    }

    /**
     * Has no methods; openBookPage depends on the concrete BookListActivity behind it.
     */
    interface BookListCallback {
    }
}
