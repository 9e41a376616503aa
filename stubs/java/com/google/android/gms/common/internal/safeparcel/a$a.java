/*
 * Stands in for Play Services' SafeParcel parse exception (thrown by the wallet creators on a bad object
 * header or an overread). Unchecked, since the creators declare no exceptions.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;

public class a$a extends RuntimeException {
    public a$a(String message, Parcel parcel) {
        super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize());
    }
}
