package com.bytedance.eai.profile.tab

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.guix.widget.ExceptionView
import com.bytedance.eai.imageloader.EZImageView
import com.bytedance.eai.imageloader.loadAvatar
import com.bytedance.eai.profile.analytics.ProfileEventReporter
import com.bytedance.eai.profile.tab.items.BannerItem
import com.bytedance.eai.profile.tab.items.GridItem
import com.bytedance.eai.profile.tab.items.ListCardItem
import com.bytedance.eai.profile.tab.items.StudyReportItem
import com.bytedance.eai.profile.tab.items.ToolKitData
import com.bytedance.eai.profile.tab.items.UserInfoItem
import com.bytedance.eai.uikit.utils.StatusBarHeightUtil
import com.bytedance.eai.uikit.utils.StatusBarUtils
import com.bytedance.eai.xspace.mvvm.NetStatus
import com.bytedance.eai.xspace.mvvm.Status
import com.bytedance.eai.xspace.tab.BaseTabFragment
import com.bytedance.edu.campai.model.nano.BannerSection
import com.bytedance.edu.campai.model.nano.MessageInfo
import com.bytedance.edu.campai.model.nano.MyListItemSection
import com.bytedance.edu.campai.model.nano.RespOfMine
import com.bytedance.edu.campai.model.nano.StudyReportSection
import com.bytedance.edu.campai.model.nano.UserInfoSection
import com.bytedance.router.i
import com.renrazo.campai.R

import me.drakeet.multitype.MultiTypeAdapter

