package com.telrira.vefxistyaosani;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
