/*
 * Empty interface; MediatorComponentBuilder.build returns one, implemented by
 * MediatorComponentImpl.
 */
package de.selvivo.android.app.modules.module_mediators;

public interface MediatorComponent {
}
