// Stand-in for the in-house payment SDK (CJPay) cashier core: the method list; each row is the SDK's method view holder, named as the core names it (by class name).
package com.android.ttcjpaysdk.integrated.counter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;
import com.renrazo.campai.R;

import java.util.List;

public class CJPayMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface MethodClickListener {
        void onQuickPayClick(PaymentMethodInfo info);

        void onOtherMethodClick(PaymentMethodInfo info);

        /** A usable method row was tapped. */
        default void onPayClick(PaymentMethodInfo info) {
            onQuickPayClick(info);
        }

        /** The add-card row was tapped. */
        default void onAddCardClick(PaymentMethodInfo info) {
            onOtherMethodClick(info);
        }

        /** A row offering balance plus card was tapped. */
        default void onCombinePayClick(PaymentMethodInfo info) {
            onQuickPayClick(info);
        }
    }

    static final String HOLDER = "com.android.ttcjpaysdk.integrated.counter.viewholder.MethodViewHolder";

    private final List<PaymentMethodInfo> methods;
    private final MethodClickListener listener;

    public CJPayMethodAdapter(List<PaymentMethodInfo> methods, MethodClickListener listener) {
        this.methods = methods;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.cashier_method_item, parent, false);
        try {
            Class<?> type = Class.forName(HOLDER);
            Object holder = type.getConstructor(View.class).newInstance(row);
            type.getMethod("setMethodClickListener", MethodClickListener.class).invoke(holder, listener);
            return (RecyclerView.ViewHolder) holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cashier row holder missing", e);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            holder.getClass().getMethod("bindData", PaymentMethodInfo.class).invoke(holder, methods.get(position));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getItemCount() {
        return methods.size();
    }
}
