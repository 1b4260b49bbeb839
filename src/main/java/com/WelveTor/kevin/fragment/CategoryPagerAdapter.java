/*
 * Supplies one NewsTitleFragment page per PortalCategory to a ViewPager, and reports zero pages
 * when the category list is null or empty.
 */
package com.WelveTor.kevin.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.WelveTor.kevin.data.PortalCategory;

import java.util.List;

/**
 * Fragment ViewPagepage适配器
 */
final class CategoryPagerAdapter extends FragmentPagerAdapter {
    final NewsMainFragment mainFragment;

    /**
     * Assigned from an untyped List in the constructor, so its elements are assumed to be
     * PortalCategory; the adapter holds the caller's list object itself.
     */
    List<PortalCategory> categories;

    public CategoryPagerAdapter(NewsMainFragment fragment, FragmentManager manager, List lists) {
        super(manager);
        mainFragment = fragment;
        this.categories = lists;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position,
            Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public final int getCount() {

        int count = 0;
        if (categories != null && categories.size() > 0) {
            count = categories.size();
        }
        return count;
    }

    @Override
    public final Fragment getItem(int position) {

        // A position inside the list gets its own category, and a position past the end falls back
        // to the first category. Only a null or empty list returns null.
        if (categories != null && categories.size() > position) {
            return NewsTitleFragment.newInstance(categories.get(position));

        } else if (categories != null && categories.size() > 0) {
            return NewsTitleFragment.newInstance(categories.get(0));
        } else {
            return null;
        }
    }

}
