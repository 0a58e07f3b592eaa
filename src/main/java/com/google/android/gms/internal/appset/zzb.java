package com.google.android.gms.internal.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class zzb extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean B(int i, Parcel parcel) {
        throw null;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 16777215 (0x00FFFFFF) are outside the user transaction range, so Binder's
        // own handling gets them first. Unhandled ones still reach B.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // User codes must carry this binder's interface token, checked before B reads any
            // data.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        return B(i, parcel);
    }
}
