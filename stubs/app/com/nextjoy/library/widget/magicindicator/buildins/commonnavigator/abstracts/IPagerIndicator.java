// Stand-in for the in-house library's tab indicator contract (com.nextjoy.library.widget.magicindicator).
package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts;

public interface IPagerIndicator {
    /** Marks the span [left, right] (px) of the selected title. */
    void onSelectedSpan(int left, int right);
}
