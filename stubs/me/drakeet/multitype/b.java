// Stand-in for multitype's obfuscated binder name `b` (the served me.drakeet.multitype:multitype:3.5.0 names it
// ItemViewBinder): a() binds an item to its holder, b() creates the holder.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class b<T, VH extends RecyclerView.ViewHolder> extends ItemViewBinder<T, VH> {

    /** Binds the item to the holder (ItemViewBinder.onBindViewHolder). */
    protected abstract void a(@NonNull VH holder, @NonNull T item);

    /** Creates the holder (ItemViewBinder.onCreateViewHolder). */
    @NonNull
    protected abstract VH b(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    @NonNull
    @Override
    protected final VH onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return b(inflater, parent);
    }

    @Override
    protected final void onBindViewHolder(@NonNull VH holder, @NonNull T item) {
        a(holder, item);
    }
}
