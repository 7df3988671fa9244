package com.bytedance.eai.uikit.util

/** The same StatusBarUtils under the uikit.util package that some screens import. */
typealias StatusBarUtils = com.bytedance.eai.uikit.statusbar.StatusBarUtils
