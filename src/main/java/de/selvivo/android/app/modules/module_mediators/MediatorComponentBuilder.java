package de.selvivo.android.app.modules.module_mediators;

import A1.p_2;

import app.di.factories.AppModule;

public final class MediatorComponentBuilder {
    private AppModule module;

    public final void setModule(AppModule appModule) {
        this.module = appModule;
    }

    /**
     * Uses whatever setModule stored last; if setModule was never called, null is passed on.
     */
    public final MediatorComponent build() {
        p_2.a(AppModule.class, this.module);
        return new MediatorComponentImpl(this.module);
    }
}
