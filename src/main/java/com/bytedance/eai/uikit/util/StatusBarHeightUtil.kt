package com.bytedance.eai.uikit.util

/** The same StatusBarHeightUtil under the uikit.util package that some screens import. */
typealias StatusBarHeightUtil = com.bytedance.eai.uikit.statusbar.StatusBarHeightUtil
