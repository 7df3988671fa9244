/*
 * Shows an about page with a toolbar, a list of items from the presenter, a version label and a
 * hidden tap sequence that reveals extra information and later opens the debug entry. initData
 * wires the views once. bindItems installs a new adapter over whatever AboutPresenter.buildItems
 * returns, and the boolean passed in depends on whether a_2.a returns non-null for ProjectModeApi.
 * onDataRefresh repeats that binding. The tap listener keeps its progress in clickCount and
 * debugModeEnabled, and views are reached through the id cache in getViewById.
 */
package com.renrazo.campai.profile.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.campai.R
import com.renrazo.campai.api.account.AccountApi
import com.renrazo.campai.api.debug.ProjectModeApi
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.guix.widget.DebouncedClickListener
import com.bytedance.eai.guix.widget.SpacesItemDecoration
import com.renrazo.campai.profile.widget.AboutItemData
import com.renrazo.campai.profile.widget.AboutItemView
import com.renrazo.campai.xspace.AppInfo2
import com.renrazo.campai.xspace.common.BaseActivity
import com.renrazo.campai.xspace.common.EventTracker
import com.bytedance.eai.xspace.user.UserEntity
import com.renrazo.debug.entry.DebugEntry
import com.renrazo.doraemon.utility.DimenUtils
import com.renrazo.toast.ToastUtils
import com.ss.android.common.applog.TeaAgent

class AboutActivity : BaseActivity<AboutPresenter>(), AboutView {
    override fun createPresenter(context: Context): AboutPresenter {
        return AboutPresenter(context)
    }

    override fun initData() {
        super.initData()

        ((getViewById(R.id.ad)) as CommonToolbarLayout).let {
            // Only action type 4 closes the page; every other toolbar action type is ignored here.
            it.setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {
                override fun onToolbarActionClick(type: Int) {
                    if (type == 4) finish()
                }

            })
        }

        val linearLayoutManager = LinearLayoutManager(this.getActivityContext())
        (getViewById(R.id.ac) as RecyclerView).let {
            it.layoutManager = linearLayoutManager
        }

        (getViewById(R.id.ac) as RecyclerView).addItemDecoration(SpacesItemDecoration(DimenUtils.dpToPx(32)))

        // The flag is true only when a_2.a returns non-null for ProjectModeApi, so the first list
        // already reflects that check.
        bindItems(
            presenter.buildItems(
                com.bytedance.news.common.service.manager.a.a_2.a(ProjectModeApi::class) != null
            )
        )

        (getViewById(R.id.ab) as TextView).setOnClickListener(versionClickListener)

        (getViewById(R.id.aa) as TextView).let {
            // The label reads "V " followed by the version string, with no further formatting.
            it.text = "V ${AppInfo2.getInstance().version}"
        }

    }

    /**
     * Each call replaces the adapter with a new one over the given list, so showing a different
     * list means calling this again rather than mutating the old list.
     */
    private fun bindItems(items: List<AboutItemData>) {
        (getViewById(R.id.ac) as RecyclerView).run {
            adapter = object : RecyclerView.Adapter<AboutItemVH>() {
                override fun getItemCount(): Int {
                    return items.size
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutItemVH {
                    // The non-null assertion throws if the activity context is unavailable when a
                    // row is created.
                    return AboutItemVH(AboutItemView(getActivityContext()!!))
                }

                override fun onBindViewHolder(holder: AboutItemVH, position: Int) {
                    holder.bindData(items[position])
                    // A fresh debounced listener is set on every bind, so a recycled holder always
                    // acts on its current row; rows without a clickListener do nothing when
                    // tapped.
                    holder.itemView.setOnClickListener(object : DebouncedClickListener() {
                        override fun onDebouncedClick(view: View?) {
                            items[position].clickListener?.let {
                                it.onClick(holder.itemView)
                            }
                        }
                    })
                }
            }
        }
    }

    class AboutItemVH(itemView: AboutItemView) : RecyclerView.ViewHolder(itemView) {
        fun bindData(data: AboutItemData) {
            (itemView as AboutItemView).setData(data)
        }
    }

    override fun onDataRefresh() {
        bindItems(
            presenter.buildItems(
                com.bytedance.news.common.service.manager.a.a_2.a(ProjectModeApi::class) != null
            )
        )
        (getViewById(R.id.ac) as RecyclerView).let {
            it.adapter?.notifyDataSetChanged()
        }
    }

    private var clickCount = 0
    private var debugModeEnabled = false

    // Repeated taps unlock debug information, then the debug entry; the counter resets after five seconds.
    private val versionClickListener = object : View.OnClickListener {
        // Each tap schedules its own reset, so any pending reset zeroes the count five seconds
        // after the tap that scheduled it, and a run of taps must fit in that window. Worked case:
        // starting from 0, taps 1 to 6 raise the count to 6, and tap 7 sees 6 > 5 and unlocks.
        // After that, taps 1 to 11 raise it to 11, and tap 12 opens the debug entry.
        override fun onClick(v: View?) {
            mainHandler.postDelayed(object : Runnable {
                override fun run() {
                    clickCount = 0
                }
            }, 5 * 1000L)
            if (!debugModeEnabled) {
                if (clickCount > 5) {
                    if (com.bytedance.news.common.service.manager.a.a_2.a(ProjectModeApi::class) != null) {
                        // In this branch the list is rebuilt with the flag forced true instead of
                        // showing the uid and did labels.
                        bindItems(
                            presenter.buildItems(
                                true
                            )
                        )
                    } else {
                        showHiddenInfo()
                    }
                    // From now on taps count toward opening the debug entry, and this stays set
                    // for the life of the activity.
                    debugModeEnabled = true
                    clickCount = 0
                } else {
                    clickCount++
                }
            } else {
                if (clickCount > 10) {
                    DebugEntry.open(this@AboutActivity)
                    clickCount = 0
                } else {
                    clickCount++
                }
            }
        }
    }

    private fun showHiddenInfo() {
        (getViewById(R.id.ack) as TextView).visibility = View.VISIBLE
        (getViewById(R.id.ac1) as TextView).visibility = View.VISIBLE
        (getViewById(R.id.ack) as TextView).text =
            "uid:${(com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class)?.loginUser as? UserEntity)?.userId ?: 0}"
        (getViewById(R.id.ac1) as TextView).text = "did:${TeaAgent.getServerDeviceId()}"


        (getViewById(R.id.ack) as TextView).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val clipboard = getActivityContext()
                    ?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Reads the user id again at tap time, so the copied value can differ from the
                // label if the login changed.
                val clip =
                    ClipData.newPlainText(
                        null,
                        (com.bytedance.news.common.service.manager.a.a_2.a(AccountApi::class)?.loginUser as? UserEntity)?.userId
                    )
                clipboard.setPrimaryClip(clip)
                ToastUtils.show(getActivityContext(), "复制uid成功")
            }
        })
        (getViewById(R.id.ac1) as TextView).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val clipboard = getActivityContext()
                    ?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(null, TeaAgent.getServerDeviceId())
                clipboard.setPrimaryClip(clip)
                ToastUtils.show(getActivityContext(), "复制did成功")
            }
        })
    }

    override fun finish() {
        super.finish()
        // The exit event is sent on every finish, including the toolbar close.
        EventTracker.track("about_page", "exit")
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The map is created on first use. A null lookup result is stored but still fails the null
     * check, so a missing view is searched for again on every call.
     */
    fun getViewById(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun getContentViewLayoutId2(): Int {
        return R.layout.ha
    }
}
