// Stand-in for Google Play services' PendingResult (play-services-base): the answer of a Google API
// call. Here every answer is known when the call returns.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    public abstract R await();
}
