package com.google.android.gms.internal.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class zze extends zzb implements zzf {
    @Override
    public final boolean B(int i, Parcel parcel) {
        // Only transaction 1 is handled. Any other code is reported as unhandled.
        if (i != 1) {
            return false;
        }
        Parcelable.Creator<Status> creator = Status.CREATOR;
        int i2 = zzc.a;
        // Each parcelable is preceded by an int flag: 0 means null, otherwise the object follows.
        // Status must be read before the ID.
        Status status = (Status) (parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel));
        Parcelable.Creator<com.google.android.gms.appset.zzc> creator2 = com.google.android.gms.appset.zzc.CREATOR;
        com.google.android.gms.appset.zzc idParcel = (com.google.android.gms.appset.zzc) ((parcel.readInt() == 0 ? null : (Parcelable) creator2.createFromParcel(parcel)));
        zzo callback = (zzo) this;
        AppSetIdInfo info = idParcel == null ? null : new AppSetIdInfo(idParcel.A, idParcel.B);
        TaskCompletionSource source = callback.A;
        // When status.D0() is true, the task gets info, which is null if no ID parcel came.
        // Otherwise it gets an exception built from status.
        if (status.D0()) {
            source.b(info);
        } else {
            source.a(ApiExceptionUtil.a(status));
        }
        return true;
    }
}
