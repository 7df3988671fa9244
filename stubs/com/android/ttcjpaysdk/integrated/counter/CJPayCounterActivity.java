// Stand-in for the in-house payment SDK (CJPay) cashier core: the cashier page. It shows the order from CashierStore
// on the SDK's confirm page first (amount, trade name, the first methods, confirm), with the SDK's method-list page
// behind its "more" row, and answers the host through TTCJPayUtils when it ends (unpaid here once confirmed, cancelled when left). Confirming the
// scan-to-pay method (qrcode) opens the SDK's QR-code page, which shows the code and polls the trade (unpaid here).
package com.android.ttcjpaysdk.integrated.counter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.ttcjpaysdk.integrated.counter.adapter.CJPayConfirmAdapter;
import com.android.ttcjpaysdk.integrated.counter.adapter.CJPayMethodAdapter;
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse;
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;
import com.android.ttcjpaysdk.integrated.counter.fragment.CJPayQrCodeFragment;
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore;
import com.android.ttcjpaysdk.integrated.counter.wrapper.BaseConfirmWrapper;
import com.android.ttcjpaysdk.integrated.counter.wrapper.CashierConfirmWrapper;
import com.android.ttcjpaysdk.integrated.counter.wrapper.PaymentConfirmWrapper;
import com.android.ttcjpaysdk.integrated.counter.wrapper.PaymentConfirmWrapper2;
import com.android.ttcjpaysdk.integrated.counter.wrapper.PaymentConfirmWrapper4;
import com.android.ttcjpaysdk.integrated.counter.wrapper.PaymentMethodListWrapper;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils;
import com.renrazo.campai.R;

import java.util.List;
import java.util.Locale;

