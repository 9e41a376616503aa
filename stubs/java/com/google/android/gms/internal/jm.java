/*
 * Stands in for Play Services' internal wallet value class jm (a part of
 * LoyaltyWalletObject). No caller reads any of its values, so it carries none: it only travels inside the
 * wallet parcels.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class jm implements Parcelable {
    public static final Parcelable.Creator<jm> CREATOR = new Parcelable.Creator<jm>() {
        @Override
        public jm createFromParcel(Parcel source) {
            return new jm();
        }

        @Override
        public jm[] newArray(int size) {
            return new jm[size];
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
