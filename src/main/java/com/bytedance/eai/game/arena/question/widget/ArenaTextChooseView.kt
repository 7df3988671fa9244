/*
 * Shows a text multiple-choice question as a set of text cells, marking each cell plain, right or
 * wrong from the chosen index, the answer index and the option whose id equals ansId. bindData
 * locates that matching option. It then takes a cell per option from getCellView, which casts
 * views fetched by id through the memoizing getCachedView, and passes the cell to bindCell, which
 * calls showAnswer with an AnsMode and the avatar URLs. setDisabled turns off the same cells once
 * answering is over. Each method first offers its call to PatchProxy.proxy and returns early, or
 * returns the proxy's result, when the proxy reports it as supported.
 */
package com.bytedance.eai.game.arena.question.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bytedance.eai.game.arena.question.AnsMode
import com.bytedance.eai.game.arena.question.model.TextChoiceQuestion
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class ArenaTextChooseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Per-view id lookup cache, allocated lazily and filled only by getCachedView.
     */
    private var cachedViews: HashMap<Int, View?>? = null

    init {
        // The inflated layout must contain hw, hx and hy as TextCellChooseView children for
        // getCellView's casts to hold.
        LayoutInflater.from(getContext()).inflate(R.layout.av, this, true)
    }

    fun bindData(
        data: TextChoiceQuestion,
        isIDontKnow: Boolean,
        selectedIndex: Int,
        ans: Int,
        ansId: Long,
        photo: String,
        arenaPhoto: String,
        listener: OnClickListener
    ) {
        // This check passes patchRedirect to the proxy as it is, without first testing it for
        // null; booleans are sent as bytes 1 or 0.
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    data,
                    if (isIDontKnow) 1.toByte() else 0.toByte(),
                    selectedIndex,
                    ans,
                    ansId,
                    photo,
                    arenaPhoto,
                    listener
                ),
                this,
                patchRedirect,
                false,
                11358
            ).isSupported
        ) {
            return
        }
        // Ends as the last index whose optionId equals ansId, or -1 if none matches.
        var selectedId = -1
        for (i in data.options.indices) {
            val option = data.options[i]
            if (option.optionId == ansId) {
                selectedId = i
            }
        }
        val size = data.options.size
        for (i in 0 until size) {
            val cellView = getCellView(i)
            cellView.setOnClickListener(listener)
            // The index tag lets the one shared listener tell which option was tapped.
            cellView.tag = i
            // Example: ans=0, selectedIndex=2, ansId matches option 2, isIDontKnow=true. Cell 0 is
            // highlighted but is not selectedIndex, so it shows WRONG with photo. Cell 1 is plain.
            // Cell 2 matches selectedIndex with selectedId above -1, so it shows RIGHT with
            // arenaPhoto.
            val highlight =
                (isIDontKnow && selectedId > -1 && i == selectedIndex) || (i == ans || i == selectedId)
            bindCell(
                cellView,
                data.options[i].text,
                highlight,
                i == selectedIndex,
                if (i == ans) {
                    photo
                } else {
                    ""
                },
                if (i == selectedId) {
                    arenaPhoto
                } else {
                    ""
                }
            )
        }
    }

    private fun getCellView(pos: Int): TextCellChooseView {
        if (patchRedirect != null) {
            val redirect =
                PatchProxy.proxy(arrayOf<Any>(pos), this, patchRedirect, false, 11354)
            if (redirect.isSupported) {
                return redirect.result as TextCellChooseView
            }
        }
        // Only three cells exist: 0 is hw, 1 is hx, and every index from 2 upward is hy, so later
        // options overwrite the hy cell's binding.
        return when (pos) {
            0 -> this.getCachedView(R.id.hw) as TextCellChooseView
            1 -> this.getCachedView(R.id.hx) as TextCellChooseView
            else -> this.getCachedView(R.id.hy) as TextCellChooseView
        }
    }

    private fun bindCell(
        view: TextCellChooseView,
        text: SpannableStringBuilder,
        isSelected: Boolean,
        isGoodAns: Boolean,
        avatarUrl: String,
        arenaUrl: String
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    view,
                    text,
                    if (isSelected) 1.toByte() else 0.toByte(),
                    if (isGoodAns) 1.toByte() else 0.toByte(),
                    avatarUrl,
                    arenaUrl
                ),
                this,
                patchRedirect,
                false,
                11356
            ).isSupported
        ) {
            return
        }
        // Highlighted cells become RIGHT only when they are also the selected index, otherwise
        // WRONG. Unhighlighted cells get NORMAL and no avatar URLs.
        if (isSelected) {
            view.showAnswer(
                if (isGoodAns) {
                    AnsMode.RIGHT
                } else {
                    AnsMode.WRONG
                },
                text,
                avatarUrl,
                arenaUrl
            )
        } else {
            view.showAnswer(
                AnsMode.NORMAL,
                text,
                "",
                ""
            )
        }
    }

    fun setDisabled(data: TextChoiceQuestion) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    data
                ),
                this,
                patchRedirect,
                false,
                11353
            ).isSupported
        ) {
            return
        }
        // Disables the cell for each option index, which stops its click listener from firing.
        val size = data.options.size
        for (i in 0 until size) {
            getCellView(i).isEnabled = false
        }
    }

    fun getCachedView(viewId: Int): View? {
        if (patchRedirect != null) {
            val redirect =
                PatchProxy.proxy(arrayOf<Any>(viewId), this, patchRedirect, false, 11357)
            if (redirect.isSupported) {
                return redirect.result as View?
            }
        }
        // findViewById runs on a miss and its result is stored. A stored null reads as a miss, so
        // a missing id is looked up again each time.
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var v = cachedViews!![viewId]
        if (v == null) {
            v = this.findViewById(viewId)
            cachedViews!![viewId] = v
        }
        return v
    }
}
