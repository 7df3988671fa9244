/*
 * Supplies a builder that wires injected managers into a new LessonFlowController, which is
 * returned as the PredictableLessonFlow. Callers chain the setters in any order and call build
 * last; the obtain and report managers are required, while the progress listener may stay unset.
 */
package com.bytedance.eai.lesson.flow.control.impl

import com.bytedance.api.LessonFlowApi
import com.bytedance.api.manager.ObtainManager
import com.bytedance.api.manager.ProgressListener
import com.bytedance.api.manager.ReportManager
import com.bytedance.api.lesson.PredictableLessonFlow
import com.bytedance.eai.lesson.flow.control.impl.flow.LessonFlowController

class LessonFlowImpl : LessonFlowApi {

    override fun predictableLessonFlowBuilder(): PredictableLessonFlow.Builder {
        // Each call returns a fresh builder, so configurations from different callers never share
        // state.
        return Builder();
    }

    class Builder : PredictableLessonFlow.Builder {
        private var reportManager: ReportManager? = null
        private var obtainManager: ObtainManager? = null
        private var listener: ProgressListener? = null
        override fun setObtainManager(obtainManager: ObtainManager): PredictableLessonFlow.Builder {
            this.obtainManager = obtainManager;
            return this;
        }

        override fun setReportManager(reportManager: ReportManager): PredictableLessonFlow.Builder {
            this.reportManager = reportManager;
            return this;
        }

        override fun setListener(listener: ProgressListener): PredictableLessonFlow.Builder {
            this.listener = listener;
            return this
        }


        override fun build(): PredictableLessonFlow {
            val lessonFlowController = LessonFlowController()
            // A missing manager fails fast with RuntimeException before any wiring happens, and
            // the controller created on the line above is then discarded.
            val obtain = obtainManager ?: throw RuntimeException("请注入获取课程数据的实现!!!!!");
            val report = reportManager ?: throw RuntimeException("请注入上报接口的实现,否则流程无法开始!!!!!");
            lessonFlowController.obtainManager = obtain
            lessonFlowController.reportManager = report
            // The listener is optional and is assigned as-is, possibly null.
            lessonFlowController.progressListener = listener
            return lessonFlowController;
        }

    }

}
