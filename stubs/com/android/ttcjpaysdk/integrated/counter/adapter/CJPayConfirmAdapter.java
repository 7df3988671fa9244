// Stand-in for the in-house payment SDK (CJPay) cashier core: the confirm page's method list. Each row is the SDK's
// view holder for the method's type; past the first rows a "more" row opens the full list.
package com.android.ttcjpaysdk.integrated.counter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.ttcjpaysdk.integrated.counter.data.PaymentMethodInfo;
import com.android.ttcjpaysdk.integrated.counter.viewholder.BaseViewHolder;
import com.android.ttcjpaysdk.integrated.counter.viewholder.GroupTypeDyPayViewHolder;
import com.android.ttcjpaysdk.integrated.counter.viewholder.MethodViewHolder;
import com.android.ttcjpaysdk.integrated.counter.viewholder.MorePayMethodViewHolder;
import com.android.ttcjpaysdk.integrated.counter.viewholder.SingleTypeIESViewHolder;
import com.renrazo.campai.R;

import java.util.ArrayList;
import java.util.List;

public class CJPayConfirmAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public interface ConfirmClickListener {
        void onMoreMethodClick();
    }

    public interface ConfirmTextListener {
        /** The wallet row was tapped (its first card). */
        default void onItemClick(PaymentMethodInfo info) {
        }

        /** The wallet row's card line was tapped. */
        default void onSubPayClick(PaymentMethodInfo info) {
        }
    }

    public interface ConfirmDetailListener {
        default void onSubPayTypeListClick(PaymentMethodInfo info) {
        }

        default void onCombinePayClick() {
        }

        default void onBindCardClick() {
        }
    }

    /** A group row's own choices: a card under it, or its "more" line. */
    public interface AdapterListener {
        void onSelectPaymentMethod(PaymentMethodInfo info);

        void onMoreMethodClick(PaymentMethodInfo info);
    }

    private static boolean bindCardLoading;

    /** Whether binding a card is in progress (the wallet row shows a spinner). */
    public static boolean isBindCardLoading() {
        return bindCardLoading;
    }

    /** A row (or a card under the wallet row) was chosen. */
    public interface ItemClickListener {
        void onItemClick(PaymentMethodInfo info);
    }

    public ItemClickListener itemClickListener;

    /** The payment type of the row that opens the full method list. */
    public static final String TYPE_MORE = "more";
    /** How many methods the confirm page lists before the "more" row. */
    public static final int SHOWN_METHODS = 3;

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

    public void updateList(List<PaymentMethodInfo> methods) {
        updateData(methods);
    }

    /** The rows shown. */
    public List<PaymentMethodInfo> getPaymentMethods() {
        return rows;
    }

    public List<PaymentMethodInfo> getDataList() {
        return rows;
    }

    /** The checked row, if any. */
    public PaymentMethodInfo getSelectedMethod() {
        for (PaymentMethodInfo row : rows) {
            if (row.isChecked) {
                return row;
            }
        }
        return null;
    }

    public void clearCheckedState() {
        for (PaymentMethodInfo row : rows) {
            row.isChecked = false;
        }
        notifyDataSetChanged();
    }

    /** The listener of the group and single rows (a method chosen, or a group's "more" line). */
    public AdapterListener adapterListener;

    // The row types: a wallet's own method, the "more" row, the wallet entry (its cards under it), a third-party method.
    static final int ROW_METHOD = 0;
    static final int ROW_MORE = 1;
    static final int ROW_GROUP = 2;
    static final int ROW_SINGLE = 3;
    /** The row layout of each row type. */
    static final int[] HOLDER_LAYOUTS = {R.layout.cashier_method_item, R.layout.cashier2_more_item,
            R.layout.cashier_wallet_item, R.layout.cashier_single_item};

    static int rowType(String paymentType) {
        if (TYPE_MORE.equals(paymentType)) {
            return ROW_MORE;
        }
        if ("bytepay".equals(paymentType)) {
            return ROW_GROUP;
        }
        if ("wx".equals(paymentType) || "alipay".equals(paymentType) || "qrcode".equals(paymentType)
                || "cmb_net".equals(paymentType)) {
            return ROW_SINGLE;
        }
        return ROW_METHOD;
    }

    @Override
    public int getItemViewType(int position) {
        return rowType(rows.get(position).paymentType);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(HOLDER_LAYOUTS[viewType], parent, false);
        BaseViewHolder holder = viewType == ROW_MORE ? new MorePayMethodViewHolder(row)
                : viewType == ROW_GROUP ? new GroupTypeDyPayViewHolder(row)
                : viewType == ROW_SINGLE ? new SingleTypeIESViewHolder(row) : new MethodViewHolder(row);
        holder.setMethodClickListener(methodListener);
        holder.setConfirmClickListener(confirmListener);
        holder.setAdapterListener(adapterListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(rows.get(position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
