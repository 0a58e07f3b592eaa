package com.google.android.gms.internal.appset;

import com.google.android.gms.tasks.TaskCompletionSource;

final class zzo extends zze {
    public final TaskCompletionSource A;

    public zzo(TaskCompletionSource taskCompletionSource) {
        this.A = taskCompletionSource;
        // Binder.getInterfaceDescriptor returns this descriptor, so the token check in
        // zzb.onTransact expects it from callers.
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
}
