/*
 * Stands in for Play Services' WalletFragment: a plain fragment whose view WalletFragmentButtonHelper builds, and
 * which keeps its options and the values waiting for the remote delegate. The static accessors are the ones the
 * helper reads, sets and clears.
 */
package com.google.android.gms.wallet.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.wallet.MaskedWalletRequest;

import unnamed.WalletFragmentButtonHelper;
import unnamed.WalletFragmentDelegate;

/**
 * Lacks the Play Services setters initialize, updateMaskedWalletRequest and setEnabled, so nothing
 * here ever sets initParams, maskedWalletRequest or enabled, and h, j and l always return null.
 */
public final class WalletFragment extends Fragment {
    private final WalletFragmentButtonHelper helper = new WalletFragmentButtonHelper(this, (byte) 0);
    private boolean created;
    private WalletFragmentOptions options;
    private WalletFragmentDelegate delegate;
    private WalletFragmentInitParams initParams;
    private MaskedWalletRequest maskedWalletRequest;
    private Boolean enabled;

    public static WalletFragment newInstance(WalletFragmentOptions options) {
        WalletFragment fragment = new WalletFragment();
        fragment.options = options;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return helper.onCreateView(inflater, container, savedInstanceState);
    }

    public static Fragment a(WalletFragment fragment) {
        return fragment;
    }

    public static WalletFragmentDelegate b(WalletFragment fragment) {
        return fragment.delegate;
    }

    public static boolean c(WalletFragment fragment) {
        return fragment.created;
    }

    public static Fragment d(WalletFragment fragment) {
        return fragment;
    }

    public static WalletFragmentOptions e(WalletFragment fragment) {
        return fragment.options;
    }

    public static WalletFragmentButtonHelper f(WalletFragment fragment) {
        return fragment.helper;
    }

    public static void a(WalletFragment fragment, WalletFragmentDelegate delegate) {
        fragment.delegate = delegate;
    }

    // Called once the remote delegate exists: the stand-in keeps nothing else that depends on it.
    public static void g(WalletFragment fragment) {
    }

    public static WalletFragmentInitParams h(WalletFragment fragment) {
        return fragment.initParams;
    }

    public static void i(WalletFragment fragment) {
        fragment.initParams = null;
    }

    public static MaskedWalletRequest j(WalletFragment fragment) {
        return fragment.maskedWalletRequest;
    }

    public static void k(WalletFragment fragment) {
        fragment.maskedWalletRequest = null;
    }

    public static Boolean l(WalletFragment fragment) {
        return fragment.enabled;
    }

    public static void m(WalletFragment fragment) {
        fragment.enabled = null;
    }
}
