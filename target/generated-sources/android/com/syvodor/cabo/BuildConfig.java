package com.syvodor.cabo;
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.syvodor.cabo";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  /** the backend's address: the stand-in under stubs/ on this machine unless -Dbackend.url says otherwise */
  public static final String BACKEND_URL = "http://127.0.0.1:8089/";
  public static final String CABO_BASE_URL = BACKEND_URL + "api/";
}
