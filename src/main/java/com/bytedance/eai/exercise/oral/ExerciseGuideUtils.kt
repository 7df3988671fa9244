/*
 * Keeps a show counter for the read-exercise guide in preferences. incrementGuideShowCount raises
 * it, and shouldShowGuide reports true while it is below 3. Both use the same store and key.
 */
package com.bytedance.eai.exercise.oral

import com.bytedance.eai.arch.ApplicationHolder
import com.bytedance.eai.arch.storage.SPUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object ExerciseGuideUtils {
    // Counts how often the read-exercise guide was shown, stopping at 3.
    @JvmStatic
    fun incrementGuideShowCount() {
    // If a patch supports this call, the update is skipped entirely.
    val patchRedirect = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 9569)
    if (patchRedirect.isSupported) {
      return
    }
    val sp = SPUtils.getInstance(ApplicationHolder.getApplication(), OralPermissionHelper.getHandsFreePermissionKey())
    val count = sp.getInt("READ_EXERCISE_GUIDE_SHOW", 0)
    // The count goes 0, 1, 2, 3 and then stays at 3, so shouldShowGuide turns false after the
    // third increment.
    if (count < 3) {
      sp.put("READ_EXERCISE_GUIDE_SHOW", count + 1)
    }
  }
  
  @JvmStatic
  fun shouldShowGuide(): Boolean {
    val patchRedirect = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 9570)
    return if (patchRedirect.isSupported) {
      patchRedirect.result as Boolean
    } else {
      return SPUtils.getInstance(ApplicationHolder.getApplication(), OralPermissionHelper.getHandsFreePermissionKey()).getInt("READ_EXERCISE_GUIDE_SHOW", 0) < 3
        }
  }
  
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null
}
