/*
 * Keeps tab fragments and their titles for a ViewPager2 in two parallel lists. addFragment appends
 * to both, so the same index gives a fragment and its title. createFragment returns the stored
 * instance for a position, and title(position) gives its label.
 */
package ru.quavera.decoyducks.fragments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Вспомогательный класс для создания вкладок
 */
public class PageAdapter extends FragmentStateAdapter {

    private final List<Fragment> mFragmentList;
    private final List<String> mFragmentTitleList;

    public PageAdapter(FragmentActivity fa) {
        super(fa);
        mFragmentList = new ArrayList<>();
        mFragmentTitleList = new ArrayList<>();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }

    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    /**
     * A position outside the added tabs throws IndexOutOfBoundsException from the list.
     */
    public String title (int position){
        return mFragmentTitleList.get(position);
    }

}
