// Stand-in for the in-house payment SDK (CJPay) cashier core: the QR-code trade of an order (the code's image, logo, theme and share texts).
package com.android.ttcjpaysdk.integrated.counter.data;

import org.json.JSONObject;

import java.util.Map;

public class QrCodeResponse {
    public Data data = new Data();

    public static class Data {
        public PayParams pay_params = new PayParams();
    }

    public static class PayParams {
        public QrCodeData qrcode_data = new QrCodeData();
    }

    public static class QrCodeData {
        public String image_url = "";
        public String logo = "";
        public String theme_color = "";
        public boolean share_image_switch;
        public String share_desc = "";
        public ShareImage share_image = new ShareImage();
    }

    public static class ShareImage {
        public String payee_name = "";
        public String validity_desc = "";
        public String username_desc = "";
    }

    /** The order's QR-code trade from its pay params' qrcode_data (a JSON object of the fields above); null without one. */
    public static QrCodeResponse fromPayParams(Map<String, String> params) {
        if (params == null || params.get("qrcode_data") == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(params.get("qrcode_data"));
            QrCodeResponse response = new QrCodeResponse();
            QrCodeData qr = response.data.pay_params.qrcode_data;
            qr.image_url = json.optString("image_url");
            qr.logo = json.optString("logo");
            qr.theme_color = json.optString("theme_color");
            qr.share_image_switch = json.optBoolean("share_image_switch");
            qr.share_desc = json.optString("share_desc");
            JSONObject share = json.optJSONObject("share_image");
            if (share != null) {
                qr.share_image.payee_name = share.optString("payee_name");
                qr.share_image.validity_desc = share.optString("validity_desc");
                qr.share_image.username_desc = share.optString("username_desc");
            }
            return response;
        } catch (Exception e) {
            return null;
        }
    }
}
