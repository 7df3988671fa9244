package com.bytedance.eai.course.model

/** A scene of a type the older generation cannot show; its id 0 tells the screen to move on. */
class UnknownPluginData(val pluginType: Int = 0) : PluginData() {
    override fun getId(): Int = 0
}
