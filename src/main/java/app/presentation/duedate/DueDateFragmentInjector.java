/*
 * Static setters that fill DueDateFragment's package-private application, session and errorHandler
 * fields. They must run before the fragment reads those fields, as saveDueDate does.
 */
package app.presentation.duedate;

import de.selvivo.android.SelvivoApplication;

import app.prefs.AppSharedPreferences;
import app.prefs.MessageHelper;

public final class DueDateFragmentInjector {
  public static void injectApplication(DueDateFragment instance, SelvivoApplication arg1) {
    instance.application = arg1;
  }

  public static void injectSession(DueDateFragment instance, AppSharedPreferences arg1) {
    instance.session = arg1;
  }

  public static void injectErrorHandler(DueDateFragment instance, MessageHelper arg1) {
    instance.errorHandler = arg1;
  }
}
