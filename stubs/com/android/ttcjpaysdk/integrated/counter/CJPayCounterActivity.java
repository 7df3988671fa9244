// Stand-in for the in-house payment SDK (CJPay) cashier core: the cashier page. It shows the order and its methods
// from CashierStore through the SDK's method-list page, and answers the host through TTCJPayUtils (unpaid here).
package com.android.ttcjpaysdk.integrated.counter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.ttcjpaysdk.integrated.counter.adapter.CJPayMethodAdapter;
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse;
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;
import com.android.ttcjpaysdk.integrated.counter.store.CashierStore;
import com.android.ttcjpaysdk.integrated.counter.wrapper.CounterWrapperBase;
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils;
import com.renrazo.campai.R;

import java.util.List;
import java.util.Locale;

public class CJPayCounterActivity extends Activity implements CJPayMethodAdapter.MethodClickListener {
    static final String PAGE = "com.android.ttcjpaysdk.integrated.counter.wrapper.PaymentMethodListWrapper";

    private PaymentMethodInfo selected = new PaymentMethodInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cashier_counter);
        View content = findViewById(R.id.cashier_root);
        CashdeskResponse response = CashierStore.cashdeskResponse;
        if (response != null) {
            CashdeskResponse.TradeInfo trade = response.data.trade_info;
            ((TextView) findViewById(R.id.cashier_trade_name)).setText(trade.trade_name);
            ((TextView) findViewById(R.id.cashier_amount)).setText(
                    String.format(Locale.ROOT, "¥%d.%02d", trade.amount / 100, trade.amount % 100));
        }
        try {
            CounterWrapperBase page = (CounterWrapperBase) Class.forName(PAGE)
                    .getConstructor(View.class, int.class).newInstance(content, R.layout.cashier_counter);
            List<PaymentMethodInfo> methods = page.bind(response, selected, this);
            if (!methods.isEmpty()) {
                selected = methods.get(0);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cashier page missing", e);
        }
        findViewById(R.id.cashier_confirm).setOnClickListener(v -> {
            // Nothing can be paid here: the order stays unpaid whatever is chosen.
            ((TextView) findViewById(R.id.cashier_status)).setText(R.string.cashier_unpaid);
            finish();
        });
        TTCJPayUtils.getInstance().answerPending();
    }

    @Override
    public void onQuickPayClick(PaymentMethodInfo info) {
        selected = info;
    }

    @Override
    public void onOtherMethodClick(PaymentMethodInfo info) {
        selected = info;
    }
}
