/*
 * Immutable event that carries a scope name and its id; StructureTabsFragment posts it with the
 * "phase" scope.
 */
package de.selvivo.android.module.structure;

public final class ScopeEvent {
    private final String scope;
    private final long scopeId;

    public final String getScope() {
        return this.scope;
    }

    public final long getScopeId() {
        return this.scopeId;
    }

    public ScopeEvent(String scope, long value) {
        this.scope = scope;
        this.scopeId = value;
    }
}
