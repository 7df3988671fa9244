/*
 * Shows an about screen with three parts: a toolbar whose back action closes the page, the app
 * version, and a RecyclerView of entries from AboutViewModel, which gets a fresh adapter each time
 * the view model emits a list. onCreate reports the visit, has the view model load items from the
 * intent and saved state, wires the views, subscribes to the item list and then asks for an update
 * check, in that order. Repeated taps on the version area form a hidden gesture: a first burst may
 * reveal uid, device id and commit id fields that copy their value on tap, and a longer second
 * burst launches the project mode screen. Every method first offers its call to PatchProxy and
 * returns early, with the patch's result where a value is expected, when the patch reports it
 * handled the call.
 */
package com.bytedance.eai.profile.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.api.debug.ProjectModeApi
import com.bytedance.eai.arch.appcontext.AppContext
import com.bytedance.eai.arch.common.toPx
import com.bytedance.eai.guix.CommonToolbarLayout
import com.bytedance.eai.guix.widget.SpacesItemDecoration
import com.bytedance.eai.plugin2.ProjectModeManager
import com.bytedance.eai.profile.analytics.ProfileEventReporter
import com.bytedance.eai.profile.item.ItemView
import com.bytedance.eai.profile.item.ItemViewData
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.analytics.EventLogger
import com.bytedance.eai.xspace.mvvm.BaseActivity
import com.bytedance.eai.xspace.user.UserEntity
import com.bytedance.news.common.service.manager.ext.ServiceLocator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy.proxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.campai.R
import com.ss.android.common.applog.TeaAgent
import android.widget.TextView

// The views of layout ia, looked up by id where the code names them.
private val AboutActivity.ad get() = findViewById<CommonToolbarLayout>(R.id.ad)
private val AboutActivity.ac get() = findViewById<RecyclerView>(R.id.ac)
private val AboutActivity.ab get() = findViewById<View>(R.id.ab)
private val AboutActivity.aa get() = findViewById<TextView>(R.id.aa)
/**
 * These three fields are filled, made visible and given copy-on-tap listeners only by
 * showDebugInfo.
 */
private val AboutActivity.alc get() = findViewById<TextView>(R.id.alc)
private val AboutActivity.akd get() = findViewById<TextView>(R.id.akd)
private val AboutActivity.nr get() = findViewById<TextView>(R.id.nr)

class AboutActivity : BaseActivity() {

    // Static patch hook handed to each PatchProxy call made by the activity and its anonymous
    // listeners; AboutItemVH declares its own.
    companion object {
        @JvmStatic
        var quickRedirect: ChangeQuickRedirect? = null
    }

