package com.bytedance.eai.guix

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class HideFragmentAction2(private val fragment: Fragment) : (FragmentTransaction) -> FragmentTransaction {

    override fun invoke(p1: FragmentTransaction): FragmentTransaction {
        return p1.hide(fragment)
    }
}
