/*
 * Checks that KevaSharedPreferences, used through the SharedPreferences interface, returns a null
 * default for a missing string set. It must also read a set straight back after apply.
 */
package com.bytedance.eai.arch.storage

import android.content.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Keva-backed preferences answer as SharedPreferences do. */
@RunWith(RobolectricTestRunner::class)
class KevaSharedPreferencesTest {
    @Test
    fun aMissingStringSetGivesItsDefaultEvenNull() {
        val prefs: SharedPreferences = KevaSharedPreferences(RuntimeEnvironment.getApplication(), "keva_test")
        // A null default must come back as null, not as an empty set.
        assertNull(prefs.getStringSet("missing", null))
        prefs.edit().putStringSet("tags", mutableSetOf("a", "b")).apply()
        assertEquals(setOf("a", "b"), prefs.getStringSet("tags", null))
    }
}
