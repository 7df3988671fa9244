/*
 * Forwards every RecyclerView adapter change notification to each ImpressionObserver registered in
 * the owning manager's observers map. Each callback first asks the patch proxy; if the proxy
 * reports the call as supported, the rest of the body is skipped. Otherwise the callback runs the
 * superclass handler and then notifyObservers.
 */
package com.bytedance.article.common.impression;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Iterator;

public class ImpressionManager$2 extends RecyclerView.AdapterDataObserver {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * notifyObservers dereferences this without a null check, so it must be assigned before this
     * observer is registered with an adapter.
     */
    ImpressionManager manager;

    /**
     * Walks only the keys of the manager's WeakHashMap, so observers that have been garbage
     * collected simply drop out. An onDataChanged that adds or removes observers while this loop
     * runs would make the key iterator throw ConcurrentModificationException.
     */
    private void notifyObservers() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 2427).isSupported) {
            Iterator iterator = this.manager.observers.keySet().iterator();

            while (iterator.hasNext()) {
                ImpressionObserver observer = (ImpressionObserver) iterator.next();
                observer.onDataChanged();
            }

        }
    }

    @Override
    public void onChanged() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 2422).isSupported) {
            super.onChanged();
            this.notifyObservers();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // The range callbacks ignore their positions, counts and payload. An insert of 3 items at
        // 0 and a full onChanged both lead to the same onDataChanged call on every observer.
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(positionStart), Integer.valueOf(itemCount)}, this, quickRedirect, false, 2425).isSupported) {
            super.onItemRangeChanged(positionStart, itemCount);
            this.notifyObservers();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(positionStart), Integer.valueOf(itemCount), payload}, this, quickRedirect, false, 2428).isSupported) {
            super.onItemRangeChanged(positionStart, itemCount, payload);
            this.notifyObservers();
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(positionStart), Integer.valueOf(itemCount)}, this, quickRedirect, false, 2426).isSupported) {
            super.onItemRangeInserted(positionStart, itemCount);
            this.notifyObservers();
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(positionStart), Integer.valueOf(itemCount)}, this, quickRedirect, false, 2423).isSupported) {
            super.onItemRangeRemoved(positionStart, itemCount);
            this.notifyObservers();
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(fromPosition), Integer.valueOf(toPosition), Integer.valueOf(itemCount)}, this, quickRedirect, false, 2424).isSupported) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            this.notifyObservers();
        }
    }

}
