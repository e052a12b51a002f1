/*
 * Navigation destinations, each a singleton subclass whose only state is the route name passed to
 * the base constructor. getName returns that string; for example, CatalogRoute.INSTANCE.getName()
 * gives "CatalogComposable".
 */
package de.selvivo.android.app.presentation.learningpath.navigation;

public abstract class NavigationRoute {
    private final String name;

    public static final class ScormModuleRoute extends NavigationRoute {
        public static final ScormModuleRoute INSTANCE = new ScormModuleRoute();

        /**
         * Private constructors make INSTANCE the only object of each nested subclass, so routes of
         * these kinds can be compared by identity.
         */
        private ScormModuleRoute() {
            super("ScormModuleComposable");
        }
    }

    public static final class CatalogRoute extends NavigationRoute {
        public static final CatalogRoute INSTANCE = new CatalogRoute();

        private CatalogRoute() {
            super("CatalogComposable");
        }
    }

    public static final class LearningPathViewRoute extends NavigationRoute {
        public static final LearningPathViewRoute INSTANCE = new LearningPathViewRoute();

        private LearningPathViewRoute() {
            super("LearningPathViewComposable");
        }
    }

    public static final class LearningPathStepViewRoute extends NavigationRoute {
        public static final LearningPathStepViewRoute INSTANCE = new LearningPathStepViewRoute();

        private LearningPathStepViewRoute() {
            super("LearningPathStepViewComposable");
        }
    }

    /**
     * The constructor is public, so subclasses other than the four nested ones can be created with
     * any name.
     */
    public NavigationRoute(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
