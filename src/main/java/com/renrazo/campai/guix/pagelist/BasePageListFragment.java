/*
 * Shows a paged, vertically scrolling list backed by a presenter, switching between the list and
 * an ExceptionView for loading, empty and error states. The view setup runs in order: initViews
 * finds the RecyclerView and ExceptionView, then initData sets up the RecyclerView and then the
 * adapter. The presenter reports results through onListLoaded and onLoadError. A refresh replaces
 * the adapter's data, and a load-more appends only the new tail of the presenter's list. Scrolling
 * near the end calls onLoadMore, which subclasses implement, usually by asking the presenter for
 * the next page.
 */
package com.renrazo.campai.guix.pagelist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.ScrollUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.frameworks.app.fragment.AbsMvpFragment;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrazo.campai.R;
import com.renrazo.campai.guix.widget.ExceptionView;
import com.renrazo.network.ApiError;
import com.renrazo.network.ErrorMessageProvider;
import com.renrazo.toast.ToastUtils;

import java.util.List;

/**
 * Subclasses supply the presenter and adapter types and may override the layout, empty layout,
 * error texts and icons, and the error-on-empty switches.
 */
public abstract class BasePageListFragment<P extends PageListPresenter, ADATPER extends BaseQuickAdapter>
        extends AbsMvpFragment
        implements PageListView {
    protected RecyclerView recyclerView;
    
    protected ExceptionView exceptionView;
    
    public ADATPER adapter;

    /**
     * createPresenter delegates here, so the presenter instance a subclass returns is the one
     * later cast back to P for refresh and for reading pageList.
     */
    public abstract P newPresenter(@NonNull Context context);

    @Override
    public MvpPresenter createPresenter(Context context) {
        return newPresenter(context);
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.bd;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Must run before initData, since both setup steps dereference recyclerView.
        this.recyclerView = (view.findViewById(R.id.a2o));
        
        int emptyLayoutId = getEmptyLayoutId();
        // A value of zero or below skips the inflation. Otherwise the empty layout is attached as
        // a sibling of the RecyclerView inside its parent.
        if (emptyLayoutId > 0) {
            LayoutInflater.from(getActivity()).inflate(emptyLayoutId, getRecyclerParent(), true);
        }
        // Looked up after the inflation, so the lookup also searches the empty layout just added
        // to the view tree.
        exceptionView = (view.findViewById(R.id.w2));
    }
    
    @Override
    public void initData(View view, @Nullable Bundle savedInstanceState) {
        // The RecyclerView is configured first, so its layout manager is already set when the
        // adapter binds to it.
        this.setupRecyclerView();
        this.setupAdapter();
    }
    
    @Override
    public void onViewReady(View view) {
        
    }
    
    @Override
    public void onFragmentVisible() {
        
    }
    
    
    private void setupRecyclerView() {
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(this.createLayoutManager());
        // Turning off change animations stops items from cross-fading when they are updated in
        // place.
        if (this.recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator)this.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        
        // A view cache size of zero means off-screen rows go straight to the recycled pool instead
        // of being kept bound.
        this.recyclerView.setItemViewCacheSize(0);
        
    }

    public abstract ADATPER createAdapter();
    
    private void setupAdapter() {
        this.adapter = this.createAdapter();
        this.adapter.bindToRecyclerView(this.recyclerView);
        // The listener is tied to this recyclerView. When the adapter sees the list reach its end,
        // it routes through the anonymous class to the subclass's onLoadMore.
        this.adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                BasePageListFragment.this.onLoadMore();
            }
        }, this.recyclerView);
    }
    
    public RecyclerView.LayoutManager createLayoutManager() {
        return (RecyclerView.LayoutManager)(new LinearLayoutManager((Context)this.getActivity(), LinearLayoutManager.VERTICAL, false));
    }
    
    private ViewGroup getRecyclerParent() {
        ViewParent parent = this.recyclerView.getParent();
        return parent instanceof ViewGroup ? (ViewGroup)parent : null;
    }

    public abstract void onLoadMore();

    @Override
    public void showEmptyState(boolean isOnlyInit, boolean showData) {
        // Shows the loading state only when the adapter holds no items and isOnlyInit is set. In
        // every other case the current view is left unchanged.
        boolean isEmpty = this.adapter.getData().size() <= 0;
        if (isEmpty && isOnlyInit && this.exceptionView != null) {
            this.exceptionView.showLoading();
        }
    }
    
    @Override
    public void onListLoaded(boolean isRefresh, boolean isFirstLoad, boolean hasMore, List data) {
        // Returns early while isFetchingDetached reports true, so late results don't touch the
        // views.
        if (this.isFetchingDetached()) {
            return;
        }
        
        if (!isRefresh) {
            P pagePresenter = ((P) this.presenter);
            
            // data is the presenter's whole accumulated list, and previousCount is its size before
            // this page. For example, with previousCount 20 and 30 items, items 20 to 29 are
            // inserted at position 20. subList throws if previousCount exceeds data.size().
            int lastCount = pagePresenter.pageList.previousCount;
            
            adapter.addData(lastCount, data.subList(lastCount, data.size()));
            if (hasMore) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
            // Stops any scroll fling that is still running once the appended page and its
            // load-more status are set.
            recyclerView.stopScroll();

            return;
        }
        // An empty refresh shows the default error icon and text, unless a subclass turns the
        // check off or hides the error view.
        if (CollectionUtils.isEmpty(data) && this.isErrorOnEmptyEnabled() && !this.isErrorViewHidden()) {
            this.showExceptionView(null, null);

            return;
        }
        exceptionView.dismiss();
        adapter.setNewData(data);
        if (!hasMore) {
            // Posted rather than called directly, so the height check runs in a later main-thread
            // message instead of in the middle of this update.
            this.postCheckLoadMore();
        }
    }
    
    @Override
    public void onLoadError(boolean isRefresh, Throwable error, boolean showErrorView) {
        if (this.isFetchingDetached()) {
            return;
        }
        // Only a failed refresh changes the error views. A failed load-more just marks the
        // adapter's footer as failed.
        if (isRefresh) {
            String errTips = null;
            if (error instanceof ApiError) {
                errTips = ((ApiError)error).mErrorTips;
            }

            if (this.exceptionView != null) {
                // The error views are used only when the caller asks for them and the list is
                // empty, so data already on screen is left in place.
                if (showErrorView && adapter.getData().size() <= 0) {
                    // With a network connection, the retry view shows the mapped error message.
                    // Without one, the no-network view is shown instead.
                    if (NetworkUtils.isNetworkAvailable((Context)this.getActivity())) {
                        this.showLoading(ErrorMessageProvider.Companion.getErrorMessage(error));

                        return;
                    }
                    
                    this.showErrorWithRetry(null, errTips);

                    return;
                }
                return;
            }
            // When there is no ExceptionView, a toast is the only feedback.
            ToastUtils.showToast(getContext(), ErrorMessageProvider.Companion.getErrorMessage(error));
            return;

        }
        adapter.loadMoreFail();
    }
    
    public boolean isErrorOnEmptyEnabled() {
        return true;
    }
    
    public boolean isErrorViewHidden() {
        return false;
    }
    
    /**
     * Called after a refresh that reports no further pages.
     */
    public void postCheckLoadMore() {
        this.getMainHandler().post(new Runnable() {
            public final void run() {
                BasePageListFragment.this.checkLoadMore();
            }
        });
    }
    
    private void checkLoadMore() {
        if (this.isFetchingDetached()) {
            return;
        }
        
        if (this.recyclerView != null) {
            if (this.adapter == null) {
                return;
            }
            // Content shorter than the list: no more paging needed
            if (this.recyclerView.getHeight() > this.recyclerView.computeVerticalScrollRange()) {
                this.adapter.setEnableLoadMore(false);
            } else {
                this.adapter.loadMoreEnd();
            }
        }
    }


    @Override
    public void scrollToTop() {
        ScrollUtils.scrollToPosition(this.recyclerView, 0);
    }
    
    public void showLoading(@Nullable String tips) {
        // Shows the ExceptionView's retry state with the given tips, and a tap asks the presenter
        // to refresh.
        this.exceptionView.showRetry((Handler.Callback)(new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message it) {
                ((P) BasePageListFragment.this.presenter).refresh();
                
                return true;
            }
        }), tips);
    }
    
    public void showExceptionView(@Nullable Drawable icon, @Nullable String errTips) {
        // A null icon or an empty tip text falls back to the defaults below.
        Drawable drawable = icon == null ? this.getDefaultErrorIcon() : (Drawable)icon;
        String tips = TextUtils.isEmpty((CharSequence)errTips) ? this.getDefaultErrorText() : errTips;
        exceptionView.showEmpty(tips, "", drawable);

    }
    
    public void showErrorWithRetry(@Nullable Drawable icon, @Nullable String errTips) {
        if (icon == null) {
            this.getFallbackDrawable();
        }
        if (TextUtils.isEmpty((CharSequence)errTips)) {
            this.getFallbackText();
        }
        // The retry callback calls reloadData, which subclasses can override to change what a
        // retry does.
        this.exceptionView.showNoNetwork((Handler.Callback)(new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message it) {
                BasePageListFragment.this.reloadData();
                return true;
            }
        }));
    }
    
    public void reloadData() {
        ((P) this.presenter).refresh();
    }
    
    public Drawable getDefaultErrorIcon() {
        return this.getResources().getDrawable(R.drawable.h9);
    }
    
    public String getDefaultErrorText() {
        return this.getResources().getString(R.string.ku);
    }
    
    public int getEmptyLayoutId() {
        return R.layout.be;
    }
    
    public Drawable getFallbackDrawable() {
        return this.getResources().getDrawable(R.drawable.h9);
    }
    
    public String getFallbackText() {
        return this.getResources().getString(R.string.o5);
    }
    
}
