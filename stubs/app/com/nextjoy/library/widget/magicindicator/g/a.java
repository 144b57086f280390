// Stand-in for the in-house library's tab title view (com.nextjoy.library.widget.magicindicator),
// under the obfuscated name its caller uses: a centred text in the normal or the selected colour.
package com.nextjoy.library.widget.magicindicator.g;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts.IPagerTitleView;

public class a extends AppCompatTextView implements IPagerTitleView {
    private int normalColor;
    private int selectedColor;

    public a(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void setNormalColor(int color) {
        normalColor = color;
        setTextColor(color);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }
}
