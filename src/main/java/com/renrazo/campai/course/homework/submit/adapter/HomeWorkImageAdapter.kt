/*
 * Shows picked image Uris as numbered cells followed by one trailing add cell, and forwards taps
 * on either kind to the ImageClickListener. The add cell is always last because getItemCount
 * reports dataList.size + 1 and getItemViewType marks position == dataList.size as the add type.
 * Callers replace the list through updateDataList, which rebinds every cell so the count and types
 * stay consistent. Once dataList.size reaches maxCount, the add cell shows a toast instead of
 * calling the listener.
 */
package com.renrazo.campai.course.homework.submit.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.campai.R
import com.renrazo.campai.course.homework.submit.widget.RoundRectImageView
import com.renrazo.doraemon.utility.ScreenUtils
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.toast.ToastUtils

class HomeWorkImageAdapter(var context: Context?, itemClickListener: ImageClickListener) :
        RecyclerView.Adapter<HomeWorkImageAdapter.ViewHolder>() {

    /**
     * Nullable so every click path calls it with ?. and does nothing when it is null.
     */
    var clickListener: ImageClickListener? = itemClickListener

    var dataList = arrayListOf<Uri>()

    /**
     * The add cell checks this limit on each tap, so changing it takes effect without a rebind.
     */
    var maxCount = 9

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.rz_homework_image, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Three images per row
        val imageSize = (ScreenUtils.ImageSizeReader.getScreenWidth() - DimenUtils.dpToPx(40) - DimenUtils.dpToPx(14)) / 3f
        // For example, on a 1080px screen at density 3, (1080 - 120 - 42) / 3 = 306px, passed as
        // 306 / 1080 ≈ 0.283 of the screen width.
        ScreenUtils.ImageSizeReader.setAspectRatio(holder.imageView, imageSize / ScreenUtils.ImageSizeReader.getScreenWidth(), 1f)
        // Set on every bind for both cell types because holders are recycled between the two.
        holder.imageView.setBackgroundResource(R.drawable.da)
        if (getItemViewType(position) == ITEM_TYPE_ADD) {
            holder.imageView.setImageResource(R.drawable.pm)
            holder.imageView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (dataList.size < maxCount) {
                        // Read at click time rather than captured from position, so the index is
                        // still correct after items shift.
                        val index = holder.adapterPosition
                        clickListener?.onItemClick(v, index, true)
                    } else
                        ToastUtils.show(context, "一次最多提交${maxCount} 张照片")
                }
            })
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            holder.positionText.visibility = View.INVISIBLE
        } else {
            holder.imageView.setImageUri(dataList.get(position))
            holder.positionText.visibility = View.VISIBLE
            // Labels are 1-based, so position 0 shows "1".
            holder.positionText.setText((position + 1).toString())
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    val index = holder.adapterPosition
                    clickListener?.onItemClick(v, index, false)
                }

            })
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isAddPosition(position)) ITEM_TYPE_ADD else ITEM_TYPE_IMAGE
    }

    fun updateDataList(list: ArrayList<Uri>) {
        // Keeps the caller's list itself, so later changes to it show up on the next bind.
        this.dataList = list
        notifyDataSetChanged()
    }

    private fun isAddPosition(position: Int): Boolean {
        return position == dataList.size
    }

    companion object {
        var ITEM_TYPE_ADD = 1
        var ITEM_TYPE_IMAGE = 2
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: RoundRectImageView = view.findViewById(R.id.sb)
        var positionText: TextView = view.findViewById(R.id.a1g)
    }
}
