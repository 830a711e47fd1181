package com.syvetor.basis;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.syvetor.basis";
  public static final String BUILD_TYPE = "release";
  public static final String DEV_BASE_URL = "http://dev.service.example/";
  public static final int VERSION_CODE = 2100000;
  public static final String FLAVOR = "unspecified";
  public static final String HOME_BASE_URL = "https://home.example/";
  public static final String PRE_BASE_URL = "http://pre.service.example/";
  public static final String PRE_PORTAL_BASE_URL = "https://pre.portal.example/";
  public static final String EMPTY_URL = "";
  public static final String TEST_BASE_URL = "http://test.service.example/";
  public static final String PORTAL_TEST_BASE_URL = "http://test.shop.portal.example/";
}
