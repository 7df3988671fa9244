/*
 * Implements the flow's ObtainManager and drives the view model's network status around one lesson
 * request. fetchLesson posts loading and calls startOrContinueLesson. It builds a new LessonModel
 * from the response, stores it on the view model and builds the component route from the response.
 * It then posts error, empty or success. An exception posts an error and makes the call return
 * null. The finally block posts hide-loading on every path, so that is the last status each call
 * emits.
 */
package com.bytedance.eai.course

import com.bytedance.api.ComponentRoute
import com.bytedance.api.manager.ObtainManager
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.course.model.createComponentRoute
import com.bytedance.eai.course.model.createLessonCommonContext
import com.bytedance.eai.course.model.createLessonFirstContext
import com.bytedance.eai.course.model.fillPluginExtras
import com.bytedance.eai.course.model.LessonModel
import com.bytedance.eai.course.model.manager.LessonManager
import com.bytedance.eai.network.ApiError
import com.bytedance.eai.xspace.mvvm.NetWorkEvent
import com.bytedance.eai.xspace.mvvm.NetWorkStatus

class LessonInfoLoader(private val viewModel: LessonMainViewModel) : ObtainManager {
    override suspend fun fetchLesson(lessonId: Long): ComponentRoute? {
        viewModel.stateLiveData.value = NetWorkEvent(NetWorkStatus.NET_SHOW_LOADING)
        try {
            val lesson = LessonManager.startOrContinueLesson(lessonId)

            // The model is built and replaces any previous one even when lesson is null; the
            // create helpers then receive nulls.
            viewModel.lessonModel = LessonModel(
                    createLessonFirstContext(
                            lesson?.studyIndex, lesson?.lessonMeta, lesson?.lessonExtensions
                    ),
                    createLessonCommonContext(
                            lesson?.studyRespContext
                    )
            )
            val mPackagerRoute = createComponentRoute(lesson?.fetchRoute, true)

            //plugin扩展信息
            fillPluginExtras(
                    lesson?.fetchRoute, viewModel.lessonModel!!.componentMetas, viewModel.lessonModel!!.componentNames
            )

            viewModel.lessonDuration = viewModel.lessonModel?.lessonId ?: 0L

            // The safe call makes a null response count as a server error too, because null != 0
            // is true.
            if (lesson?.errNo != 0) { // 服务器逻辑出错
                viewModel.stateLiveData.value = NetWorkEvent(NetWorkStatus.NET_WORK_ERROR)
            } else if (mPackagerRoute.data.size == 0) { // 没有有效数据
                viewModel.stateLiveData.value = NetWorkEvent(NetWorkStatus.NET_SHOW_EMPTY_VIEW)
            } else { //数据请求成功
                viewModel.stateLiveData.value = NetWorkEvent(NetWorkStatus.NET_LOAD_SUCCESS)
            }

            // The route is returned even after an error or empty status; only a thrown exception
            // makes the result null.
            return mPackagerRoute
        } catch (e: ApiError) { // 其他请求出错
            Logger2.warn("LessonMainViewModel", "requestLessonInfo: ${e.mErrorTips}")
            // ApiError is caught before Throwable so its tip text reaches the UI; a null tip
            // becomes an empty message.
            viewModel.stateLiveData.value = NetWorkEvent(NetWorkStatus.NET_WORK_ERROR, e.mErrorTips ?: "")
        } catch (e: Throwable) { // 其他请求出错
            Logger2.warn("LessonMainViewModel", "requestLessonInfo: ${e.message}")
            viewModel.stateLiveData.value = NetWorkEvent(NetWorkStatus.NET_WORK_ERROR)
        } finally {
            // This runs after the try's return as well, so hide-loading follows success, empty and
            // error statuses alike.
            viewModel.stateLiveData.value = NetWorkEvent(NetWorkStatus.NET_HIDDEN_LOADING)
        }
        // Reached only after one of the catch blocks has handled an exception.
        return null
    }
}
