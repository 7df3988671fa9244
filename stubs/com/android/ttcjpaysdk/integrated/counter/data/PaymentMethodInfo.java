// Stand-in for the in-house payment SDK (CJPay) cashier core: one row of the method list.
package com.android.ttcjpaysdk.integrated.counter.data;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodInfo {
    public String title = "";
    public String sub_title = "";
    public String sub_title_icon = "";
    public String mark = "";
    public String paymentType = "";
    public String card_no = "";
    public String icon_url = "";
    public String front_bank_code = "";
    public String status = "1";
    public int index;
    public boolean isChecked;
    public boolean isShowLoading;
    public VoucherInfo voucher_info = new VoucherInfo();
    /** The wallet entry's own methods (cards, balance) shown under it. */
    public ArrayList<PaymentMethodInfo> subMethodInfo = new ArrayList<>();
    /** How the payer confirms (3: a one-time code). */
    public String identity_verify_way = "";
    /** The subtitle's colour (#RRGGBB; empty: the row's own). */
    public String sub_title_color = "";
    /** The balance can be combined with a card for this row. */
    public boolean show_combine_pay;
    /** The bound card behind a card row (its status and bank). */
    public CardInfo card = new CardInfo();

    public static class CardInfo {
        public String status = "1";
        public String front_bank_code = "";
    }

    public static class VoucherInfo {
        public List<JSONObject> vouchers = new ArrayList<>();
        public String vouchers_label = "";
    }

    /** Status "1" is usable; "0" is shown greyed out. */
    public boolean isCardAvailable() {
        return "1".equals(status);
    }
}
