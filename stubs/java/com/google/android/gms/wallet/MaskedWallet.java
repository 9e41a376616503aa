/*
 * Stands in for Play Services' wallet MaskedWallet: the values MaskedWalletCreator writes and reads, in its field
 * order 1 to 12.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;

import unnamed.MaskedWalletCreator;

/**
 * Offers public fields and no getters, unlike the Play Services class, which has
 * getGoogleTransactionId and getMerchantTransactionId.
 */
public final class MaskedWallet implements Parcelable {
    public static final MaskedWalletCreator CREATOR = new MaskedWalletCreator();
    public final int a;
    public final String b, c;
    public final String[] d;
    public final String e;
    public final Address f, g;
    public final LoyaltyWalletObject[] h;
    public final OfferWalletObject[] i;
    public final UserAddress j, k;
    public final InstrumentInfo[] l;

    public MaskedWallet(int a, String b, String c, String[] d, String e, Address f, Address g, LoyaltyWalletObject[] h,
            OfferWalletObject[] i, UserAddress j, UserAddress k, InstrumentInfo[] l) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        MaskedWalletCreator.writeToParcel(this, out, flags);
    }
}
