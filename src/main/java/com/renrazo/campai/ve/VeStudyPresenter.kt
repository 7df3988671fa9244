package com.renrazo.campai.ve

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.course.model.CourseContext
import com.renrazo.campai.course.model.PluginModel
import com.renrazo.campai.course.plugin.BasePluginFragment
import com.renrazo.campai.model.nano.ContentPlugin
import com.renrazo.campai.model.nano.LessonStage
import com.renrazo.campai.model.nano.RespOfLessonInfo

/**
 * A game studied on its own has no lesson around it: its plugin is bound to an empty lesson with
 * one plugin, so the plugin's presenter finds a model and a context as it does in the player.
 */
class VeStudyPresenter(context: Context) : MvpPresenter<VeStudyView>(context) {

    private val lesson = PluginModel(RespOfLessonInfo())

    fun bindPlugin(plugin: BasePluginFragment<*>) {
        plugin.bind(lesson, CourseContext(ContentPlugin(), LessonStage(), 0, lesson))
    }
}
