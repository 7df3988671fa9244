// Stand-in for the in-house payment SDK (CJPay) cashier core: the one base of the confirm pages. The pages name the
// same steps differently; each name is declared here and the default of one name runs the other.
package com.android.ttcjpaysdk.integrated.counter.wrapper;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse;

public abstract class BaseConfirmWrapper {
    public interface ConfirmListener {
        void onConfirmClick();
    }

    public interface InnerCallback {
        void onConfirm();
    }

    public interface PaymentClickListener {
        void onPaymentSelected(com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo info);
    }

    protected final View contentView;
    protected final int resId;
    protected final Context context;
    public CashdeskResponse cashdeskResponse;
    public ConfirmListener confirmListener;
    public PaymentClickListener paymentClickListener;
    public InnerCallback innerCallback;
    public boolean isBackPressed;
    /** How the methods are shown (1 list, 2 list with a custom button, 3/4 folded). */
    public int methodShowType = 1;

    public BaseConfirmWrapper(View contentView, int resId) {
        this.contentView = contentView;
        this.resId = resId;
        this.context = contentView.getContext();
    }

    public CashdeskResponse getCheckoutResponse() {
        return cashdeskResponse;
    }

    public void setCheckoutResponse(CashdeskResponse response) {
        cashdeskResponse = response;
    }

    // listeners
    public void initActions() {
        bindEvents();
    }

    public void bindEvents() {
        setListeners();
    }

    public void setListeners() {
    }

    // data
    public void bindData(CashdeskResponse response) {
        cashdeskResponse = response;
    }

    // countdown title
    public void setTitleTime(String time) {
        showTime(time);
    }

    public void showTime(String time) {
        updateTime(time);
    }

    public void updateTime(String time) {
    }

    // loading
    public void showLoading(boolean enable) {
        setLoadingState(enable);
    }

    public void setLoadingState(boolean isLoading) {
        setLoadingVisible(isLoading);
    }

    public void setLoadingVisible(boolean isVisible) {
    }

    public void setProgressVisible(boolean isVisible) {
    }

    public void resetLoadingState() {
    }

    public void showConfirmLoading(boolean enable) {
        setProgressVisible(enable);
    }

    public void hideLoading() {
        showLoading(false);
        showConfirmLoading(false);
    }

    public void showBackView(boolean enable) {
        setBackVisible(enable);
    }

    public void setBackVisible(boolean visible) {
    }

    public void resetToIdle() {
        hideLoading();
        resetLoadingState();
    }

    public void setConfirmEnabled(boolean canClick) {
    }

    public RecyclerView getRecyclerView() {
        return getPaymentList();
    }

    public RecyclerView getPaymentList() {
        return getPaymentListView();
    }

    public RecyclerView getPaymentListView() {
        return null;
    }

    public void updateConfirmButton(boolean isCreditPay) {
        updateConfirmText(!isCreditPay);
    }

    public void updateConfirmText(boolean isBalanceEnough) {
    }

    public int getMethodShowType() {
        return methodShowType;
    }

    public void initTitle() {
        updateTitle();
    }

    public void updateTitle() {
        resetMiddleTitle();
    }

    public void resetMiddleTitle() {
    }

    /** Whether the page took the back press itself. */
    public boolean handleBackPress() {
        return false;
    }

    public void onKeyboardChanged(boolean isShowing) {
    }

    public void onPageVisible(boolean isVisible) {
    }

    public void onSlideChanged(boolean isSliding) {
    }

    public void hideKeyboard() {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
        }
    }

    public void onConfigurationChanged(Configuration configuration) {
    }

    /** Shows the page: listeners, then the response's data. */
    public void show(CashdeskResponse response) {
        initActions();
        bindData(response);
    }
}
