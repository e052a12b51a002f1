/*
 * Collects the AppModule and creates the component from it; setModule must run before build.
 */
package de.selvivo.android.app.modules.module_mediators;

import dagger.internal.Preconditions;

import app.di.factories.AppModule;

public final class MediatorComponentBuilder {
    private AppModule module;

    public final void setModule(AppModule appModule) {
        this.module = appModule;
    }

    public final MediatorComponent build() {
        // Throws IllegalStateException if module was never set or was set to null.
        Preconditions.checkBuilderRequirement(this.module, AppModule.class);
        return new MediatorComponentImpl(this.module);
    }
}
