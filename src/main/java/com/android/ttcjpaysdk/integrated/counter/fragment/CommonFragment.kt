/*
 * Base class for the counter fragments; it adds a nullable CashierStore slot to MvpBaseFragment.
 * Its onDestroyView only calls through, so subclasses such as CJPayQrCodeFragment add their own
 * cleanup.
 */
package com.android.ttcjpaysdk.integrated.counter.fragment

import com.android.ttcjpaysdk.base.mvp.contract.MvpModel
import com.android.ttcjpaysdk.base.mvp.contract.MvpPresenter
import com.android.ttcjpaysdk.base.mvp.contract.MvpView
import com.android.ttcjpaysdk.base.mvp.base.MvpBaseFragment
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore

 abstract class CommonFragment<P : MvpPresenter<out MvpModel, out MvpView>> : MvpBaseFragment<P>(){
     var counterConfig: CashierStore? = null

     override fun onDestroyView() {
         super.onDestroyView()
     }
}
