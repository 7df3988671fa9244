// Stand-in for the in-house H5 courseware render engine (Lego): how the engine's page playback is controlled.
package com.edu.android.lego.jsbridge;

public enum PageControlType {
    START, STOP
}
