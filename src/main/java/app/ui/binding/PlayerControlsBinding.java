/*
 * Inflates the player_controls layout and adds it to the given parent before looking up its
 * children. Twelve ids are checked in order and ten are kept, stored under generic field names.
 * For example, button_next_slide becomes icon1 and volume_button becomes image4. The first missing
 * id throws a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import de.selvivo.android.R;
import de.selvivo.android.module.lecture.player.ui.TimerView;
import androidx.viewbinding.ViewBinding;

public final class PlayerControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view with id button_next_slide; icon2 holds button_volume_minus.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  /**
   * label holds current_time and text1 holds current_time_slide.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final TextView text1;

  /**
   * image1 through image3 hold fullscreen_button, next_slide_button and play_button, in that
   * order.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TimerView timer;

  /**
   * Holds total_time; image4 holds volume_button.
   */
  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView image4;

  /**
   * The parameters carry the id-based names and are reassigned to the generic fields in the same
   * order.
   */
  private PlayerControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonNextSlide, @NonNull ImageView buttonVolumeMinus,
      @NonNull TextView currentTime, @NonNull TextView currentTimeSlide,
      @NonNull ImageView fullscreenButton, @NonNull ImageView nextSlideButton,
      @NonNull ImageView playButton, @NonNull TimerView progressBar, @NonNull TextView totalTime,
      @NonNull ImageView volumeButton) {
    this.rootView = rootView;
    this.icon1 = buttonNextSlide;
    this.icon2 = buttonVolumeMinus;
    this.label = currentTime;
    this.text1 = currentTimeSlide;
    this.image1 = fullscreenButton;
    this.image2 = nextSlideButton;
    this.image3 = playButton;
    this.timer = progressBar;
    this.text2 = totalTime;
    this.image4 = volumeButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Inflating with false and then calling addView puts the view into parent with the
    // LayoutParams built from parent.
    View root = inflater.inflate(R.layout.player_controls, parent, false);
    // The view is added before any lookup runs, so if a lookup throws, parent still keeps the new
    // child without any binding for it.
    parent.addView(root);
    int id;
    missingId: {
      id = R.id.button_next_slide;
      ImageView buttonNextSlide = (ImageView) ViewBindings.findChildViewById(root, id);
      if (buttonNextSlide == null) {
        break missingId;
      }

      id = R.id.button_volume_minus;
      ImageView buttonVolumeMinus = (ImageView) ViewBindings.findChildViewById(root, id);
      if (buttonVolumeMinus == null) {
        break missingId;
      }

      // container and controls_container are required but not kept, so each one only adds a point
      // where inflate can fail.
      id = R.id.container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = (TextView) ViewBindings.findChildViewById(root, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.current_time_slide;
      TextView currentTimeSlide = (TextView) ViewBindings.findChildViewById(root, id);
      if (currentTimeSlide == null) {
        break missingId;
      }

      id = R.id.fullscreen_button;
      ImageView fullscreenButton = (ImageView) ViewBindings.findChildViewById(root, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.controls_container;
      LinearLayout controlsContainer = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.next_slide_button;
      ImageView nextSlideButton = (ImageView) ViewBindings.findChildViewById(root, id);
      if (nextSlideButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = (ImageView) ViewBindings.findChildViewById(root, id);
      if (playButton == null) {
        break missingId;
      }

      // The timer field is filled from id timer, and that view must be a TimerView or the
      // cast throws.
      id = R.id.timer;
      // The local variable is named progressBar but holds the view with id timer.
      TimerView progressBar = (TimerView) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = (TextView) ViewBindings.findChildViewById(root, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.volume_button;
      ImageView volumeButton = (ImageView) ViewBindings.findChildViewById(root, id);
      if (volumeButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the timer view is passed in the eighth position.
      return new PlayerControlsBinding((RelativeLayout) root, buttonNextSlide, buttonVolumeMinus,
          currentTime, currentTimeSlide, fullscreenButton, nextSlideButton, playButton, progressBar,
          totalTime, volumeButton);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
