/*
 * Inflates the video_lecture layout unattached and binds its player, playback controls, texts and
 * overlays to final fields. inflate runs one long nested chain of lookups in a fixed order, and
 * the first absent ID ends in a NullPointerException naming it. header_child,
 * video_lecture_relative_layout and video_lecture_progress_bar are only checked for presence. Two
 * found views are not stored directly but wrapped through LoadingBinding.bind and
 * ProgressRowBinding2.bind. The root ConstraintLayout is stored twice, as the private root and as
 * controlsLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import de.selvivo.android.app.presentation.videolecture.NextLectureView;

public final class VideoLectureBinding implements ViewBinding {
	/**
	 * This is the same object as controlsLayout, and getRoot returns it.
	 */
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final FrameLayout adContainer;

	@NonNull
	public final ImageView closeButton;

	/**
	 * Not a child view: inflate passes the layout root here, so this field and getRoot() refer to
	 * one object.
	 */
	@NonNull
	public final ConstraintLayout controlsLayout;

	@NonNull
	public final TextView durationText;

	@NonNull
	public final ImageView fastForwardButton;

	@NonNull
	public final ImageView fullscreenButton;

	@NonNull
	public final RelativeLayout bottomBar;

	/**
	 * Found under player_container. playerView is a separate lookup, so both IDs must exist.
	 */
	@NonNull
	public final FrameLayout playerContainer;

	@NonNull
	public final StyledPlayerView playerView;

	@NonNull
	public final ImageView muteButton;

	@NonNull
	public final NextLectureView nextLectureView;

	/**
	 * Wraps the view found under footer_view.
	 */
	@NonNull
	public final LoadingBinding nextLectureOverlay;

	/**
	 * Wraps the view found under progress_view.
	 */
	@NonNull
	public final ProgressRowBinding2 progressOverlay;

	@NonNull
	public final androidx.mediarouter.app.MediaRouteButton routeButton;

	@NonNull
	public final ImageView playButton;

	@NonNull
	public final ImageView posterImage;

	@NonNull
	public final ImageView rewindButton;

	@NonNull
	public final ImageView settingsButton;

	@NonNull
	public final SeekBar seekBar;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView timeText;

	@NonNull
	public final TextView titleText;

	/**
	 * Called only from inflate, with twenty-three positional arguments. Eight are ImageViews and
	 * four are TextViews, so swapping two of the same type still compiles but binds the wrong
	 * views. The assignments below follow field order, not parameter order.
	 */
	private VideoLectureBinding(@NonNull final ConstraintLayout rootLayout,
			@NonNull final androidx.mediarouter.app.MediaRouteButton routeButton,
			@NonNull final ImageView playButton, @NonNull final SeekBar seekBar,
			@NonNull final ImageView fastForwardButton,
			@NonNull final ImageView rewindButton, @NonNull final ImageView muteButton,
			@NonNull final ConstraintLayout controlsLayout, @NonNull final ImageView settingsButton,
			@NonNull final ImageView fullscreenButton,
			@NonNull final FrameLayout playerContainer, @NonNull final StyledPlayerView playerView,
			@NonNull final ImageView closeButton, @NonNull final LoadingBinding nextLectureOverlay,
			@NonNull final ImageView posterImage,
			@NonNull final TextView titleText, @NonNull final TextView subtitleText,
			@NonNull final TextView timeText, @NonNull final RelativeLayout bottomBar,
			@NonNull final ProgressRowBinding2 progressOverlay,
			@NonNull final TextView durationText, @NonNull final FrameLayout adContainer,
			@NonNull final NextLectureView nextLectureView) {
		this.rootLayout = rootLayout;
		this.adContainer = adContainer;
		this.closeButton = closeButton;
		this.controlsLayout = controlsLayout;
		this.durationText = durationText;
		this.fastForwardButton = fastForwardButton;
		this.fullscreenButton = fullscreenButton;
		this.bottomBar = bottomBar;
		this.playerContainer = playerContainer;
		this.playerView = playerView;
		this.muteButton = muteButton;
		this.nextLectureView = nextLectureView;
		this.nextLectureOverlay = nextLectureOverlay;
		this.progressOverlay = progressOverlay;
		this.routeButton = routeButton;
		this.playButton = playButton;
		this.posterImage = posterImage;
		this.rewindButton = rewindButton;
		this.settingsButton = settingsButton;
		this.seekBar = seekBar;
		this.subtitleText = subtitleText;
		this.timeText = timeText;
		this.titleText = titleText;
	}

	@NonNull
	public static VideoLectureBinding inflate(@NonNull final LayoutInflater inflater,
			@Nullable final ViewGroup parent) {
		// The view is not attached to parent; parent only supplies layout parameters, and the
		// caller adds getRoot() to the hierarchy.
		final var root = inflater.inflate(R.layout.video_lecture, parent, false);
		// n is set to each ID just before its lookup, so the throw names the first one missing.
		// For example, with mute_button present but settings_button absent, n ends as
		// settings_button.
		int n = R.id.route_button;
		final var routeButton = (MediaRouteButton) ViewBindings.findChildViewById(root, R.id.route_button);
		if (routeButton != null) {
			n = R.id.play_button;
			final var playButton = (ImageView) ViewBindings.findChildViewById(root, R.id.play_button);
			if (playButton != null) {
				n = R.id.seek_bar;
				final var seekBar = (SeekBar) ViewBindings.findChildViewById(root, R.id.seek_bar);
				if (seekBar != null) {
					n = R.id.header_child;
					// header_child must exist, but the found TextView is not kept.
					if ((TextView) ViewBindings.findChildViewById(root, R.id.header_child) != null) {
						n = R.id.fast_forward_button;
						final var fastForwardButton = (ImageView) ViewBindings.findChildViewById(root, R.id.fast_forward_button);
						if (fastForwardButton != null) {
							n = R.id.rewind_button;
							final var rewindButton = (ImageView) ViewBindings.findChildViewById(root, R.id.rewind_button);
							if (rewindButton != null) {
								n = R.id.mute_button;
								final var muteButton = (ImageView) ViewBindings.findChildViewById(root, R.id.mute_button);
								// Once muteButton is found, the root is cast to ConstraintLayout
								// at once. A root of another type therefore throws
								// ClassCastException here, ahead of any later missing-view error.
								if (muteButton != null) {
									// The root view also serves as the controls layout.
									final var controlsLayout = (ConstraintLayout) root;
									n = R.id.settings_button;
									final var settingsButton = (ImageView) ViewBindings.findChildViewById(root, R.id.settings_button);
									if (settingsButton != null) {
										n = R.id.fullscreen_button;
										final var fullscreenButton = (ImageView) ViewBindings.findChildViewById(root, R.id.fullscreen_button);
										if (fullscreenButton != null) {
											// video_lecture_relative_layout is required but not
											// kept. bottomBar is a different RelativeLayout, found
											// under bottom_bar.
											n = R.id.video_lecture_relative_layout;
											if ((RelativeLayout) ViewBindings.findChildViewById(root, R.id.video_lecture_relative_layout) != null) {
												n = R.id.player_container;
												final var playerContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.player_container);
												if (playerContainer != null) {
													n = R.id.player_view;
													final var playerView = (StyledPlayerView) ViewBindings.findChildViewById(root, R.id.player_view);
													if (playerView != null) {
														n = R.id.close_button;
														final var closeButton = (ImageView) ViewBindings.findChildViewById(root, R.id.close_button);
														if (closeButton != null) {
															n = R.id.footer_view;
															// Fetched as a plain View and handed to
															// LoadingBinding.bind; only the resulting binding is
															// stored.
															final var overlayView = ViewBindings.findChildViewById(root, R.id.footer_view);
															if (overlayView != null) {
																// The bind call happens before the remaining
																// lookups, so if a later ID is missing the new
																// LoadingBinding is simply dropped.
																final var nextLectureOverlay = LoadingBinding.bind(overlayView);
																n = R.id.video_lecture_progress_bar;
																// video_lecture_progress_bar is only checked for
																// presence; the ProgressBar found here is not kept.
																if ((ProgressBar) ViewBindings.findChildViewById(root, R.id.video_lecture_progress_bar) != null) {
																	n = R.id.poster_image;
																	final var posterImage = (ImageView) ViewBindings.findChildViewById(root, R.id.poster_image);
																	if (posterImage != null) {
																		n = R.id.video_lecture_title_text;
																		final var titleText = (TextView) ViewBindings.findChildViewById(root, R.id.video_lecture_title_text);
																		if (titleText != null) {
																			n = R.id.video_lecture_subtitle_text;
																			final var subtitleText = (TextView) ViewBindings.findChildViewById(root, R.id.video_lecture_subtitle_text);
																			if (subtitleText != null) {
																				n = R.id.time_text;
																				final var timeText = (TextView) ViewBindings.findChildViewById(root, R.id.time_text);
																				if (timeText != null) {
																					n = R.id.bottom_bar;
																					final var bottomBar = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.bottom_bar);
																					if (bottomBar != null) {
																						n = R.id.progress_view;
																						// Likewise fetched untyped and wrapped with
																						// ProgressRowBinding2.bind into progressOverlay.
																						final var progressView = ViewBindings.findChildViewById(root, R.id.progress_view);
																						if (progressView != null) {
																							final var progressOverlay = ProgressRowBinding2.bind(progressView);
																							n = R.id.video_lecture_duration_text;
																							final var durationText = (TextView) ViewBindings.findChildViewById(root, R.id.video_lecture_duration_text);
																							if (durationText != null) {
																								// ad_container and next_lecture_view are checked
																								// last, so they are reported missing only when every
																								// earlier view exists.
																								n = R.id.ad_container;
																								final var adContainer = (FrameLayout) ViewBindings.findChildViewById(root, R.id.ad_container);
																								if (adContainer != null) {
																									n = R.id.next_lecture_view;
																									// The cast requires the view under next_lecture_view
																									// to be a NextLectureView.
																									final var nextLectureView = (NextLectureView) ViewBindings.findChildViewById(root, R.id.next_lecture_view);
																									if (nextLectureView != null) {
																										// controlsLayout is passed both first and eighth, so
																										// rootLayout and controlsLayout hold the same
																										// ConstraintLayout. The argument order must match
																										// the constructor exactly.
																										return new VideoLectureBinding(
																												controlsLayout,
																												routeButton,
																												playButton,
																												seekBar,
																												fastForwardButton,
																												rewindButton,
																												muteButton,
																												controlsLayout,
																												settingsButton,
																												fullscreenButton,
																												playerContainer,
																												playerView,
																												closeButton,
																												nextLectureOverlay,
																												posterImage,
																												titleText,
																												subtitleText,
																												timeText,
																												bottomBar,
																												progressOverlay,
																												durationText,
																												adContainer,
																												nextLectureView
																										);
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Any failed lookup lands here, and getResourceName turns n into its package:type/entry
		// name for the message.
		throw new NullPointerException(
				"Missing required view with ID: ".concat(
						root.getResources().getResourceName(n)));
	}

	/**
	 * Returns ConstraintLayout, narrower than View, so callers can use it without casting.
	 */
	@NonNull
	@Override
	public ConstraintLayout getRoot() {
		return this.rootLayout;
	}
}
