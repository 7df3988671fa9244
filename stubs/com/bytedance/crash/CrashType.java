// Stand-in for the in-house crash SDK (Npth): the kinds of crash.
package com.bytedance.crash;

public enum CrashType {
    ALL,
    JAVA,
    LAUNCH,
    NATIVE,
    ANR,
    CUSTOM_JAVA
}
