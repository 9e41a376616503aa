package com.obtanor; public abstract class Splash extends android.app.Activity {} // SKELETON: to be written
