package com.renrazo.campai.course.plugin

import android.content.Context
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.campai.course.model.CourseContext
import com.renrazo.campai.course.model.PluginModel
import org.json.JSONObject

/**
 * Base of the plugin presenters: holds the lesson model and the plugin's context that the
 * fragment binds, and describes the plugin as JSON (CourseMainActivity.getPluginJson).
 */
abstract class PluginData<V : PluginView>(context: Context) : MvpPresenter<V>(context) {

    lateinit var model: PluginModel
        private set
    lateinit var data: CourseContext
        private set

    open fun bind(model: PluginModel, data: CourseContext) {
        this.model = model
        this.data = data
    }

    /** The plugin's place in the lesson: lesson id, stage, plugin id and type. */
    open fun toJson(): JSONObject = JSONObject()
        .put("lesson_id", model.id)
        .put("study_stage", data.studyStage)
        .put("plugin_id", data.info.getPluginId())
        .put("plugin_type", data.info.getPluginType())

    /** The plugin is done: the host reports it and moves on. */
    fun finishPlugin() {
        mvpView?.completePlugin()
    }
}
