/*
 * Build-time constants for the study package; BASE_URL is the default server address, used by
 * GlobalConfiguration unless the study.base_url system property overrides it.
 */
package com.dortanor.study;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class StudyConfig {
  public static final String PACKAGE_NAME = "com.dortanor.study";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://api.example/";
  public static final String FLAVOR_VERSION = "2";
  public static final String CHANNEL_CODE = "studio_cs_demo";
  public static final boolean LOG_ENABLED = false;
  public static final boolean DEBUG = false;
}
