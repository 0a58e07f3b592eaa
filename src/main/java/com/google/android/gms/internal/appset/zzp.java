package com.google.android.gms.internal.appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzp extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {
    public static final Api<Api.ApiOptions.NoOptions> k;
    public final Context i;
    public final GoogleApiAvailabilityLight j;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        zzn builder = new zzn();
        // One Api instance, keyed by a fresh ClientKey, is shared by all zzp objects.
        k = new Api<>("AppSet.API", builder, clientKey);
    }

    public zzp(Context context2, GoogleApiAvailabilityLight googleApiAvailabilityLight) {
        super(context2, k, Api.ApiOptions.n, GoogleApi.Settings.c);
        this.i = context2;
        this.j = googleApiAvailabilityLight;
    }

    @Override
    public final Task a() {
        // The service is called only when j.c(i, 212800000) returns 0.
        if (j.c(i, 212800000) == 0) {
            TaskApiCall.Builder builder = new TaskApiCall.Builder();
            builder.c = new Feature[]{com.google.android.gms.appset.zze.a};
            builder.a = new zzm(this);
            builder.b = false;
            builder.d = 27601;
            return c(0, builder.a());
        }
        // Otherwise the task fails at once with status code 17 and no remote call is made. Callers
        // see the failure through the returned task.
        return Tasks.d(new ApiException(new Status(17, null, null, null)));
    }
}
