/*
 * Shows a text-choice exercise inside a challenge and relays the user's picks to a caller-supplied
 * listener. bindData stores the exercise and listener, then updateView binds the inner question
 * view with a wrapping listener and starts it in AnswerMode.Answer. When an option is chosen, the
 * inner view is moved to AnswerMode.ShowCurrentAnswer before the outer listener hears of it.
 * Selection events also record the chosen index and option.
 */
package com.renrazo.campai.course.plugin.challenge.widget.question

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.renrazo.campai.R
import com.renrazo.campai.course.exercise.entity.AnswerMode
import com.renrazo.campai.course.widget.choose.ChooseListener
import com.renrazo.campai.course.widget.choose.text.ChooseQuestionView
import com.renrazo.campai.model.nano.Exercise
import com.renrazo.campai.model.nano.Option

class ChallengeChooseTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var exercise: Exercise? = null

    private var listener: ChooseListener? = null

    private var selectedIndex: Int = 0
    private var selectedOption: Option? = null

    private var viewCache: HashMap<Int, View?>? = null

    init {
        // Attaching to this FrameLayout lets findViewById below reach the inflated children.
        LayoutInflater.from(context).inflate(R.layout.rz_d6, this, true)

    }

    /**
     * Although data is nullable here, passing null makes updateView's non-null assertion throw.
     */
    fun bindData(data: Exercise?, listener: ChooseListener?) {

        exercise = data
        this.listener = listener

        updateView()
    }

    private fun updateView() {

        // The wrapper reads the listener field when an event fires, so a later bindData redirects
        // events.
        findCachedView<ChooseQuestionView>(R.id.a04).bind(exercise!!, object : ChooseListener {
            override fun onOptionChosen(selectView: View, index: Int, subIndex: Int, select: String, option: Option) {
                // 👆后要走下面的逻辑
                findCachedView<ChooseQuestionView>(R.id.a04).updateOptions(false, AnswerMode.ShowCurrentAnswer)
                listener?.onOptionChosen(selectView, index, subIndex, select, option)
            }

            override fun onOptionSelected(index: Int, select: String, option: Option, options: List<Option>) {
                selectedIndex = index
                selectedOption = option
                listener?.onOptionSelected(selectedIndex, select, option, options)
            }
        }, false, 16)

        findCachedView<ChooseQuestionView>(R.id.a04).updateOptions(true, AnswerMode.Answer)
    }

    // Looks up a child view by id, caching the result.
    private fun <T : View> findCachedView(id: Int): T {

        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]

        // A missing id is stored as null and searched again on the next call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }

        return view as T
    }


}
