package app.ui.catalog;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class TabsPagerAdapter extends FragmentStatePagerAdapter {
    private final List<String> titles;
    /** The tabs' fragments, in order; getCount reports this list's size. */
    private final ArrayList fragmentList;
    /**
     * Fragments keyed by position, as the pager last instantiated them.
     */
    SparseArray<Fragment> fragments = new SparseArray();

    public TabsPagerAdapter(ArrayList fragmentList, List titles, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentList = fragmentList;
        for (int i = 0; i < fragmentList.size(); i++) {
            fragments.put(i, (Fragment) fragmentList.get(i));
        }
        this.titles = titles;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // The entry is removed before delegating; getItem falls back to the list's fragment until
        // instantiateItem puts one back.
        fragments.remove(position);
        super.destroyItem(viewGroup, position, object);
    }

    @Override
    public final int getCount() {
        return fragmentList.size();
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        // titles needs an entry for every position in use.
        return (CharSequence) titles.get(i);
    }

    @Override
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        try {
            // Any exception from super.restoreState is discarded and the call returns normally.
            super.restoreState(parcelable, classLoader);
        } catch (Exception e) { }
    }

    @Override
    public final Fragment getItem(int i) {
        // Positions not in the map get the list's fragment.
        return (Fragment) fragments.get(i, (Fragment) fragmentList.get(i));
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(viewGroup, position);
        fragments.put(position, fragment);
        return fragment;
    }
}
