// Stand-in for the in-house H5 courseware render engine (Lego): regions of a quiz page that can be highlighted.
package com.edu.android.lego.jsbridge;

public enum RegionType {
    Submit, Options
}
