/*
 * Stands in for Play Services' internal wallet value class js (a part of
 * LoyaltyWalletObject). No caller reads any of its values, so it carries none: it only travels inside the
 * wallet parcels.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class js implements Parcelable {
    public static final Parcelable.Creator<js> CREATOR = new Parcelable.Creator<js>() {
        @Override
        public js createFromParcel(Parcel source) {
            return new js();
        }

        @Override
        public js[] newArray(int size) {
            return new js[size];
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
