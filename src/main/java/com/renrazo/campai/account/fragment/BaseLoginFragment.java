/*
 * Shared base for fragments bound to a presenter of type P that show or hide a loading indicator
 * picked by each subclass; every method first offers the call to the Robust patch hook and runs
 * its own body only when no patch handles it.
 */
package com.renrazo.campai.account.fragment;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.campai.account.fragment.presenter.Presenter;
import com.renrazo.campai.xspace.common.BaseFragment;
import com.renrazo.campai.xspace.common.LoadingView;

public abstract class BaseLoginFragment<P extends Presenter> extends BaseFragment<P> implements LoadingView {
    public static ChangeQuickRedirect changeQuickRedirect4;

    /**
     * Subclasses return the view to toggle; null is allowed and makes both loading methods do
     * nothing.
     */
    abstract View getLoadingView();

    @Override // com.renrazo.campai.xspace.common.LoadingView
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect4, false, 13468).isSupported) {
            return;
        }
        // The view is fetched twice, so the subclass should return the same view on both calls.
        if (getLoadingView() != null) {
            getLoadingView().setVisibility(View.VISIBLE);
        }
    }

    @Override // com.renrazo.campai.xspace.common.LoadingView
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect4, false, 13469).isSupported) {
            return;
        }
        if (getLoadingView() != null) {
            // GONE, so the hidden view also gives up its layout space.
            getLoadingView().setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect4, false, 13470).isSupported) {
            return;
        }
        // Passes the result on to the base fragment unchanged.
        super.onActivityResult(requestCode, resultCode, intent);
    }
}
