/*
 * Positions are global across all added listeners. Each method maps a global position back to one
 * listener by subtracting the sizes of the lists before it. The view type picks the listener that
 * inflates the row, and the holder keeps that listener so binding and clicks reach it with a local
 * index. Listener lists are read live on every count, so a change to one needs a notify call
 * before the adapter shows it.
 */
package com.pellenia.pianoelencodebia.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items of each added AdapterListener one after another, each listener with its own
 * row layout. Clicks on a row's registered views reach the listener with the item's position in
 * the listener's own list.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.Item> {

    /**
     * Order matters: a listener's rows come after all rows of the listeners added before it, and
     * its index is its view type.
     */
    private final List<AdapterListener<?, ?>> listeners = new ArrayList<>();

    public void addListener(AdapterListener<?, ?> listener) {
        listeners.add(listener);
        // New rows are appended after the existing ones, so the view types of existing rows stay
        // the same.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The sum of all list sizes; for example, lists of 3 and 2 items give 5.
        int count = 0;
        for (AdapterListener<?, ?> listener : listeners)
            count += listener.items.size();
        return count;
    }

    /**
     * The view type is the index of the listener that holds the position.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // With sizes 3 and 2 and position 4: 4 >= 3, so position becomes 1 and type 1; then 1 < 2
        // stops the loop. An empty list is skipped because position is never below 0. The position
        // must be below getItemCount(), or the loop runs past the last listener.
        while (position >= listeners.get(type).items.size())
            position -= listeners.get(type++).items.size();
        return type;
    }

    @NonNull
    @Override
    public Item onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterListener<?, ?> listener = listeners.get(viewType);
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View root = LayoutInflater.from(parent.getContext()).inflate(listener.layoutId, parent, false);
        // The listener later casts this binding to its B, so the layout at layoutId must bind to
        // that class.
        Item item = new Item(DataBindingUtil.bind(root), listener);
        // Every registered id must exist in the layout. Ids added after a row is created never
        // reach that row, because click listeners are set only here.
        for (int id : listener.clickableViewIds)
            root.findViewById(id).setOnClickListener(new BindingClickListener(item, listener));
        return item;
    }

    @Override
    public void onBindViewHolder(@NonNull Item item, int position) {
        // The given global position is ignored; the local index is recomputed from the holder's
        // adapter position and its own listener.
        item.listener.bind(item, item.localPosition());
    }

    /**
     * T is the item type and B the binding class of layoutId. Subclasses fill a row in onBindItem
     * and may override onItemClick.
     */
    public static abstract class AdapterListener<T, B extends ViewDataBinding> implements Item.Listener {
        final int layoutId;
        /**
         * Stored by reference, so edits to the caller's list change what the adapter counts and
         * binds.
         */
        final List<T> items;
        final List<Integer> clickableViewIds = new ArrayList<>();

        public AdapterListener(int layoutId, List<T> items) {
            this.layoutId = layoutId;
            this.items = items;
        }

        protected abstract void onBindItem(B binding, T item, int position);

        protected void onItemClick(View view, B binding, T item, int position) {
        }

        public void addClickableViewId(int id) {
            clickableViewIds.add(id);
        }

        public List<T> getItems() {
            return items;
        }

        @SuppressWarnings("unchecked")
        void bind(Item item, int position) {
            // The cast to B is erased. A mismatched binding class shows up as a ClassCastException
            // when the subclass's onBindItem is entered.
            onBindItem((B) item.binding, items.get(position), position);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onClick(View view, Item item) {
            int position = item.localPosition();
            // A click can come while the row has no adapter position. A value of -1 drops the
            // click instead of indexing the list.
            if (position >= 0)
                onItemClick(view, (B) item.binding, items.get(position), position);
        }
    }

    public class Item extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;
        final AdapterListener<?, ?> listener;

        Item(ViewDataBinding binding, AdapterListener<?, ?> listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        /**
         * The position within the listener's own list, or -1 while the row has none.
         */
        int localPosition() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION)
                return -1;
            // With listeners of 3 and 2 items, adapter position 4 in the second one gives 4 - 3 =
            // 1.
            for (AdapterListener<?, ?> other : listeners) {
                if (other == listener)
                    return position;
                position -= other.items.size();
            }
            return -1;
        }

        void onItemClick(View view, Listener listener) {
            listener.onClick(view, this);
        }

        interface Listener {
            void onClick(View view, Item item);
        }
    }
}
