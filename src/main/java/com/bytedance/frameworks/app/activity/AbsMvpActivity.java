/*
 * Binds a presenter from createPresenter to the activity lifecycle. preInit creates it before
 * super.onCreate, and onInitData attaches this view and hands the intent extras and saved state to
 * presenter.onCreate. Each lifecycle callback below then forwards to the presenter after the
 * superclass call. Both hooks are final, so subclasses cannot skip these steps.
 */
package com.bytedance.frameworks.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.bytedance.frameworks.base.mvp.MvpView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AbsMvpActivity<P extends MvpPresenter> extends AbsBaseActivity implements MvpView {

    public static ChangeQuickRedirect quickRedirect3;

    /**
     * Lifecycle callbacks dereference this without a null check. If init is aborted in
     * onViewCreated, the presenter from preInit exists but attachView and onCreate never ran, yet
     * onStart and later callbacks still reach it.
     */
    public P presenter;

    public abstract P createPresenter(Context context);

    @Override
    public final void preInit() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect3, false, 5366).isSupported) {
            return;
        }
        // Only creates one when none is set, so a presenter assigned beforehand is kept.
        if (this.presenter == null) {
            this.presenter = createPresenter(this);
        }
    }

    @Override
    public final void onInitData(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect3, false, 5371).isSupported) {
            // Creates the presenter again if preInit left it null, for example when
            // createPresenter returned null there.
            if (this.presenter == null) {
                this.presenter = createPresenter(this);
            }
            this.presenter.attachView(this);
            // getExtras returns null when the intent carries no extras, and that null is passed
            // through unchanged.
            this.presenter.onCreate(getIntent().getExtras(), savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect3, false, 5367).isSupported) {
            super.onStart();
            this.presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect3, false, 5368).isSupported) {
            super.onResume();
            this.presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect3, false, 5372).isSupported) {
            super.onPause();
            this.presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect3, false, 5365).isSupported) {
            super.onStop();
            this.presenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect3, false, 5369).isSupported) {
            super.onDestroy();
            // The presenter is destroyed first and then detached, both after the superclass
            // onDestroy.
            this.presenter.onDestroy();
            this.presenter.detachView();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (!PatchProxy.proxy(new Object[]{outState}, this, quickRedirect3, false, 5373).isSupported) {
            super.onSaveInstanceState(outState);
            // The same bundle is passed on, so the presenter can write its own state into it.
            this.presenter.onSaveInstance(outState);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode), data}, this, quickRedirect3, false, 5370).isSupported) {
            super.onActivityResult(requestCode, resultCode, data);
            this.presenter.onActivityResult(requestCode, resultCode, data);
        }
    }
}
