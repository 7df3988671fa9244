// Stand-in for the in-house payment SDK (CJPay) cashier core: the cashier's order and payment methods, read from the order's pay params.
package com.android.ttcjpaysdk.integrated.counter.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CashdeskResponse {
    public Data data = new Data();
    /** Income (cents) the payer may pay with, whether income pay is offered, and its per-order limit (cents). */
    public long incomeAmount;
    public boolean isHasIncomePay;
    public long incomePayLimit;
    /** The income-pay row's texts and icon, and the confirm dialog shown when income pays it all. */
    public String incomePayTitle = "";
    public String incomePaySubtitle = "";
    public String incomePayIconUrl = "";
    public boolean isNeedIncomePayConfirmDialog;
    public String incomePayConfirmDialogContent = "";
    /** The wallet balance (cents). */
    public BalancePayInfo balancePayInfo = new BalancePayInfo();

    public static class BalancePayInfo {
        public long balance_amount;
    }

    public long getIncomeAmount() {
        return incomeAmount;
    }

    public BalancePayInfo getBalancePayInfo() {
        return balancePayInfo;
    }

    public static class Data {
        public PayTypeInfo paytype_info = new PayTypeInfo();
        public ShowConf cashdesk_show_conf = new ShowConf();
        public TradeInfo trade_info = new TradeInfo();
        /** Third-party methods (ptcode alipay, wx, qrcode) and the one chosen first. */
        public List<PayTypeItem> paytype_items = new ArrayList<>();
        public String default_ptcode = "";
        /** The order third-party methods are listed in (all, in list order, when empty). */
        public List<String> sorted_ptcodes = new ArrayList<>();
    }

    /** How many methods the confirm page lists before its "more" row. */
    public int getPayItemsShowNum() {
        return data.cashdesk_show_conf.pay_items_show_num;
    }

    /** The wallet entry's own methods. */
    public static class PayTypeItemInfo {
        public PayTypeInfo paytype_info = new PayTypeInfo();
    }

    public static class PayTypeItem {
        public String ptcode = "";
        public String title = "";
        public String sub_title = "";
        public int status = 1;
        public PayTypeItemInfo paytype_item = new PayTypeItemInfo();
    }

    public static class PayTypeInfo {
        public SubPayTypeSumInfo sub_pay_type_sum_info = new SubPayTypeSumInfo();
    }

    public static class SubPayTypeSumInfo {
        public List<SubPayTypeInfo> sub_pay_type_info_list = new ArrayList<>();
        /** The confirm page's floating wallet banner (shown when voucher_text is set). */
        public FloatingBanner home_page_floating_banner = new FloatingBanner();
        /** The wallet row's banner, its guide text and its voucher messages. */
        public HomePageBanner home_page_banner = new HomePageBanner();
        public String home_page_guide_text = "";
        public List<String> voucher_msg_list = new ArrayList<>();
    }

    public static class SubPayTypeInfo {
        public String sub_pay_type;
        public String title = "";
        public String sub_title = "";
        public String status = "1";
        public String icon_url = "";
        public String mark = "";
        public int index;
        /** Listed on the confirm page, and chosen first. */
        public boolean home_page_show = true;
        public boolean choose;
        public PayTypeData pay_type_data = new PayTypeData();
    }

    public static class HomePageBanner {
        public String banner_text = "";
        public String btn_text = "";
        /** sub_pay_type_list, combine_pay or bind_card. */
        public String btn_action = "";
        public String theme_color = "";
    }

    public static class FloatingBanner {
        public String banner_text = "";
        public String voucher_text = "";
        public String btn_text = "";
    }

    public static class PayTypeData {
        public String bank_card_id = "";
        public String card_no = "";
        public String front_bank_code = "";
    }

    public static class ShowConf {
        public Theme theme = new Theme();
        public String confirm_btn_desc = "";
        /** Which confirm page the cashier shows (0: the dialog with customer service). */
        public int show_style;
        public int pay_items_show_num = 3;
        public HelpInfo help_info = new HelpInfo();
    }

    /** The cashier's customer service: shown when show_help, with a phone number and a QQ id. */
    public static class HelpInfo {
        public boolean show_help;
        public String content = "";
        public String tel = "";
        public String qq = "";
    }

    public static class Theme {
        public String pay_type_msg_color = "";
        public String trade_name_color = "";
        public String amount_color = "";
    }

    public static class TradeInfo {
        public String trade_no = "";
        public String trade_name = "";
        public long amount;
    }

    /**
     * The cashier of an order: trade_no, product_name and total_amount (cents) name the order, and
     * sub_pay_type_info_list (a JSON array of {sub_pay_type, title, sub_title, status, card_no, front_bank_code})
     * its methods, indexed in order, paytype_items (a JSON array of {ptcode, title, sub_title, status}) and default_ptcode
     * its third-party methods, show_style its confirm page, help_info (a JSON {show_help, content, tel, qq}) its customer service,
     * and income_info (a JSON {has_income_pay, income_amount, pay_limit, title, sub_title, icon_url, need_confirm_dialog,
     * confirm_dialog_content}) its income pay.
     */
    public static CashdeskResponse fromPayParams(Map<String, String> params) {
        CashdeskResponse response = new CashdeskResponse();
        if (params == null) {
            return response;
        }
        TradeInfo trade = response.data.trade_info;
        trade.trade_no = String.valueOf(params.get("trade_no"));
        trade.trade_name = params.get("product_name") == null ? "" : params.get("product_name");
        try {
            trade.amount = Long.parseLong(params.get("total_amount"));
        } catch (Exception ignored) {
            trade.amount = 0;
        }
        try {
            JSONArray methods = new JSONArray(params.get("sub_pay_type_info_list"));
            for (int i = 0; i < methods.length(); i++) {
                JSONObject m = methods.getJSONObject(i);
                SubPayTypeInfo info = new SubPayTypeInfo();
                info.index = i;
                info.sub_pay_type = m.optString("sub_pay_type");
                info.title = m.optString("title");
                info.sub_title = m.optString("sub_title");
                info.status = m.optString("status", "1");
                info.pay_type_data.card_no = m.optString("card_no");
                info.pay_type_data.front_bank_code = m.optString("front_bank_code");
                response.data.paytype_info.sub_pay_type_sum_info.sub_pay_type_info_list.add(info);
            }
        } catch (Exception ignored) {
            // no method list: the cashier shows none
        }
        try {
            response.data.cashdesk_show_conf.show_style = Integer.parseInt(params.get("show_style"));
        } catch (Exception ignored) {
            // the first confirm page
        }
        try {
            JSONArray items = new JSONArray(params.get("paytype_items"));
            for (int i = 0; i < items.length(); i++) {
                JSONObject m = items.getJSONObject(i);
                PayTypeItem item = new PayTypeItem();
                item.ptcode = m.optString("ptcode");
                item.title = m.optString("title");
                item.sub_title = m.optString("sub_title");
                item.status = m.optInt("status", 1);
                response.data.paytype_items.add(item);
            }
            response.data.default_ptcode = params.get("default_ptcode") == null ? "" : params.get("default_ptcode");
        } catch (Exception ignored) {
            // no third-party methods
        }
        try {
            JSONObject help = new JSONObject(params.get("help_info"));
            HelpInfo info = response.data.cashdesk_show_conf.help_info;
            info.show_help = help.optBoolean("show_help");
            info.content = help.optString("content");
            info.tel = help.optString("tel");
            info.qq = help.optString("qq");
        } catch (Exception ignored) {
            // no customer service: the confirm page hides its help icon
        }
        try {
            JSONObject income = new JSONObject(params.get("income_info"));
            response.isHasIncomePay = income.optBoolean("has_income_pay");
            response.incomeAmount = income.optLong("income_amount");
            response.incomePayLimit = income.optLong("pay_limit");
            response.incomePayTitle = income.optString("title");
            response.incomePaySubtitle = income.optString("sub_title");
            response.incomePayIconUrl = income.optString("icon_url");
            response.isNeedIncomePayConfirmDialog = income.optBoolean("need_confirm_dialog");
            response.incomePayConfirmDialogContent = income.optString("confirm_dialog_content");
        } catch (Exception ignored) {
            // no income pay: the confirm page hides its income row
        }
        return response;
    }
}
