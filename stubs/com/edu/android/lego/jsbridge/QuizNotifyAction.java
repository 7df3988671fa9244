// Stand-in for the in-house H5 courseware render engine (Lego): actions on a quiz region.
package com.edu.android.lego.jsbridge;

public enum QuizNotifyAction {
    Highlight
}
