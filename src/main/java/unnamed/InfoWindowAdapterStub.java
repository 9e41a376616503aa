/*
 * Receives InfoWindowAdapter calls over Binder and routes them to the subclass: code 1 goes to
 * getInfoWindow and code 2 to getInfoContents, the same codes InfoWindowAdapterProxy sends. Each
 * handled call checks the interface token and rebuilds the marker from its binder. It then replies
 * with a no-exception header followed by the result binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InfoWindowAdapterStub extends Binder implements InfoWindowAdapter {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;

        switch (code) {
            case 2:
                data.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                IObjectWrapper infoContents = getInfoContents(MarkerDelegateFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();

                IBinder iBinder2;
                // A null result is written as a null binder, so a subclass may return null without
                // breaking the reply format.
                if (infoContents != null) {
                    iBinder2 = infoContents.asBinder();
                } else {
                    iBinder2 = null;
                }

                reply.writeStrongBinder(iBinder2);
                result = true;
                break;
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IInfoWindowAdapter");
                IObjectWrapper infoWindow = getInfoWindow(MarkerDelegateFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();

                IBinder iBinder1;
                if (infoWindow != null) {
                    iBinder1 = infoWindow.asBinder();
                } else {
                    iBinder1 = null;
                }

                reply.writeStrongBinder(iBinder1);
                result = true;
                break;
            case IBinder.INTERFACE_TRANSACTION:
                // IBinder.INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString("com.google.android.gms.maps.internal.IInfoWindowAdapter");

                result = true;
                break;
            default:
                // Any other code goes to Binder's default handling, and its return value is passed
                // back.
                result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }
}
