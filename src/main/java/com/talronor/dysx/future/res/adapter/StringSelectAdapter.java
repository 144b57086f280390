/*
 * Fills a pick-one dialog's rows with the given strings, one per simple_list_item_1 row;
 * OnItemSelectListener carries the picked position and its string.
 */
package com.talronor.dysx.future.res.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The rows of a pick-one list dialog.
 */
public class StringSelectAdapter extends ArrayAdapter<String> {

    public interface OnItemSelectListener {
        void onItemSelect(int position, String result);
    }

    public StringSelectAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }
}
