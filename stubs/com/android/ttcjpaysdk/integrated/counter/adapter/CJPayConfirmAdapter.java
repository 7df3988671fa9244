// Stand-in for the in-house payment SDK (CJPay) cashier core: the confirm page's method list. Each row is the SDK's
// view holder for the method's type (named by class, as the core names it); past the first rows a "more" row opens the full list.
package com.android.ttcjpaysdk.integrated.counter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;
import com.renrazo.campai.R;

import java.util.ArrayList;
import java.util.List;

public class CJPayConfirmAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ConfirmClickListener {
        void onMoreMethodClick();
    }

    public interface ConfirmTextListener {
    }

    public interface ConfirmDetailListener {
    }

    /** The payment type of the row that opens the full method list. */
    public static final String TYPE_MORE = "more";
    /** How many methods the confirm page lists before the "more" row. */
    public static final int SHOWN_METHODS = 3;
    private static final String HOLDERS = "com.android.ttcjpaysdk.integrated.counter.viewholder.";

    private final List<PaymentMethodInfo> rows = new ArrayList<>();
    private final CJPayMethodAdapter.MethodClickListener methodListener;
    private final ConfirmClickListener confirmListener;

    public CJPayConfirmAdapter(List<PaymentMethodInfo> methods, CJPayMethodAdapter.MethodClickListener methodListener,
            ConfirmClickListener confirmListener) {
        this.methodListener = methodListener;
        this.confirmListener = confirmListener;
        updateData(methods);
    }

    /** Lists the first methods, then a "more" row when there are more (or the page's own list, "more" row included). */
    public void updateData(List<PaymentMethodInfo> methods) {
        rows.clear();
        for (PaymentMethodInfo m : methods) {
            if (TYPE_MORE.equals(m.paymentType)) {
                rows.addAll(methods);
                notifyDataSetChanged();
                return;
            }
        }
        rows.addAll(methods.subList(0, Math.min(SHOWN_METHODS, methods.size())));
        if (methods.size() > SHOWN_METHODS) {
            PaymentMethodInfo more = new PaymentMethodInfo();
            more.paymentType = TYPE_MORE;
            rows.add(more);
        }
        notifyDataSetChanged();
    }

    /** The holder class and row layout for a method's payment type. */
    static String holderFor(String paymentType) {
        return TYPE_MORE.equals(paymentType) ? "MorePayMethodViewHolder" : "MethodViewHolder";
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_MORE.equals(rows.get(position).paymentType) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        String type = viewType == 1 ? TYPE_MORE : "";
        int layout = viewType == 1 ? R.layout.cashier2_more_item : R.layout.cashier_method_item;
        View row = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        try {
            Class<?> holderType = Class.forName(HOLDERS + holderFor(type));
            Object holder = holderType.getConstructor(View.class).newInstance(row);
            holderType.getMethod("setMethodClickListener", CJPayMethodAdapter.MethodClickListener.class)
                    .invoke(holder, methodListener);
            holderType.getMethod("setConfirmClickListener", ConfirmClickListener.class).invoke(holder, confirmListener);
            return (RecyclerView.ViewHolder) holder;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cashier row holder missing", e);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            holder.getClass().getMethod("bindData", PaymentMethodInfo.class).invoke(holder, rows.get(position));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
