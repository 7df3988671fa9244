/*
 * Hosts one game plugin fragment inside the layout R.layout.je, chosen by the string pluginCode.
 * initData sets up the toolbar and calls switchPlugin, which builds the fragment, binds it to
 * VeStudyPresenter and commits it into the container R.id.n3; currentPlugin keeps it afterwards. A
 * back press, from the system key or the toolbar's left action, first asks that plugin through
 * isLoginRequired and shows the quit confirmation only when the answer is not true. Most methods
 * first offer the call to PatchProxy and return early when a patch reports isSupported, and
 * onCreate, onStart, onResume and onWindowFocusChanged are bracketed by ActivityAgent.onTrace
 * calls, true before and false after.
 */
package com.renrazo.campai.ve

import android.content.Context
import android.os.Bundle
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.router.i
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.campai.R
import com.renrazo.campai.course.dialog.ConfirmDialogs
import com.renrazo.campai.course.plugin.BasePluginFragment
import com.renrazo.campai.course.plugin.oralgame.OralGameFragment
import com.renrazo.campai.guix.CommonToolbarLayout
import com.renrazo.campai.ve.base.VePluginType
import com.renrazo.campai.ve.game.WordGameFragment
import com.renrazo.campai.xspace.common.BaseActivity

class VeStudyActivity : BaseActivity<VeStudyPresenter>(), VeStudyView {

    @JvmField
    var pluginCode: String? = null
    /**
     * Null until switchPlugin runs; the !! reads in switchPlugin and commitPluginFragment rely on
     * it being set just before them.
     */
    private var currentPlugin: BasePluginFragment<*>? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmField
        var toolbarClickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.renrazo.campai.ve.VeStudyActivity", "onCreate", true)
        // A patched onCreate still closes the trace with false before returning, so the trace
        // started above is always matched.
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 20638).isSupported) {
            ActivityAgent.onTrace("com.renrazo.campai.ve.VeStudyActivity", "onCreate", false)
            return
        }
        i.a(this)
        super.onCreate(savedInstanceState)
        ActivityAgent.onTrace("com.renrazo.campai.ve.VeStudyActivity", "onCreate", false)
    }

    override fun createPresenter(context: Context): VeStudyPresenter {
        return createStudyPresenter(context)
    }

    override fun initData() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 20640).isSupported) {
            return
        }
        super.initData()
        initWindow()
        // pluginCode "6" selects WORD_GAME, while "4", null or any other value selects ORAL_GAME,
        // so "5" also gives ORAL_GAME.
        switchPlugin(
            when (pluginCode) {
                "6" -> VePluginType.WORD_GAME
                "4" -> VePluginType.ORAL_GAME
                else -> VePluginType.ORAL_GAME
            }
        )
    }

    override fun initViews() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 20645).isSupported) {
            return
        }
        super.initViews()
        // The extra is read under the key "6". If the intent, its extras or the value is missing,
        // pluginCode becomes "6", which initData maps to WORD_GAME.
        pluginCode = intent?.extras?.getString("6") ?: "6"
    }

    private fun initWindow() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 20646).isSupported) {
            return
        }
        // The left action gets R.drawable.r1 as its left drawable, and the zeros leave the other
        // sides empty.
        findViewById<CommonToolbarLayout>(R.id.a8p).getActionView(CommonToolbarLayout.ToolbarAlignType.LEFT)
            .setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.r1,
                0,
                0,
                0
            )
        // Inside the anonymous listener, this is the listener and not the activity, which is why
        // its proxy call uses toolbarClickRedirect; onBackPressed still resolves to the activity.
        findViewById<CommonToolbarLayout>(R.id.a8p).setOnToolbarActionClickListener(object : CommonToolbarLayout.ToolbarActionListener {

            override fun onToolbarAction(action: Int) {
                if (PatchProxy.proxy(arrayOf(action), this, toolbarClickRedirect, false, 20635).isSupported) {
                    return
                }
                // Only the left action is handled. It goes through onBackPressed so the same exit rules
                // apply as for the system back key.
                if (action == CommonToolbarLayout.ToolbarAlignType.LEFT)
                    onBackPressed()
            }
        })
    }

    override fun getContentViewLayoutId2(): Int = R.layout.je

    fun createStudyPresenter(context: Context): VeStudyPresenter {
        val result = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 20644)
        if (result.isSupported) {
            // A patch can supply the presenter itself, and result.result is cast without a check,
            // so it must be a VeStudyPresenter.
            return result.result as VeStudyPresenter
        }
        return VeStudyPresenter(context)
    }

    fun switchPlugin(pluginType: VePluginType) {
        if (PatchProxy.proxy(arrayOf(pluginType), this, changeQuickRedirect, false, 20636).isSupported) {
            return
        }
        // The when covers every VePluginType value, so adding an enum value breaks compilation
        // until a fragment is mapped for it.
        currentPlugin = when (pluginType) {
            VePluginType.ORAL_GAME -> OralGameFragment()
            VePluginType.WORD_GAME -> WordGameFragment()
        }
        presenter.bindPlugin(currentPlugin!!)
        commitPluginFragment()
    }

    private fun commitPluginFragment() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 20641).isSupported) {
            return
        }
        supportFragmentManager.beginTransaction().apply {
            // replace removes any fragment already in R.id.n3, and the tag course_main lets the
            // fragment be found again. commitAllowingStateLoss avoids the exception a plain commit
            // throws after state is saved, at the cost that the change may be lost on restore.
            replace(R.id.n3, currentPlugin!!, "course_main")
        }.commitAllowingStateLoss()
    }

    private val logTag: String = "CameraActivity_log"

    override fun onBackPressed() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 20643).isSupported) {
            return
        }
        // A null plugin compares as not true, so the quit dialog shows. WordGameFragment answers
        // true after finishing the activity, so in the word game back closes the screen without
        // the dialog.
        if (currentPlugin?.isLoginRequired() == true) {
            return
        }
        ConfirmDialogs.showQuitConfirm(this)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.renrazo.campai.ve.VeStudyActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.renrazo.campai.ve.VeStudyActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.renrazo.campai.ve.VeStudyActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.renrazo.campai.ve.VeStudyActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.renrazo.campai.ve.VeStudyActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
        ActivityAgent.onTrace("com.renrazo.campai.ve.VeStudyActivity", "onWindowFocusChanged", false)
    }

}
