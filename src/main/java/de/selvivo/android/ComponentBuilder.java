package de.selvivo.android;

import A1.p_2;

import app.di.factories.AppComponent;
import app.di.factories.AppModule;

public final class ComponentBuilder {
  private AppModule component;


  public final void setComponent(AppModule component) {
    this.component = component;
  }

  public final AppComponent build() {
    // The module stored by setComponent is passed to p_2.a before the component is built.
    p_2.a(AppModule.class, component);
    return new AppComponentImpl(this.component);
  }


}
