/*
 * Renders the text of each learning objective as formatted text in a row. The constructor builds
 * one Markwon renderer with the HTML plugin, and every bind reuses it. Because of this, the text
 * may contain both Markdown and HTML tags.
 */
package app.ui.adapters;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.TextOverlayBinding;

import de.selvivo.android.model.LearningObjective;

import java.util.List;

import io.noties.markwon.Markwon;
import io.noties.markwon.html.HtmlPlugin;

public final class HtmlTextAdapter extends RecyclerView.Adapter<HtmlTextAdapter.HtmlViewHolder> {

    final Markwon htmlRenderer;

    private final List<LearningObjective> items;

    public HtmlTextAdapter(Context context, List<LearningObjective> items) {
        this.items = items;

        Markwon.Builder builder = Markwon.builder(context);
        builder.usePlugin(HtmlPlugin.create());
        htmlRenderer = builder.build();
    }

    @NonNull
    @Override
    public HtmlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        TextOverlayBinding textOverlayBinding = TextOverlayBinding.inflate(inflater, parent);
        return new HtmlViewHolder(textOverlayBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull HtmlViewHolder holder, int position) {
        LearningObjective item = items.get(position);

        TextOverlayBinding b = holder.binding;
        Markwon renderer = htmlRenderer;

        // Parsing turns the text into a Markdown tree, and rendering turns that tree into a styled
        // Spanned. setParsedMarkdown puts the result on the label and lets Markwon handle spans
        // that need the view.
        Spanned spanned = renderer.render(renderer.parse(item.getText()));
        renderer.setParsedMarkdown(b.label, spanned);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items != null ? items.size() : 0;
    }

    public static final class HtmlViewHolder extends RecyclerView.ViewHolder {

        TextOverlayBinding binding;

        public HtmlViewHolder(TextOverlayBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }
}
