/*
 * Builds and shows a two-button confirmation dialog for leaving a course page. `Builder` collects
 * the type, texts and confirm listener, and `showDialog` builds a `QuitDialog` and shows it at
 * once. Its init fills any text the builder left empty with a fixed default chosen by type. `show`
 * wires the confirm button to analytics, then to the caller's listener or to finishing the
 * activity; `DismissListener` handles the cancel side. Opening and closing are mirrored in
 * `DialogState.dialogShowing` and in `DialogEvent` posts on `BusProvider`. Before running its
 * body, each method lets `PatchProxy` supply the result and returns early when it reports
 * `isSupported`.
 */
package com.bytedance.eai.course.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.bytedance.eai.course.analytics.CourseEventReporter
import com.bytedance.eai.guix.dialog.TwoButtonDialog
import com.bytedance.eai.xspace.usersession.DialogEvent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.messagebus.BusProvider
import kotlin.jvm.internal.Ref

/**
 * The constructor is private, so instances come only from `Builder.showDialog`; all settings are
 * copied from the builder once, in init.
 */
class QuitDialog private constructor(builder: Builder) {

  private val confirmText: String
  private val cancelText: String
  private val title: String
  private val callback: DialogHost?
  var confirmListener: View.OnClickListener?
  var type: QuitDialogType

  init {
    this.type = builder.type
    // `type` must be assigned before the three resolvers run, because each one picks its fallback
    // text from it.
    this.title = resolveTitle(builder, this.type)
    this.confirmText = resolveConfirmText(builder, this.type)
    this.cancelText = resolveCancelText(builder, this.type)
    this.confirmListener = builder.confirmListener
    this.callback = builder.callback
  }

  /**
   * Creates a new `TwoButtonDialog` on every call; `leaveType` is reported only when the user
   * confirms.
   */
  fun show(context: Activity, leaveType: String) {
    if (PatchProxy.proxy(arrayOf<Any>(context, leaveType), this, patchRedirect, false, 7693).isSupported) {
      return
    }

    // The dismiss listener is created in the same expression as the dialog, so it gets a `Ref`
    // whose element is filled in only after the constructor returns.
    val dialog = Ref.ObjectRef<TwoButtonDialog>()
    dialog.element = TwoButtonDialog(context, View.OnClickListener { view ->
      if (PatchProxy.proxy(arrayOf<Any>(view), this, patchRedirect, false, 7687).isSupported) {
        return@OnClickListener
      }
      CourseEventReporter.reportLeaveAlertClick("confirm")
      CourseEventReporter.reportLeavePage(leaveType)
      DialogState.dialogShowing = false
      // A caller-supplied `confirmListener` takes the place of the default action, finishing the
      // activity.
      when {
        confirmListener != null -> {
          confirmListener?.onClick(view)
        }
        else -> context.finish()
      }
    }, DismissListener(dialog), title, "", "", confirmText, cancelText, false)
    // Subscribers learn that a dialog is opening before it appears; `DismissListener` posts the
    // matching false event.
    BusProvider.post(DialogEvent(true))
    dialog.element!!.show()
    DialogState.dialogShowing = true
  }


  /**
   * A non-empty builder title always wins. Otherwise `TPYE_PLUGIN_AGAIN`, `NORMAL` and every other
   * type each get their own fixed text, so `Builder().setType(NORMAL)` with no title shows the
   * `NORMAL` default.
   */
  private fun resolveTitle(builder: Builder, type: QuitDialogType): String {
    val patchProxy = PatchProxy.proxy(
        arrayOf<Any>(
            builder,
            type
        ), this, patchRedirect, false, 7692
    )
    if (patchProxy.isSupported) {
      return patchProxy.result as String
    }
    return if (TextUtils.isEmpty(builder.title)) {
      when (type) {
        QuitDialogType.TPYE_PLUGIN_AGAIN -> {
          "提交失败,请重试"
        }
        QuitDialogType.NORMAL -> {
          "还没有完成课程哦"
        }
        else -> {
          "确定要退出吗"
        }
      }

    } else {
      builder.title
    }
  }

