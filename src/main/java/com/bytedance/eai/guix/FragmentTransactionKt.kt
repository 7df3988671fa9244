/*
 * Builds and commits fragment transactions on an activity's support fragment manager. Each helper
 * opens a transaction, may set slide or fade animations, lets the caller's function add
 * operations, then commits allowing state loss and returns the commit id. The top-level functions
 * forward to the activity extensions.
 */
package com.bytedance.eai.guix

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.renrazo.campai.R

/**
 * The animations are set before func runs because setCustomAnimations applies only to operations
 * added after it; the order is enter, exit, pop enter, pop exit.
 */
fun FragmentManager.doBeginTransaction(func: (FragmentTransaction) -> FragmentTransaction): Int {
    return doTransaction({ transaction ->
        transaction.setCustomAnimations(
                R.anim.slide_right_in,
                R.anim.slide_left_out,
                R.anim.slide_left_in,
                R.anim.slide_right_out
        )
        func.invoke(transaction)
    })
}

/**
 * The same fade pair serves both directions, so popping back looks like moving forward.
 */
fun FragmentManager.doAlphaTransaction(func: (FragmentTransaction) -> FragmentTransaction): Int {
    return doTransaction({ transaction ->
        transaction.setCustomAnimations(
                R.anim.alpha_in,
                R.anim.alpha_out,
                R.anim.alpha_out,
                R.anim.alpha_in
        )
        func.invoke(transaction)
    })
}

/**
 * Swaps the forward and pop pairs of doBeginTransaction, so going back plays its pop animations.
 */
fun FragmentManager.doBackTransaction(func: (FragmentTransaction) -> FragmentTransaction): Int {
    return doTransaction({ transaction ->
        transaction.setCustomAnimations(
                R.anim.slide_left_in,
                R.anim.slide_right_out,
                R.anim.slide_right_in,
                R.anim.slide_left_out
        )
        func.invoke(transaction)
    })
}

/**
 * Whatever transaction func returns is committed, so func must return the one it received or one
 * it builds on; the id is negative unless addToBackStack was called.
 */
fun FragmentManager.doTransaction(func: (FragmentTransaction) -> FragmentTransaction): Int {
    return beginTransaction().let {
        func.invoke(it)
    }.commitAllowingStateLoss()
}


fun FragmentActivity.replaceFragment(fragment: Fragment, containerId: Int): Int {
    return supportFragmentManager.doBeginTransaction({ transaction ->
        transaction.replace(containerId, fragment)
    })
}

fun FragmentActivity.replaceAlphaFragment(fragment: Fragment, containerId: Int): Int {
    return supportFragmentManager.doAlphaTransaction({ transaction ->
        transaction.replace(containerId, fragment)
    })
}

fun FragmentActivity.remove(fragment: Fragment): Int {
    return supportFragmentManager.doBeginTransaction({ transaction ->
        transaction.remove(fragment)
    })
}

fun FragmentActivity.replaceBackFragment(fragment: Fragment, containerId: Int): Int {
    return supportFragmentManager.doBackTransaction({ transaction ->
        transaction.replace(containerId, fragment)
    })
}


/**
 * No custom animations are set here.
 */
fun FragmentActivity.replaceFragmentNoAnimation(fragment: Fragment, containerId: Int): Int {
    return supportFragmentManager.doTransaction({ transaction ->
        transaction.replace(containerId, fragment)
    })
}

/** The call form with the activity as the first argument, as the login screens use it. */
@JvmName("replaceFragmentOf")
fun replaceFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int): Int =
    activity.replaceFragment(fragment, containerId)

@JvmName("replaceBackFragmentOf")
fun replaceBackFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int): Int =
    activity.replaceBackFragment(fragment, containerId)

@JvmName("replaceFragmentNoAnimationOf")
fun replaceFragmentNoAnimation(activity: FragmentActivity, fragment: Fragment, containerId: Int): Int =
    activity.replaceFragmentNoAnimation(fragment, containerId)

@JvmName("replaceAlphaFragmentOf")
fun replaceAlphaFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int): Int =
    activity.replaceAlphaFragment(fragment, containerId)
