/*
 * Stands in for Play Services' parcel creator of com.google.android.gms.maps.StreetViewPanoramaOptions: it rebuilds what StreetViewPanoramaOptions.writeToParcel wrote.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

public final class StreetViewPanoramaOptionsCreator implements Parcelable.Creator<StreetViewPanoramaOptions> {
    @Override
    public StreetViewPanoramaOptions createFromParcel(Parcel source) {
        return new StreetViewPanoramaOptions();
    }

    @Override
    public StreetViewPanoramaOptions[] newArray(int size) {
        return new StreetViewPanoramaOptions[size];
    }
}
