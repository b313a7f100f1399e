/*
 * Shows FourBean search results in a ListView, reusing the same fragment_new_promote layout as the
 * TwoBean fragment. It also inflates its root view once and caches it. The list comes in through
 * setFourBeanList. If the adapter exists, the setter forwards the list to it. If not, initView
 * builds the adapter from the stored field when the view is first created.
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

public class PromotingFragment extends BaseFragment {

    /**
     * Becomes true once the view is inflated and is checked by lazyLoad alongside isVisible.
     */
    private boolean isPrepared;
    private static final String PROMOTING_KEY ="PromotingFragment" ;
    private List<SearchBean.DataBean.FourBean> fourBeanList;
    private PromotingFragmentAdapter adapter;
    /**
     * Cached root so later onCreateView calls return the same view, ListView and adapter.
     */
    private View view = null;

    public PromotingFragment() {
    }


    public List<SearchBean.DataBean.FourBean> getFourBeanList() {
        return fourBeanList;
    }

    /**
     * Before initView has run, the adapter is null and the list only waits in the field until
     * onCreateView uses it.
     */
    public void setFourBeanList(List<SearchBean.DataBean.FourBean> fourBeanList) {
        this.fourBeanList = fourBeanList;
        if (adapter != null )
            adapter.refreshData(this.fourBeanList);

    }

    @Override
    protected void lazyLoad() {
        if (isPrepared && !(isVisible)){
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view must leave its old parent before being returned, because Android rejects
        // adding a view that already has a parent with IllegalStateException.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_new_promote, container, false);
            isPrepared = true;
            getArguments();
            fourBeanList = getFourBeanList();
            // initView reads the field set above, so a list supplied before creation appears at
            // once. A null list yields zero rows.
            initView(view);
            lazyLoad();
        }

        return view;
    }

    private void initView(View view) {
        ListView lv = (ListView) view.findViewById(R.id.new_promote_lv);
        adapter = new PromotingFragmentAdapter(fourBeanList,mContext);
        lv.setAdapter(adapter);

    }
}
