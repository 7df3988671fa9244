/*
 * Shows one dialog fragment holding two child pages in one container: the status page, and a help
 * page that is added hidden. showDescPage and showStatusPage only switch which of the two is
 * visible. onLinkClick is a single callback slot. onGuideClick and onShowGuide read and write that
 * same slot, so setting any of the three replaces the others.
 */
package com.bytedance.eai.exercise.pen.manager.status

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.bytedance.eai.exercise.pen.manager.status.pages.PenDescFragment
import com.bytedance.eai.exercise.pen.manager.status.pages.PenStatusFragment
import com.renrazo.campai.R

/**
 * Pen status: connected with battery, or not connected with a link to pairing; and help pages. onLinkClick runs
 * when the child asks to connect (callers also name it onGuideClick or onShowGuide).
 */
class PenStatusDialog : DialogFragment() {

    companion object {
        const val TAG = "PenStatusDialog"
        private const val STATUS = "pen_status"
        private const val DESC = "pen_desc"
    }

    var onLinkClick: (() -> Unit)? = null

    var onGuideClick: (() -> Unit)?
        get() = onLinkClick
        set(value) {
            onLinkClick = value
        }

    var onShowGuide: (() -> Unit)?
        get() = onLinkClick
        set(value) {
            onLinkClick = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.pen_status_dialog, container, false)
        view.findViewById<View>(R.id.pen_dialog_close).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On recreation the child fragment manager restores both pages under their tags, so adding
        // them again would stack duplicates in the container.
        if (savedInstanceState == null) {
            val desc = PenDescFragment().apply { arguments = Bundle() }
            // commitNow runs the transaction at once, so both tags can be found as soon as
            // onViewCreated returns.
            childFragmentManager.beginTransaction()
                .add(R.id.pen_status_container, PenStatusFragment(), STATUS)
                .add(R.id.pen_status_container, desc, DESC)
                .hide(desc)
                .commitNow()
        }
    }

    fun show(fm: FragmentManager) = show(fm, TAG)

    fun showDialog(fm: FragmentManager) = show(fm, TAG)

    /** Shows a help page with title and desc in place of the status page. */
    fun showDescPage(title: String, desc: String) {
        // If either page is not found, for example before the view exists, the call does nothing.
        val status = childFragmentManager.findFragmentByTag(STATUS) ?: return
        val page = childFragmentManager.findFragmentByTag(DESC) ?: return
        // The help page's arguments always exist, because onViewCreated gave it an empty Bundle,
        // so requireArguments does not throw here.
        page.requireArguments().putString("title", title)
        page.requireArguments().putString("desc", desc)
        // Allowing state loss lets the swap run after state is saved, but such a swap may be lost
        // when the dialog is recreated.
        childFragmentManager.beginTransaction().hide(status).show(page).commitAllowingStateLoss()
    }

    fun showStatusPage() {
        val status = childFragmentManager.findFragmentByTag(STATUS) ?: return
        val page = childFragmentManager.findFragmentByTag(DESC) ?: return
        childFragmentManager.beginTransaction().hide(page).show(status).commitAllowingStateLoss()
    }
}
