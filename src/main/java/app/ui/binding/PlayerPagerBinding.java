/*
 * Binds the player_pager layout, which pairs a ViewPager and its CirclePageIndicator with an
 * ExoPlayer StyledPlayerView, two FrameLayout video containers and two buttons. inflate builds the
 * tree with no parent and delegates to bind. bind requires eight children in a fixed order, keeps
 * seven of them plus the ConstraintLayout root, and throws naming the first ID it cannot find.
 * Fields are final, so a binding keeps referring to views found under the one root it was built
 * from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.viewpagerindicator.CirclePageIndicator;

public final class PlayerPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Holds the Button found under player_pager_button.
   */
  @NonNull
  public final Button replyButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ViewPager viewPager;

  /**
   * videoContainer comes from video_container and videoContainer2 from video_container2; they are
   * separate views of the same type.
   */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final FrameLayout videoContainer2;

  private PlayerPagerBinding(@NonNull ConstraintLayout rootView, @NonNull Button replyButton,
      @NonNull Button saveButton, @NonNull FrameLayout videoContainer,
      @NonNull CirclePageIndicator pageIndicator, @NonNull ViewPager viewPager,
      @NonNull FrameLayout videoContainer2, @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.playerView = playerView;
    this.replyButton = replyButton;
    this.saveButton = saveButton;
    this.viewPager = viewPager;
    this.videoContainer = videoContainer;
    this.videoContainer2 = videoContainer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and carries no layout parameters from
    // a container; the caller adds it where it belongs.
    View view = inflater.inflate(R.layout.player_pager, null, false);
    return bind(view);
  }

  @NonNull
  public static PlayerPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.player_pager_button;
      Button replyButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // player_pager_linear_layout is required but not stored in a field.
      id = R.id.player_pager_linear_layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      CirclePageIndicator pageIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.video_container2;
      FrameLayout videoContainer2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer2 == null) {
        break missingId;
      }

      id = R.id.player;
      // The view under player is cast to StyledPlayerView; a layout that declares a different
      // class there throws ClassCastException rather than the missing-view error.
      StyledPlayerView player = (StyledPlayerView) ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // Constructor order is reply, save, videoContainer, indicator, pager, videoContainer2,
      // player; the constructor assigns fields in a different order, so match by parameter name
      // when editing.
      return new PlayerPagerBinding((ConstraintLayout) rootView, replyButton, saveButton,
          videoContainer, pageIndicator, viewPager, videoContainer2, player);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
