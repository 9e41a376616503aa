package com.obtanor; public abstract class GcmBroadcastReceiver extends android.content.BroadcastReceiver {} // SKELETON: to be written
