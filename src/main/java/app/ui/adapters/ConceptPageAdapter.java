/*
 * Shows topic reviews as rows with a title and an image, and opens a web view for a chosen topic.
 * The constructor fills the injected image loader and tries to fetch the shared playback
 * controller, which may stay null. Binding reads the image loader. openConceptPage pauses the
 * controller when one exists, turns the item's string id into an article URL and starts the web
 * view activity.
 */
package app.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.ui.binding.ImageTextItemBinding;

import api.urls.ApiUrls;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.app.presentation.conceptpages.ConceptPageWebViewActivity;
import de.selvivo.android.app.presentation.search.SearchClickListener;
import de.selvivo.android.model.TopicReview;
import de.selvivo.videoplayer.player_lib.PlaybackController;
import de.selvivo.videoplayer.player_lib.PlayerAction;
import de.selvivo.videoplayer.player_lib.PlayerHolder;

import java.util.List;

import javax.inject.Inject;

public final class ConceptPageAdapter extends RecyclerView.Adapter<ConceptPageAdapter.ConceptViewHolder> {

    /**
     * Held by reference as passed in; a null list gives zero rows.
     */
    private final List<TopicReview> items;
    private final Context context;

    @Inject
    ImageLoader imageLoader;

    /**
     * Stays null when the player environment is not set up, so openConceptPage checks it before
     * pausing.
     */
    @Nullable
    private PlaybackController player = null;

    public ConceptPageAdapter(Context context, List<TopicReview> items) {
        this.context = context;

        this.items = items;

        // Injection runs in the constructor, so imageLoader is set before any row is bound. The
        // application context must be a SelvivoApplication, or this cast throws.
        SelvivoApplication app = (SelvivoApplication) context.getApplicationContext();
        app.getAppComponent().inject(this);

        // A failure to get the player is logged and swallowed, so the list still works without
        // playback control.
        try {

            player = PlayerHolder.PlayerFactory.getOrCreatePlayer(context).getPlayer();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("PlayerEnvironment", "PlayerEnvironment is not initialized.");
        }
    }

    @NonNull
    @Override
    public ConceptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ImageTextItemBinding binding = ImageTextItemBinding.inflate(inflater, parent);
        return new ConceptViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ConceptViewHolder holder, int position) {
        TopicReview item = items.get(position);

        ImageTextItemBinding b = holder.binding;
        b.label.setText(item.getTitle());
        imageLoader.loadImage(b.imageView, item.getImageUrl());

        // A new listener is made on each bind, so the click carries the item now shown in this
        // recycled row.
        holder.itemView.setOnClickListener(new SearchClickListener(this, item, 1));
    }

    /**
     * Pausing first keeps playback from running behind the web view. The id must be a decimal
     * integer string: "42" gives article 42. A non-numeric id throws NumberFormatException before
     * any activity starts. The intent gets both the built URL and the raw string id.
     */
    public static void openConceptPage(ConceptPageAdapter conceptPageAdapter, TopicReview item) {
        if (conceptPageAdapter.player != null) {
            conceptPageAdapter.player.getCommandSubject().onNext(PlayerAction.PauseAction.instance);
        }
        int articleId = Integer.parseInt(item.getId());
        String url;
        url = ApiUrls.getArticleWebviewUrl(articleId);
        conceptPageAdapter.context.startActivity(ConceptPageWebViewActivity.IntentFactory.createIntent(conceptPageAdapter.context, url, item.getId()));
    }

    @Override
    public int getItemCount() {
        // With a null list this reports zero rows, so onBindViewHolder is not called.
        return items != null ? items.size() : 0;
    }

    public static final class ConceptViewHolder extends RecyclerView.ViewHolder {

        ImageTextItemBinding binding;

        public ConceptViewHolder(ImageTextItemBinding binding) {
            super(binding.getRootLayout());
            this.binding = binding;
        }
    }
}
