// Stand-in for the in-house H5 courseware render engine (Lego): the grade of a recording.
package com.edu.android.lego.jsbridge;

public enum RecordLevel {
    Bad, Good, Great, Perfect
}
