package com.obtanor; public abstract class WitamiService extends android.app.Service {} // SKELETON: to be written
