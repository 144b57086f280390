/*
 * ViewPager subclass that only forwards the code and XML-inflation constructors, so it behaves
 * like the library ViewPager.
 */
package com.talronor.dysx.wearch.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The weather pages' pager.
 */
public class MxxViewPager extends ViewPager {

    public MxxViewPager(Context context) {
        super(context);
    }

    public MxxViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
