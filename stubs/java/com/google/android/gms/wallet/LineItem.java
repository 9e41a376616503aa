/*
 * Stands in for Play Services' wallet LineItem: the values LineItemCreator writes and reads.
 */
package com.google.android.gms.wallet;

public final class LineItem {
    public final int a;
    public final String b, c, d, e;
    public final int f;
    public final String g;

    public LineItem(int a, String b, String c, String d, String e, int f, String g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
