/*
 * Dispatches code 1 to onIndoorBuildingFocused with no arguments and code 2 to
 * onIndoorBuildingChanged with a building rebuilt from its binder. Both cases reply with only a
 * no-exception header.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class IndoorStateChangeListenerStub extends Binder implements IndoorStateChangeListener {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Starts as true so the handled cases need not set it; only the default branch replaces it
        // with the superclass result.
        boolean result = true;

        switch (code) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
                onIndoorBuildingFocused();
                reply.writeNoException();
                break;
            case 2:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
                onIndoorBuildingChanged(IndoorBuildingFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case IBinder.INTERFACE_TRANSACTION:
                // IBinder.INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
                break;
            default:
                // Unknown codes take Binder's result, which may be false.
                result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }
}
