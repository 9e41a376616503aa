/*
 * Checks Play Services pieces without a device. Wallet objects must round-trip through their
 * parcel creators, and creators must reject a bad header or a field that runs past its declared
 * size. Map listener stubs must turn Binder transactions into method calls, and proxies must carry
 * calls to local stubs. The wallet fragment delegate must forward lifecycle calls to a remote
 * object, and the wallet fragment must fall back to a placeholder button. The calls field
 * collects, in order, what stubs and proxies receive; JUnit makes a new instance per test, so it
 * starts empty in each.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.common.internal.safeparcel.a$a;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.internal.jm;
import com.google.android.gms.internal.js;
import com.google.android.gms.internal.ju;
import com.google.android.gms.internal.jw;
import com.google.android.gms.internal.jy;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wallet.Address;
import com.google.android.gms.wallet.InstrumentInfo;
import com.google.android.gms.wallet.LineItem;
import com.google.android.gms.wallet.LoyaltyWalletObject;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.OfferWalletObject;
import com.google.android.gms.wallet.fragment.WalletFragment;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;
import com.google.android.gms.wallet.fragment.WalletFragmentStyle;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayServicesPiecesTest {
    /**
     * The package prefix of every maps interface descriptor; tokens and descriptor checks append
     * the interface name.
     */
    private static final String MAPS = "com.google.android.gms.maps.internal.";
    private final List<Object> calls = new ArrayList<>();

    @Test
    public void walletObjectsComeBackEqualFromTheirParcels() {
        // Nulls, a list holding null and an empty list are mixed in, so the round trip covers
        // absent and empty values as well as filled ones.
        LoyaltyWalletObject loyalty = new LoyaltyWalletObject(1, "id", "account", "issuer", "program", null, "name",
                "barcode", "alt", "type", "value", 2, list(new jy()), new ju(), list(new LatLng(), null), "class",
                null, list(new jm()), true, list(new jw()), list(new js()), list(), null);
        // Arrays with null entries check that the creator keeps each element's position when some
        // are absent.
        MaskedWallet wallet = new MaskedWallet(3, "google-tx", null, new String[] {"VISA 1111", null}, "buyer@example.org",
                new Address(), null, new LoyaltyWalletObject[] {loyalty}, new OfferWalletObject[] {null, new OfferWalletObject()},
                new UserAddress(), null, new InstrumentInfo[] {new InstrumentInfo(1, "VISA", null)});
        // WalletFragmentInitParamsCreator writes through a static method, so this lambda adapts it
        // to roundTrip's writer shape.
        WalletFragmentInitParams params = roundTrip(new WalletFragmentInitParams(1, "account", new MaskedWalletRequest(), 4, wallet),
                (object, parcel) -> WalletFragmentInitParamsCreator.writeToParcel(object, parcel, 0), new WalletFragmentInitParamsCreator());
        // The assertions that follow compare fields of the copy with what was passed in, including
        // nulls that must stay null and the list whose second element is null.
        MaskedWallet copy = params.e;
        assertEquals("account", params.b);
        assertTrue(params.c != null && copy.f != null && copy.g == null && copy.c == null && copy.k == null);
        assertArrayEquals(wallet.d, copy.d);
        assertNull(copy.i[0]);
        assertEquals("VISA", copy.l[0].b);
        assertNull(copy.l[0].c);
        LoyaltyWalletObject loyaltyCopy = copy.h[0];
        assertEquals(Arrays.asList("name", null, true, 2), Arrays.asList(loyaltyCopy.g, loyaltyCopy.f, loyaltyCopy.s, loyaltyCopy.l));
        assertTrue(loyaltyCopy.o.get(0) instanceof LatLng && loyaltyCopy.o.get(1) == null && loyaltyCopy.v.isEmpty());
        assertTrue(loyaltyCopy.n != null && loyaltyCopy.w == null && loyaltyCopy.m.get(0) instanceof jy);

        Bundle attributes = new Bundle();
        attributes.putFloat("buyButtonWidth", 200f);
        WalletFragmentOptions options = roundTrip(new WalletFragmentOptions(1, 2, 3, new WalletFragmentStyle(1, attributes, 5), 4),
                (object, parcel) -> object.writeToParcel(parcel, 0), WalletFragmentOptions.CREATOR);
        assertEquals(200f, options.d.b.getFloat("buyButtonWidth"), 0f);
        // A static writeToParcel(item, parcel) already has the writer's shape, so a method
        // reference fits directly.
        LineItem item = roundTrip(new LineItem(1, "Coffee", "2", "3.50", "7.00", 0, null), LineItemCreator::writeToParcel, new LineItemCreator());
        assertEquals("7.00", item.e);
        assertNull(item.g);
    }

    private static List list(Object... elements) {
        // Returns a mutable copy, so the constructors get an ArrayList even when there are no
        // elements.
        return new ArrayList<>(Arrays.asList(elements));
    }

    // Reads back what writer wrote, checks that all of it was read and that the copy writes the same bytes.
    private static <T> T roundTrip(T object, BiConsumer<T, Parcel> writer, Parcelable.Creator creator) {
        Parcel parcel = Parcel.obtain();
        writer.accept(object, parcel);
        parcel.setDataPosition(0);
        // The creator is raw, so this cast is unchecked; a creator of the wrong type would only
        // fail later, where the copy is used.
        T copy = (T) creator.createFromParcel(parcel);
        // Any byte left unread means the reader and writer disagree on the layout.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        Parcel again = Parcel.obtain();
        writer.accept(copy, again);
        // Byte equality also covers the fields the assertions do not name.
        assertArrayEquals(parcel.marshall(), again.marshall());
        return copy;
    }

    @Test
    public void creatorsRejectAWrongObjectHeaderAndAnOverread() {
        Parcel wrongHeader = Parcel.obtain();
        // 1234 as the header id is refused outright.
        wrongHeader.writeInt(0xFFFF0000 | 1234);
        wrongHeader.writeInt(0);
        wrongHeader.setDataPosition(0);
        try {
            new InstrumentInfoCreator().createFromParcel(wrongHeader);
            fail();
        } catch (a$a e) {
            assertTrue(e.getMessage().startsWith("Expected object header"));
        }
        Parcel overread = Parcel.obtain();
        // 20293 passes the header check, so this case gets as far as the size check.
        overread.writeInt(0xFFFF0000 | 20293);
        // A declared size of 4 after the two header ints puts the end at 8 + 4 = 12, and the field
        // written next runs past it.
        overread.writeInt(4);
        SafeParcelHelper.writeInt(overread, 1, 7);
        overread.setDataPosition(0);
        try {
            new InstrumentInfoCreator().createFromParcel(overread);
            fail();
        } catch (a$a e) {
            assertTrue(e.getMessage().startsWith("Overread allowed size end=12"));
        }
    }

    @Test
    public void listenerStubsTurnTransactionsIntoCalls() throws RemoteException {
        Binder marker = new Binder();
        send(new CameraChangeListenerStub() {
            @Override public IBinder asBinder() { return this; }
            @Override public void onCameraChange(CameraPosition position) { calls.add(position); }
        }, "IOnCameraChangeListener", 1, data -> parcelable(data, new CameraPosition()));
        Binder indoor = new IndoorStateChangeListenerStub() {
            @Override public IBinder asBinder() { return this; }
            @Override public void onIndoorBuildingFocused() { calls.add("focused"); }
            @Override public void onIndoorBuildingChanged(IndoorBuilding building) { calls.add(building.asBinder()); }
        };
        // Code 1 on the indoor listener carries no arguments; code 2 carries a building binder.
        send(indoor, "IOnIndoorStateChangeListener", 1, data -> { });
        send(indoor, "IOnIndoorStateChangeListener", 2, data -> data.writeStrongBinder(marker));
        send(new InfoWindowClickListenerStub() {
            @Override public IBinder asBinder() { return this; }
            @Override public void onInfoWindowClick(MarkerDelegate delegate) { calls.add(delegate.asBinder()); }
        }, "IOnInfoWindowClickListener", 1, data -> data.writeStrongBinder(marker));
        Binder mapClick = new MapClickListenerStub() {
            @Override public IBinder asBinder() { return this; }
            @Override public void onMapClick(LatLng point) { calls.add(point); }
        };
        send(mapClick, "IOnMapClickListener", 1, data -> parcelable(data, new LatLng()));
        // Flag 0 means no parcelable, so onMapClick gets null, which is the null at index 5 below.
        send(mapClick, "IOnMapClickListener", 1, data -> data.writeInt(0));
        send(new MapLoadedCallbackStub() {
            @Override public IBinder asBinder() { return this; }
            @Override public void onMapLoaded() { calls.add("loaded"); }
        }, "IOnMapLoadedCallback", 1, data -> { });
        send(new MapLongClickListenerStub() {
            @Override public IBinder asBinder() { return this; }
            @Override public void onMapLongClick(LatLng point) { calls.add(point); }
        }, "IOnMapLongClickListener", 1, data -> parcelable(data, new LatLng()));
        Binder drag = new MarkerDragListenerStub() {
            @Override public IBinder asBinder() { return this; }
            @Override public void onMarkerDragStart(MarkerDelegate delegate) { calls.add("start"); }
            @Override public void onMarkerDrag(MarkerDelegate delegate) { calls.add("drag"); }
            @Override public void onMarkerDragEnd(MarkerDelegate delegate) { calls.add(delegate.asBinder()); }
        };
        // Codes 1 to 3 map to drag start, drag and drag end, in that order.
        for (int code = 1; code <= 3; code++) send(drag, "IOnMarkerDragListener", code, data -> data.writeStrongBinder(marker));
        // Index trace: 0 camera, 1 focused, 2 building, 3 info-window marker, 4 click point, 5
        // null click, 6 loaded, 7 long-click point, 8 to 10 the drag calls. The delegates' binders
        // come back as the same marker object because the transaction stays in one process.
        assertTrue(calls.get(0) instanceof CameraPosition && calls.get(4) instanceof LatLng && calls.get(7) instanceof LatLng);
        assertEquals(Arrays.asList("focused", marker, marker), calls.subList(1, 4));
        assertEquals(Arrays.asList(null, "loaded"), calls.subList(5, 7));
        assertEquals(Arrays.asList("start", "drag", marker), calls.subList(8, 11));
    }

    private static void parcelable(Parcel data, Parcelable value) {
        // 1 marks a non-null parcelable; the stubs read this flag before the value.
        data.writeInt(1);
        value.writeToParcel(data, 0);
    }

    // Sends one transaction to the stub, then checks the stub's interface descriptor.
    private static void send(Binder stub, String name, int code, Consumer<Parcel> arguments) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(MAPS + name);
        arguments.accept(data);
        // A false return would mean the stub did not handle this code.
        assertTrue(stub.transact(code, data, reply, 0));
        // Throws if the stub wrote an exception into the reply.
        reply.readException();
        assertEquals(MAPS + name, descriptorOf(stub));
    }

    private static String descriptorOf(IBinder stub) throws RemoteException {
        Parcel reply = Parcel.obtain();
        // INTERFACE_TRANSACTION makes a Binder write its descriptor into the reply, which is read
        // here as a string.
        stub.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0);
        return reply.readString();
    }

    @Test
    public void proxiesReachTheirStubsWithTheSameArguments() throws RemoteException {
        Binder marker = new Binder();
        Binder wrapper = new Binder();
        // Each proxy wraps a local stub, so its calls go through a real transaction, and the
        // stub's recorded arguments show what the proxy wrote.
        InfoWindowAdapter adapter = new InfoWindowAdapterProxy(new InfoWindowAdapterStub() {
            @Override public IBinder asBinder() { return this; }

            @Override
            public IObjectWrapper getInfoWindow(MarkerDelegate delegate) {
                calls.add(delegate.asBinder());
                return () -> wrapper;
            }

            @Override
            public IObjectWrapper getInfoContents(MarkerDelegate delegate) {
                calls.add(delegate);
                return null;
            }
        });
        // The wrapper returned by the stub must come back as the same binder through the proxy's
        // reply.
        assertSame(wrapper, adapter.getInfoWindow(() -> marker).asBinder());
        // A null delegate passes through as null, and the stub's null result returns as null.
        assertNull(adapter.getInfoContents(null));
        LocationChangeListener location = new LocationChangeListenerProxy(new LocationChangeListenerStub() {
            @Override public IBinder asBinder() { return this; }
            @Override public void onLocationChanged(IObjectWrapper location) { calls.add(location.asBinder()); }
        });
        location.onLocationChanged(() -> wrapper);
        MarkerClickListener click = new MarkerClickListenerProxy(new MarkerClickListenerStub() {
            @Override public IBinder asBinder() { return this; }

            @Override
            public boolean onMarkerClick(MarkerDelegate delegate) {
                calls.add(delegate.asBinder());
                return true;
            }
        });
        assertTrue(click.onMarkerClick(() -> marker));
        // Order: marker from getInfoWindow, null from getInfoContents, wrapper from the location
        // change, marker from the click.
        assertEquals(Arrays.asList(marker, null, wrapper, marker), calls);
        assertEquals(Arrays.asList(MAPS + "IInfoWindowAdapter", MAPS + "IOnLocationChangeListener", MAPS + "IOnMarkerClickListener"),
                Arrays.asList(descriptorOf(adapter.asBinder()), descriptorOf(location.asBinder()), descriptorOf(click.asBinder())));

        calls.clear();
        // Calls go through whatever asInterface returns for this binder, and the results and
        // recorded arguments must match what the stub received and returned.
        ICreator creator = CreatorStub.asInterface(new CreatorStub() {
            @Override public IBinder asBinder() { return this; }
            @Override public void initialize(IObjectWrapper context) { calls.add(context.asBinder()); }
            @Override public MapFragmentDelegate getMapFragmentDelegate(IObjectWrapper activity) { return () -> activity.asBinder(); }

            @Override
            public MapViewDelegate newMapView(IObjectWrapper context, GoogleMapOptions options) {
                calls.add(options);
                // Null options must reach the stub as null, and the null result must come back as
                // null.
                return options == null ? null : () -> context.asBinder();
            }

            @Override public MapsInitializerDelegate getMapsInitializer() { return () -> marker; }
            @Override public OverlayDelegate getOverlayFactory() { return null; }
            @Override public void initializeWithPriority(IObjectWrapper context, int priority) { calls.add(priority); }

            @Override
            public StreetViewPanoramaViewDelegate newStreetViewPanorama(IObjectWrapper context, StreetViewPanoramaOptions options) {
                calls.add(options);
                return () -> context.asBinder();
            }

            @Override public CameraUpdateDelegate newCameraUpdateDelegate(IObjectWrapper context) { return () -> context.asBinder(); }
        });
        creator.initialize(() -> wrapper);
        creator.initializeWithPriority(() -> wrapper, 7);
        assertSame(wrapper, creator.getMapFragmentDelegate(() -> wrapper).asBinder());
        assertSame(wrapper, creator.newMapView(() -> wrapper, new GoogleMapOptions()).asBinder());
        assertNull(creator.newMapView(() -> wrapper, null));
        assertSame(wrapper, creator.newStreetViewPanorama(() -> wrapper, new StreetViewPanoramaOptions()).asBinder());
        assertSame(marker, creator.getMapsInitializer().asBinder());
        assertNull(creator.getOverlayFactory());
        assertSame(wrapper, creator.newCameraUpdateDelegate(() -> wrapper).asBinder());
        // calls holds wrapper from initialize, 7 as the priority, then the map options, the null
        // options and the street view options.
        assertEquals(Arrays.asList(wrapper, 7), calls.subList(0, 2));
        assertTrue(calls.get(2) instanceof GoogleMapOptions && calls.get(3) == null && calls.get(4) instanceof StreetViewPanoramaOptions);
        assertEquals(MAPS + "ICreator", descriptorOf(creator.asBinder()));
    }

    @Test
    public void walletFragmentDelegateForwardsTheLifecycle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        boolean[] failing = {false};
        // A dynamic proxy stands in for the remote fragment, recording each method name and, for
        // onInflate, the options it received.
        RemoteWalletFragment remote = (RemoteWalletFragment) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] {RemoteWalletFragment.class}, (proxy, method, arguments) -> {
                    // Once failing is set, every call throws RemoteException; the one-element
                    // array lets the lambda see that change.
                    if (failing[0]) throw new RemoteException();
                    calls.add(method.getName());
                    if (method.getName().equals("onInflate")) calls.add(arguments[1]);
                    // onCreateView returns a wrapped view, which the delegate must unwrap to the
                    // same instance.
                    return method.getName().equals("onCreateView") ? ObjectWrapper.wrap(view) : null;
                });
        WalletFragmentDelegate delegate = new WalletFragmentDelegate(remote, (byte) 0);
        WalletFragmentOptions options = new WalletFragmentOptions(1, 1, 1, null, 1);
        Bundle attributes = new Bundle();
        // The options travel under this Bundle key and reach the remote onInflate as its second
        // argument.
        attributes.putParcelable("extraWalletFragmentOptions", options);
        delegate.onInflate(activity, attributes, null);
        delegate.onCreate(null);
        assertSame(view, delegate.onCreateView(activity.getLayoutInflater(), null, null));
        delegate.onStart();
        delegate.onResume();
        delegate.onSaveInstanceState(new Bundle());
        delegate.onPause();
        delegate.onStop();
        delegate.onDestroyView();
        delegate.onDestroy();
        delegate.onLowMemory();
        // onDestroyView, onDestroy and onLowMemory add nothing here, so only the calls up to
        // onStop reach the remote object.
        assertEquals(Arrays.asList("onInflate", options, "onCreate", "onCreateView", "onStart", "onResume",
                "onSaveInstanceState", "onPause", "onStop"), calls);
        failing[0] = true;
        try {
            // A RemoteException from the remote object surfaces as a RuntimeException with it as
            // the cause.
            delegate.onResume();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof RemoteException);
        }
    }

    @Test
    public void walletFragmentWithoutPlayServicesShowsThePlaceholderButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle attributes = new Bundle();
        attributes.putFloat("buyButtonWidth", 200f);
        WalletFragment fragment = WalletFragment.newInstance(new WalletFragmentOptions(1, 1, 1, new WalletFragmentStyle(1, attributes, 0), 1));
        // commitNow creates the fragment's view before the next line reads it.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Button button = (Button) ((FrameLayout) fragment.getView()).getChildAt(0);
        assertEquals(activity.getString(com.obtanor.R.string.wallet_buy_button_place_holder), button.getText().toString());
        // The 200 from buyButtonWidth is scaled by screen density and truncated to an int.
        assertEquals((int) (200 * activity.getResources().getDisplayMetrics().density), button.getLayoutParams().width);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        assertEquals(-2, button.getLayoutParams().height);
        assertNull(WalletFragment.b(fragment));
        button.performClick();
        // Clicking the placeholder shows an alert whose message says the service is not available.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("not available"));
    }
}
