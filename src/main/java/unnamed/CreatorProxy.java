/*
 * Client side of ICreator. Each method marshals its arguments into a pooled Parcel, sends them to
 * the remote binder under a fixed transaction code, and unmarshals the reply. The codes and
 * argument order match the switch in CreatorStub.onTransact, so the two must change together.
 * Every call is synchronous because transact gets flags 0, and both Parcels are recycled in
 * finally even when the remote side throws.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

final class CreatorProxy implements ICreator {
    /**
     * The remote end that every call goes through; asBinder hands it back so the proxy can itself
     * be written into a Parcel.
     */
    private IBinder binder;

    CreatorProxy(IBinder remote) {
        this.binder = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }


    @Override
    public final MapFragmentDelegate getMapFragmentDelegate(IObjectWrapper activity)
            throws RemoteException {
        // Both Parcels come from the pool and are recycled in finally, so neither may be used
        // after the method returns.
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();

        try {
            // WRITE
            in.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            // A null wrapper is sent as a null binder rather than raising an exception from
            // asBinder.
            in.writeStrongBinder(activity != null ? activity.asBinder() : null);

            // SEND
            this.binder.transact(2, in, out, 0);
            // READ
            out.readException();
            // readException has already rethrown any exception the stub reported, so this read is
            // reached only when the call succeeded.
            return MapFragmentDelegateFactory.asInterface(out.readStrongBinder());
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    @Override
    public final void initialize(IObjectWrapper context)
            throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();

        try {
            // WRITE
            in.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            in.writeStrongBinder(context != null ? context.asBinder() : null);

            // SEND
            this.binder.transact(1, in, out, 0);
            // READ
            out.readException();
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    @Override
    public final void initializeWithPriority(IObjectWrapper context, int priority)
            throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();

        try {
            // WRITE
            in.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            in.writeStrongBinder(context != null ? context.asBinder() : null);
            // The int goes after the binder, which is the order the stub reads them in.
            in.writeInt(priority);
            // SEND
            this.binder.transact(6, in, out, 0);
            // READ
            out.readException();
        } finally {
            out.recycle();
            in.recycle();
        }

    }

    @Override
    public final OverlayDelegate getOverlayFactory()
            throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();

        try {
            // WRITE
            in.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            // SEND
            this.binder.transact(5, in, out, 0);
            // READ
            out.readException();
            return OverlayDelegateFactory.asInterface(out.readStrongBinder());
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    @Override
    public final MapsInitializerDelegate getMapsInitializer() throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();

        try {
            // WRITE
            in.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            // SEND
            this.binder.transact(4, in, out, 0);
            // READ
            out.readException();
            return MapsInitializerDelegateFactory.asInterface(out.readStrongBinder());
        } finally {
            out.recycle();
            in.recycle();
        }

    }

    /**
     * @param options GoogleMapOptions optional
     */
    @Override
    public final MapViewDelegate newMapView(IObjectWrapper context, GoogleMapOptions options) throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();

        try {
            // WRITE
            in.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");

            in.writeStrongBinder(context != null ? context.asBinder() : null);
            // Writes 1 followed by the options, or only 0 when no options are given; the stub
            // reads this flag to decide whether to unmarshal a GoogleMapOptions.
            if(options != null) {
                in.writeInt(1);
                options.writeToParcel(in, 0);
            } else {
                in.writeInt(0);
            }
            // SEND
            this.binder.transact(3, in, out, 0);
            // READ
            out.readException();
            return MapViewDelegateFactory.asInterface(out.readStrongBinder());
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    /**
     * @param options StreetViewPanoramaOptions optional
     */
    @Override
    public final StreetViewPanoramaViewDelegate newStreetViewPanorama(IObjectWrapper context,
                                                                      StreetViewPanoramaOptions options)
            throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();

        try {
            // WRITE
            in.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            in.writeStrongBinder(context != null ? context.asBinder() : null);

            // The same presence flag as newMapView, here guarding StreetViewPanoramaOptions.
            if(options != null) {
                in.writeInt(1);
                options.writeToParcel(in, 0);
            } else {
                in.writeInt(0);
            }
            // SEND
            this.binder.transact(7, in, out, 0);
            // READ
            out.readException();
            return StreetViewPanoramaViewDelegateFactory.asInterface(out.readStrongBinder());
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    @Override
    public final CameraUpdateDelegate newCameraUpdateDelegate(IObjectWrapper context)
            throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();

        try {
            // WRITE
            in.writeInterfaceToken("com.google.android.gms.maps.internal.ICreator");
            in.writeStrongBinder(context != null ? context.asBinder() : null);

            // SEND
            this.binder.transact(8, in, out, 0);
            // READ
            out.readException();
            // The delegate comes back as a binder and its factory turns it into the interface.
            return CameraUpdateDelegateFactory.asInterface(out.readStrongBinder());
        } finally {
            out.recycle();
            in.recycle();
        }
    }

}
