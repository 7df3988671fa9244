/*
 * Checks under Robolectric that a BaseFragment subclass is on the message bus exactly while its
 * view exists. A first Page is added, then replaced by a second Page on the back stack, then
 * restored by popping. Bus registration is checked after each step.
 */
package com.bytedance.eai.xspace.mvvm

import androidx.fragment.app.FragmentActivity
import com.renrazo.campai.R
import com.ss.android.messagebus.BusProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A screen's fragment is on the message bus while its view is: also when it comes back from the back stack. */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {
    /**
     * A minimal BaseFragment subclass whose only job is to supply a layout to inflate.
     */
    class Page : BaseFragment() {
        override fun getContentViewLayoutId() = R.layout.ku
    }

    @Test
    fun aFragmentBackFromTheBackStackIsOnTheBusAgain() {
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val first = Page()
        manager.beginTransaction().add(android.R.id.content, first).commitNow()
        assertTrue(BusProvider.isRegistered(first))
        // commit() only schedules the replace. Adding it to the back stack keeps the first page's
        // fragment but tears down its view.
        manager.beginTransaction().replace(android.R.id.content, Page()).addToBackStack(null).commit()
        // Runs the scheduled replace now, so the first page's view is gone before the check.
        manager.executePendingTransactions()
        assertFalse(BusProvider.isRegistered(first))
        // Popping immediately recreates the first page's view on this thread, so registration can
        // be checked at once.
        manager.popBackStackImmediate()
        assertTrue(BusProvider.isRegistered(first))
    }
}
