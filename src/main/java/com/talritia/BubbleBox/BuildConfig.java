package com.talritia.BubbleBox;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
