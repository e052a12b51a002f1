/*
 * Shows the items of a Curriculum as text rows and handles row clicks. A click posts the item at
 * the holder's current position as a QbankItemHolder on the default EventBus, sends the new
 * question bank id through ApiService, and stores the id and title for the current user in the
 * injected preferences. The constructor injects the fields through the application's component, so
 * the context's application must be that application class.
 */
package app.privovan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextRowBinding;

import app.model.Curriculum;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.service.api.ApiService;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import app.prefs.AppSharedPreferences;

public class QbankItemsAdapter extends RecyclerView.Adapter<CurriculumViewHolder> {

    @Inject
    AppSharedPreferences presenter;
    @Inject
    SelvivoApplication application;

    private final Context context;
    private final Curriculum dataSource;

    public QbankItemsAdapter(Context context, Curriculum dataSource) {
        SelvivoApplication application =
                (SelvivoApplication) context.getApplicationContext();
        application.getAppComponent().injectQbankItemsAdapter(this);
        this.context = context;
        this.dataSource = dataSource;
    }

    public static void selectItem(
            QbankItemsAdapter adapter,
            CurriculumViewHolder holder,
            QbankItem item
    ) {
        // A holder that is not currently bound to an adapter position is ignored, so such a click
        // posts no event and stores nothing.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
        // QbankFragment's onSelectionChanged receives this event and swaps in the selected
        // question bank.
        EventBus.getDefault().post(new QbankItemHolder(
                (QbankItem) adapter.dataSource.getItems().get(holder.getAdapterPosition())
        ));
        ApiService.updateQbankId(item.getId(), adapter.context);
        adapter.presenter.setQbankCurriculumId(item.getId(), adapter.application.getCurrentUser().getUId());
        adapter.presenter.setQbankCurriculumName(adapter.application.getCurrentUser().getUId(),
                item.getTitle());
    }

    @Override
    public int getItemCount() {
        // A null curriculum or a null item list shows zero rows.
        return dataSource != null && dataSource.getItems() != null
                ? dataSource.getItems().size()
                : 0;
    }

    @Override
    public void onBindViewHolder(
            @NonNull CurriculumViewHolder curriculumViewHolder,
            int position
    ) {
        QbankItem item = (QbankItem) dataSource.getItems().get(position);
        curriculumViewHolder.binding.label.setText(item.getTitle());
        // A new listener is set on each bind so that it carries the item for this position.
        curriculumViewHolder.binding.getRootLayout().setOnClickListener(
                new QbankItemClickListener(
                        QbankItemsAdapter.this,
                        curriculumViewHolder,
                        item
                )
        );
    }

    @NonNull
    @Override
    public CurriculumViewHolder onCreateViewHolder(
            @NonNull ViewGroup viewGroup,
            int i
    ) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        TextRowBinding binding = TextRowBinding.inflate(inflater, viewGroup);
        CurriculumViewHolder curriculumViewHolder = new CurriculumViewHolder(binding);
        return curriculumViewHolder;
    }
}
