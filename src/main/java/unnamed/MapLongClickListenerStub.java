/*
 * Handles code 1 by unmarshalling an optional LatLng and passing it to onMapLongClick. It then
 * replies with only a no-exception header.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract class MapLongClickListenerStub extends Binder implements MapLongClickListener {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result = true;

        switch (code) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnMapLongClickListener");
                LatLng localLatLng;
                // A nonzero flag means a LatLng follows. A 0 means the sender wrote none, and the
                // listener gets null.
                if (data.readInt() != 0) {
                    LatLngCreator latLngCreator = LatLng.CREATOR;
                    localLatLng = latLngCreator.createFromParcel(data);
                } else {
                    localLatLng = null;
                }

                onMapLongClick(localLatLng);
                reply.writeNoException();
                break;
            case IBinder.INTERFACE_TRANSACTION:
                // IBinder.INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString("com.google.android.gms.maps.internal.IOnMapLongClickListener");
                break;
            default:
                result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }
}
