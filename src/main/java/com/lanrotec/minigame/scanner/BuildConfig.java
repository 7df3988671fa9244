package com.lanrotec.minigame.scanner;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.lanrotec.minigame.scanner";
  public static final int VERSION_CODE = 705010190;
  public static final String VERSION_NAME = "7.5.1.1";
}
