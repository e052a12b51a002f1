/*
 * Lists question-of-the-day results as rows showing a title, an id label and a percentage, and
 * opens a webview activity on the results page when a row is tapped. onCreateViewHolder builds
 * each row's binding by hand: it looks up five child views of the inflated grid_item_catalog
 * layout and, if any is missing, fails with the name of the first one not found. onBindViewHolder
 * casts the binding's footerPanel, linear and headerPanel fields to TextView and writes the text
 * into them.
 */
package app.privovan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PanelListBinding;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.qbank.QbankItem;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.model.QbankUrlType;

import java.util.List;
import java.util.Locale;

import qotd.Question;
import androidx.viewbinding.ViewBindings;

public final class QotdResultsAdapter extends RecyclerView.Adapter<CatalogViewHolder> {
    private final List<Question> items;
    /**
     * Always false, as the constructor sets it, so onBindViewHolder takes the title-and-ID branch.
     */
    private final boolean showIdLabel;
    private final Context context;

    public QotdResultsAdapter(Context context, List<Question> items) {
        this.items = items;
        this.showIdLabel = false;

        this.context = context;
        ((SelvivoApplication) context.getApplicationContext()).getAppComponent().injectQotdResultsAdapter(this);
    }

    private void openQotdResults(Question question) {
        QbankItem qbankItem = new QbankItem();
        // A result id of 0 means there is none, so the question id is used. Example: resultId 0
        // with id 57 opens the results for 57, while resultId 90 opens 90.
        qbankItem.setId(question.getResultId() != 0 ? question.getResultId() : question.getId());

        context.startActivity(
                QOTDWebviewActivity.createIntent(this.context, qbankItem, QbankUrlType.SHOW_RESULTS)
        );
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull CatalogViewHolder catalogViewHolder, int i) {
        Question q = this.items.get(i);

        // With the label hidden, the title goes into footerPanel and an ID label into linear;
        // otherwise a fixed string and the title are shown.
        if (showIdLabel) {
            ((TextView) catalogViewHolder.binding.footerPanel).setText(this.context.getString(
                    R.string.exam_exam_prep_title
            ));
            ((TextView) catalogViewHolder.binding.linear).setText(q.getTitle());
        } else {
            ((TextView) catalogViewHolder.binding.footerPanel).setText(q.getTitle());
            ((TextView) catalogViewHolder.binding.linear).setText(
                    String.format(Locale.US, "ID:%d", q.getId())
            );
        }

        ((TextView) catalogViewHolder.binding.headerPanel).setText(String.format("%d%%", q.getPercentage()));

        // The lambda captures q, the question bound at this position.
        catalogViewHolder.binding.getRoot().setOnClickListener(
                v -> openQotdResults(q)
        );
    }

    @NonNull
    @Override
    public CatalogViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.grid_item_catalog, viewGroup, false
        );

        // id of the view checked last, reported if it is missing
        int missingId = R.id.date;
        TextView idView = (TextView) ViewBindings.findChildViewById(view, R.id.date);
        // Each lookup runs only if the previous view was found, and missingId moves forward before
        // each check, so on failure it names the first view that is missing.
        if (idView != null) {
            missingId = R.id.icon_one;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.icon_one) != null) {
                missingId = R.id.list_item3_icon;
                RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.list_item3_icon);
                if (layout != null) {
                    missingId = R.id.percent_view;
                    TextView percentView = (TextView) ViewBindings.findChildViewById(view, R.id.percent_view);
                    if (percentView != null) {
                        missingId = R.id.tab_title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tab_title);
                        if (titleView != null) {
                            PanelListBinding binding = new PanelListBinding(
                                    (LinearLayout) view, idView, layout, percentView, titleView, 1
                            );
                            return new CatalogViewHolder(binding);
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returns null; the message carries that view's full resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
