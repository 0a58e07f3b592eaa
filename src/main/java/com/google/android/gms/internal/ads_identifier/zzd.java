package com.google.android.gms.internal.ads_identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client proxy for IAdvertisingIdService. Each call writes the interface token first and recycles
 * the reply after reading it.
 */
public final class zzd extends zza implements zzf {
    @Override
    public final String c() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel transact = B(obtain, 1);
        String readString = transact.readString();
        transact.recycle();
        return readString;
    }

    @Override
    public final boolean d() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int i = zzc.a;
        // Transaction 2 sends a single int argument, 1.
        obtain.writeInt(1);
        Parcel transact = B(obtain, 2);
        // A nonzero reply int means true.
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    @Override
    public final boolean g() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Transaction 6 sends no arguments. A nonzero reply int means true.
        Parcel transact = B(obtain, 6);
        int i = zzc.a;
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    public zzd(IBinder iBinder) {
        super(iBinder);
    }
}
