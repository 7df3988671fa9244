package com.bytedance.eai.course.video.layer.evaluation

import android.view.View
import com.bytedance.edu.campai.model.nano.EvaluationOption

/** Hears the option picked on the evaluation layout (the layout reports it as selected, scenes as clicked). */
interface EvaluationListener {
    fun onOptionClick(view: View?, option: EvaluationOption)

    fun onOptionSelected(view: View?, option: EvaluationOption) = onOptionClick(view, option)
}
