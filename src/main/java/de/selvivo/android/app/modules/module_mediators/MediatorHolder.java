package de.selvivo.android.app.modules.module_mediators;

import android.app.Application;

import app.di.factories.AppModule;

import de.selvivo.android.SelvivoApplication;

public final class MediatorHolder {
    public ActivityMediator mediator;

    /**
     * Throws ClassCastException unless application is a SelvivoApplication. mediator is filled
     * before the constructor returns.
     */
    public MediatorHolder(Application application) {
        MediatorComponentBuilder mediatorComponentBuilder = new MediatorComponentBuilder();
        mediatorComponentBuilder.setModule(new AppModule((SelvivoApplication) application));
        ((MediatorComponentImpl) mediatorComponentBuilder.build()).injectMediator(this);
    }
}
