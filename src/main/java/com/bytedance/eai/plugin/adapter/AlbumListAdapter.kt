/*
 * Binds bitmaps into a picker list where the user can mark up to pickingLimit pictures. Selection
 * state lives outside the adapter and is read and changed only through the constructor lambdas.
 * Each bind shows a numbered mark on already-picked positions, reports the position through
 * addLoadedPic and toggles the pick on click. When the limit is full, a click plays an audio clip
 * instead. The nested decoration adds extra space before the first item and after the last.
 */
package com.bytedance.eai.plugin.adapter

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.imageloader.EZImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.campai.R

class AlbumListAdapter(
    val picking: (Boolean, Int) -> Unit,
    val getCurrentIndex: () -> Int,
    val addLoadedPic: (Int) -> Unit,
    private val getIndexPicking: (Int) -> Int,
    val playAudioAction: (String) -> Unit
) : BaseQuickAdapter<Bitmap, BaseViewHolder>(R.layout.i4) {
    /**
     * Starts at 0, so until it is set every new pick fails and plays the limit audio.
     */
    var pickingLimit = 0

    public override fun convert(holder: BaseViewHolder?, item: Bitmap) {
        bindItem(holder, item)
    }

    /**
     * Only ranks 1, 2 and 3 have a drawable; any other index leaves the mark's background
     * unchanged.
     */
    fun updatePickingBackground(index: Int, mark: View?) {
        when (index) {
            1 -> {
                mark?.setBackgroundResource(R.drawable.a1d)
            }
            2 -> {
                mark?.setBackgroundResource(R.drawable.a1e)
            }
            3 -> {
                mark?.setBackgroundResource(R.drawable.a1f)
            }
        }
    }

    private fun bindItem(holder: BaseViewHolder?, item: Bitmap) {
        // Recycling is turned off for this holder, so the mark and background set here are not
        // reused for another position.
        holder?.setIsRecyclable(false)
        val background = holder?.getView<View>(R.id.a4b)
        val mark = holder?.getView<View>(R.id.uv)
        val picture = holder?.getView<EZImageView>(R.id.a4e)
        // getIndexPicking returns a position's pick rank, where a positive value means picked; a
        // rank of 2 shows the second mark drawable.
        if (holder != null && getIndexPicking(holder.layoutPosition) > 0) {
            updatePickingBackground(getIndexPicking(holder.layoutPosition), mark)
            background?.setBackgroundResource(R.drawable.jk)
            mark?.visibility = View.VISIBLE
        }
        picture?.setOnClickListener {
            // A visible mark means the picture is picked, and a click unpicks it only while the
            // current count is between 1 and pickingLimit.
            if (mark?.visibility == View.VISIBLE) {
                if (mark.visibility == View.VISIBLE) {
                    if (getCurrentIndex() in 1..pickingLimit) {
                        mark.visibility = View.INVISIBLE
                        background?.setBackgroundResource(R.drawable.jl)
                        picking(false, holder!!.layoutPosition)
                    }
                }
            } else {
                // getCurrentIndex is the number picked so far, and the new rank is one more. With
                // a limit of 3 and 2 picks, the next pick gets rank 3. At 3 picks, 3 until 3 is
                // empty, so the audio plays.
                if (getCurrentIndex() in 0 until pickingLimit) {
                    updatePickingBackground(getCurrentIndex() + 1, mark)
                    mark?.visibility = View.VISIBLE
                    background?.setBackgroundResource(R.drawable.jk)
                    picking(true, holder!!.layoutPosition)
                } else {
                    playAudioAction("audio/can_not_picking_more_than_three.mp3")
                }
            }
        }
        // Runs on every bind, before the bitmap is set.
        holder?.layoutPosition?.let { addLoadedPic(it) }
        picture?.setImageBitmap(item)
    }

    class AlbumItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * Should hold the item count, because the item at lastIndex - 1 gets the trailing offset.
         */
        var lastIndex = 0
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Position 0 is checked first, so a lone item gets only the 60 left offset. The item
            // at lastIndex - 1 gets a 36 right offset, and both values go through toPx.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 60.toPx()
            } else if (parent.getChildAdapterPosition(view) == lastIndex - 1) {
                outRect.right = 36.toPx()
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }
}
