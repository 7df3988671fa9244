/*
 * Renders the profile header row from a UserInfoSection, in either a logged-in or a logged-out
 * form. On each bind it gets AccountApi from ServiceLocator. When AccountApi exists and reports a
 * login, the row shows the nickname and avatar URL, aligns the name with the avatar and hides the
 * description. Otherwise it shows the placeholder avatar, the logged-out name string and the
 * description. A tap on the row calls the constructor's callback in both states.
 */
package com.bytedance.eai.profile.tab.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.ImageLoaderUtils
import com.bytedance.edu.campai.model.nano.UserInfoSection
import com.bytedance.news.common.service.manager.locator.ServiceLocator
import com.renrazo.campai.R
import me.drakeet.multitype.ItemViewBinder

/**
 * onClickItemListener runs for every tap on the row, logged in or out (MineFragment opens the
 * profile or the login page).
 */
class UserInfoItem(val onClickItemListener: () -> Unit) : ItemViewBinder<UserInfoSection, UserInfoItem.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return createViewHolder(inflater, parent)
    }

    private fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.user_info_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UserInfoSection) {
        bindSection(holder, item)
    }

    private fun bindSection(holder: ViewHolder, section: UserInfoSection) {
        // AccountApi is looked up on every bind, so a rebind after login or logout shows the
        // current state.
        val accountApi = ServiceLocator.get(AccountApi::class)
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onClickItemListener.invoke()
            }
        })
        // A missing AccountApi is handled the same way as a logged-out user.
        if (accountApi != null && accountApi.isLogin()) {
            // load userinfo
            holder.nameView.text = section.nickName
            // This branch reads section.image with no null check, so it relies on the section
            // carrying an image when the user is logged in.
            ImageLoaderUtils.loadRoundImage(holder.avatarView, section.image.imageUrl, 20.0f, R.drawable.avatar_placeholder, R.drawable.avatar_placeholder)
            (holder.nameView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin = 0f.toPx(holder.itemView.context)
                topToTop = holder.avatarView.id
                bottomToBottom = holder.avatarView.id
                holder.nameView.layoutParams = this
            }

            // The description is shown only in the logged-out state.
            holder.descView.visibility = View.GONE
        } else {
            // not logged in: default avatar and placeholder name
            ImageLoaderUtils.loadRoundImage(holder.avatarView, "", 20.0f, R.drawable.avatar_placeholder, R.drawable.avatar_placeholder)
            holder.nameView.text = holder.itemView.context.getString(R.string.logged_out_name)
            // Made visible again here, because a recycled holder may have had it set to GONE by a
            // logged-in bind.
            holder.descView.visibility = View.VISIBLE
        }
    }

    /**
     * The three views are found once, when the holder is created.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView
        val descView: TextView
        val avatarView: EZImageView

        init {
            nameView = itemView.findViewById(R.id.mineUserNameTv)
            descView = itemView.findViewById(R.id.mineUserTextDesc)
            avatarView = itemView.findViewById(R.id.mineUserAvatar)
        }
    }
}
