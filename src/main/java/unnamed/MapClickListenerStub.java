/*
 * Handles code 1 by unmarshalling an optional LatLng and passing it to onMapClick, then replies
 * with only a no-exception header.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract class MapClickListenerStub extends Binder implements MapClickListener {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result = true;

        switch (code) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnMapClickListener");
                LatLng localLatLng;

                // A nonzero flag means a LatLng follows in the Parcel. A 0 means none was sent,
                // and onMapClick receives null.
                if (data.readInt() != 0) {
                    LatLngCreator latLngCreator = LatLng.CREATOR;
                    localLatLng = latLngCreator.createFromParcel(data);
                } else {
                    localLatLng = null;
                }

                onMapClick(localLatLng);
                reply.writeNoException();
                break;
            case IBinder.INTERFACE_TRANSACTION:
                // IBinder.INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString("com.google.android.gms.maps.internal.IOnMapClickListener");
                break;
            default:
                // Other codes return Binder's default result.
                result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }
}