public class CJPayCounterActivity extends androidx.fragment.app.FragmentActivity implements CJPayMethodAdapter.MethodClickListener,
        CJPayConfirmAdapter.ConfirmClickListener {
    /** The confirm page's layout for each show style of the response (cashdesk_show_conf.show_style). */
    static final int[] CONFIRM_LAYOUTS = {R.layout.cashier_confirm_dialog, R.layout.cashier2_confirm_page,
            R.layout.cashier_confirm2, R.layout.cashier_confirm4};

    private PaymentMethodInfo selected = new PaymentMethodInfo();
    private boolean confirmed;
    private View confirmPage;
    private View listPage;
    private BaseConfirmWrapper confirmWrapper;
    private CJPayConfirmAdapter confirmAdapter;
    private FrameLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        setContentView(root);
        com.android.ttcjpaysdk.base.CJPayPageUtils.setCashier(this);
        CashdeskResponse response = CashierStore.cashdeskResponse;
        int style = response == null ? 0 : Math.max(0, Math.min(CONFIRM_LAYOUTS.length - 1,
                response.data.cashdesk_show_conf.show_style));
        listPage = LayoutInflater.from(this).inflate(R.layout.cashier_counter, root, false);
        confirmPage = LayoutInflater.from(this).inflate(CONFIRM_LAYOUTS[style], root, false);
        root.addView(listPage);
        root.addView(confirmPage);
        listPage.setVisibility(View.GONE);
        if (response != null) {
            CashdeskResponse.TradeInfo trade = response.data.trade_info;
            ((TextView) findViewById(R.id.cashier_trade_name)).setText(trade.trade_name);
            ((TextView) findViewById(R.id.cashier_amount)).setText(
                    String.format(Locale.ROOT, "¥%d.%02d", trade.amount / 100, trade.amount % 100));
        }
        List<PaymentMethodInfo> methods = new PaymentMethodListWrapper(listPage, R.layout.cashier_counter)
                .bind(response, selected, this);
        if (!methods.isEmpty()) {
            selected = methods.get(0);
        }
        confirmWrapper = confirmPage(style, confirmPage);
        confirmWrapper.confirmListener = this::confirm;
        RecyclerView confirmList = confirmWrapper.getRecyclerView();
        confirmList.setLayoutManager(new LinearLayoutManager(this));
        confirmAdapter = new CJPayConfirmAdapter(methods, this, this);
        confirmAdapter.itemClickListener = this::onQuickPayClick;
        confirmAdapter.adapterListener = new CJPayConfirmAdapter.AdapterListener() {
            @Override
            public void onSelectPaymentMethod(PaymentMethodInfo info) {
                choose(info);
            }

            @Override
            public void onMoreMethodClick(PaymentMethodInfo info) {
                showList(true);
            }
        };
        confirmList.setAdapter(confirmAdapter);
        confirmWrapper.show(response);
        // A page that lists the response's methods itself (third-party and wallet entries) shows its own list.
        List<PaymentMethodInfo> own = confirmWrapper.buildPaymentMethodList(response);
        if (!own.isEmpty()) {
            confirmAdapter.updateData(own);
        }
        findViewById(R.id.cashier_confirm).setOnClickListener(v -> confirm());
        findViewById(R.id.cj_pay_back_view).setOnClickListener(v -> showList(false));
    }

    /** The payment is answered when the cashier ends: unpaid once confirmed (for scan-to-pay, once its trade ended), cancelled when left before (back, close). */
    @Override
    protected void onDestroy() {
        TTCJPayUtils.getInstance().answerPending(!confirmed);
        super.onDestroy();
    }

    /** Nothing can be paid here: the order stays unpaid whatever is chosen, and the cashier closes. */
    private void confirm() {
        PaymentMethodInfo checked = confirmAdapter.getSelectedMethod();
        if (checked != null) {
            selected = checked;
        }
        if ("qrcode".equals(selected.paymentType) && CashierStore.checkoutData != null) {
            showQrCode();
            return;
        }
        confirmed = true;
        ((TextView) findViewById(R.id.cashier_status)).setText(R.string.cashier_unpaid);
        finish();
    }

    private void showList(boolean show) {
        listPage.setVisibility(show ? View.VISIBLE : View.GONE);
        confirmPage.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (listPage.getVisibility() == View.VISIBLE) {
            showList(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onMoreMethodClick() {
        showList(true);
    }

    @Override
    public void onQuickPayClick(PaymentMethodInfo info) {
        choose(info);
    }

    @Override
    public void onOtherMethodClick(PaymentMethodInfo info) {
        choose(info);
    }

    /** The chosen method is the one checked on the confirm page. */
    private void choose(PaymentMethodInfo info) {
        selected = info;
        if (confirmAdapter != null && confirmAdapter.getPaymentMethods().contains(info)) {
            confirmWrapper.updateCheckedState(new java.util.ArrayList<>(confirmAdapter.getPaymentMethods()), info, confirmAdapter);
        }
    }

    /** The confirm page of a show style, on its layout. */
    private static BaseConfirmWrapper confirmPage(int style, View page) {
        switch (style) {
            case 1:
                return new PaymentConfirmWrapper(page, CONFIRM_LAYOUTS[style]);
            case 2:
                return new PaymentConfirmWrapper2(page, CONFIRM_LAYOUTS[style]);
            case 3:
                return new PaymentConfirmWrapper4(page, CONFIRM_LAYOUTS[style]);
            default:
                return new CashierConfirmWrapper(page, CONFIRM_LAYOUTS[style]);
        }
    }

    /** The QR-code page over the cashier (the SDK's fragment); it closes the cashier when the trade ends. */
    private void showQrCode() {
        FrameLayout page = new FrameLayout(this);
        page.setId(R.id.cashier_qr_page);
        root.addView(page);
        CJPayQrCodeFragment qr = new CJPayQrCodeFragment();
        qr.setFinishListener(() -> {
            confirmed = true;
            finish();
        });
        getSupportFragmentManager().beginTransaction().add(R.id.cashier_qr_page, qr).commitNow();
    }
}
