/*
 * Sends onMarkerClick to a remote binder as code 1 with the interface token and the marker's
 * binder, then reads the boolean answer back from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class MarkerClickListenerProxy implements MarkerClickListener {
    private IBinder binder;

    MarkerClickListenerProxy(IBinder remote) {
        this.binder = remote;
    }

    /**
     * Get binder from proxy object
     *
     * @return IBinder
     */
    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final boolean onMarkerClick(MarkerDelegate markerDelegate) throws RemoteException {
        // This initial true never reaches the caller: every path that returns overwrites it, and a
        // failed call throws instead.
        boolean onMarkerClick = true;
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();

        try {
            // WRITE
            in.writeInterfaceToken("com.google.android.gms.maps.internal.IOnMarkerClickListener");
            in.writeStrongBinder(markerDelegate != null ? markerDelegate.asBinder() : null);
            // SEND
            this.binder.transact(1, in, out, 0);
            // READ
            out.readException();

            // Any nonzero int counts as true, so a reply of 1 gives true and 0 gives false.
            onMarkerClick = out.readInt() != 0;

            return onMarkerClick;

        } finally {
            out.recycle();
            in.recycle();
        }

    }

}
