/*
 * Shows an image-choice exercise inside a challenge and relays the user's picks to a
 * caller-supplied listener. bindData stores the exercise and listener, then updateView binds the
 * inner question view with a wrapping listener and starts it in AnswerMode.Answer. When an option
 * is chosen, the wrapper switches the inner view to AnswerMode.ShowCurrentAnswer before forwarding
 * the event. bindData must run first, since updateView dereferences the stored exercise.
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
import com.renrazo.campai.course.widget.choose.image.ImageQuestionView
import com.renrazo.campai.model.nano.Exercise
import com.renrazo.campai.model.nano.Option

class ChallengeChooseImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var exercise: Exercise? = null

    private var listener: ChooseListener? = null

    private var selectedIndex: Int = 0
    private var selectedOption: Option? = null

    private var viewCache: HashMap<Int, View?>? = null

    init {
        // Attaching to this FrameLayout lets findViewById below reach the inflated children.
        LayoutInflater.from(context).inflate(R.layout.rz_d5, this, true)

    }

    /**
     * Each call rebinds the inner view with a new wrapping listener and replaces the outer
     * listener.
     */
    fun bindData(data: Exercise, listener: ChooseListener?) {

        exercise = data
        this.listener = listener

        updateView()
    }

    private fun updateView() {

        // The wrapper reads the listener field when an event fires, so a later bindData redirects
        // events.
        findCachedView<ImageQuestionView>(R.id.a04).bindExercise(exercise!!, object : ChooseListener {
            override fun onOptionChosen(selectView: View, index: Int, subIndex: Int, select: String, option: Option) {
                // 👆后要走下面的逻辑
                findCachedView<ImageQuestionView>(R.id.a04).updateStatuses(false, AnswerMode.ShowCurrentAnswer)
                listener?.onOptionChosen(selectView, index, subIndex, select, option)
            }

            override fun onOptionSelected(index: Int, select: String, option: Option, options: List<Option>) {
                selectedIndex = index
                selectedOption = option
                listener?.onOptionSelected(index, select, option, options)
            }
        }, false, true)

        findCachedView<ImageQuestionView>(R.id.a04).updateStatuses(true, AnswerMode.Answer)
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
