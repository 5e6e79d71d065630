package com.dortanor.sharelibrary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class ShareConfig {
  /**
   * These are generated build constants. Change them in the build configuration.
   */
  public static final String PACKAGE_NAME = "com.dortanor.sharelibrary";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
}
