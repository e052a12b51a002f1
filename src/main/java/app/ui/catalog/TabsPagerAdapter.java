package app.ui.catalog;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.H_2;
import androidx.fragment.app.P_2;

import java.util.ArrayList;
import java.util.List;

public final class TabsPagerAdapter extends P_2 {
    private final List<String> titles;
    /**
     * Fragments keyed by position; c() reports this map's size.
     */
    SparseArray<Fragment> fragments = new SparseArray();

    public TabsPagerAdapter(ArrayList fragmentList, List titles, H_2 fragmentManager) {
        super(fragmentManager);
        for (int i = 0; i < fragmentList.size(); i++) {
            fragments.put(i, (Fragment) fragmentList.get(i));
        }
        this.titles = titles;
    }

    @Override
    public final void a(ViewGroup viewGroup, int position, Object object) {
        // The entry is removed before delegating, so c() drops by one until e() puts a fragment
        // back.
        fragments.remove(position);
        super.a(viewGroup, position, object);
    }

    @Override
    public final int c() {
        return fragments.size();
    }

    @Override
    public final CharSequence d(int i) {
        // titles needs an entry for every position in use.
        return (CharSequence) titles.get(i);
    }

    @Override
    public final void h(Parcelable parcelable, ClassLoader classLoader) {
        try {
            // Any exception from super.h is discarded and the call returns normally.
            super.h(parcelable, classLoader);
        } catch (Exception e) { }
    }

    @Override
    public final Fragment m(int i) {
        // Returns null for positions not in the map.
        return (Fragment) fragments.get(i);
    }

    @Override
    public final Object e(ViewGroup viewGroup, int position) {
        Fragment fragment = (Fragment) super.e(viewGroup, position);
        fragments.put(position, fragment);
        return fragment;
    }
}
