/*
 * Stands in for Play Services' maps ICreator binder interface, implemented by CreatorStub and CreatorProxy.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public interface ICreator extends IInterface {
    void initialize(IObjectWrapper context) throws RemoteException;

    MapFragmentDelegate getMapFragmentDelegate(IObjectWrapper activity) throws RemoteException;

    MapViewDelegate newMapView(IObjectWrapper context, GoogleMapOptions options) throws RemoteException;

    MapsInitializerDelegate getMapsInitializer() throws RemoteException;

    OverlayDelegate getOverlayFactory() throws RemoteException;

    void initializeWithPriority(IObjectWrapper context, int priority) throws RemoteException;

    StreetViewPanoramaViewDelegate newStreetViewPanorama(IObjectWrapper context, StreetViewPanoramaOptions options) throws RemoteException;

    CameraUpdateDelegate newCameraUpdateDelegate(IObjectWrapper context) throws RemoteException;
}
