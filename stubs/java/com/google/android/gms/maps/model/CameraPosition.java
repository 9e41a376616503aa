/*
 * Stands in for Play Services' CameraPosition. No caller reads any of its values, so it carries none: it only travels
 * through parcels, rebuilt by CameraPositionCreator.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CameraPositionCreator;

public final class CameraPosition implements Parcelable {
    public static final CameraPositionCreator CREATOR = new CameraPositionCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
