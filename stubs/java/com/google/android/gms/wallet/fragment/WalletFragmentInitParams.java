/*
 * Stands in for Play Services' WalletFragmentInitParams: the values WalletFragmentInitParamsCreator writes and
 * reads.
 */
package com.google.android.gms.wallet.fragment;

import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;

/**
 * Unlike the Play Services class, this stub is not Parcelable.
 */
public final class WalletFragmentInitParams {
    public final int a;
    public final String b;
    public final MaskedWalletRequest c;
    public final int d;
    public final MaskedWallet e;

    public WalletFragmentInitParams(int a, String b, MaskedWalletRequest c, int d, MaskedWallet e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
