/*
 * Plays a video from the "video_url" intent extra full-screen with ExoPlayer, in a plain Activity
 * without a title bar. onCreate builds the view binding around the player view. onResume creates a
 * player when none exists, attaches it to that view and loads the URL as a progressive HTTP
 * source. onPause stops and releases the player, so each resume builds a new one and loads the
 * media again.
 */
package de.selvivo.android.module.home;

import app.ui.binding.TaggedViewBinding;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import de.selvivo.android.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;

public class FullscreenWelcomeVideoFragment extends Activity {

    private TaggedViewBinding binding;
    private ExoPlayer player;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature has to be requested before setContentView below, or the window rejects
        // the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated without a parent and the player view is looked up by hand, so a
        // layout lacking R.id.player_view fails at once with its resource name in the exception
        // message.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_fullscreen_welcome_video, null, false);
        int id = R.id.player_view;
        StyledPlayerView view = (StyledPlayerView) ViewBindings.findChildViewById(inflate, id);
        if (view == null) {
            String missingId = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        binding = new TaggedViewBinding((RelativeLayout) inflate, view, (RelativeLayout) inflate, 0);

        setContentView(binding.getLayout());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected final void onPause() {
        super.onPause();
        // Release frees the player's resources, and nulling the field is what makes the next
        // onResume build a new player.
        player.stop();
        player.release();
        player = null;
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // True on the first resume and after every pause.
        if(player == null) {
            AdaptiveTrackSelection.Factory factory =
                    new AdaptiveTrackSelection.Factory();
            ExoPlayer.Builder builder =
                    new ExoPlayer.Builder(this);
            builder.setRenderersFactory(new DefaultRenderersFactory(this));
            builder.setTrackSelector(new DefaultTrackSelector(this, factory));
            builder.setLoadControl(new DefaultLoadControl());
            player = builder.build();
            if(binding != null) {
                ((StyledPlayerView) binding.payload).setPlayer(player);
            }
            // Playback begins by itself once prepare() below has loaded enough of the media.
            player.setPlayWhenReady(true);
        }

        //set the video url from the intent as media source
        DefaultHttpDataSource.Factory mediaItemBuilder = new DefaultHttpDataSource.Factory();
        // The HTTP source follows redirects even between http and https, and uses the library's
        // default connect and read timeouts.
        mediaItemBuilder.setUserAgent("exoplayer-welcome");
        mediaItemBuilder.setConnectTimeoutMs(DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS);
        mediaItemBuilder.setReadTimeoutMs(DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS);
        mediaItemBuilder.setAllowCrossProtocolRedirects(true);
        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(mediaItemBuilder);
        // The intent must carry a "video_url" string, and the same URL is loaded again on every
        // resume.
        ProgressiveMediaSource mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(getIntent().getStringExtra("video_url"))));
        player.setMediaSource(mediaSource);
        player.prepare();
    }
}
