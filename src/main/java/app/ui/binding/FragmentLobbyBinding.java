/*
 * Holds typed references to the views of the lobby layout so callers avoid repeated id lookups.
 * Either inflate overload ends in bind, which looks up each required child by id in a fixed order,
 * wraps the included no-connection bar in its own binding and casts the root to FrameLayout. The
 * first lookup that returns null stops the search and becomes a NullPointerException naming that
 * id's resource, so a binding that is built has every field non-null. All fields are final, and
 * getRoot hands back the same root each time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_lobby: the lobby of an exam assignment.
 */
public final class FragmentLobbyBinding implements ViewBinding {
  /**
   * Kept private and typed as FrameLayout; getRoot is the only way to reach it, and the cast in
   * bind guarantees the type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView actionHintText;

  @NonNull
  public final TextView assignerText;

  @NonNull
  public final TextView attemptsText;

  @NonNull
  public final TextView dateTopicView;

  @NonNull
  public final TextView dueDateText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final CoordinatorLayout lobbyLayout;

  @NonNull
  public final TextView lobbyMainInfoView;

  /**
   * Declared as ImageView, so the view under lottie_error_animation must be an ImageView or a
   * subclass; any other class fails the implicit cast in bind.
   */
  @NonNull
  public final ImageView lottieErrorAnimation;

  @NonNull
  public final TextView noAttemptsText;

  /**
   * A nested binding rather than a view: bind finds the included root by no_connection_layout and
   * wraps it, so callers reach the bar's root through this object's getRoot.
   */
  @NonNull
  public final IncludedBarBinding noConnectionLayout;

  @NonNull
  public final TextView pauseAllowedLabel;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View, so any view class under progress_overlay passes bind without a cast
   * failure.
   */
  @NonNull
  public final View progressOverlay;

  @NonNull
  public final TextView questionsCountText;

  @NonNull
  public final TextView resultsHiddenLabel;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeLimitText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tutorModeLabel;

