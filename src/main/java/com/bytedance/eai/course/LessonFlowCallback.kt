/*
 * Implements the lesson flow's ReportManager by forwarding plugin events to LessonReportManager.
 * Each report carries the view model's lessonId, its lessonDuration and the component meta looked
 * up by plugin id. The two on… callbacks launch in viewModelScope and return at once, so those
 * reports are cancelled with the view model. updateLessonComponent and finishStudy are suspend and
 * run in the caller's coroutine. updateLessonComponent uses the finish report's result to refresh
 * the lesson model and replace the flow's route, or shows the retry dialog when there is no
 * result.
 */
package com.bytedance.eai.course

import androidx.lifecycle.viewModelScope
import com.bytedance.api.manager.ReportManager
import com.bytedance.eai.api.PluginData
import com.bytedance.eai.course.model.createComponentRoute
import com.bytedance.eai.course.model.createLessonCommonContext
import com.bytedance.eai.course.model.createLessonFirstContext
import com.bytedance.eai.course.model.fillPluginExtras
import com.bytedance.eai.course.model.manager.LessonReportManager
import kotlinx.coroutines.launch

class LessonFlowCallback(
        private val viewModel: LessonMainViewModel
) : ReportManager {
    override fun onPluginDataChanged(pluginData: PluginData?) {
        viewModel.viewModelScope.launch {
            // pluginData may be null here, so the meta lookup can receive a null id; if
            // lessonModel is null the lookup is skipped and null meta is reported.
            LessonReportManager.reportPluginStart(viewModel.lessonId, viewModel.lessonDuration, pluginData, viewModel.lessonModel?.getComponentMeta(
                    pluginData?.pluginId))
        }
    }

    override fun onPluginDataUpdated(needFetchRoute: Boolean, pluginData: PluginData) {
        viewModel.viewModelScope.launch {
            // The result of reportPluginFinish is dropped here, so unlike updateLessonComponent
            // this path never changes the model or the route.
            LessonReportManager.reportPluginFinish(viewModel.lessonId, viewModel.lessonDuration, needFetchRoute, pluginData, viewModel.lessonModel?.getComponentMeta(
                    pluginData.pluginId))
        }
    }

    override suspend fun updateLessonComponent(needFetchRoute: Boolean, pluginData: PluginData): Boolean {
        val component = LessonReportManager.reportPluginFinish(viewModel.lessonId, viewModel.lessonDuration, needFetchRoute, pluginData, viewModel.lessonModel?.getComponentMeta(pluginData.pluginId))
        if (component == null) {
            // A null component means nothing can be applied, so the UI is asked for the retry
            // dialog and false tells the caller the route was not updated.
            viewModel.uiState.value = LessonMainViewEvent(LessonMainViewStatus.AGAIN_DIALOG_SHOW)
            return false
        }
        // The common context, plugin metas and names are refreshed before the new route is handed
        // to the flow.
        viewModel.lessonModel?.applyCommonContext(createLessonCommonContext(component.studyRespContext))

        //plugin扩展信息
        fillPluginExtras(component.fetchRoute, viewModel.lessonModel?.componentMetas, viewModel.lessonModel?.componentNames)

        // courseId falls back to 0L when no model is loaded; the flag is false here, while the
        // initial load in LessonInfoLoader passes true.
        viewModel.lessonFlow?.updateRoute(viewModel.lessonModel?.courseId ?: 0L, createComponentRoute(component.fetchRoute, false))
        return true
    }

    override suspend fun finishStudy(finishType: String) {
        LessonReportManager.reportStudyTime(viewModel.lessonId, viewModel.lessonDuration, finishType)
    }
}
