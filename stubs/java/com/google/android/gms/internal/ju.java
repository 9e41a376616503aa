/*
 * Stands in for Play Services' internal wallet value class ju (a part of
 * LoyaltyWalletObject). No caller reads any of its values, so it carries none: it only travels inside the
 * wallet parcels.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ju implements Parcelable {
    public static final Parcelable.Creator<ju> CREATOR = new Parcelable.Creator<ju>() {
        @Override
        public ju createFromParcel(Parcel source) {
            return new ju();
        }

        @Override
        public ju[] newArray(int size) {
            return new ju[size];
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
