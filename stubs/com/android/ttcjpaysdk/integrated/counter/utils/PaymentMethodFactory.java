// Stand-in for the in-house payment SDK (CJPay) cashier core: turns a cashier method into a list row.
package com.android.ttcjpaysdk.integrated.counter.utils;

import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse.PayTypeItem;
import com.android.ttcjpaysdk.integrated.counter.data.CashdeskResponse.SubPayTypeInfo;
import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;

public final class PaymentMethodFactory {
    private PaymentMethodFactory() {
    }

    private static PaymentMethodInfo create(SubPayTypeInfo info, boolean selected, String paymentType) {
        PaymentMethodInfo row = new PaymentMethodInfo();
        row.title = info.title;
        row.sub_title = info.sub_title;
        row.mark = info.mark;
        row.status = info.status;
        row.icon_url = info.icon_url;
        row.index = info.index;
        row.card_no = info.pay_type_data.card_no;
        row.front_bank_code = info.pay_type_data.front_bank_code;
        row.card.status = info.status;
        row.card.front_bank_code = info.pay_type_data.front_bank_code;
        row.paymentType = paymentType;
        row.isChecked = selected;
        return row;
    }

    public static PaymentMethodInfo createBalanceMethod(SubPayTypeInfo info, boolean selected) {
        return create(info, selected, "balance");
    }

    public static PaymentMethodInfo createBankCardMethod(SubPayTypeInfo info, boolean selected) {
        return create(info, selected, "quickpay");
    }

    public static PaymentMethodInfo createNewBankCardMethod(SubPayTypeInfo info, boolean selected) {
        return create(info, selected, "addspecificcard");
    }

    public static PaymentMethodInfo createCreditMethod(SubPayTypeInfo info, boolean selected) {
        return create(info, selected, "creditpay");
    }

    private static PaymentMethodInfo create(PayTypeItem item, String defaultPtCode, String paymentType) {
        PaymentMethodInfo row = new PaymentMethodInfo();
        row.title = item.title;
        row.sub_title = item.sub_title;
        row.status = String.valueOf(item.status);
        row.paymentType = paymentType;
        row.isChecked = item.ptcode != null && item.ptcode.equals(defaultPtCode);
        return row;
    }

    public static PaymentMethodInfo createAlipayMethod(PayTypeItem item, String defaultPtCode) {
        return create(item, defaultPtCode, "alipay");
    }

    public static PaymentMethodInfo createWxMethod(PayTypeItem item, String defaultPtCode) {
        return create(item, defaultPtCode, "wx");
    }

    public static PaymentMethodInfo createQrcodeMethod(PayTypeItem item, String defaultPtCode) {
        return create(item, defaultPtCode, "qrcode");
    }

    public static PaymentMethodInfo createCreditPayMethod(SubPayTypeInfo info, boolean selected) {
        return createCreditMethod(info, selected);
    }

    public static PaymentMethodInfo createCmbNetMethod(PayTypeItem item, String defaultPtCode) {
        return create(item, defaultPtCode, "cmb_net");
    }

    public static PaymentMethodInfo createBytePayMethod(PayTypeItem item, String defaultPtCode) {
        return create(item, defaultPtCode, "bytepay");
    }
}
