/*
 * Drives a counter screen with a back button, a title and a recycler list, all taken from the
 * content view passed in. The base class reaches the list through getRecyclerView. refresh resets
 * the back icon and the title text. bindBackClick makes the back button run the hosting Activity's
 * back handling.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.ttcjpaysdk.base.ui.widget.CJPayTextLoadingView
import com.android.ttcjpaysdk.base.ui.widget.ExtendRecyclerView
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse
import com.renrazo.campai.R

class BackOnlyWrapper(contentView: View, resId: Int) :
    CounterWrapperBase(contentView, resId) {

    private val backView: ImageView = contentView.findViewById(R.id.ia)

    private val titleView: TextView = contentView.findViewById(R.id.kp)

    private val recyclerView: ExtendRecyclerView = contentView.findViewById(R.id.lk)

    private val loadingView: CJPayTextLoadingView = contentView.findViewById(R.id.kn)

    override fun bindBackClick() {
        backView.setOnClickListener(View.OnClickListener {
            // When the context is not an Activity, the cast gives null and the click does nothing.
            val activity = context as? Activity
            activity?.onBackPressed()
        })
    }

    override fun refresh(cashdeskResponse: CashdeskResponse?) {
        updateBackIcon()
        updateTitleBar()
    }

    override fun getRecyclerView() = recyclerView

    private fun updateBackIcon() {
        backView.setImageResource(R.drawable.p9)
    }

    private fun updateTitleBar() {
        // A null context leaves the title empty.
        val titleStr = context?.resources?.getString(R.string.ho) ?: ""
        titleView.text = titleStr
    }
}
