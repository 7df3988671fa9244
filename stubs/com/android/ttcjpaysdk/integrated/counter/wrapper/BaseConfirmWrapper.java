// Stand-in for the in-house payment SDK (CJPay) cashier core: the one base of the confirm pages. The pages name the
// same steps differently; each name is declared here and the default of one name runs the other.
package com.android.ttcjpaysdk.integrated.counter.wrapper;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ttcjpaysdk.integrated.counter.adapter.CJPayConfirmAdapter;
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse;
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore;

public abstract class BaseConfirmWrapper {
    public interface ConfirmListener {
        void onConfirmClick();

        /** The confirm click under the name some pages call. */
        default void onConfirm() {
            onConfirmClick();
        }

        /** The chosen method changed (the page shows the new one). */
        default void onPaymentMethodChanged() {
        }
    }

    /** What the confirm button pays with (a page's button text follows it). */
    public enum SelectPayTypeEnum {
        SelectNone(0), Normal(2), IncomePay(3), AddCard(11);

        public final int value;

        SelectPayTypeEnum(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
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

    // The open cashier's response lives in the one store; each name the pages read it by reads and writes there.
    public CashdeskResponse getCashdeskResponse() {
        return CashierStore.cashdeskResponse;
    }

    public void setCashdeskResponse(CashdeskResponse response) {
        CashierStore.setResponse(response);
    }

    public CashdeskResponse getCheckoutResponse() {
        return getCashdeskResponse();
    }

    public void setCheckoutResponse(CashdeskResponse response) {
        setCashdeskResponse(response);
    }

    public CashdeskResponse getResponseBean() {
        return getCashdeskResponse();
    }

    public void setResponseBean(CashdeskResponse response) {
        setCashdeskResponse(response);
    }

    /** The method chosen last (the store's). */
    public PaymentMethodInfo getSelectedMethod() {
        return CashierStore.getSelected();
    }

    public void setSelectedMethod(PaymentMethodInfo info) {
        CashierStore.updateSelectedMethod(info);
    }

    public ConfirmListener getCallback() {
        return confirmListener;
    }

    public void setCallback(ConfirmListener listener) {
        confirmListener = listener;
    }

    /** The confirm listener under the name some pages use. */
    public ConfirmListener getActionListener() {
        return confirmListener;
    }

    public void setActionListener(ConfirmListener listener) {
        confirmListener = listener;
    }

    // listeners
    public void initActions() {
        bindEvents();
    }

    public void bindEvents() {
        setListeners();
    }

    public void setListeners() {
        initListeners();
    }

    public void initListeners() {
    }

    // data
    public void bindData(CashdeskResponse response) {
        updateData(response);
    }

    public void updateData(CashdeskResponse response) {
        setCashdeskResponse(response);
    }

    // countdown title
    public void setTitleTime(String time) {
        showTime(time);
    }

    public void showTime(String time) {
        updateTime(time);
    }

    public void updateTime(String time) {
        setTitle(time);
    }

    public void setTitle(String time) {
        updateTitleText(time);
    }

    public void updateTitleText(String time) {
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
        setConfirmLoadingVisible(isVisible);
    }

    public void setConfirmLoadingVisible(boolean isVisible) {
    }

    public void resetLoadingState() {
        resetState();
    }

    public void resetState() {
        resetLoading();
    }

    public void resetLoading() {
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
        setBackButtonVisible(visible);
    }

    public void setBackButtonVisible(boolean visible) {
    }

    public void resetToIdle() {
        hideLoading();
        resetLoadingState();
        resetToDefault();
    }

    public void resetToDefault() {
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

    public void updateConfirmText(boolean isLoading) {
        refreshConfirmText(isLoading);
    }

    public void refreshConfirmText(boolean isLoading) {
    }

    /** What the chosen method pays with: none, a new card, or a listed method. */
    public int getSelectPayType() {
        PaymentMethodInfo selected = getSelectedMethod();
        if (selected == null) {
            return SelectPayTypeEnum.SelectNone.value;
        }
        if ("addcard".equals(selected.paymentType) || "addspecificcard".equals(selected.paymentType)) {
            return SelectPayTypeEnum.AddCard.value;
        }
        return SelectPayTypeEnum.Normal.value;
    }

    // income pay (a page offering it overrides these)
    public void refreshIncomePay() {
    }

    public void resetIncomePayState() {
    }

    /** Whether choosing this method is refused (a toast says why). */
    public boolean shouldBlockSelect(PaymentMethodInfo info) {
        return shouldBlockCardSelect(info);
    }

    public boolean shouldBlockCardSelect(PaymentMethodInfo info) {
        return false;
    }

    /** The wallet row of a bound card, by its id (none by default). */
    public PaymentMethodInfo findBankCardMethod(String bankId) {
        return null;
    }

    /** The list shows the page of this method code (a page with a banner shows or hides it). */
    public void updateBannerForPage(String ptcode) {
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
        updateMiddleView();
    }

    public void updateMiddleView() {
        updateMiddleTitle();
    }

    public void updateMiddleTitle() {
    }

    /** Whether the page took the back press itself. */
    public boolean handleBackPress() {
        return false;
    }

    public void onKeyboardChanged(boolean isShowing) {
        onSoftKeyboardChanged(isShowing);
    }

    public void onSoftKeyboardChanged(boolean isShowing) {
    }

    public void onPageVisible(boolean isVisible) {
        if (isVisible) {
            onShow();
        } else {
            onHide();
        }
    }

    public void onShow() {
    }

    public void onHide() {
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

    // The confirm page's method list. The core lists the response's methods; a page may list its own.
    public ArrayList<PaymentMethodInfo> buildPaymentMethodList(CashdeskResponse response) {
        ArrayList<PaymentMethodInfo> methods = buildPaymentMethods(response);
        return methods == null ? new ArrayList<>() : methods;
    }

    public ArrayList<PaymentMethodInfo> buildPaymentMethods(CashdeskResponse response) {
        return new ArrayList<>();
    }

    public ArrayList<PaymentMethodInfo> filterPaymentMethods(Context context, CashdeskResponse response, CashierStore store,
            ArrayList<PaymentMethodInfo> originList) {
        return buildBytepayMethods(context, response, store, originList);
    }

    public ArrayList<PaymentMethodInfo> buildBytepayMethods(Context context, CashdeskResponse response, CashierStore store,
            ArrayList<PaymentMethodInfo> originList) {
        return originList == null ? new ArrayList<>() : originList;
    }

    /** Whether a usable method is chosen. */
    public boolean hasCheckedMethod(List<PaymentMethodInfo> items) {
        return canConfirm(items);
    }

    public boolean canConfirm(List<PaymentMethodInfo> items) {
        for (PaymentMethodInfo item : items) {
            if (item.isChecked) {
                return true;
            }
        }
        return false;
    }

    public void saveCheckedMethod(ArrayList<PaymentMethodInfo> methods, CashierStore store) {
        syncSelectedMethod(methods, store);
    }

    public void syncSelectedMethod(ArrayList<PaymentMethodInfo> methods, CashierStore store) {
    }

    public void updateCheckedState(ArrayList<PaymentMethodInfo> methods, PaymentMethodInfo method, CJPayConfirmAdapter adapter) {
        for (PaymentMethodInfo info : methods) {
            info.isChecked = info == method;
        }
        adapter.updateData(methods);
    }

    public String getFrontBankCode(PaymentMethodInfo info) {
        return info == null ? "" : info.front_bank_code;
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
