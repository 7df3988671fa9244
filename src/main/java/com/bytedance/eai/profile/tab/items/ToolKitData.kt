package com.bytedance.eai.profile.tab.items

import com.bytedance.edu.campai.model.nano.ToolKitSection

/**
 * toolKitSection may be null, and defaultItemList holds a reference to the caller's mutable list.
 */
class ToolKitData(
    val toolKitSection: ToolKitSection?,
    val defaultItemList: MutableList<ToolItem>
)
