/*
 * Static helper that writes a mediator straight into an AssignmentListAdapter's package-visible
 * injected field, without the app component.
 */
package app.ui.assignments;

import de.selvivo.android.app.modules.module_mediators.MedWhiteLabelMediator;

public final class AssignmentAdapterInjector {
  private AssignmentAdapterInjector() {

  }

  public static void setMediator(AssignmentListAdapter target, MedWhiteLabelMediator mediator) {
    target.mediator = mediator;
  }
}
