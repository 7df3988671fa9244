/*
 * Shows a full-screen lesson debug panel over the top LessonActivity and turns button taps into
 * messages posted on the bus, for other subscribers to act on. The constructor registers the
 * dialog on the bus and then builds the window. Building the window sets the content view and only
 * then binds the fixed buttons, so every lookup by id runs after the layout exists. Depending on
 * the current plugin's position, one extra panel is inflated into a shared container and its
 * buttons are wired the same way. Most handlers post one message and then dismiss, and the dialog
 * leaves the bus when it is detached.
 */
package com.bytedance.eai.course.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout

import androidx.lifecycle.ViewModelProvider

import com.bytedance.eai.api.ExerciseGroupPresenter
import com.bytedance.eai.api.ExercisePresenter
import com.bytedance.eai.api.account.AccountApi
import com.bytedance.eai.arch.common.ActivityStack
import com.bytedance.eai.arch.common.screenHeight
import com.bytedance.eai.arch.common.screenWidth
import com.bytedance.eai.arch.io.JsonConverter
import com.bytedance.eai.arch.log.Logger2
import com.bytedance.eai.course.LessonActivity
import com.bytedance.eai.course.LessonMainViewModel
import com.bytedance.eai.ttvideo.SpeedSetting
import com.bytedance.eai.ttvideo.SupportVideoSpeed
import com.bytedance.eai.uikit.toast.utils.ToastUtils
import com.bytedance.eai.uikit.widget.ThrottledClickListener
import com.bytedance.eai.xspace.user.UserEntity
import com.renrazo.campai.R
import com.ss.android.common.applog.TeaAgent
import com.ss.android.messagebus.BusProvider
import com.bytedance.news.common.service.manager.ext.ServiceLocator

import java.util.regex.Matcher
import java.util.regex.Pattern

class LessonDebugDialog(context: Context) : Dialog(context, R.style.ex) {

    init {
        // Paired with the unregister in onDetachedFromWindow, so a dialog stays subscribed only
        // while its window is attached.
        BusProvider.register(this)
        setupWindow()
    }

