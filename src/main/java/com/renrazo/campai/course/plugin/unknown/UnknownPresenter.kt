package com.renrazo.campai.course.plugin.unknown

import android.content.Context
import com.renrazo.campai.course.plugin.PluginData

/** The placeholder plugin holds nothing of its own. */
class UnknownPresenter(context: Context) : PluginData<UnknownView>(context)
