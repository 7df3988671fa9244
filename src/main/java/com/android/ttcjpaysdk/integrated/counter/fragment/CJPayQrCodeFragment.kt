/*
 * Shows the cashier's scan-to-pay screen and polls the trade status until a final state arrives.
 * initViews picks a wrapper from the stored show style. loadData fills that wrapper with checkout
 * data and attaches a poller whose results go to the presenter's submitQuery, and onResume starts
 * the poller once. Replies come back through onTradeQueryResult, which closes the cashier, ends
 * the payment through finishListener, or keeps polling; a PayStateEvent or onDestroyView stops it.
 * initViews must run before any method that reads the lateinit wrapper.
 */
package com.android.ttcjpaysdk.integrated.counter.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.android.ttcjpaysdk.base.CJPayCallBackCenter
import com.android.ttcjpaysdk.base.CJPayPageUtils
import com.android.ttcjpaysdk.base.event.BusEvent
import com.android.ttcjpaysdk.base.framework.event.PayStateEvent
import com.android.ttcjpaysdk.base.framework.session.SessionManager
import com.android.ttcjpaysdk.base.mvp.contract.MvpModel
import com.android.ttcjpaysdk.integrated.counter.CounterContract
import com.android.ttcjpaysdk.integrated.counter.model.CounterPresenterImpl
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean
import com.android.ttcjpaysdk.integrated.counter.presenter.CounterPresenter
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore
import com.android.ttcjpaysdk.integrated.counter.utils.CJPayTrackUtils
import com.android.ttcjpaysdk.integrated.counter.utils.QrCodePoller
import com.android.ttcjpaysdk.integrated.counter.wrapper.CounterQrCodeWrapper
import com.android.ttcjpaysdk.integrated.counter.wrapper.CounterWrapperBase2
import com.android.ttcjpaysdk.integrated.counter.wrapper.CounterWrapperSimple
import com.renrazo.campai.R
import org.json.JSONObject

/**
 * 收银台扫码
 */
class CJPayQrCodeFragment : CommonFragment<CounterPresenter>(), CounterContract.ViewCallback {
    /**
     * Show style taken from the checkout response; it is 0 when no response is stored, and it
     * selects the wrapper layout.
     */
    private var showStyle = 0
    interface PayFinishListener {
        fun onPayFinished()
    }
    /**
     * Told when the trade reaches TIMEOUT, FAIL or SUCCESS; if it is left null, nobody is told.
     */
    var finishListener: PayFinishListener? = null
    /**
     * Set in initViews; reading it earlier throws because it is lateinit.
     */
    lateinit var wrapper: CounterWrapperBase2

    class WrapperFactory {
        companion object {
            /**
             * Style 2 gives the simple wrapper on layout d3; 0 and every other value, such as 1,
             * give the QR code wrapper on layout d4.
             */
            fun createWrapper(contentView: View, showStyle: Int): CounterWrapperBase2 {
                val wrapper = when(showStyle){
                    0 -> CounterQrCodeWrapper(contentView, R.layout.d4)
                    2 -> CounterWrapperSimple(contentView, R.layout.d3)
                    else -> CounterQrCodeWrapper(contentView, R.layout.d4)
                }
                return wrapper
            }
        }
    }

    override fun initViews(contentView: View) {
        showStyle = CashierStore.responseBean?.let { it.data.cashdesk_show_conf.show_style } ?: 0
        wrapper = WrapperFactory.createWrapper(contentView, showStyle)
    }

    override fun initData(view: View?, bundle: Bundle?) {
    }

    override fun getLayoutId(): Int {
         return R.layout.by
    }

    override fun loadData() {

        wrapper.updateData(CashierStore.checkoutData)
        // First argument is 1000 * 2 = 2000; the poller is only built here, and onResume starts
        // it.
        wrapper.poller = QrCodePoller(1000 * 2, -1)
        wrapper.poller?.callback = object : QrCodePoller.ResultCallback {
            override fun onResult(params: Map<String, String>?) {

                // Each poll result becomes a trade query whose reply arrives in onTradeQueryResult
                // or onTradeQueryFailed; with a null presenter the result is dropped.
                presenter?.submitQuery(params, null)
            }
        }
        reportScanCodeImpression()
    }

    override fun createModel(): MvpModel {
        return CounterPresenterImpl()
    }

    override fun onEvent(busEvent: BusEvent) {
        // Any PayStateEvent, whatever state it carries, stops polling.
        if (busEvent is PayStateEvent) {
            wrapper.poller?.stop()
        }
    }

    override  fun listEvents(): Array<Class<out BusEvent>>? {
        return arrayOf(PayStateEvent::class.java)
    }

    override fun initActions(view: View?) {
        wrapper.bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        wrapper.poller?.let {
            // pollStarted lives on the wrapper, so coming back to the screen does not start the
            // same poller a second time.
            if (!wrapper.pollStarted) {
                wrapper.pollStarted = true
                it.start()
            }
        }
    }

    override fun onTradeQueryResult(tradeQueryBean: TradeQueryBean?) {
        if (tradeQueryBean != null) {
            // On this code the fragment stops polling, keeps the session's current code for
            // getPayResultCode, reports 108 to the callback center and closes the cashier, without
            // calling finishListener.
            if ("GW400008" == tradeQueryBean.code) {
                setLoading(false)
                resultCode = SessionManager.currentCode()
                CJPayCallBackCenter.getInstance().notifyResult(108)
                CJPayPageUtils.closeCashier()
            } else {
                handleTradeQuery(tradeQueryBean)
            }
        } else {
            // A null reply is treated like a failed query: the poller is shown rather than
            // stopped.
            showLoading()
        }
    }

    override fun onTradeQueryFailed(message: String?) {
        // Failures are not surfaced; the poller gets show, not stop, so polling is not ended here.
        showLoading()
    }

    private fun handleTradeQuery(tradeQueryBean: TradeQueryBean) {
        try {
            // Only CA0000 with trade_info present can end the payment; any other code, an empty
            // status or any other status calls setLoading(true) instead.
            if ("CA0000" == tradeQueryBean.code && tradeQueryBean.data.trade_info != null) {
                if (!TextUtils.isEmpty(tradeQueryBean.data.trade_info.status)) {
                    when (tradeQueryBean.data.trade_info.status) {
                        "TIMEOUT", "FAIL", "SUCCESS" -> {
                            // finishPay stops the poller and notifies finishListener; the status
                            // itself is not passed on.
                            finishPay()
                            return
                        }
                    }

                }
                setLoading(true)
            } else {
                setLoading(true)
            }

        } catch (e: Exception) {
            // An exception while reading the bean is printed and leaves the poller as it was.
            e.printStackTrace()
        }
    }

    private fun showLoading() {
        setLoading(true)
    }

    private fun finishPay() {
        setLoading(false)
        finishListener?.onPayFinished()
    }

    /**
     * true calls show on the poller and false calls stop; both do nothing when no poller is set.
     */
    private fun setLoading(show: Boolean) {
        if (show) {
            wrapper.poller?.show()
        } else {
            wrapper.poller?.stop()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        setLoading(false) // 停止轮询
    }
    /**
     * Starts at -1 and changes only on the GW400008 reply.
     */
    var resultCode = -1

    override fun getPayResultCode(): Int {
        return resultCode
    }

    private fun reportScanCodeImpression() {
        // Sends an empty JSON object as the event parameters.
        CJPayTrackUtils.trackEvent(context, "wallet_cashier_scancode_imp", JSONObject())
    }

}
