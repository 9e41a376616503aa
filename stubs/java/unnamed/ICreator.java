/*
 * Stands in for Play Services' maps ICreator binder interface, implemented by CreatorStub and CreatorProxy.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

public interface ICreator extends IInterface {
    void initialize(ObjectWrapper2 context) throws RemoteException;

    MapFragmentDelegate getMapFragmentDelegate(ObjectWrapper2 activity) throws RemoteException;

    MapViewDelegate newMapView(ObjectWrapper2 context, GoogleMapOptions options) throws RemoteException;

    MapsInitializerDelegate getMapsInitializer() throws RemoteException;

    OverlayDelegate getOverlayFactory() throws RemoteException;

    void initializeWithPriority(ObjectWrapper2 context, int priority) throws RemoteException;

    StreetViewPanoramaViewDelegate newStreetViewPanorama(ObjectWrapper2 context, StreetViewPanoramaOptions options) throws RemoteException;

    CameraUpdateDelegate newCameraUpdateDelegate(ObjectWrapper2 context) throws RemoteException;
}
