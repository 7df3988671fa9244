package com.bytedance.eai.uikit.utils

/** The same StatusBarHeightUtil under the uikit.utils package that some screens import. */
typealias StatusBarHeightUtil = com.bytedance.eai.uikit.statusbar.StatusBarHeightUtil
