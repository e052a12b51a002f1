// Stand-in for Google Play services' PendingResultUtil: turns a PendingResult into a Task, which
// fails with an ApiException when the result's status is not a success.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Response;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PendingResultUtil {
    private PendingResultUtil() {
    }

    public static <R extends Result, T extends Response<R>> Task<T> toResponseTask(PendingResult<R> pendingResult, T response) {
        R result = pendingResult.await();
        if (!result.getStatus().isSuccess()) {
            return Tasks.forException(new ApiException(result.getStatus()));
        }
        response.setResult(result);
        return Tasks.forResult(response);
    }
}
