/*
 * Sends InfoWindowAdapter calls to a remote binder, using code 1 for getInfoWindow and code 2 for
 * getInfoContents as InfoWindowAdapterStub expects. Each call writes the interface token and the
 * marker's binder, then blocks until the reply arrives. It rethrows any remote exception and
 * converts the returned binder into an IObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class InfoWindowAdapterProxy implements InfoWindowAdapter {
    private IBinder binder;

    InfoWindowAdapterProxy(IBinder remote) {
        this.binder = remote;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final IObjectWrapper getInfoWindow(MarkerDelegate marker) throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();

        try {
            // WRITE
            in.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
            // A null marker is sent as a null binder.
            in.writeStrongBinder(marker != null ? marker.asBinder() : null);

            // SEND
            this.binder.transact(1, in, out, 0);
            // READ
            out.readException();
            return ObjectWrapperFactory.asInterface(out.readStrongBinder());
        } finally {
            // Recycling in finally returns both Parcels to the pool even when transact or
            // readException throws.
            out.recycle();
            in.recycle();
        }

    }

    @Override
    public final IObjectWrapper getInfoContents(MarkerDelegate marker) throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();

        try {
            // WRITE
            in.writeInterfaceToken("com.google.android.gms.maps.internal.IInfoWindowAdapter");
            in.writeStrongBinder(marker != null ? marker.asBinder() : null);

            // SEND
            this.binder.transact(2, in, out, 0);
            // READ
            out.readException();
            return ObjectWrapperFactory.asInterface(out.readStrongBinder());
        } finally {
            out.recycle();
            in.recycle();
        }

    }

}
