// Stand-in for the in-house video engine (TTVideoEngine) resolution ladder.
package com.ss.ttvideoengine;

public enum Resolution {
    Standard,
    High,
    SuperHigh,
    ExtremelyHigh;
}
