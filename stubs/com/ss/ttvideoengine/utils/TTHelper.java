// Stand-in for the in-house video engine (TTVideoEngine) helper: keeps the BOE (test environment) host suffix.
package com.ss.ttvideoengine.utils;

public class TTHelper {
    private static volatile String sBoeSuffix = "";

    /** Sets the host suffix that BOE (test environment) requests use; null clears it. */
    public static void configBoeSuffix(String suffix) {
        sBoeSuffix = suffix == null ? "" : suffix;
    }

    static String boeSuffix() {
        return sBoeSuffix;
    }
}
