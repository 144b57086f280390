/*
 * Shows each item of a list as one centred TextView built in code, with its text from the caller's
 * function, and passes the tapped row's position to the click callback. The list is used as given,
 * so changes to it show only after the caller notifies the adapter.
 */
package com.talronor.dysx.utils.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.function.Function;
import java.util.function.IntConsumer;

/**
 * A list shown as one line of text per item; a tap reports the item's position.
 */
public class TextListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items;
    private final Function<T, String> text;
    private final IntConsumer onClick;

    public TextListAdapter(List<T> items, Function<T, String> text, IntConsumer onClick) {
        this.items = items;
        this.text = text;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12 dp of padding turned into pixels; at density 2.0 that is 24 px on each side.
        int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFF333333);
        // An empty anonymous subclass, since ViewHolder is abstract and no child views need
        // looking up.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(text.apply(items.get(position)));
        // The position is read at tap time, not captured at bind, so it stays right after rows
        // move; a null callback clears any listener left from an earlier bind of the recycled
        // view.
        holder.itemView.setOnClickListener(onClick == null ? null : v -> onClick.accept(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }
}
