/*
 * Stores the application on a CommentAdapter; onBindViewHolder reads it to get the current user.
 */
package app.presentation.comments;

import de.selvivo.android.SelvivoApplication;

public final class CommentAdapterInjector {

    public static void injectApplication(CommentAdapter target, SelvivoApplication application) {
        target.application = application;
    }
}
