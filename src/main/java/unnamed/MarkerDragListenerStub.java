/*
 * Routes code 1 to onMarkerDragStart, 2 to onMarkerDrag and 3 to onMarkerDragEnd, each with a
 * marker rebuilt from the incoming binder. Every handled call replies with only a no-exception
 * header. The cases appear out of numeric order, which has no effect because a switch matches by
 * value.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class MarkerDragListenerStub extends Binder implements MarkerDragListener {
    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;

        switch (code) {
            case 2:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnMarkerDragListener");
                onMarkerDrag(MarkerDelegateFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                result = true;
                break;
            case 3:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnMarkerDragListener");
                onMarkerDragEnd(MarkerDelegateFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                result = true;
                break;
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.IOnMarkerDragListener");
                onMarkerDragStart(MarkerDelegateFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                result = true;
                break;
            case IBinder.INTERFACE_TRANSACTION:
                // IBinder.INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString("com.google.android.gms.maps.internal.IOnMarkerDragListener");
                result = true;
                break;
            default:
                // Codes other than 1 to 3 and the descriptor query take Binder's default result.
                result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }

}
