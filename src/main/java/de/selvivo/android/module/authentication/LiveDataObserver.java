/*
 * Forwards LiveData changes to one of two targets by type. Type 0 passes the value as a
 * ResponseStatusCode to LoginActivity.handleAuthResult; any other type treats the value as a
 * Boolean for an AssignmentsFragment.
 */
package de.selvivo.android.module.authentication;

import androidx.lifecycle.Observer;

import app.home.AssignmentsFragment;

import de.selvivo.android.service.response.ResponseStatusCode;

public final class LiveDataObserver implements Observer
{

    public final int type;

    public final Object target;

    public LiveDataObserver(final Object target, final int type)
    {
        this.type = type;
        this.target = target;
    }


    @Override
    public void onChanged(Object responseStatusCode)
    {
        switch (type)
        {
            case 0:
                ((LoginActivity) target).handleAuthResult((ResponseStatusCode) responseStatusCode);
                break;
            default:
            {
                AssignmentsFragment fragment = (AssignmentsFragment) target;
                Boolean removed = (Boolean) responseStatusCode;
                // Unboxing needs a non-null Boolean. True reports a removed self-assignment and
                // false a delivery error, each with a null event argument.
                if (removed)
                {
                    fragment.onSelfAssignmentRemovedEvent(null);
                }
                else
                {
                    fragment.onNotDeliveredErrorEvent(null);
                }
            }
        }
    }
}
