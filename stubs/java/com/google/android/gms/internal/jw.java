/*
 * Stands in for Play Services' internal wallet value class jw (a part of
 * LoyaltyWalletObject). No caller reads any of its values, so it carries none: it only travels inside the
 * wallet parcels.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class jw implements Parcelable {
    public static final Parcelable.Creator<jw> CREATOR = new Parcelable.Creator<jw>() {
        @Override
        public jw createFromParcel(Parcel source) {
            return new jw();
        }

        @Override
        public jw[] newArray(int size) {
            return new jw[size];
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
