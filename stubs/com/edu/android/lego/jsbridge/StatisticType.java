// Stand-in for the in-house H5 courseware render engine (Lego): kinds of click statistics.
package com.edu.android.lego.jsbridge;

public enum StatisticType {
    Page, Node
}
