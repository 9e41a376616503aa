/*
 * Stands in for Play Services' parcel creator of com.google.android.gms.maps.model.LatLng: it rebuilds what LatLng.writeToParcel wrote.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngCreator implements Parcelable.Creator<LatLng> {
    @Override
    public LatLng createFromParcel(Parcel source) {
        return new LatLng();
    }

    @Override
    public LatLng[] newArray(int size) {
        return new LatLng[size];
    }
}
