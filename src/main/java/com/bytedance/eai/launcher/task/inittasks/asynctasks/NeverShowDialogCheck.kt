/*
 * DialogHelper callback whose isEnabled always returns false; OtherSimpleInitTask registers it.
 */
package com.bytedance.eai.launcher.task.inittasks.asynctasks

import com.ss.android.common.dialog.DialogHelper

object NeverShowDialogCheck : DialogHelper.DialogCallback {
    override fun isEnabled(): Boolean {
        return false
    }
}
