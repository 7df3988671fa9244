/*
 * Shared base for the app's MVP fragments. It parses router arguments into routeParams, works out
 * the enter_from source, keeps a visibility flag across state saves, and turns account events from
 * the message bus into overridable hooks. The fragment is registered on BusProvider from
 * onViewCreated to onDestroyView, so the login, logout and refresh handlers only fire while the
 * view exists. They call onUserLogin, onUserLogout and onAccountRefreshed, which do nothing here
 * and are left for subclasses to fill.
 */
package com.renrazo.campai.xspace.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.frameworks.app.fragment.AbsMvpFragment;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.bytedance.router.RouteParams;
import com.bytedance.router.Router;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.xspace.event.AccountRefreshEvent;
import com.renrazo.campai.xspace.event.LoginSuccessEvent;
import com.renrazo.campai.xspace.event.LogoutEvent;
import com.bytedance.eai.xspace.user.UserEntity;
import com.ss.android.common.util.json.JsonUtils;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;

/**
 * Fragment 抽象基类
 */
public abstract class BaseFragment<P extends MvpPresenter> extends AbsMvpFragment<P> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Mirrors setUserVisibleHint; saved as isVisibleToUser and restored in onCreate.
     */
    public boolean userVisible;
    protected RouteParams routeParams;
    /**
     * Entry source: gd_ext_json first, then the enter_from argument, then empty.
     */
    protected String enterFrom;
    protected String extJson;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 21329).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Registered with the view rather than in onCreate, pairing with the unregister in
        // onDestroyView.
        BusProvider.register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 21322).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        routeParams = Router.parseArguments(getArguments());
        extJson = routeParams.getString("gd_ext_json");
        // enter_from inside the gd_ext_json string wins, and the plain enter_from argument is used
        // only when that is empty. E.g. ext json {"enter_from":"push"} with argument "home" gives
        // "push".
        enterFrom = JsonUtils.optString(extJson, "enter_from");
        if (TextUtils.isEmpty(enterFrom)) {
            enterFrom = routeParams.getStringOrDefault("enter_from", "");
        }
        if (savedInstanceState != null) {
            // Restore only; a later setUserVisibleHint overwrites the value.
            userVisible = savedInstanceState.getBoolean("isVisibleToUser");
        }
    }

    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21324).isSupported) {
            return;
        }
        super.onResume();


    }

    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21326).isSupported) {
            return;
        }
        super.onPause();


    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21332).isSupported) {
            return;
        }
        super.onDestroyView();
        BusProvider.unregister(this);
    }

    @Subscriber
    private void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        if (PatchProxy.proxy(new Object[]{loginSuccessEvent}, this, changeQuickRedirect, false, 21323).isSupported) {
            return;
        }

        onUserLogin(loginSuccessEvent.user);
    }

    @Subscriber
    private void onLogoutEvent(LogoutEvent logoutEvent) {
        if (PatchProxy.proxy(new Object[]{logoutEvent}, this, changeQuickRedirect, false, 21327).isSupported) {
            return;
        }
        onUserLogout(logoutEvent.user);
    }

    @Subscriber
    private void onAccountRefresh(AccountRefreshEvent refreshEvent) {
        if (PatchProxy.proxy(new Object[]{refreshEvent}, this, changeQuickRedirect, false, 21330).isSupported) {
            return;
        }
        onAccountRefreshed(refreshEvent.user);
    }

    public void onUserLogin(UserEntity loginUser) {

    }

    public void onUserLogout(UserEntity loginoutUser) {

    }

    @Override
    public void initViews(View contentView) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21328).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 21333).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        outState.putBoolean("isVisibleToUser", userVisible);
    }

    public void onAccountRefreshed(UserEntity userEntity) {

    }


    /**
     * Returns false unless a PatchProxy result supplies another value; subclasses can override.
     */
    public Boolean isLoginRequired() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21331);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21325).isSupported) {
            return;
        }
        super.onDestroy();
    }
}
