/*
 * Stands in for Play Services' internal wallet value class jo (a part of
 * LoyaltyWalletObject). No caller reads any of its values, so it carries none: it only travels inside the
 * wallet parcels.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class jo implements Parcelable {
    public static final Parcelable.Creator<jo> CREATOR = new Parcelable.Creator<jo>() {
        @Override
        public jo createFromParcel(Parcel source) {
            return new jo();
        }

        @Override
        public jo[] newArray(int size) {
            return new jo[size];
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
