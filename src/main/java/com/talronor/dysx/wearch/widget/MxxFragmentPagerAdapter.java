package com.talronor.dysx.wearch.widget;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages are told apart by fragment instance, so a rebuilt set of pages replaces the old one.
 */
public abstract class MxxFragmentPagerAdapter extends FragmentPagerAdapter {

    public MxxFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public long getItemId(int position) {
        return System.identityHashCode(getItem(position));
    }
}
