// Stand-in for the in-house H5 courseware render engine (Lego): steps of a recording on a quiz page.
package com.edu.android.lego.jsbridge;

public enum SoundRecordType {
    Start, Reset, Stop
}
