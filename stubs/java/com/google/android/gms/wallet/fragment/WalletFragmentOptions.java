/*
 * Stands in for Play Services' WalletFragmentOptions: the values WalletFragmentOptionsCreator writes and reads;
 * d is the style of the fragment's buy button.
 */
package com.google.android.gms.wallet.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.WalletFragmentOptionsCreator;

public final class WalletFragmentOptions implements Parcelable {
    public static final WalletFragmentOptionsCreator CREATOR = new WalletFragmentOptionsCreator();
    public final int a, b, c;
    public final WalletFragmentStyle d;
    public final int e;

    public WalletFragmentOptions(int a, int b, int c, WalletFragmentStyle d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        WalletFragmentOptionsCreator.writeToParcel(this, out, flags);
    }
}
