/*
 * Stands in for Play Services' WalletFragmentStyle: the values WalletFragmentStyleCreator writes and reads. The
 * bundle b holds the style's dimensions in dp as floats, under their attribute names.
 */
package com.google.android.gms.wallet.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import unnamed.WalletFragmentStyleCreator;

public final class WalletFragmentStyle implements Parcelable {
    public static final WalletFragmentStyleCreator CREATOR = new WalletFragmentStyleCreator();
    public final int a;
    public final Bundle b;
    public final int c;

    public WalletFragmentStyle(int a, Bundle b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    // The dimension stored under attrName in pixels, or defaultValue when the style has none.
    public int a(String attrName, DisplayMetrics metrics, int defaultValue) {
        if (b == null || !b.containsKey(attrName)) return defaultValue;
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, b.getFloat(attrName), metrics);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        WalletFragmentStyleCreator.writeToParcel(this, out);
    }
}
