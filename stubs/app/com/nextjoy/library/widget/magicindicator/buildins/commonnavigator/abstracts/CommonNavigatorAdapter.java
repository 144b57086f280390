// Stand-in for the in-house library's tab strip adapter (com.nextjoy.library.widget.magicindicator).
package com.nextjoy.library.widget.magicindicator.buildins.commonnavigator.abstracts;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
