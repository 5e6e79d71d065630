/*
 * Feeds a caller-supplied list of fragments to a ViewPager, one page per entry. It also records
 * whichever fragment the pager last made primary, so callers can reach the page in front. The list
 * reference is kept as given, so the page count follows its current size.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public FragmentTabAdapter(FragmentManager fm, int behavior, List<Fragment> fragments) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    private Fragment currentFragment;

    public Fragment getCurrentFragment() {
        return currentFragment;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);


        // Holds the object the pager made primary. getCurrentFragment returns null until the first
        // call.
        currentFragment = (Fragment) object;
    }
}
