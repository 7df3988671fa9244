package com.bytedance.eai.uikit.utils

/** The same StatusBarUtils under the uikit.utils package that some screens import. */
typealias StatusBarUtils = com.bytedance.eai.uikit.statusbar.StatusBarUtils
