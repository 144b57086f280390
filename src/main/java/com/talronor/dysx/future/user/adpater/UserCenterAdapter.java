/*
 * Lists the "me" tab's menu entries by name in a RecyclerView. items keeps the full order, while
 * hidden and redDots hold names. Every show or hide call rebuilds shown, the visible subset in
 * items' order, and redraws the whole list. Binding reads names from shown, so positions refer to
 * visible rows, and a click passes the row's name to the listener.
 */
package com.talronor.dysx.future.user.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talronor.dysx.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The "me" tab's menu rows, by name, each with a red dot; rows can be hidden and shown again.
 */
public class UserCenterAdapter extends RecyclerView.Adapter<UserCenterAdapter.MenuHolder> {
    private final Context context;
    private final List<String> items;
    private final MenuClickListener listener;
    private final Set<String> hidden = new HashSet<>();
    private final Set<String> redDots = new HashSet<>();
    /**
     * Derived from items minus hidden; getItemCount and binding use only this list.
     */
    private final List<String> shown = new ArrayList<>();

    public interface MenuClickListener {
        void onMenuClick(String s);
    }

    /**
     * The list is kept as given and shown starts as all of it, so later changes to the caller's
     * list appear only after the next show or hide call.
     */
    public UserCenterAdapter(Context context, ArrayList<String> items, MenuClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        shown.addAll(items);
    }

    /**
     * Rebuilds in items' order: items [A, B, C] with B hidden gives [A, C]. Names in hidden that
     * are not in items have no effect, and a duplicate name in items shows twice, sharing its hide
     * and dot state.
     */
    private void update() {
        shown.clear();
        for (String item : items) {
            if (!hidden.contains(item)) {
                shown.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Red dots don't change which rows show, but update still redraws so the dot appears.
     */
    public void showRedDot(String name) {
        redDots.add(name);
        update();
    }

    public void hideRedDot(String name) {
        redDots.remove(name);
        update();
    }

    public void showItem(String name) {
        hidden.remove(name);
        update();
    }

    public void hideItem(String name) {
        hidden.add(name);
        update();
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuHolder(LayoutInflater.from(context).inflate(R.layout.item_user_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        String name = shown.get(position);
        holder.name.setText(name);
        holder.redDot.setVisibility(redDots.contains(name) ? View.VISIBLE : View.GONE);
        // The listener receives the name rather than the position, so it still names the right row
        // after others are hidden.
        holder.itemView.setOnClickListener(v -> listener.onMenuClick(name));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class MenuHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View redDot;

        MenuHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.menu_name);
            redDot = itemView.findViewById(R.id.menu_red_dot);
        }
    }
}
