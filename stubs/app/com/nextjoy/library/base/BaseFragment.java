// Stand-in for the in-house library's base fragment (com.nextjoy.library), which can't be had:
// the app's fragments only need it to be an androidx Fragment.
package com.nextjoy.library.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
