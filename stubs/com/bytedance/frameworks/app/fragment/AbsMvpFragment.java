// Stand-in for the in-house MVP framework: a fragment that inflates its layout, owns a presenter and calls its setup hooks.
package com.bytedance.frameworks.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.bytedance.frameworks.base.mvp.MvpView;

/**
 * Creates the presenter in onCreate (attached to this view), inflates getLayoutId() and, once the view
 * exists, calls the setup hooks in order: initViews, onViewBound, bindViews, onViewCreated12, onViewCreated3,
 * initLayoutTransition, initView, initActions, bindPresenter (so initData reads a bound presenter), initData, the
 * presenter's onCreate, onViewReady, onPresenterAttached, loadInitialData. The first resume calls onLazyLoad. Lifecycle calls are
 * passed on to the presenter.
 */
public abstract class AbsMvpFragment<P extends MvpPresenter> extends Fragment implements MvpView {
    public P presenter;
    private final SparseArray<View> viewCache = new SparseArray<>();
    private boolean lazyLoaded;

    /** The presenter; by default the one buildPresenter makes. */
    public P createPresenter(Context context) {
        return buildPresenter(context);
    }

    public P buildPresenter(Context context) {
        return null;
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public P getPresenter() {
        return presenter;
    }

    public P getMvpPresenter() {
        return presenter;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public Handler mainHandler() {
        return mainHandler;
    }

    public Handler getUiHandler() {
        return mainHandler;
    }

    public Handler getHandler() {
        return mainHandler;
    }

    public int getLayoutId() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (presenter == null) {
            presenter = createPresenter(getContext());
        }
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /** Called once the view exists and the presenter has been created. */
    public void bindPresenter() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initViews(view, savedInstanceState);
        onViewBound(view);
        bindViews(view, savedInstanceState);
        onViewCreated12(view, savedInstanceState);
        onViewCreated3(view, savedInstanceState);
        initLayoutTransition(view, savedInstanceState);
        initView(view, savedInstanceState);
        initView();
        initActions(view);
        initActions(view, savedInstanceState);
        initActions();
        bindPresenter();
        initData();
        initData(view, savedInstanceState);
        if (presenter != null) {
            presenter.onCreate(getArguments(), savedInstanceState);
        }
        onViewReady(view);
        onPresenterAttached();
        loadInitialData();
    }

    public void initViews(View view) {
    }

    public void initViews(View view, Bundle savedInstanceState) {
    }

    public void onViewBound(View view) {
    }

    public void bindViews(View view, Bundle savedInstanceState) {
    }

    public void onViewCreated12(View view, Bundle savedInstanceState) {
    }

    public void onViewCreated3(View view, Bundle savedInstanceState) {
    }

    public void initLayoutTransition(View view, Bundle savedInstanceState) {
    }

    /** The last setup hook: the first data load. */
    public void loadInitialData() {
    }

    public void initView(View view, Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initActions(View view) {
    }

    public void initActions(View view, Bundle savedInstanceState) {
    }

    public void initActions() {
    }

    public void initData() {
    }

    public void initData(View view, Bundle savedInstanceState) {
    }

    public void onViewReady(View view) {
    }

    public void onPresenterAttached() {
    }

    public void onLazyLoad() {
    }

    public void onLazyLoad(View view) {
    }

    /** A view of this fragment's view by id, looked up once. */
    public View findViewCached(int viewId) {
        View cached = viewCache.get(viewId);
        if (cached == null && getView() != null) {
            cached = getView().findViewById(viewId);
            viewCache.put(viewId, cached);
        }
        return cached;
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            onLazyLoad();
            onLazyLoad(getView());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (presenter != null) presenter.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detachView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) presenter.onActivityResult(requestCode, resultCode, data);
    }
}
