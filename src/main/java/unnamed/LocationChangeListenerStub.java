/*
 * Turns code 1 transactions into onLocationChanged calls, rebuilding the wrapper from its binder;
 * LocationChangeListenerProxy sends under the same code and token.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LocationChangeListenerStub extends Binder implements LocationChangeListener {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result = true;

        switch (code) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                onLocationChanged(ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                // This empty no-exception reply is what lets the proxy's readException return
                // normally.
                reply.writeNoException();
                break;
            case IBinder.INTERFACE_TRANSACTION:
                // IBinder.INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString("com.google.android.gms.maps.internal.IOnLocationChangeListener");
                break;
            default:
                result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }
}
