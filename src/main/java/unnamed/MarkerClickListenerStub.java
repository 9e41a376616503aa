/*
 * Handles code 1 by rebuilding the marker from its binder and calling onMarkerClick. It then
 * replies with the no-exception header and the boolean result.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MarkerClickListenerStub extends Binder implements MarkerClickListener {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;

        switch (code) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnMarkerClickListener");
                boolean onMarkerClick = onMarkerClick(MarkerDelegateFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                // The boolean travels as an int, 1 for true and 0 for false, after the header that
                // the proxy reads first.
                reply.writeInt(onMarkerClick ? 1 : 0);
                result = true;
                break;
            case IBinder.INTERFACE_TRANSACTION:
                // IBinder.INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString("com.google.android.gms.maps.internal.IOnMarkerClickListener");
                result = true;
                break;
            default:
                result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }
}
