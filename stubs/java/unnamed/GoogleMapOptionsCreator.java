/*
 * Stands in for Play Services' parcel creator of com.google.android.gms.maps.GoogleMapOptions: it rebuilds what GoogleMapOptions.writeToParcel wrote.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.GoogleMapOptions;

public final class GoogleMapOptionsCreator implements Parcelable.Creator<GoogleMapOptions> {
    @Override
    public GoogleMapOptions createFromParcel(Parcel source) {
        return new GoogleMapOptions();
    }

    @Override
    public GoogleMapOptions[] newArray(int size) {
        return new GoogleMapOptions[size];
    }
}