  private FragmentLobbyBinding(@NonNull FrameLayout rootView,
      @NonNull Button actionButton,
      @NonNull TextView actionHintText,
      @NonNull TextView assignerText,
      @NonNull TextView attemptsText,
      @NonNull TextView dateTopicView,
      @NonNull TextView dueDateText,
      @NonNull TextView endDateText,
      @NonNull CoordinatorLayout lobbyLayout,
      @NonNull TextView lobbyMainInfoView,
      @NonNull ImageView lottieErrorAnimation,
      @NonNull TextView noAttemptsText,
      @NonNull IncludedBarBinding noConnectionLayout,
      @NonNull TextView pauseAllowedLabel,
      @NonNull ProgressBar progressBar,
      @NonNull View progressOverlay,
      @NonNull TextView questionsCountText,
      @NonNull TextView resultsHiddenLabel,
      @NonNull TextView startDateText,
      @NonNull ImageView statusIcon,
      @NonNull LinearLayout statusLayout,
      @NonNull TextView statusText,
      @NonNull TextView timeLimitText,
      @NonNull TextView titleText,
      @NonNull TextView tutorModeLabel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionHintText = actionHintText;
    this.assignerText = assignerText;
    this.attemptsText = attemptsText;
    this.dateTopicView = dateTopicView;
    this.dueDateText = dueDateText;
    this.endDateText = endDateText;
    this.lobbyLayout = lobbyLayout;
    this.lobbyMainInfoView = lobbyMainInfoView;
    this.lottieErrorAnimation = lottieErrorAnimation;
    this.noAttemptsText = noAttemptsText;
    this.noConnectionLayout = noConnectionLayout;
    this.pauseAllowedLabel = pauseAllowedLabel;
    this.progressBar = progressBar;
    this.progressOverlay = progressOverlay;
    this.questionsCountText = questionsCountText;
    this.resultsHiddenLabel = resultsHiddenLabel;
    this.startDateText = startDateText;
    this.statusIcon = statusIcon;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.timeLimitText = timeLimitText;
    this.titleText = titleText;
    this.tutorModeLabel = tutorModeLabel;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing attachToParent false, so the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentLobbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches below instead, because inflating with
    // true would return parent rather than the layout's root, and bind would then search and cast
    // the wrong view. When parent is given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_lobby, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLobbyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each failed check breaks out of this labeled block past the return, landing at the error
    // code. For example, if action_button is found but action_hint_text is not, the break leaves
    // id equal to R.id.action_hint_text.
    missingId: {
      id = R.id.action_button;
      // findChildViewById has a generic return type, so the assignment casts; a view of the wrong
      // class under this id throws ClassCastException instead of the missing-view error.
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_hint_text;
      TextView actionHintText = ViewBindings.findChildViewById(rootView, id);
      if (actionHintText == null) {
        break missingId;
      }

      id = R.id.assigner_text;
      TextView assignerText = ViewBindings.findChildViewById(rootView, id);
      if (assignerText == null) {
        break missingId;
      }

      id = R.id.attempts_text;
      TextView attemptsText = ViewBindings.findChildViewById(rootView, id);
      if (attemptsText == null) {
        break missingId;
      }

      id = R.id.date_topic_view;
      TextView dateTopicView = ViewBindings.findChildViewById(rootView, id);
      if (dateTopicView == null) {
        break missingId;
      }

      id = R.id.due_date_text;
      TextView dueDateText = ViewBindings.findChildViewById(rootView, id);
      if (dueDateText == null) {
        break missingId;
      }

      id = R.id.end_date_text;
      TextView endDateText = ViewBindings.findChildViewById(rootView, id);
      if (endDateText == null) {
        break missingId;
      }

      id = R.id.lobby_layout;
      CoordinatorLayout lobbyLayout = ViewBindings.findChildViewById(rootView, id);
      if (lobbyLayout == null) {
        break missingId;
      }

      id = R.id.lobby_main_info_view;
      TextView lobbyMainInfoView = ViewBindings.findChildViewById(rootView, id);
      if (lobbyMainInfoView == null) {
        break missingId;
      }

      id = R.id.lottie_error_animation;
      ImageView lottieErrorAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieErrorAnimation == null) {
        break missingId;
      }

      id = R.id.no_attempts_text;
      TextView noAttemptsText = ViewBindings.findChildViewById(rootView, id);
      if (noAttemptsText == null) {
        break missingId;
      }

      // The include is looked up as a plain View because only its presence is checked here;
      // IncludedBarBinding.bind just wraps it and does no lookups of its own, so wrapping it
      // cannot fail.
      id = R.id.no_connection_layout;
      View noConnectionLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionLayoutView == null) {
        break missingId;
      }
      IncludedBarBinding noConnectionLayout = IncludedBarBinding.bind(noConnectionLayoutView);

      id = R.id.pause_allowed_label;
      TextView pauseAllowedLabel = ViewBindings.findChildViewById(rootView, id);
      if (pauseAllowedLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      View progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.questions_count_text;
      TextView questionsCountText = ViewBindings.findChildViewById(rootView, id);
      if (questionsCountText == null) {
        break missingId;
      }

      id = R.id.results_hidden_label;
      TextView resultsHiddenLabel = ViewBindings.findChildViewById(rootView, id);
      if (resultsHiddenLabel == null) {
        break missingId;
      }

      id = R.id.start_date_text;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.time_limit_text;
      TextView timeLimitText = ViewBindings.findChildViewById(rootView, id);
      if (timeLimitText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tutor_mode_label;
      TextView tutorModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tutorModeLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is then cast to FrameLayout, so a
      // layout whose root is another class throws ClassCastException here.
      return new FragmentLobbyBinding((FrameLayout) rootView, actionButton, actionHintText, assignerText, attemptsText, dateTopicView, dueDateText, endDateText, lobbyLayout, lobbyMainInfoView, lottieErrorAnimation, noAttemptsText, noConnectionLayout, pauseAllowedLabel, progressBar, progressOverlay, questionsCountText, resultsHiddenLabel, startDateText, statusIcon, statusLayout, statusText, timeLimitText, titleText, tutorModeLabel);
    }
    // getResourceName returns the full package:type/entry form, so a missing title_text produces a
    // message ending in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
