/*
 * Wraps hiding one fragment as a reusable transaction step that returns the same transaction for
 * chaining.
 */
package com.bytedance.eai.guix

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class HideFragmentAction2(private val fragment: Fragment) : (FragmentTransaction) -> FragmentTransaction {

    override fun invoke(transaction: FragmentTransaction): FragmentTransaction {
        return transaction.hide(fragment)
    }
}
