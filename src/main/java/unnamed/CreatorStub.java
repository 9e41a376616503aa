/*
 * Dispatches incoming Binder transactions for the ICreator interface to abstract methods that a
 * subclass implements, and turns an IBinder into an ICreator for callers. asInterface returns the
 * object itself when it lives in this process and otherwise wraps the binder in CreatorProxy,
 * whose transaction codes must match the switch in onTransact. Every handled code checks the
 * interface token first. It then unmarshals the arguments in the order the proxy wrote them, calls
 * the implementation, and writes a no-exception header followed by any returned binder. Returned
 * delegates always travel as binders, and a null result is written as a null binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public abstract class CreatorStub extends Binder implements ICreator {
    /**
     * A null binder gives null. The descriptor passed to queryLocalInterface is the same token
     * that onTransact enforces. A local match of the right type is returned directly and skips
     * Parcel marshalling. Anything else, including a local object of another type, is wrapped in a
     * new CreatorProxy.
     */
    public static ICreator asInterface(IBinder obj) {
        ICreator result;

        if (obj == null) {
            result = null;
        } else {
            IInterface iInterface = obj.queryLocalInterface("com.google.android.gms.maps.internal.ICreator");

            if (iInterface != null && iInterface instanceof ICreator) {
                result = (ICreator)iInterface;
            } else {
                result = new CreatorProxy(obj);
            }
        }

        return result;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean result;
        MapsInitializerDelegate localMapsInitializerDelegate;

        switch (code) {
            case 8:
                // enforceInterface throws when the caller's token differs, so no argument is read
                // from a Parcel meant for another interface.
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                CameraUpdateDelegate localCameraUpdateDelegate = newCameraUpdateDelegate(ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                // The no-exception header must come before the result, because the proxy calls
                // readException before it reads the returned binder.
                reply.writeNoException();

                IBinder iBinder2;
                // A null delegate is written as a null binder instead of failing on asBinder.
                if (localCameraUpdateDelegate != null) {
                    iBinder2 = localCameraUpdateDelegate.asBinder();
                } else {
                    iBinder2 = null;
                }

                reply.writeStrongBinder(iBinder2);
                result = true;
                break;
            case 1:
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                initialize(ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                result = true;
                break;
            case 2:
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                MapFragmentDelegate localMapFragmentDelegate = getMapFragmentDelegate(ObjectWrapperFactory.asInterface(data.readStrongBinder()));
                reply.writeNoException();

                IBinder iBinder1;
                if (localMapFragmentDelegate != null) {
                    iBinder1 = localMapFragmentDelegate.asBinder();
                } else {
                    iBinder1 = null;
                }

                reply.writeStrongBinder(iBinder1);
                result = true;
                break;
            case 3:
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");

                IObjectWrapper mapViewContext = ObjectWrapperFactory.asInterface(data.readStrongBinder());
                GoogleMapOptions localGoogleMapOptions;

                // The int is a presence flag. Nonzero means a GoogleMapOptions follows in the
                // Parcel, and 0 means the options argument was null. For example, the proxy writes
                // 1 and then the options, or only 0.
                if (data.readInt() != 0) {
                    GoogleMapOptionsCreator localGoogleMapOptionsCreator = GoogleMapOptions.CREATOR;
                    localGoogleMapOptions = localGoogleMapOptionsCreator.createFromParcel(data);
                } else {
                    localGoogleMapOptions = null;
                }

                MapViewDelegate localMapViewDelegate = newMapView(mapViewContext, localGoogleMapOptions);
                reply.writeNoException();

                IBinder iBinder3;
                if (localMapViewDelegate != null) {
                    iBinder3 = localMapViewDelegate.asBinder();
                } else {
                    iBinder3 = null;
                }

                reply.writeStrongBinder(iBinder3);
                result = true;
                break;
            case 4:
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                localMapsInitializerDelegate = getMapsInitializer();
                reply.writeNoException();

                IBinder iBinder5;
                if (localMapsInitializerDelegate != null) {
                    iBinder5 = localMapsInitializerDelegate.asBinder();
                } else {
                    iBinder5 = null;
                }

                reply.writeStrongBinder(iBinder5);
                result = true;
                break;
            case 5:
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                OverlayDelegate localOverlayDelegate = getOverlayFactory();
                reply.writeNoException();

                IBinder iBinder4;
                if (localOverlayDelegate != null) {
                    iBinder4 = localOverlayDelegate.asBinder();
                } else {
                    iBinder4 = null;
                }

                reply.writeStrongBinder(iBinder4);
                result = true;
                break;
            case 6:
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                // The binder is read before the int, which is the order initializeWithPriority in
                // the proxy writes them; swapping the reads would misinterpret the stream.
                initializeWithPriority(ObjectWrapperFactory.asInterface(data.readStrongBinder()), data.readInt());
                reply.writeNoException();
                result = true;
                break;
            case 7:
                data.enforceInterface("com.google.android.gms.maps.internal.ICreator");
                IObjectWrapper panoramaContext = ObjectWrapperFactory.asInterface(data.readStrongBinder());

                StreetViewPanoramaOptions localStreetViewPanoramaOptions;

                // Uses the same presence flag as the map-options case: nonzero means
                // StreetViewPanoramaOptions follow, 0 means null is passed on.
                if (data.readInt() != 0) {
                    StreetViewPanoramaOptionsCreator localStreetViewPanoramaOptionsCreator = StreetViewPanoramaOptions.CREATOR;
                    localStreetViewPanoramaOptions = localStreetViewPanoramaOptionsCreator.createFromParcel(data);

                } else {
                    localStreetViewPanoramaOptions = null;
                }

                StreetViewPanoramaViewDelegate localStreetViewPanoramaViewDelegate = newStreetViewPanorama(panoramaContext, localStreetViewPanoramaOptions);
                reply.writeNoException();

                IBinder iBinder6;
                if (localStreetViewPanoramaViewDelegate != null) {
                    iBinder6 = localStreetViewPanoramaViewDelegate.asBinder();
                } else {
                    iBinder6 = null;
                }

                reply.writeStrongBinder(iBinder6);
                result = true;
                break;
            case IBinder.INTERFACE_TRANSACTION:
                // IBinder.INTERFACE_TRANSACTION: reply with the interface descriptor
                reply.writeString("com.google.android.gms.maps.internal.ICreator");
                result = true;
                break;
            default:
                // Codes not listed above fall through to Binder's own handling, and its result
                // decides whether the transaction counts as handled.
                result = super.onTransact(code, data, reply, flags);
        }

        return result;
    }
}
