/*
 * Stands in for Play Services' LatLng. No caller reads any of its values, so it carries none: it only travels
 * through parcels, rebuilt by LatLngCreator.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.LatLngCreator;

public final class LatLng implements Parcelable {
    public static final LatLngCreator CREATOR = new LatLngCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
