package com.bytedance.eai.profile.tab.items

import com.bytedance.edu.campai.model.nano.ToolKitSection

/**
 * toolKitSection may be null; items are the local menu entries shown after the server's tool kits.
 */
class ToolKitData(
    val toolKitSection: ToolKitSection?,
    val items: List<ToolItem>
)
