package com.renrazo.campai.course.plugin.unknown

import com.renrazo.campai.course.plugin.PluginView

/** A plugin type this player does not know: a placeholder screen. */
interface UnknownView : PluginView
