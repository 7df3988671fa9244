// Stand-in for the in-house payment SDK (CJPay) MVP base: a fragment holding its presenter. It inflates its layout, lets the
// page set up its views, data and actions, then load; the presenter (the class the page names) joins the page's model and
// the page; the page receives the bus events it lists while its view exists.
package com.android.ttcjpaysdk.base.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.android.ttcjpaysdk.base.event.BusEvent;
import com.android.ttcjpaysdk.base.event.EventBus2;
import com.android.ttcjpaysdk.base.mvp.contract.MvpModel;
import com.android.ttcjpaysdk.base.mvp.contract.MvpPresenter;
import com.android.ttcjpaysdk.base.mvp.contract.MvpView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.function.Consumer;

public abstract class MvpBaseFragment<P extends MvpPresenter<?, ?>> extends Fragment {
    private P presenter;
    private final Consumer<BusEvent> events = event -> {
        if (listed(event)) {
            onEvent(event);
        }
    };

    public P getPresenter() {
        return presenter;
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View contentView);

    protected abstract void initData(View view, Bundle bundle);

    protected abstract void initActions(View view);

    protected abstract void loadData();

    protected abstract MvpModel createModel();

    public void onEvent(BusEvent event) {
    }

    public Class<? extends BusEvent>[] listEvents() {
        return null;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType) && type instanceof Class) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        try {
            Type p = ((ParameterizedType) type).getActualTypeArguments()[0];
            presenter = (P) ((Class<?>) p).getDeclaredConstructor().newInstance();
            ((MvpPresenter) presenter).attach(createModel(), this instanceof MvpView ? (MvpView) this : null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new IllegalStateException("no presenter for " + getClass(), e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Class<? extends BusEvent>[] listed = listEvents();
        if (listed != null && listed.length > 0) {
            EventBus2.subscribe(BusEvent.class, events);
        }
        initData(view, getArguments());
        initActions(view);
        loadData();
    }

    @Override
    public void onDestroyView() {
        EventBus2.unsubscribe(events);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        super.onDestroy();
    }

    /** Only the events the page listed reach it. */
    private boolean listed(BusEvent event) {
        Class<? extends BusEvent>[] listed = listEvents();
        if (listed != null) {
            for (Class<? extends BusEvent> c : listed) {
                if (c.isInstance(event)) {
                    return true;
                }
            }
        }
        return false;
    }
}
