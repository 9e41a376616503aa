/*
 * Calls onMapLoaded for code 1 without reading any arguments beyond the interface token, then
 * replies with a no-exception header.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MapLoadedCallbackStub extends Binder implements MapLoadedCallback {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Stays true for handled codes; only the default branch changes it.
        boolean result = true;

        switch (code) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
                onMapLoaded();
                reply.writeNoException();
                break;
            case IBinder.INTERFACE_TRANSACTION:
                // IBinder.INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
                break;
            default:
                result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }
}
