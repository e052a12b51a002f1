/*
 * Builder that holds an AppModule and turns it into an AppComponentImpl; build fails if
 * setComponent was never called with a module.
 */
package de.selvivo.android;

import dagger.internal.Preconditions;

import app.di.factories.AppComponent;
import app.di.factories.AppModule;

public final class ComponentBuilder {
  private AppModule component;


  public final void setComponent(AppModule component) {
    this.component = component;
  }

  public final AppComponent build() {
    Preconditions.checkBuilderRequirement(component, AppModule.class);
    return new AppComponentImpl(this.component);
  }


}
