/*
 * Pager adapter over a list of fragment instances that the activity adds in order. getItem returns
 * the stored instance, which lets the activity keep a direct reference to page 0.
 */
package com.brarano.driver.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HomeFragmentAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList();
    private long itemId = 0L;

    HomeFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    // A negative position appends the fragment at the end
    void insertFragment(int position, Fragment fragment) {
        // Any arguments already on the fragment are replaced with an empty Bundle before it is
        // stored.
        fragment.setArguments(new Bundle());
        // A non-negative position must lie within 0 to the current size, or add throws.
        if (position >= 0) {
            this.fragments.add(position, fragment);
        } else {
            this.fragments.add(fragment);
        }

        // Tells the pager that the page set changed so it re-reads the count.
        this.notifyDataSetChanged();
    }

    void addFragment(Fragment fragment) {
        this.insertFragment(-1, fragment);
    }
}
