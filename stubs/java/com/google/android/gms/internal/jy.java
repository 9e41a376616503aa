/*
 * Stands in for Play Services' internal wallet value class jy (a part of
 * LoyaltyWalletObject). No caller reads any of its values, so it carries none: it only travels inside the
 * wallet parcels.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class jy implements Parcelable {
    public static final Parcelable.Creator<jy> CREATOR = new Parcelable.Creator<jy>() {
        @Override
        public jy createFromParcel(Parcel source) {
            return new jy();
        }

        @Override
        public jy[] newArray(int size) {
            return new jy[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
