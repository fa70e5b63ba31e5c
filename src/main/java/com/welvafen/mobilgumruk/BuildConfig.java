package com.welvafen.mobilgumruk;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
