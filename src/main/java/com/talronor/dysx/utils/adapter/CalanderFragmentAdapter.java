/*
 * Fills the tab adapter with the given fragments in list order, each with a null title, so the
 * pages carry no tab text.
 */
package com.talronor.dysx.utils.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * The release calendar's pages, one fragment per day.
 */
public class CalanderFragmentAdapter extends TabAdapter {

    public CalanderFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        for (Fragment fragment : fragments) {
            addFragment(fragment, null);
        }
    }
}
