/*
 * Shows an image multiple-choice question as a set of image cells, marking each cell plain, right
 * or wrong from the chosen index, the answer index and the option whose id equals ansId. bindData
 * finds that matching option index. It then takes each option's cell from getCellView, which
 * resolves fixed layout ids through the lazy cache in getCachedView, and passes the cell to
 * bindCell to set its state and avatar URLs. setDisabled walks the same cells to turn them off.
 * Every method first checks patchRedirect and returns early when PatchProxy reports the call as
 * supported.
 */
package com.bytedance.eai.game.arena.question.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bytedance.eai.game.arena.question.AnsMode
import com.bytedance.eai.game.arena.question.model.ImageChoiceQuestion
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R

class ArenaImgChooseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Map from view id to the view found for it, created on first use by getCachedView.
     */
    private var cachedViews: HashMap<Int, View?>? = null

    init {
        // The inflated layout must hold cells with ids hw, hx and hy, each an ImgCellChooseView,
        // or the casts in getCellView fail.
        LayoutInflater.from(getContext()).inflate(R.layout.au, this, true)
    }

    fun bindData(
        data: ImageChoiceQuestion,
        isIDontKnow: Boolean,
        selectedIndex: Int,
        ans: Int,
        ansId: Long,
        photo: String,
        arenaPhoto: String,
        listener: OnClickListener
    ) {
        // Booleans go to the proxy as bytes 1 or 0. If the proxy handles the call, none of the
        // binding below runs.
        if (patchRedirect != null && PatchProxy.proxy(
                arrayOf<Any>(
                    data,
                    if (isIDontKnow) 1.toByte() else 0.toByte(),
                    selectedIndex,
                    ans,
                    ansId,
                    photo,
                    arenaPhoto,
                    listener
                ), this, patchRedirect, false, 11347
            ).isSupported
        ) {
            return
        }

        // Ends as the last option index whose optionId equals ansId, or -1 when nothing matches or
        // options is empty.
        var selectedId = -1
        for (i in data.options.indices) {
            val option = data.options[i]
            if (option.optionId == ansId) {
                selectedId = i
            }
        }

        val size = data.options.size
        // Each cell gets the shared listener and its option index as tag, so the listener can read
        // which option was tapped.
        for (i in 0 until size) {
            val cellView = getCellView(i)
            cellView.setOnClickListener(listener)
            cellView.tag = i
            // Example: ans=1, selectedIndex=1, ansId matches option 2, isIDontKnow=false. Cell 0
            // is not highlighted and stays plain. Cell 1 is highlighted and equals selectedIndex,
            // so it shows RIGHT with photo. Cell 2 is highlighted but is not selectedIndex, so it
            // shows WRONG with arenaPhoto.
            val highlight =
                (isIDontKnow && selectedId > -1 && i == selectedIndex) || (i == ans || i == selectedId)
            bindCell(
                cellView,
                data.options[i].imageUrl ?: "",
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

    private fun getCellView(pos: Int): ImgCellChooseView {
        if (patchRedirect != null) {
            val redirect =
                PatchProxy.proxy(arrayOf<Any>(pos), this, patchRedirect, false, 11349)
            if (redirect.isSupported) {
                return redirect.result as ImgCellChooseView
            }
        }
        // Index 0 maps to hw and 1 to hx; every other index maps to hy, so with more than three
        // options the later indices rebind the hy cell.
        return when (pos) {
            0 -> this.getCachedView(R.id.hw) as ImgCellChooseView
            1 -> this.getCachedView(R.id.hx) as ImgCellChooseView
            else -> this.getCachedView(R.id.hy) as ImgCellChooseView
        }
    }

    private fun bindCell(
        view: ImgCellChooseView,
        url: String,
        isSelected: Boolean,
        isGoodAns: Boolean,
        avatarUrl: String,
        arenaUrl: String
    ) {
        if (patchRedirect != null && PatchProxy.proxy(
                arrayOf<Any>(
                    view,
                    url,
                    if (isSelected) 1.toByte() else 0.toByte(),
                    if (isGoodAns) 1.toByte() else 0.toByte(),
                    avatarUrl,
                    arenaUrl
                ), this, patchRedirect, false, 11351
            ).isSupported
        ) {
            return
        }

        // A highlighted cell shows RIGHT when it is also the selected index, otherwise WRONG. A
        // plain cell gets NORMAL with both avatar URLs empty.
        if (isSelected) {
            view.setAnswerState(
                if (isGoodAns) {
                    AnsMode.RIGHT
                } else {
                    AnsMode.WRONG
                }, url, avatarUrl, arenaUrl
            )
        } else {
            view.setAnswerState(AnsMode.NORMAL, url, "", "")
        }
    }

    fun setDisabled(data: ImageChoiceQuestion) {
        if (patchRedirect != null && PatchProxy.proxy(
                arrayOf<Any>(
                    data
                ), this, patchRedirect, false, 11352
            ).isSupported
        ) {
            return
        }

        val size = data.options.size
        // One cell per option index is disabled, so its click listener no longer fires while it
        // stays attached.
        for (i in 0 until size) {
            getCellView(i).isEnabled = false
        }
    }

    fun getCachedView(viewId: Int): View? {
        if (patchRedirect != null) {
            val redirect =
                PatchProxy.proxy(arrayOf<Any>(viewId), this, patchRedirect, false, 11350)
            if (redirect.isSupported) {
                return redirect.result as View?
            }
        }
        // A miss calls findViewById and stores the result. A stored null counts as a miss, so an
        // absent id is searched again on every call.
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
