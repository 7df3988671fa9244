/*
 * Runs a fixed creation sequence for activities. preInit runs first, then the layout from
 * getContentViewLayoutId is inflated, optionally wrapped, and installed through the superclass.
 * After that come the staged hooks onViewCreated, onInitData, initViews, initData and
 * initListeners. Calling abortInit during any stage stops the stages that would follow it.
 */
package com.bytedance.frameworks.app.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.campai.R;

public abstract class AbsBaseActivity extends RootActivity {
    public static ChangeQuickRedirect quickRedirect2;
    /**
     * Reset just before the stages begin and checked after each one, so abortInit only has an
     * effect during onCreate.
     */
    private boolean initAborted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect2, false, 5364).isSupported) {
            // Runs before super.onCreate and before any content view exists.
            this.preInit();
            super.onCreate(savedInstanceState);
            View contentView = this.inflateContentView();
            contentView = this.wrapContentView(contentView);
            // -1 is View.NO_ID, so the fallback id is applied only when the view has none; a null
            // view skips this step.
            if (contentView != null && contentView.getId() == -1) {
                contentView.setId(R.id.mb);
            }

            // Must call super, because this class's own setContentView overrides always throw.
            super.setContentView(contentView);
            this.initAborted = false;
            this.onViewCreated();
            if (this.initAborted) {
                return;
            }

            this.onInitData(savedInstanceState);
            if (this.initAborted) {
                return;
            }

            this.initViews();
            if (this.initAborted) {
                return;
            }

            this.initData();
            if (this.initAborted) {
                return;
            }

            this.initListeners();
        }
    }

    public abstract void preInit();

    public abstract int getContentViewLayoutId();

    public void onViewCreated() {
    }

    public void onInitData(Bundle savedInstanceState) {
    }

    public View inflateContentView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect2, false, 5363);
        // Inflates with a null parent, so the layout root's layout_ attributes are not resolved
        // against a parent.
        return proxyResult.isSupported ? (View) proxyResult.result : LayoutInflater.from(this).inflate(this.getContentViewLayoutId(), (ViewGroup) null);
    }

    public View wrapContentView(View view) {
        return view;
    }

    @Override
    @Deprecated
    public void setContentView(int layoutResID) {
        // Throws so that content can only come from getContentViewLayoutId or inflateContentView
        // inside onCreate.
        throw new RuntimeException("You should init content view by getContentViewLayoutId()");
    }

    @Override
    @Deprecated
    public void setContentView(View view) {
        throw new RuntimeException("You should init content view by getContentViewLayoutId()");
    }

    @Override
    @Deprecated
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        throw new RuntimeException("You should init content view by getContentViewLayoutId()");
    }

    public abstract void initViews();

    public abstract void initData();

    public abstract void initListeners();

    /**
     * Skips every stage after the one that calls this; calling it from initListeners changes
     * nothing.
     */
    public void abortInit() {
        this.initAborted = true;
    }
}
