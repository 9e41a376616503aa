/*
 * Stands in for Play Services' GoogleMapOptions. No caller reads any of its values, so it carries none: it only travels
 * through parcels, rebuilt by GoogleMapOptionsCreator.
 */
package com.google.android.gms.maps;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.GoogleMapOptionsCreator;

public final class GoogleMapOptions implements Parcelable {
    public static final GoogleMapOptionsCreator CREATOR = new GoogleMapOptionsCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
