/*
 * Keeps the caller's list by reference, so the item count follows changes made to that list. The
 * view still needs notify calls to redraw.
 */
package com.welreno.nimbase.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list adapter over items of several view types, each drawn by its own kind of holder. */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    protected final List<T> data;

    public BaseMultiItemFetchLoadAdapter(List<T> data) {
        this.data = data;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
