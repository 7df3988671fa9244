/*
 * Builds a loading dialog and an activity toast against one Robolectric activity and checks what
 * each reads back. The dialog's content_layout background must be exactly the colour given to its
 * builder. After applyStyle, the toast must have no indeterminate state and no button token.
 */
package com.bytedance.eai.uikit

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.bytedance.eai.uikit.dialog.ImitateIOSLoadingDialog
import com.bytedance.eai.uikit.toast.SuperActivityToast
import com.renrazo.campai.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The loading dialog takes the background colour it is built with; a toast drawn in its activity reads its style. */
@RunWith(RobolectricTestRunner::class)
class ToastAndLoadingDialogTest {
    /**
     * JUnit creates a new test instance for each method, so every test gets its own freshly set-up
     * activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun theLoadingDialogTakesAnOpaqueBackgroundColour() {
        // 0xFF336699 has full alpha and exceeds Int.MAX_VALUE, so Kotlin reads it as a Long;
        // toInt() turns it into the signed Int colour that both the builder and
        // ColorDrawable.color use.
        val dialog = ImitateIOSLoadingDialog.Builder(activity).setBackgroundColor(0xFF336699.toInt()).create()
        val background = dialog.findViewById<View>(R.id.content_layout).background
        assertEquals(0xFF336699.toInt(), (background as ColorDrawable).color)
    }

    @Test
    fun anActivityToastReadsItsStyle() {
        val toast = object : SuperActivityToast(activity) {}
        toast.setMessage("saved")
        toast.applyStyle()
        assertFalse(toast.isIndeterminate)
        assertNull(toast.buttonToken)
    }
}