    /**
     * Sizes the window to the whole screen, with no title and no dimming, and blocks back-press
     * and outside-touch cancelling. The only ways out are the buttons or the decor touch listener.
     */
    private fun setupWindow() {
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // requestFeature has to run before setContentView, which is why the content is set at the
        // end of this method.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.decorView?.minimumWidth = screenWidth
        window?.decorView?.minimumHeight = screenHeight
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.z)))
        val lp = window?.attributes
        lp?.horizontalMargin = 0F
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        lp?.dimAmount = 0f
        window?.attributes = lp
        // Any touch that reaches the decor view dismisses the dialog, which in practice means taps
        // that land on no clickable child. Returning false leaves the event unconsumed.
        window?.decorView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                dismiss()
                return false
            }
        })

        // The layout must be set before bindButtons, because every findViewById there searches it.
        setContentView(R.layout.h8)
        bindButtons()
    }


    private fun bindButtons() {
        // Requires the top activity to be a LessonActivity, since activity!! below throws
        // otherwise. The view model is fetched in that activity's scope, so it is the instance the
        // lesson screen itself holds.
        val activity = ActivityStack.getTopActivity() as? LessonActivity

        // Read once while the dialog is built; the copy handler later uses this snapshot, not
        // whatever plugin is current at tap time.
        val pluginItemView = activity?.plugin

        val lessonMainViewModel = ViewModelProvider(activity!!).get(LessonMainViewModel::class.java)

        findViewById<Button>(R.id.pa).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                BusProvider.post(LessonDebugEvent(LessonDebugEventType.NEXT_PLUGIN))
                dismiss()
            }
        })
        // Only closes the dialog and posts nothing.
        findViewById<Button>(R.id.p_).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                dismiss()
            }
        })
        findViewById<Button>(R.id.p9).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                // Builds multi-line text: the device id and user id, and, when a plugin exists,
                // the course id, plugin id and exercise as JSON. Missing values print as "null".
                var log = "did:${TeaAgent.getServerDeviceId()}"

                val userEntity = ServiceLocator.getService(AccountApi::class)?.getLoginUser() as? UserEntity

                log += "\nuid:${userEntity?.userId}"

                pluginItemView?.also {
                    log += "\nlessonId："

                    log += lessonMainViewModel.lessonModel?.courseId
                    log += "\npluginId: ${lessonMainViewModel.pluginData?.pluginId}"
                    // Both checks run, so a plugin that implements both presenter types gets two
                    // exerciseInfo lines.
                    if (pluginItemView is ExercisePresenter) {
                        log += "\nexerciseInfo:${pluginItemView?.getExercise()?.let { JsonConverter.toJson(it) }}"
                    }
                    if (pluginItemView is ExerciseGroupPresenter) {
                        log += "\nexerciseInfo:${pluginItemView?.getExercise()?.let { JsonConverter.toJson(it) }}"
                    }
                }

                Logger2.debug("LessonDebugDialog", log)

                // The same text goes to the log and the clipboard, followed by a long toast
                // confirming the copy.
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                val mClipData = ClipData.newPlainText("LessonDebugDialog", log)

                clipboard.setPrimaryClip(mClipData)
                ToastUtils.showLongToast(context, "当前信息复制成功")
                dismiss()
            }
        })
        findViewById<Button>(R.id.fr).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                val id = findViewById<EditText>(R.id.rb).text.toString().trim()

                // Empty or all-space input returns without a toast, and the dialog stays open.
                if (TextUtils.isEmpty(id)) {
                    return
                }
                // The pattern allows only digits. "12a" or "-5" fails and shows the error toast,
                // while "007" passes and is posted as 7.
                val pattern = Pattern.compile("[0-9]*")
                val matcher: Matcher = pattern.matcher(id)
                if (!matcher.matches()) {
                    ToastUtils.showToast(context, "输入id错误, 请检查")
                    return
                }

                // More than 19 digits, e.g. "99999999999999999999", passes the pattern but does not
                // fit in a long, so it gets the same error toast.
                val pluginId = id.toLongOrNull()
                if (pluginId == null) {
                    ToastUtils.showToast(context, "输入id错误, 请检查")
                    return
                }
                // This is the only place in this dialog that fills inputPluginId; every other
                // message keeps the default.
                BusProvider.post(LessonDebugEvent(LessonDebugEventType.ENTER_PLUGIN_ID, pluginId))
                dismiss()
            }
        })


        // Picks an extra panel by the plugin's position: 2 adds the repeat panel, 3 the debug
        // controls, and 4 or 5 the custom test panel. Position 1, any other value, or a missing
        // plugin adds nothing.
        ActivityStack.getTopActivity()?.also { act ->
            if (act is LessonActivity) {
                act.plugin?.also { pluginItemView ->
                    when (pluginItemView.getPosition()) {
                        1 -> {
                        }

                        2 -> {
                            addPluginAgainPanel()
                        }

                        3 -> {
                            addDebugButtonPanel()
                        }

                        4 -> {
                            addCustomTestPanel()
                        }

                        5 -> {
                            addCustomTestPanel()
                        }
                    }
                }
            }
        }

    }

    private fun addPluginAgainPanel() {
        // The panel must be added to the dialog's container before its buttons can be found,
        // because findViewById searches the dialog's hierarchy, not the detached panel.
        val panel = LayoutInflater.from(context).inflate(R.layout.h_, null, false)
        findViewById<LinearLayout>(R.id.aly).addView(panel)
        // A no-op listener makes the buttons consume taps, so tapping them neither acts nor reaches
        // the dismissing touch listener.
        findViewById<Button>(R.id.a4o).setOnClickListener(EmptyClickListener)
        findViewById<Button>(R.id.a46).setOnClickListener(EmptyClickListener)
    }

    private fun addCustomTestPanel() {
        // Only inflates and adds the panel; no listeners are wired for it here.
        val panel = LayoutInflater.from(context).inflate(R.layout.h9, null, false)
        findViewById<LinearLayout>(R.id.aly).addView(panel)
    }

    /**
     * Uses the same add-then-find order as the repeat panel. Each button posts one message and
     * then dismisses.
     */
    private fun addDebugButtonPanel() {
        val panel = LayoutInflater.from(context).inflate(R.layout.ha, null, false)
        findViewById<LinearLayout>(R.id.aly).addView(panel)

        findViewById<Button>(R.id.am0).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                BusProvider.post(LessonDebugEvent(LessonDebugEventType.NEXT_EXERCISE))
                dismiss()
            }
        })
        findViewById<Button>(R.id.am3).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                BusProvider.post(LessonDebugEvent(LessonDebugEventType.PRE_3_SECOND))
                dismiss()
            }
        })
        findViewById<Button>(R.id.alz).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                BusProvider.post(LessonDebugEvent(LessonDebugEventType.NEXT_3_SECOND))
                dismiss()
            }
        })
        findViewById<Button>(R.id.am6).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                BusProvider.post(LessonDebugEvent(LessonDebugEventType.FORCE_DRAG))
                dismiss()
            }
        })
        findViewById<Button>(R.id.am4).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                BusProvider.post(LessonDebugEvent(LessonDebugEventType.FORCE_SHOW_PROGRESS))
                dismiss()
            }
        })
        findViewById<Button>(R.id.am1).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                // The two speed buttons post a SpeedSetting rather than a LessonDebugEvent, so
                // they reach whichever subscriber handles that type.
                BusProvider.post(SpeedSetting(SupportVideoSpeed.SPEED_100))
                dismiss()
            }
        })
        findViewById<Button>(R.id.am2).setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View?) {
                BusProvider.post(SpeedSetting(SupportVideoSpeed.SPEED_300))
                dismiss()
            }
        })
    }

    /**
     * A stateless singleton, shared by every dialog instance.
     */
    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
        }
    }

    override fun onDetachedFromWindow() {
        // Unregisters before the superclass call, balancing the registration made in init.
        BusProvider.unregister(this)
        super.onDetachedFromWindow()
    }
}
