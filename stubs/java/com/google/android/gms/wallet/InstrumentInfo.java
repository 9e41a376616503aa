/*
 * Stands in for Play Services' wallet InstrumentInfo: the values InstrumentInfoCreator writes and reads.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.InstrumentInfoCreator;

/**
 * Fields stay public with no getters; Play Services offers getInstrumentType instead.
 */
public final class InstrumentInfo implements Parcelable {
    public static final InstrumentInfoCreator CREATOR = new InstrumentInfoCreator();
    public final int a;
    public final String b, c;

    public InstrumentInfo(int a, String b, String c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        InstrumentInfoCreator.writeToParcel(this, out);
    }
}
