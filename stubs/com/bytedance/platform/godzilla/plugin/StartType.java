// Stand-in for the in-house stability SDK (Godzilla): when a plugin starts.
package com.bytedance.platform.godzilla.plugin;

public enum StartType {
    /** When Godzilla starts. */
    IMMEDIATE,
    /** When the host asks for the exception handlers to be registered. */
    REGISTER_EXCEPTION
}
