package com.obtanor; public abstract class RegistrasiActivity extends android.support.v4.app.FragmentActivity {} // SKELETON: to be written
