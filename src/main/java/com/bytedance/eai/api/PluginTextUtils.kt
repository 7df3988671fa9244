/*
 * Formats a plugin's id and type as short log text, mapping each numeric type code to a readable
 * label.
 */
package com.bytedance.eai.api

object PluginTextUtils {
    @JvmStatic
    fun getPluginInfo(data: PluginData?): String {
        // A null plugin gives a fixed placeholder. Otherwise id 42 with type 3 gives "
        // pluginId:42  pluginType:" followed by the label for code 3.
        return if (data == null) " null null null" else "  pluginId:"+data?.pluginId+"  pluginType:"+getPluginTypeName(data.pluginType)
    }
    @JvmStatic
    fun getPluginTypeName(pluginType: Int): String {
        // Only codes 1 to 8 have their own label; any other value, such as 0 or 9, falls to the
        // last branch.
        return when (pluginType) {
            2 -> "游戏组件"
            3 -> "视频组件"
            4 -> "习题组件"
            5 -> "习题组组件"
            6 -> "K歌组件"
            7 -> "绘本组件"
            8 -> "互动组件"
            1 -> "签到组件"
            else -> "未知组件"
        }
    }
}
