/*
 * Stands in for Play Services' StreetViewPanoramaOptions. No caller reads any of its values, so it carries none: it only travels
 * through parcels, rebuilt by StreetViewPanoramaOptionsCreator.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StreetViewPanoramaOptionsCreator;

public final class StreetViewPanoramaOptions implements Parcelable {
    public static final StreetViewPanoramaOptionsCreator CREATOR = new StreetViewPanoramaOptionsCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
