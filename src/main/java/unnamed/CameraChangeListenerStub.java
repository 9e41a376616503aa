/*
 * Unmarshals onCameraChange calls that arrive under code 1 and passes the position to the
 * subclass. It then acknowledges the call with a no-exception header and no other reply data.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraChangeListenerStub extends Binder implements CameraChangeListener {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;

        switch (code) {
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnCameraChangeListener");

                CameraPosition localCameraPosition;
                // A nonzero int means a CameraPosition follows in the Parcel. A 0 means the sender
                // had none, and the listener is then called with null.
                if (data.readInt() != 0) {
                    CameraPositionCreator cameraPositionCreator = CameraPosition.CREATOR;
                    localCameraPosition = cameraPositionCreator.createFromParcel(data);
                } else {
                    localCameraPosition = null;
                }

                onCameraChange(localCameraPosition);
                reply.writeNoException();
                result = true;
                break;
            case IBinder.INTERFACE_TRANSACTION:
                // IBinder.INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString("com.google.android.gms.maps.internal.IOnCameraChangeListener");
                result = true;
                break;
            default:
                // Codes other than 1 and the descriptor query are left to Binder's default
                // handling.
                result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }
}
