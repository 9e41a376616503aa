/*
 * Handles code 1 by rebuilding the marker from the incoming binder and calling onInfoWindowClick,
 * then replies with only a no-exception header.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InfoWindowClickListenerStub extends Binder implements InfoWindowClickListener {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // True for every handled code; the default branch overwrites it with the superclass
        // result.
        boolean result = true;

        switch (code) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
                onInfoWindowClick(MarkerDelegateFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case IBinder.INTERFACE_TRANSACTION:
                // IBinder.INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
                break;
            default:
                result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }
}