    // Two-stage tap counter, starting from clickCount 0: taps one to six raise it to 6, and the
    // seventh tap (6 > 5) enables project mode and resets the count. After that, taps one to
    // eleven raise it to 11, and the twelfth (11 > 10) launches project mode.
    private val versionClickListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (proxy(arrayOf(v), this, quickRedirect, false, 15272).isSupported){
                return
            }
            // Every tap posts its own reset, so the reset from the first tap of a burst clears the
            // count five seconds later; a burst must finish within about five seconds of its first
            // tap. projectModeEnabled is never cleared by this reset.
            handler.postDelayed({
                clickCount = 0
            }, 5000L)
            if (!projectModeEnabled) {
                if (clickCount > 5) {
                    // The debug fields are shown only when no ProjectModeApi service is
                    // registered, but the flag is set either way, so the second stage always
                    // follows.
                    if (ServiceLocator.getService(ProjectModeApi::class) == null) {
                        showDebugInfo()
                    }
                    projectModeEnabled = true
                    clickCount = 0
                } else {
                    clickCount++
                }
            } else {
                if (clickCount > 10) {
                    // The count resets but projectModeEnabled stays true, so every later burst of
                    // twelve quick taps launches project mode again.
                    ProjectModeManager.launch(this@AboutActivity)
                    clickCount = 0
                } else {
                    clickCount++
                }
            }

        }
    }
    private var clickCount = 0
    private var projectModeEnabled = false

    // Created on first access, which happens in onCreate. ViewModelProvider scoped to this
    // activity returns the same AboutViewModel across configuration changes, so loaded items
    // survive rotation.
    private val viewModel:AboutViewModel by lazy {
        var pro:PatchProxyResult = com.meituan.robust.PatchProxy.proxy(emptyArray<Any>(), this, quickRedirect, false, 15276)
        if (pro.isSupported){
            pro.result as AboutViewModel
        }else{
            ViewModelProvider(this).get(AboutViewModel::class.java)
        }
    }

    /**
     * 设置布局等
     * @param savedInstanceState Bundle?
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (proxy(arrayOf(savedInstanceState), this, quickRedirect, false, 15278).isSupported){
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.profile.about.AboutActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        ProfileEventReporter.instance.reportAboutEnter()
        // Items are requested before the views are wired. The list reaches the screen through the
        // observer registered two steps later.
        viewModel.loadItems(this.intent, savedInstanceState)
        // setupViews runs before observeViewModel, so the RecyclerView already has its layout
        // manager and spacing when the first adapter is assigned.
        setupViews()
        observeViewModel()
        viewModel.checkForUpdate()
        ActivityAgent.onTrace("com.bytedance.eai.profile.about.AboutActivity", "onCreate", false)
    }

    private fun setupViews() {
        if (proxy(emptyArray<Any>(), this, quickRedirect, false, 15283).isSupported){
            return
        }
        // 返回
        val backListener = object : CommonToolbarLayout.ToolbarActionListener {
            override fun onActionClick(type: Int) {
                if (proxy(arrayOf(type), this, quickRedirect, false, 15271).isSupported){
                    return
                }
                when(type) {
                    // Only action type 4 closes the page; any other toolbar action type is
                    // ignored.
                    4 -> finish()
                }
            }
        }
        ad.setOnToolbarActionClickListener(backListener)
        val mLayoutManger = LinearLayoutManager(applicationContext)
        ac.layoutManager = mLayoutManger
        // 32 is converted with toPx, so the gap between entries scales with screen density.
        ac.addItemDecoration(SpacesItemDecoration(32.toPx()))
        ab.setOnClickListener(versionClickListener)
        // Yields text such as "V 1.2.3", a "V " prefix followed by the version name.
        aa.text = "V ${AppContext.getVersionName()}"
    }

    private fun observeViewModel() {
        if (proxy(emptyArray<Any>(), this, quickRedirect, false, 15280).isSupported){
            return
        }
        viewModel.aboutItems.observe(this, object : Observer<List<ItemViewData>> {
            override fun onChanged(items: List<ItemViewData>) {
                renderItems(items)
            }

            private fun renderItems(items:List<ItemViewData>) {
                if(proxy(arrayOf(items), this, quickRedirect, false, 15270).isSupported){
                    return
                }
                // A new adapter is built for each emitted list and holds that list as items, so
                // positions always index the list it was created with.
                ac.adapter = object: RecyclerView.Adapter<AboutItemVH>(){
                    // Each holder wraps a new ItemView built from the application context; the
                    // view holds no data until bindData.
                    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AboutItemVH {
                        var proxy = com.meituan.robust.PatchProxy.proxy(arrayOf(parent,viewType),this,quickRedirect,false,15269)
                        if(proxy.isSupported){
                            return proxy.result as AboutItemVH
                        }
                        val v = ItemView(applicationContext)
                        return AboutItemVH(v)
                    }

                    override fun getItemCount(): Int {
                        val result = proxy(emptyArray<Any>(), this, quickRedirect, false, 15268)
                        if(result.isSupported){
                            return result.result as Int
                        }
                        return items.size
                    }

                    // Each bind replaces the row's click listener, so a recycled row forwards
                    // clicks only to the entry it was last bound to.
                    override fun onBindViewHolder(holder: AboutItemVH, position: Int) {
                        if(proxy(arrayOf(holder, position), this, quickRedirect, false, 15267).isSupported){
                            return
                        }
                        holder.bindData(items[position])
                        holder.itemView.setOnClickListener(object : ThrottledClickListener() {
                            override fun onThrottledClick(v: View?) {
                                if(proxy(arrayOf(v), this, quickRedirect, false, 15266).isSupported){
                                    return
                                }
                                // Uses the position captured at bind time. An entry without an
                                // onClickListener makes the tap do nothing.
                                items[position].onClickListener?.onClick(holder.itemView)
                            }
                        })
                    }
                }
                // The adapter is brand new, so this full refresh redraws every row from the new
                // list.
                ac.adapter?.notifyDataSetChanged()
            }
        })
    }

    // Accepts only an ItemView, which lets bindData cast itemView back to ItemView and pass it the
    // entry data.
    class AboutItemVH(itemView: ItemView) : RecyclerView.ViewHolder(itemView) {

        companion object {
            @JvmStatic
            var quickRedirect: ChangeQuickRedirect? = null
        }
        fun bindData(data: ItemViewData) {
            if (proxy(arrayOf(data), this, quickRedirect, false, 15265).isSupported){
                return
            }
            (itemView as ItemView).setData(data)
        }
    }

    fun showDebugInfo() {
        if (proxy(emptyArray<Any>(), this, quickRedirect, false, 15279).isSupported){
            return
        }
        alc.visibility = View.VISIBLE
        akd.visibility = View.VISIBLE
        nr.visibility = View.VISIBLE
        // Falls back to uid:0 when there is no account service, no logged-in user, or the user is
        // not a UserEntity.
        alc.text =  "uid:" + ((ServiceLocator.getService(AccountApi::class)?.getLoginUser() as? UserEntity)?.userId ?: 0)
        akd.text = "did:" + TeaAgent.getServerDeviceId()

        // Keeps only the text before the first space. For example, "abc123 Fix login" gives
        // "abc123". Split with a limit always returns at least one element, so the first element
        // exists.
        val splitGit = AppContext.getGitCommitMessage(AppContext.getContext()).split(" ", limit = 2)
        if (splitGit.isNotEmpty())
            nr.text = "commit id:" + splitGit[0]

        alc.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (proxy(arrayOf(v), this, quickRedirect, false, 15273).isSupported){
                    return
                }
                // Reads the user id again at tap time rather than reusing the displayed text, so a
                // changed login is reflected in what is copied.
                val cmb = applicationContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText(null, (ServiceLocator.getService(AccountApi::class)?.getLoginUser() as? UserEntity)?.userId))
                ToastUtils.showToast(this@AboutActivity.applicationContext, "复制uid成功")
            }
        })

        akd.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (proxy(arrayOf(v), this, quickRedirect, false, 15274).isSupported){
                    return
                }
                val cmb = applicationContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText(null, TeaAgent.getServerDeviceId()))
                ToastUtils.showToast(this@AboutActivity.applicationContext, "复制did成功")
            }
        })

        nr.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                if (proxy(arrayOf(v), this, quickRedirect, false, 15275).isSupported){
                    return
                }
                val cmb = applicationContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the same first token of the commit message that the field displays,
                // captured when showDebugInfo ran.
                cmb.setPrimaryClip(ClipData.newPlainText(null, splitGit[0]))
                ToastUtils.showToast(this@AboutActivity.applicationContext, "复制commit id成功")
            }
        })
    }

    // The exit click event is sent after super.finish(), and only when the patch did not take
    // over; the toolbar back action also ends here.
    override fun finish() {
        if (proxy(emptyArray<Any>(), this, quickRedirect, false, 15286).isSupported){
            return
        }
        super.finish()
        EventLogger.instance.sendClickEvent("about_page", "exit")
    }

    override fun getContentViewLayoutId(): Int {
        // Supplies layout ia to BaseActivity, and that layout holds every view the lookups above
        // find by id.
        return R.layout.ia;
    }

    override fun onResume() {
        if (proxy(emptyArray<Any>(), this, quickRedirect, false, 15282).isSupported){
            return
        }
        // onTrace is called with true before and false after the super call, bracketing this
        // lifecycle step; the same pattern appears in onCreate, onStart and onWindowFocusChanged.
        ActivityAgent.onTrace("com.bytedance.eai.profile.about.AboutActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bytedance.eai.profile.about.AboutActivity", "onResume", false)
    }

    override fun onStart() {
        if (proxy(emptyArray<Any>(), this, quickRedirect, false, 15281).isSupported){
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.profile.about.AboutActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bytedance.eai.profile.about.AboutActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The boolean is passed to PatchProxy as byte 1 or 0 instead of as a Boolean.
        if (proxy(arrayOf<Any>(if (hasFocus) 1.toByte() else 0.toByte()), this, quickRedirect, false, 15287).isSupported){
            return
        }
        ActivityAgent.onTrace("com.bytedance.eai.profile.about.AboutActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace("com.bytedance.eai.profile.about.AboutActivity", "onWindowFocusChanged", false)
    }
}
