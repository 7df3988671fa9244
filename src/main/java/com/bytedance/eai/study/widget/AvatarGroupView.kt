/*
 * Builds a row of overlapping round avatar images inside a RelativeLayout. Each setAvatars call
 * throws away the previous children and adds one image view per entry. Each view is offset by a
 * fixed horizontal step. Views added later are drawn over earlier ones, so each avatar covers part
 * of the one before it.
 */
package com.bytedance.eai.study.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.edu.campai.model.nano.ImageStruct
import com.renrazo.campai.R

class AvatarGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val avatarSize = 20.toPx()
    private val avatarOverlap = 8.toPx()
    private val avatarPadding = 2.toPx()

    fun setAvatars(avatarList: Array<ImageStruct>) {
        // Clearing first stops repeated calls from stacking new avatars on top of old ones. An
        // empty array leaves the group empty.
        this.removeAllViews()

        for (i in avatarList.indices) {
            val avatar = EZImageView(context)
            avatar.setPadding(avatarPadding, avatarPadding, avatarPadding, avatarPadding)
            avatar.setBackgroundResource(R.drawable.ik)
            val params = LayoutParams(avatarSize, avatarSize)
            // The step is avatarSize minus avatarOverlap, 20 - 8 = 12 units after toPx. So avatar
            // i = 2 starts at 24 and overlaps the previous one by 8.
            params.leftMargin = i * (avatarSize - avatarOverlap)
            this.addView(avatar, params)

            // The image load starts only after the view is attached with its layout params.
            ImageLoaderUtils.loadRoundImage(avatar, avatarList[i].imageUrl, 9.toFloat())
        }
    }
}
