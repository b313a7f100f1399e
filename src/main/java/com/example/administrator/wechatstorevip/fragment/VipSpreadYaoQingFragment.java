/*
 * Lists invited users in a ListView with an empty-state text. The list handed to getInstance sits
 * in a field until onCreateView builds the view, which happens on the first call only. Later calls
 * return that same view once it is detached from its previous parent. lazyLoad goes past its guard
 * only when isPrepared, set here, and isVisible, set by BaseFragment, are both true.
 */
package com.example.administrator.wechatstorevip.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.adapter.VipSpreadYaoQingAdapter;
import com.example.administrator.wechatstorevip.bean.GetVipSpreadBean;

import java.util.List;

/**
 * 会员推广 tab 已邀请: every user who signed up through my invitation, from findInviteInfo's
 * yaoqing list.
 */
public class VipSpreadYaoQingFragment extends BaseFragment {

    /**
     * The beans are not Serializable, so the list is kept in a field rather than in arguments.
     */
    private List<GetVipSpreadBean.DataBean.YaoqingBean> yaoqingList;
    private boolean isPrepared;
    private View view = null;
    private ListView lv;
    private TextView tv_empty;

    public static VipSpreadYaoQingFragment getInstance(List<GetVipSpreadBean.DataBean.YaoqingBean> yaoqingList) {
        VipSpreadYaoQingFragment fragment = new VipSpreadYaoQingFragment();
        fragment.yaoqingList = yaoqingList;
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view may belong to one parent at a time, so the cached view leaves its old container
        // before it is returned again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_vip_spread_list, container, false);
            // Raised before the call to lazyLoad so its guard can pass now that the view is built.
            isPrepared = true;
            initView(view);
            lazyLoad();
        }
        return view;
    }

    private void initView(View view) {
        lv = (ListView) view.findViewById(R.id.lv_vip_spread_list);
        tv_empty = (TextView) view.findViewById(R.id.tv_vip_spread_empty);
        tv_empty.setText("暂无已邀请的用户");
        // tv_empty takes the place of the rows whenever the adapter has none to show.
        lv.setEmptyView(tv_empty);
        lv.setAdapter(new VipSpreadYaoQingAdapter(mContext, yaoqingList));
    }
}
