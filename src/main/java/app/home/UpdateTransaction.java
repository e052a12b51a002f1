package app.home;

import de.selvivo.android.model.Course;
import de.selvivo.android.module.structure.StructureTabsFragment;

import io.realm.Realm;

/**
 * Kind 0 updates the given course; any other kind lets the structure fragment mark its course
 * as the default one.
 */
public final class UpdateTransaction implements Realm.Transaction
{
	public final int kind;
	public final Object target;

	public UpdateTransaction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void execute(Realm realm) {
		// The target must match the kind or the cast throws. The realm is only passed on for kinds
		// other than 0.
		switch (this.kind) {
			case 0:
				Course.updateCourse((Course) this.target);
				return;
			default:
				StructureTabsFragment.markCourseDefault((StructureTabsFragment) this.target, realm);
		}
	}
}
