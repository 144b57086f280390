// Stand-in for the in-house library's tab title contract (com.nextjoy.library.widget.magicindicator).
package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
