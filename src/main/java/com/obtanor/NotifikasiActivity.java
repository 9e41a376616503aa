package com.obtanor; public abstract class NotifikasiActivity extends android.app.Activity {} // SKELETON: to be written
