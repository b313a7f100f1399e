package com.example.administrator.wechatstorevip.activity.search;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.wechatstorevip.fragment.BaseFragment;

import java.util.List;

/**
 * The search screen's four result pages, in SearchActivity's order: all, newest, most money,
 * promoting. The tab titles come from getPageTitle.
 */
public class SearchAdapter extends FragmentPagerAdapter {

    private static final String[] TITLES = {"全部", "最新推广", "最赚钱", "推广中"};
    private List<BaseFragment> fragments;

    public SearchAdapter(FragmentManager fm, List<BaseFragment> fragments, Context context) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public BaseFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
