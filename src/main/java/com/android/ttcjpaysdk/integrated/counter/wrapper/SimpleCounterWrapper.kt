/*
 * Sets up the simple cashier page header by binding the back button, title and method list views,
 * and resetting the icon and title text on every refresh. On a back press it first copies the
 * session value from SessionManager when the inherited hasError flag is set, then asks the
 * activity to go back.
 */
package com.android.ttcjpaysdk.integrated.counter.wrapper

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.ttcjpaysdk.base.framework.core.session.SessionManager
import com.android.ttcjpaysdk.base.ui.widget.CJPayTextLoadingView
import com.android.ttcjpaysdk.base.ui.widget.ExtendRecyclerView
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse
import com.renrazo.campai.R

class SimpleCounterWrapper(contentView: View, resId: Int) : CounterWrapperBase(contentView, resId) {
    private val backButton: ImageView = contentView.findViewById(R.id.cj_pay_back_view)
    private val titleView: TextView = contentView.findViewById(R.id.cj_pay_middle_title)
    private val methodRecyclerView: ExtendRecyclerView = contentView.findViewById(R.id.cj_pay_payment_method_recycler_view)
    private val loadingView: CJPayTextLoadingView = contentView.findViewById(R.id.cj_pay_loading_view)

    override fun setBackClickListener() {
        backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (hasError) {
                    // The assignment happens before onBackPressed, so the value is already stored
                    // when the activity handles the back press.
                    sessionValue = SessionManager.getSessionValue()
                }
                (context as? Activity)?.onBackPressed()
            }
        })
    }

    /**
     * responseData is not read; the header content does not depend on the response.
     */
    override fun refreshView(responseData: CashdeskResponse?) {
        setBackIcon()
        setTitleText()
    }

    override fun getMethodRecyclerView() = methodRecyclerView

    private fun setBackIcon() {
        backButton.setImageResource(R.drawable.cj_pay_back_icon)
    }

    private fun setTitleText() {
        // Falls back to an empty title when context or its resources are null.
        titleView.text = context?.resources?.getString(R.string.cj_pay_simple_counter_title) ?: ""
    }
}
