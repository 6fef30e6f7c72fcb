package com.sylaro.ratvscats;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
