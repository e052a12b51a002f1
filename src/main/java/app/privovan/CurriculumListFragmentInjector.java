/*
 * Static setter that assigns the application a CurriculumListFragment reads for its network check.
 */
package app.privovan;

import de.selvivo.android.SelvivoApplication;

public final class CurriculumListFragmentInjector {
    public static void setApplication(CurriculumListFragment curriculumListFragment, SelvivoApplication instance) {
        curriculumListFragment.app = instance;
    }
}
