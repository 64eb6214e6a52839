/*
 * Serves a list of fragments by position through getItem and getCount, and updateList replaces
 * them all.
 */
package com.sysato.taurus_base.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;

    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.fragmentManager = fm;
    }

    public void updateList(List<Fragment> fragments) {
        if (this.fragments == null)
            this.fragments = new ArrayList<>();
        // The old fragments are removed from the manager and the transaction is executed at once,
        // so they are gone before the adapter is told its data changed.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment f : this.fragments) {
            transaction.remove(f);
        }
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        // The new items are copied into the existing list object, so a list passed to the
        // constructor is changed in place.
        List<Fragment> items = new ArrayList<>(fragments);
        this.fragments.clear();
        this.fragments.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
