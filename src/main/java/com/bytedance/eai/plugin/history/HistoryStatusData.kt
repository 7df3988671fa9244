/*
 * Holds one cover item and a mutable list of picture-book items, both nullable but non-null by
 * default.
 */
package com.bytedance.eai.plugin.history

data class HistoryStatusData(
    var coverPageHistoryData: ItemData? = ItemData(),
    var pictureBookHistoryDataList: MutableList<ItemData>? = arrayListOf()
)
