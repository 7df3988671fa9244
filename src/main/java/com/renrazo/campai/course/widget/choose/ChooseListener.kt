package com.renrazo.campai.course.widget.choose

import android.view.View
import com.renrazo.campai.model.nano.Option

/**
 * What a choice question tells its owner: the right option once the options are laid out
 * (index and letter in the shown order), and each option the child taps (its view, index, the
 * right option's index, its letter or image url, the option).
 */
interface ChooseListener {
    fun onOptionSelected(index: Int, select: String, option: Option, options: List<Option>)

    fun onOptionChosen(selectView: View, index: Int, rightIndex: Int, select: String, option: Option)
}
