package com.google.android.gms.internal.appset;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzq implements Continuation {
    public final zzr b;

    @Override
    public final Object d(Task task) {
        // When p() or n() is true, the task is passed through unchanged. Failures that are not
        // ApiException are passed through too.
        if (task.p() || task.n()) {
            return task;
        }
        Exception exception = task.k();
        if (!(exception instanceof ApiException)) {
            return task;
        }
        int i = ((ApiException) exception).A.A;
        // Codes 43001, 43002, 43003 and 17 start a new request through b.b.a(). Codes 43000 and 15
        // become plain exceptions with a message. Other codes keep the original task.
        if (i == 43001 || i == 43002 || i == 43003 || i == 17) {
            return this.b.b.a();
        }
        if (i == 43000) {
            return Tasks.d(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
        }
        if (i != 15) {
            return task;
        }
        return Tasks.d(new Exception("The operation to get app set ID timed out. Please try again later."));
    }

    public zzq(zzr owner) {
        this.b = owner;
    }
}
