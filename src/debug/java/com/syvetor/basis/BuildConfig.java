package com.syvetor.basis;

/** The debug build type's BuildConfig (Maven profile debug), compiled in place of src/main/java's release one. */
public final class BuildConfig {
  public static final boolean DEBUG = true;
}
