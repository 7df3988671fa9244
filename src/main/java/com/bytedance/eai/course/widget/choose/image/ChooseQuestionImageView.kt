/*
 * Shows a single-answer choice question as a horizontal row of option tiles in a FlexboxLayout.
 * bind copies the options, finds the correct option's index, sizes and adds one ChoiceOptionView
 * per option with spacers between them, and wires click handlers. A tap calls select, which marks
 * the tapped tile right or wrong, reveals the answer, and locks every tile. It then forwards the
 * result to the ChoiceListener. bind must run before select, because select indexes into the views
 * that bind creates.
 */
package com.bytedance.eai.course.widget.choose.image

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.eai.arch.common.getScreenWidth
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.course.widget.choose.ChoiceListener
import com.bytedance.edu.campai.model.nano.ChoiceOption
import com.bytedance.edu.campai.model.nano.Option
import com.google.android.flexbox.FlexboxLayout
import com.renrazo.campai.R
import kotlin.math.min

class ChooseQuestionImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var choiceOption: ChoiceOption? = null
    private var listener: ChoiceListener? = null

    /**
     * Created lazily on first lookup, and keyed by view id.
     */
    private var viewCache: java.util.HashMap<Int, View?>? = null

    val options = mutableListOf<com.bytedance.edu.campai.model.nano.Option>()
    private val optionViews = mutableListOf<ChoiceOptionView>()
    /**
     * Holds the index of the correct option, not the user's pick. It stays 0, or keeps a previous
     * bind's value, when no option id matches the first answer id.
     */
    var selectedIndex: Int = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.ai, this, true)
    }

    fun bind(choiceOption: ChoiceOption?, listener: ChoiceListener) {
        this.choiceOption = choiceOption
        this.listener = listener
        options.clear()
        if (choiceOption != null) {
            choiceOption.options?.let { options.addAll(it) }
        }
        // Without options or answers, no tiles are built, but options still holds whatever was
        // copied above.
        if (choiceOption == null || choiceOption.optionAnswers.isNullOrEmpty() || choiceOption.options.isNullOrEmpty()) {
            return
        }
        // the last option whose id matches the first answer id
        var answer: Option? = null
        for (option in choiceOption.options) {
            if (option.optionId == choiceOption.optionAnswers[0]) {
                answer = option
            }
        }

        // Fixes the row height at 128dp and lets its width follow the tiles.
        val chooseLayoutParams = (findCachedView<FlexboxLayout>(R.id.o5)).layoutParams
        chooseLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        chooseLayoutParams.height = 128.toPx(context)
        findCachedView<FlexboxLayout>(R.id.o5).layoutParams = chooseLayoutParams

        val maxWidth = (getScreenWidth() - 106.toPx(context)) - 106.toPx(context)
        // Splits the row width evenly after the 24dp gaps. For example, on a 1080px screen at
        // density 3, maxWidth is 1080 - 2*318 = 444. With 3 options, each tile gets (444 - 2*72) /
        // 3 = 100px, and the min below keeps 100 rather than the 384px cap.
        val singleOptionLength = (maxWidth - (options.size - 1) * 24.toPx(context)) / options.size
        optionViews.clear()
        findCachedView<FlexboxLayout>(R.id.o5).removeAllViews()
        for (i in options.indices) {
            val optionView = ChoiceOptionView(context)
            val layoutParams = FlexboxLayout.LayoutParams(min(singleOptionLength, 128.toPx(context)), min(singleOptionLength, 128.toPx(context)))
            findCachedView<FlexboxLayout>(R.id.o5).addView(optionView, layoutParams)
            optionViews.add(optionView)
            //add divider
            if (i != options.size - 1) {
                val div = View(context)
                val divLayoutParams = FlexboxLayout.LayoutParams(24.toPx(context), 128.toPx(context))
                findCachedView<FlexboxLayout>(R.id.o5).addView(div, divLayoutParams)
            }
            val option = options[i]
            // Compares with ==, so the tile index is matched by Option equality rather than by id.
            if (option == answer) {
                selectedIndex = i
            }
        }
        for (i in optionViews.indices) {
            optionViews[i].bind(options[i])
            optionViews[i].setOnClickListener {
                select(i)
                // select runs first, so the tiles are already styled when the listener receives
                // the chosen id, the first answer id, the tapped index and the answer index.
                listener.onOptionChosen(options[i].optionId, choiceOption.optionAnswers[0], i, selectedIndex)
            }
        }
    }

    /**
     * A correct tap shows only that tile as right. A wrong tap shows it as wrong and the answer as
     * right. Every tile is then disabled, and all others are greyed. An index outside optionViews
     * throws.
     */
    fun select(index: Int) {
        if (index == selectedIndex) {
            optionViews[index].showRight()
        } else {
            optionViews[index].showWrong()
            optionViews[selectedIndex].showRight()
        }
        for (i in optionViews.indices) {
            optionViews[i].isEnabled = false
            if (i == index || i == selectedIndex) {
                continue
            }
            optionViews[i].showDisabled()
        }
    }

    /**
     * A failed lookup stores null, so it is retried on the next call. The cast to T is unchecked
     * and fails only where the result is used as the wrong type.
     */
    fun <T : View?> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![Integer.valueOf(id)]
        if (view == null) {
            view = findViewById(id)
            viewCache!![Integer.valueOf(id)] = view
        }
        return view as T
    }

}
