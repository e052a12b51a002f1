/*
 * Pairs an assignments response with the resolver that requested it. The response is fixed at
 * construction; the resolver is attached afterwards.
 */
package contentevents;

import de.selvivo.android.dao.model.assignments.AssignmentsResponse;
import de.selvivo.android.module.home.ItemsContentResolver;

/**
 * Carries the assignments of a response and the resolver the request was made with.
 */
public final class AssignmentsReceivedEvent {
    private final AssignmentsResponse response;
    /**
     * Not final, and null until setContentResolver is called, so getResolver returns null before
     * then.
     */
    private ItemsContentResolver resolver;

    public AssignmentsReceivedEvent(AssignmentsResponse response) {
        this.response = response;
    }

    public final AssignmentsResponse getResponse() {
        return this.response;
    }

    public final ItemsContentResolver getResolver() {
        return this.resolver;
    }

    public final void setContentResolver(ItemsContentResolver resolver) {
        this.resolver = resolver;
    }
}
