// Stand-in for the xs mini-game SDK: the game's share-video API; it hands the game's request to the share proxy the host registered.
package com.tt.xs.miniapp.msg.gameRecord;

import org.json.JSONObject;

public class ApiShareVideoCtrl {
    public enum ShareState { IDLE, UNEDITED, SUCCESS, FAILED }

    public interface ShareResultListener {
        void onShareResult(JSONObject result);
    }

    /** The full-screen game's share service. */
    public interface ShareServiceProxy {
        void requestShareService(JSONObject params, ShareResultListener listener);
    }

    /** The game dialog's share service. */
    public interface ShareProxy {
        void requestShareService(JSONObject params, ShareResultListener listener);
    }

    private static volatile ShareProxy shareProxy;
    private static volatile ShareServiceProxy shareServiceProvider;

    public static void setShareProxy(ShareProxy proxy) {
        shareProxy = proxy;
    }

    public static void setShareServiceProvider(ShareServiceProxy provider) {
        shareServiceProvider = provider;
    }

    /** A game asks to share its clip: the dialog's proxy first, then the full-screen game's; without either it fails. */
    public static void shareVideo(JSONObject params, ShareResultListener listener) {
        ShareProxy p = shareProxy;
        ShareServiceProxy s = shareServiceProvider;
        if (p != null) {
            p.requestShareService(params, listener);
        } else if (s != null) {
            s.requestShareService(params, listener);
        } else {
            JSONObject ret = new JSONObject();
            try {
                ret.put("isSuccess", false);
                ret.put("errMsg", "fail: no share service");
            } catch (Exception ignored) {
            }
            listener.onShareResult(ret);
        }
    }
}
