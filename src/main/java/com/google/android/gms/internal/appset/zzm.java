package com.google.android.gms.internal.appset;

import android.os.Parcel;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Asks IAppSetService for the app set ID. The answer arrives later through the zzo callback, not
 * through this call's return.
 */
public final class zzm implements RemoteCall {
    public zzm(zzp owner) {
    }

    @Override
    public final void a(Api.Client client, Object obj) {
        try {
            BaseGmsClient gmsClient = (zzd) client;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
            zza service = (zzg) gmsClient.x();
            com.google.android.gms.appset.zza request = new com.google.android.gms.appset.zza(null, null);
            zzo callback = new zzo(taskCompletionSource);
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            int i = zzc.a;
            // The int 1 marks that a non-null request parcelable follows.
            obtain.writeInt(1);
            request.writeToParcel(obtain, 0);
            // The callback goes over as a binder so the service can call back into this process
            // and complete taskCompletionSource.
            obtain.writeStrongBinder(callback);
            Parcel obtain2 = Parcel.obtain();
            try {
                // Flag 0 makes a two-way call, so readException can surface a remote failure.
                service.A.transact(1, obtain, obtain2, 0);
                obtain2.readException();
            } finally {
                // Both parcels are recycled whether or not the call throws.
                obtain.recycle();
                obtain2.recycle();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
