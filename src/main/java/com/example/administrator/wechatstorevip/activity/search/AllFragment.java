/*
 * Hosts a ListView of search results backed by ALLFragmentAdapter. Results arrive through
 * setOneBeanList, which may run before or after the view exists. The inflated view is cached in a
 * field: later onCreateView calls detach it from its old parent and return it, so inflation and
 * initView happen once.
 */
package com.example.administrator.wechatstorevip.activity.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.SearchBean;
import com.example.administrator.wechatstorevip.fragment.BaseFragment;

import java.util.List;

public class AllFragment extends BaseFragment {

    private List<SearchBean.DataBean.OneBean> oneBeanList;
    private static final String ALL_KEY = "AllFragment";
    private ALLFragmentAdapter adapter;
    /**
     * 标志位，标志已经初始化完成
     */
    private boolean isPrepared;

    private View view = null;
    private ListView lv;

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
    }

    public List<SearchBean.DataBean.OneBean> getOneBeanList() {
        return oneBeanList;
    }

    public void setOneBeanList(List<SearchBean.DataBean.OneBean> oneBeanList) {
        this.oneBeanList = oneBeanList;
        //这个oneBeanList 有可能在初始化之前就有地方sethe了，所以如果不多这一步，会出现一种情况就是：数据出来了 但 界面没刷新
        if (adapter != null) {
            adapter.refreshData(oneBeanList);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                // A View can have only one parent; returning it while still attached would make
                // the new container throw IllegalStateException.
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_new_promote, container, false);
            isPrepared = true;
            getArguments();
            // The getter returns this same field, so any list set before the view existed reaches
            // the adapter built in initView.
            oneBeanList = getOneBeanList();
            initView(view);
            lazyLoad();
        }
        return view;
    }


    private void initView(View view) {
        lv = (ListView) view.findViewById(R.id.new_promote_lv);
        // mContext comes from BaseFragment. A null list here is allowed, since the adapter then
        // shows zero rows.
        adapter = new ALLFragmentAdapter(oneBeanList, mContext);
        lv.setAdapter(adapter);
    }
}
