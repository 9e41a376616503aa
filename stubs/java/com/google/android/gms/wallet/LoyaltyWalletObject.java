/*
 * Stands in for Play Services' wallet LoyaltyWalletObject: the values LoyaltyWalletObjectCreator writes and
 * reads, in its field order 1 to 23.
 */
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.jo;
import com.google.android.gms.internal.ju;

import java.util.List;

import unnamed.LoyaltyWalletObjectCreator;

/**
 * Values sit only in public fields, assigned as given, whereas the Play Services class offers
 * getters such as getId and getAccountId.
 */
public final class LoyaltyWalletObject implements Parcelable {
    public static final LoyaltyWalletObjectCreator CREATOR = new LoyaltyWalletObjectCreator();
    public final int a;
    public final String b, c, d, e, f, g, h, i, j, k;
    public final int l;
    public final List m;
    public final ju n;
    public final List o;
    public final String p, q;
    public final List r;
    public final boolean s;
    public final List t, u, v;
    public final jo w;

    public LoyaltyWalletObject(int a, String b, String c, String d, String e, String f, String g, String h, String i,
            String j, String k, int l, List m, ju n, List o, String p, String q, List r, boolean s, List t, List u,
            List v, jo w) {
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
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        LoyaltyWalletObjectCreator.writeToParcel(this, out, flags);
    }
}
