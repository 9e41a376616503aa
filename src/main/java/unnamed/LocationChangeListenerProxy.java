/*
 * Forwards onLocationChanged to a remote binder as code 1, carrying the interface token and the
 * wrapper's binder. It waits for the reply only to rethrow a remote exception.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class LocationChangeListenerProxy implements LocationChangeListener {
    private IBinder binder;

    LocationChangeListenerProxy(IBinder remote) {
        this.binder = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void onLocationChanged(IObjectWrapper locationWrapper) throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();

        try {
            // WRITE
            in.writeInterfaceToken("com.google.android.gms.maps.internal.IOnLocationChangeListener");
            // A null wrapper is sent as a null binder.
            in.writeStrongBinder(locationWrapper != null ? locationWrapper.asBinder() : null);
            // SEND
            this.binder.transact(1, in, out, 0);
            // READ
            out.readException();

        } finally {
            // Both Parcels go back to the pool on every path, including when transact throws.
            out.recycle();
            in.recycle();
        }
    }
}
