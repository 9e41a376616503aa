/*
 * Stands in for Play Services' wallet MaskedWalletRequest. No caller reads any of its values, so it carries none: it only
 * travels inside the wallet parcels.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class MaskedWalletRequest implements Parcelable {
    public static final Parcelable.Creator<MaskedWalletRequest> CREATOR = new Parcelable.Creator<MaskedWalletRequest>() {
        @Override
        public MaskedWalletRequest createFromParcel(Parcel source) {
            return new MaskedWalletRequest();
        }

        @Override
        public MaskedWalletRequest[] newArray(int size) {
            return new MaskedWalletRequest[size];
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
