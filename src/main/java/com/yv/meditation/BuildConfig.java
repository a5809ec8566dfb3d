package com.yv.meditation;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
