/*
 * Stands in for Play Services' wallet OfferWalletObject. No caller reads any of its values, so it carries none: it only
 * travels inside the wallet parcels.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class OfferWalletObject implements Parcelable {
    public static final Parcelable.Creator<OfferWalletObject> CREATOR = new Parcelable.Creator<OfferWalletObject>() {
        @Override
        public OfferWalletObject createFromParcel(Parcel source) {
            return new OfferWalletObject();
        }

        @Override
        public OfferWalletObject[] newArray(int size) {
            return new OfferWalletObject[size];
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
