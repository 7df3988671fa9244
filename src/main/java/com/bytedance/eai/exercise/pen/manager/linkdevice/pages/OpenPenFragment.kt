/*
 * Builds a pen-opening guide page hosted inside PenGuideDialog. The layout is inflated and its
 * button asks the parent dialog to show the pen list. The heading text depends on the
 * "isReconnect" argument, and a disconnect is reported when it is true. A timed coroutine then
 * plays a Lottie animation, replaces the first tip's text between two awaitAnimation calls, and
 * reveals a second tip and the button together.
 */
package com.bytedance.eai.exercise.pen.manager.linkdevice.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.eai.exercise.pen.manager.PenConnectReporter
import com.bytedance.eai.exercise.pen.manager.awaitAnimation
import com.bytedance.eai.exercise.pen.manager.linkdevice.PenGuideDialog
import com.renrazo.campai.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 教自己如何打开笔
 */
class OpenPenFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dv, container, false)
        // The safe cast means the click does nothing unless the parent fragment is a
        // PenGuideDialog.
        view.findViewById<TextView>(R.id.af1).setOnClickListener {
            (parentFragment as? PenGuideDialog)?.showPenList()
        }
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments bundle, no heading text is set and no disconnect is reported.
        arguments?.let {
            if (it.getBoolean("isReconnect", false)) {
                requireView().findViewById<TextView>(R.id.af5).setText(R.string.ir)
                PenConnectReporter.instance.reportDisconnect()
            } else {
                requireView().findViewById<TextView>(R.id.af5).setText(R.string.`is`)
            }
        }


        // The coroutine is tied to the view lifecycle, so destroying the view cancels it and stops
        // later requireView() calls.
        viewLifecycleOwner.lifecycleScope.launch {
            // 1000 ms passes before the Lottie plays, then 2650 ms more before the first tip
            // changes, about 3.65 s in total.
            delay(1000)
            requireView().findViewById<LottieAnimationView>(R.id.oh).playAnimation()
            delay(2650)
            val tips1 = requireView().findViewById<TextView>(R.id.af6)
            tips1.awaitAnimation(R.anim.a8)
            // The tip is hidden while its text is replaced, then shown again after the second
            // animation.
            tips1.visibility = View.INVISIBLE
            tips1.text = "听到“嘀”声，转到笔背面，直到背面指示灯亮起"
            tips1.awaitAnimation(R.anim.a9)
            tips1.visibility = View.VISIBLE

            delay(450)
            // Two child launches let the second tip and the button animate at the same time rather
            // than one after the other.
            viewLifecycleOwner.lifecycleScope.launch {
                val tips2 = requireView().findViewById<TextView>(R.id.af7)
                tips2.awaitAnimation(R.anim.a9)
                tips2.visibility = View.VISIBLE
            }
            viewLifecycleOwner.lifecycleScope.launch {
                val goLink = requireView().findViewById<TextView>(R.id.af1)
                goLink.awaitAnimation(R.anim.a9)
                goLink.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
