package de.selvivo.android.module.home;

import app.ui.binding.TaggedViewBinding;

import O3.l_2;

import Q3.o_2;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.s_2;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.v_2;
import com.google.android.exoplayer2.z0_2;

import de.selvivo.android.R;
import androidx.viewbinding.ViewBindings;

/**
 * Despite its name this is a plain Activity, not a Fragment.
 */
public class FullscreenWelcomeVideoFragment extends Activity {

    private TaggedViewBinding binding;
    private v_2 player;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = getLayoutInflater().inflate(2131558443, null, false);
        int id = R.id.player_view;
        StyledPlayerView view = (StyledPlayerView) ViewBindings.findChildViewById(inflate, id);
        // Fails at once with the resource name when the layout lacks player_view.
        if (view == null) {
            String missingId = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        binding = new TaggedViewBinding((RelativeLayout) inflate, view, (RelativeLayout) inflate, 0);

        setContentView(binding.getLayout());

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * The player is dropped on every pause, so onResume builds a fresh one.
     */
    @Override
    protected final void onPause() {
        super.onPause();
        player.stop();
        player.a();
        player = null;
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // A player is built on the first resume and after each pause.
        if(player == null) {
            O3.a_2.b_2 factory =
                    new O3.a_2.b_2();
            v_2.b_2 builder =
                    new v_2.b_2(this);
            builder.c(new s_2(this));
            builder.d(new l_2(this, factory));
            builder.b(new q_2());
            player = builder.a();
            if(binding != null) {
                ((StyledPlayerView) binding.payload).t(player);
            }
            player.D(true);
        }

        //set the video url from the intent as media source
        o_2.a_2 mediaItemBuilder = new o_2.a_2();
        mediaItemBuilder.e("exoplayer-welcome");
        mediaItemBuilder.c();
        mediaItemBuilder.d();
        mediaItemBuilder.b();
        com.google.android.exoplayer2.source.s_2.b_2 mediaSourceFactory = new com.google.android.exoplayer2.source.s_2.b_2(mediaItemBuilder);
        // The source is rebuilt from the "video_url" extra on every resume, so playback starts
        // over each time the screen returns.
        com.google.android.exoplayer2.source.s_2 mediaSource = mediaSourceFactory.a(z0_2.b(Uri.parse(getIntent().getStringExtra("video_url"))));
        player.f0(mediaSource);
        player.j();
    }
}