  /**
   * Only `NORMAL` has its own confirm text; every other type shares one default when the builder
   * text is empty.
   */
  private fun resolveConfirmText(builder: Builder, type: QuitDialogType): String {
    val patchProxy = PatchProxy.proxy(
        arrayOf<Any>(
            builder,
            type
        ), this, patchRedirect, false, 7689
    )
    if (patchProxy.isSupported) {
      return patchProxy.result as String
    }
    return if (TextUtils.isEmpty(builder.confirmText)) {
      when (type) {
        QuitDialogType.NORMAL -> {
          "确认退出"
        }
        else -> {
          "退出"
        }
      }

    } else {
      builder.confirmText
    }
  }

  /**
   * Falls back to one of three cancel texts: `TPYE_PLUGIN_AGAIN`, `NORMAL`, or any other type.
   */
  private fun resolveCancelText(builder: Builder, type: QuitDialogType): String {
    val patchProxy = PatchProxy.proxy(
        arrayOf<Any>(
            builder,
            type
        ), this, patchRedirect, false, 7690
    )
    if (patchProxy.isSupported) {
      return patchProxy.result as String
    }
    return if (TextUtils.isEmpty(builder.cancelText)) {
      when (type) {
        QuitDialogType.TPYE_PLUGIN_AGAIN -> {
          "重新提交"
        }
        QuitDialogType.NORMAL -> {
          "继续学习"
        }
        else -> {
          "取消"
        }
      }
    } else {
      builder.cancelText
    }
  }

  /**
   * `title`, texts and `callback` are set through public vars, while `setType` and
   * `setConfirmListener` return the builder for chaining.
   */
  class Builder {
    var type: QuitDialogType = QuitDialogType.NORMAL
    var title: String = ""
    var confirmText: String = ""
    var cancelText: String = ""
    var confirmListener: View.OnClickListener? = null
    var callback: DialogHost? = null
    fun setType(type: QuitDialogType): Builder {
      val patchProxy = PatchProxy.proxy(
          arrayOf<Any>(type),
          this,
          patchRedirect,
          false,
          7676
      )
      return if (patchProxy.isSupported) {
        patchProxy.result as Builder
      } else {
        this.type = type
        this
      }
    }

    fun setConfirmListener(listener: View.OnClickListener?): Builder {
      this.confirmListener = listener
      return this
    }

    /**
     * Builds a `QuitDialog` from the builder's current values, shows it immediately and returns
     * it; each call yields a separate dialog.
     */
    fun showDialog(context: Activity, leaveType: String): QuitDialog {
      val quitDialog = PatchProxy.proxy(
          arrayOf<Any>(context, leaveType),
          this,
          patchRedirect,
          false,
          7684
      )
      return if (quitDialog.isSupported) {
        quitDialog.result as QuitDialog
      } else {
        QuitDialog(this@Builder).apply {
          show(context, leaveType)
        }
      }
    }


    companion object {
      val patchRedirect: ChangeQuickRedirect? = null
    }
  }

  /**
   * Handles the cancel button: it posts the closing event, reports the "continue" click, dismisses
   * the dialog held in the shared `Ref` and clears the flag.
   */
  class DismissListener(private val ref: Ref.ObjectRef<TwoButtonDialog>) : View.OnClickListener {
    override fun onClick(v: View) {
      if (PatchProxy.proxy(arrayOf(v), this, patchRedirect, false,7688).isSupported) {
        return
      }
      BusProvider.post(DialogEvent(false))
      CourseEventReporter.reportLeaveAlertClick("continue")
      ref.element?.dismiss()
      DialogState.dialogShowing = false
    }

    companion object {
      val patchRedirect: ChangeQuickRedirect? = null
    }
  }

  companion object {
    /**
     * `QuitDialog`, `Builder` and `DismissListener` each have their own `patchRedirect`, which the
     * `PatchProxy` calls in that class pass along.
     */
    val patchRedirect: ChangeQuickRedirect? = null
  }
}
