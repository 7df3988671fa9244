// Stand-in for the in-house payment SDK (CJPay) cashier core: the method list; each row is the SDK's method view holder.
package com.android.ttcjpaysdk.integrated.counter.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;
import com.android.ttcjpaysdk.integrated.counter.viewholder.MethodViewHolder;
import com.renrazo.campai.R;

import java.util.List;

public class CJPayMethodAdapter extends RecyclerView.Adapter<MethodViewHolder> {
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

    private final List<PaymentMethodInfo> methods;
    private final MethodClickListener listener;

    public CJPayMethodAdapter(List<PaymentMethodInfo> methods, MethodClickListener listener) {
        this.methods = methods;
        this.listener = listener;
    }

    @Override
    public MethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MethodViewHolder holder = new MethodViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.cashier_method_item, parent, false));
        holder.setMethodClickListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MethodViewHolder holder, int position) {
        holder.bindData(methods.get(position));
    }

    @Override
    public int getItemCount() {
        return methods.size();
    }
}
