/*
 * Supplies one PageFragment per title in name, giving each page its position as "num" and the
 * shared val flag. getItem swaps a placeholder for the page it builds, so currentFragment returns
 * the most recent page made for that position.
 */
package com.evvobex.babyphotocollagemaker.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v13.app.o;

import com.evvobex.babyphotocollagemaker.fragment.PageFragment;

import java.util.ArrayList;

public class FragmentPagerAdapter extends o {
    /**
     * Kept the same length as name; each slot holds the shared placeholder until getItem builds
     * that position.
     */
    ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    ArrayList<String> name = new ArrayList<String>();
    boolean val = true;

    /**
     * name must not be null, because its size sets both the page count and the placeholder list
     * length.
     */
    public FragmentPagerAdapter(FragmentManager fm, ArrayList<String> name, boolean val) {
        super(fm);
        PageFragment frag = new PageFragment();
        this.name = name;
        this.val = val;
        // Placeholder entries, replaced as pages are created in getItem
        for (int i = 0; i < name.size(); i++) {
            fragments.add(frag);
        }
    }

    /**
     * Throws IndexOutOfBoundsException when pos is outside 0 to name.size() - 1.
     */
    public Fragment currentFragment(int pos) {
        return fragments.get(pos);
    }

    @Override
    public int getCount() {
        return name.size();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment rFragment = new PageFragment();
        Bundle pageBundle = new Bundle();
        pageBundle.putInt("num", position);
        pageBundle.putBoolean("val", this.val);

        rFragment.setArguments(pageBundle);
        // Using set rather than add keeps the list indexed by position.
        fragments.set(position, rFragment);

        return rFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return name.get(position);
    }
}
