/*
 * Hosts the message list screen by adding a MessageListFragment into the layout container during
 * initData.
 */
package com.renrazo.campai.profile.message

import android.content.Context
import com.renrazo.campai.R
import com.renrazo.campai.guix.FragmentHelper
import com.renrazo.campai.xspace.common.BaseActivity

class MessageActivity : BaseActivity(), MessageView {

    companion object

    private var listFragment: MessageListFragment? = null

    override fun createPresenter(context: Context): MessagePresenter {
        return MessagePresenter(context)
    }

    override fun getContentViewLayoutId2(): Int = R.layout.hf

    override fun initData() {
        super.initData()

        // Creates the fragment only the first time and reuses the same instance if initData runs
        // again.
        if (listFragment == null) {
            listFragment = MessageListFragment()
        }

        FragmentHelper.addFragment(this, listFragment!!, R.id.m7)
    }
}
