package com.pelvatix.diancaibao.v2;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.pelvatix.diancaibao.v2";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 322;
  public static final String VERSION_NAME = "2.6.8";
  public static final String APP_KEY = "YOUR_APP_KEY";
  public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
  public static final String GIT_REVISION = "";
  public static final String LOCAL_VERSION = "202309-customize";
  public static final String RELEASE_TIME = "09111301";
}