class MineFragment : BaseTabFragment(), View.OnClickListener {
    /**
     * The first access to these views must happen while the fragment has a view, because
     * requireView throws otherwise.
     */
    private val mineToolbar by lazy { requireView().findViewById<RelativeLayout>(R.id.a25) }
    private val recyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.a80) }
    val mineExceptionView by lazy { requireView().findViewById<ExceptionView>(R.id.a1b) }
    val mineToolbarAvatar by lazy { requireView().findViewById<EZImageView>(R.id.a26) }
    val mineToolbarUserNameTv by lazy { requireView().findViewById<TextView>(R.id.a27) }
    private val mineMessageContainer by lazy { requireView().findViewById<FrameLayout>(R.id.a1f) }
    private val mineMessageNumTv by lazy { requireView().findViewById<TextView>(R.id.a1g) }
    private val adapter = MultiTypeAdapter()
    val viewModel by lazy { ViewModelProvider(this).get(MineViewModel::class.java) }
    private val scrollHandler = ScrollHandler(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ProfileEventReporter.reportMineEnter()
        // The host activity's intent may be null here when there is no activity.
        viewModel.onIntent(activity?.intent, savedInstanceState)
        observeViewModel()
        initRecyclerView()
        adjustTopMargin()
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.register(UserInfoSection::class.java, UserInfoItem {
            val accountApi = com.bytedance.news.common.service.manager.a.a.a(AccountApi::class)
            // A missing account service counts as logged out.
            if (accountApi != null && accountApi.isLogin()) {
                i.a(activity, "//account/profile").a()
            } else {
                // logged out: look the service up again and open the login page
                com.bytedance.news.common.service.manager.a.a.a(AccountApi::class)?.gotoLogin(context, "mine_tab")
            }
        })
        adapter.register(MyListItemSection::class.java, ListCardItem())
        adapter.register(StudyReportSection::class.java, StudyReportItem())
        adapter.register(BannerSection::class.java, BannerItem())
        adapter.register(ToolKitData::class.java, GridItem())
        recyclerView.addOnScrollListener(scrollHandler)
    }

    /**
     * The cast requires the toolbar's parent to be a ConstraintLayout.
     */
    private fun adjustTopMargin() {
        // Uses the real status bar height when the native status bar is usable, otherwise 20
        // passed through toPx.
        val topPadding = if (StatusBarUtils.canUseNativeStatusBar()) {
            StatusBarHeightUtil.getStatusBarHeight(activity)
        } else {
            20.toPx()
        }
        (mineToolbar.layoutParams as ConstraintLayout.LayoutParams).topMargin = topPadding
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the tab resumes, not only on first creation.
        viewModel.loadMine()
    }

    override fun onClick(v: View?) {
    }

    private fun observeViewModel() {
        viewModel.mineData.observe(viewLifecycleOwner, Observer<RespOfMine?> { renderMine(it) })
        viewModel.netStatus.observe(viewLifecycleOwner, Observer<NetStatus> {
            when (it.status) {
                Status.LOAD_START -> mineExceptionView.showLoading()
                else -> mineExceptionView.hide()
            }
        })
    }

    /**
     * 渲染
     */
    fun renderMine(mine: RespOfMine?) {
        // Runs for null too. A null response shows the retry error and hides the list and toolbar.
        updateVisibility(mine)
        mine?.let {
            // The whole list is replaced, so every row is rebound.
            adapter.items = viewModel.buildSections(mine)
            adapter.notifyDataSetChanged()
            bindMineInfo(mine)
        }
        // Runs the alpha calculation with zero deltas so the toolbar matches the current scroll
        // position after new data, without waiting for a scroll event.
        scrollHandler.onScrolled(recyclerView,0,0)
    }

    private fun updateVisibility(mine: RespOfMine?) {
        if (mine == null) {
            // Retrying shows loading first, then reloads. Returning true marks the callback as
            // handled.
            mineExceptionView.showErrorWithRetry(Handler.Callback {
                mineExceptionView.showLoading()
                viewModel.loadMine()
                true
            }, context?.getString(R.string.hz))
            recyclerView.visibility = View.INVISIBLE
            mineToolbar.visibility = View.INVISIBLE
        } else {
            mineExceptionView.visibility = View.INVISIBLE
            recyclerView.visibility = View.VISIBLE
            mineToolbar.visibility = View.VISIBLE
        }
    }

    private fun bindMineInfo(mine: RespOfMine) {
        // bind userinfo
        val userInfoSection = mine.sections.firstOrNull { it.sectionType == 1 }?.userInfoSection
        // Only the first section with type 1 feeds the toolbar. If there is none, the previous
        // name and avatar stay.
        if (userInfoSection != null) {
            mineToolbarUserNameTv.text = userInfoSection.nickName
            mineToolbarAvatar.loadAvatar(userInfoSection.image.imageUrl)
        }

        // bind message
        val msgInfo = mine.messageInfo
        if (msgInfo != null) {
            // Styles 0 and 1 hide the count, 2 shows the unread number, and 3 shows only the badge
            // background. Any other value leaves the badge as it was.
            when (msgInfo.unreadStyle) {
                0 -> {// 不显示
                    mineMessageNumTv.visibility = View.INVISIBLE
                }
                1 -> {// 不显示
                    mineMessageNumTv.visibility = View.INVISIBLE
                }
                2 -> { // 显示未读数目
                    mineMessageNumTv.text = msgInfo.unreadCnt.toString()
                    mineMessageNumTv.visibility = View.VISIBLE
                }
                3 -> { // 只显示背景，不显示数字
                    mineMessageNumTv.text = ""
                    mineMessageNumTv.setBackgroundResource(R.drawable.a22)
                    mineMessageNumTv.visibility = View.VISIBLE
                }
            }

            // Replaced on every render so that a click uses the latest message info.
            mineMessageContainer.setOnClickListener(MessageClickListener(msgInfo, this))
        }

    }


    /**
     * Fades the toolbar avatar and name in as the user info row scrolls off the top. With a row
     * 200px tall whose top is at -50, alpha is 50/200 = 0.25. At top 0 it is 0, and once any other
     * row is first visible it is 1.
     */
    private class ScrollHandler(val fragment: MineFragment) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                recyclerView.findViewHolderForAdapterPosition(layoutManager.findFirstVisibleItemPosition())?.let { holder ->
                    val ratio = if (holder is UserInfoItem.ViewHolder) {
                        (-holder.itemView.top).toFloat() / holder.itemView.height
                    } else {
                        1f
                    }
                    fragment.mineToolbarAvatar.alpha = ratio
                    fragment.mineToolbarUserNameTv.alpha = ratio
                }
            }
        }
    }

    private class MessageClickListener(val messageInfo : MessageInfo,val fragment: MineFragment) : View.OnClickListener{

        override fun onClick(v: View?) {
            // A null or empty schema falls back to the generic message route.
            if(messageInfo.schema == null || messageInfo.schema.isEmpty()){
                i.a(fragment.context, "//message").a()
                return
            }
            i.a(fragment.context, messageInfo.schema).a()
        }
    }

    override fun getContentViewLayoutId(): Int{
        return R.layout.iq
    }

}
