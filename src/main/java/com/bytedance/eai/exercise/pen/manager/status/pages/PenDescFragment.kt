/*
 * Shows a title and description read from the fragment arguments "title" and "desc", and sends
 * clicks on one image view back to the parent PenStatusDialog's status page. The texts are set
 * only when the fragment goes from hidden to shown, not when its view is created.
 */
package com.bytedance.eai.exercise.pen.manager.status.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bytedance.eai.exercise.pen.manager.status.PenStatusDialog
import com.renrazo.campai.R

class PenDescFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.e0, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the parent is not a PenStatusDialog, the safe cast gives null and the click does
        // nothing.
        requireView().findViewById<ImageView>(R.id.op).setOnClickListener {
            (parentFragment as? PenStatusDialog)?.showStatusPage()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Arguments are read again each time the fragment is shown, so new values are picked up. A
        // missing key sets the text to null, which a TextView shows as empty.
        if (!hidden) {
            requireView().findViewById<TextView>(R.id.ov).text = arguments?.getString("title")
            requireView().findViewById<TextView>(R.id.oq).text = arguments?.getString("desc")
            // This replaces the listener set in onActivityCreated with one that does the same
            // thing.
            requireView().findViewById<ImageView>(R.id.op).setOnClickListener {
                (parentFragment as? PenStatusDialog)?.showStatusPage()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
