package com.ralneza.DataCollect;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ralneza.DataCollect";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Official_OEM";
  public static final int VERSION_CODE = 226;
  public static final String VERSION_NAME = "7.0030.09";
  public static final boolean LOGGER_INFO = false;
  public static final String SERVER_IP_ADDRESS = "collector.example";
  public static final String VERSION_CODE_NAME = "2.2.6";
}
