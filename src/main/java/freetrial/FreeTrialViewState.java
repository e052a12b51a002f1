/*
 * Mutable holder that refreshView fills and bindViewState reads. The status string comes from the
 * constructor, and the other values stay null or 0 until their setters run.
 */
package freetrial;

/**
 * Holds the icon, texts and trial status shown by the free trial screen.
 */
public final class FreeTrialViewState {
	/**
	 * A value of 0 means no icon, and bindViewState then leaves the thumbnail untouched.
	 */
	private int iconResId;
	private String title;
	private String description;
	private String subDescription;
	private String state;

	public FreeTrialViewState(String state) {
		this.state = state;
	}

	public final String getTitle() {
		return title;
	}

	public final int getIconResId() {
		return iconResId;
	}

	public final String getDescription() {
		return description;
	}

	public final String getSubDescription() {
		return subDescription;
	}

	public final String getState() {
		return state;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setIconResId(int iconResId) {
		this.iconResId = iconResId;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final void setSubDescription(String subDescription) {
		this.subDescription = subDescription;
	}

	/**
	 * Replaces the constructor's status so that bindViewState takes its premium_expired branch.
	 */
	public final void markPremiumExpired() {
		state = "premium_expired";
	}
}
