/*
 * Supplies a two-page fragment pager. Page 0 is built from the data bean's "ruhui" part and page 1
 * from its "yaoqing" part, and each page gets a matching tab title. The data bean is passed in
 * once at construction and must be non-null before the pager first asks for a page.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.administrator.wechatstorevip.bean.GetVipSpreadBean;
import com.example.administrator.wechatstorevip.fragment.BaseFragment;
import com.example.administrator.wechatstorevip.fragment.VipSpreadRuHuiFragment;
import com.example.administrator.wechatstorevip.fragment.VipSpreadYaoQingFragment;

public class VipSpreadAdapter extends FragmentPagerAdapter {

    private Context mContext;
    /**
     * Must match the cases handled in getItem and getPageTitle, because any other position returns
     * null from both.
     */
    private static final int PAGE_COUNT = 2;
    private GetVipSpreadBean.DataBean dataBean;

    public VipSpreadAdapter(Context context, FragmentManager fm, GetVipSpreadBean.DataBean dataBean) {
        super(fm);
        mContext = context;
        this.dataBean = dataBean;
    }

    /**
     * FragmentPagerAdapter calls this only when it has no fragment for the position yet, so later
     * changes to dataBean do not reach pages that have already been created.
     */
    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = VipSpreadRuHuiFragment.getInstance(dataBean.getRuhui());
                break;
            case 1:
                fragment = VipSpreadYaoQingFragment.getInstance(dataBean.getYaoqing());
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    /**
     * The titles follow the same position order as getItem, so tab 0 labels the fragment built
     * from getRuhui.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        String title = null;
        switch (position) {
            case 0:
                title = "已入会";
                break;
            case 1:
                title = "已邀请";
                break;
        }
        return title;
    }
}
