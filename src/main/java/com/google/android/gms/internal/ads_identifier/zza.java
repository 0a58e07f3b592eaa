package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zza implements IInterface {
    public final IBinder A;

    public zza(IBinder binder) {
        this.A = binder;
    }

    /**
     * Sends parcel as transaction code i and returns the reply, which the caller must recycle. The
     * request parcel is always recycled here.
     */
    public final Parcel B(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.A.transact(i, parcel, obtain, 0);
            // Turns an exception written by the remote side into a local throw. On a
            // RuntimeException the reply is recycled first.
            obtain.readException();
            return obtain;
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.A;
    }
}
