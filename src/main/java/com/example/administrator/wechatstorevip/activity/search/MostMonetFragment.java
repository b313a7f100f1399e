/*
 * Shows a list of ThreeBean entries through MostMonetFragmentAdapter. setThreeBeanList stores the
 * list and also refreshes the adapter once one exists, so data can arrive before or after the view
 * is built. onCreateView inflates the layout only once and reuses that view later, detaching it
 * from any old parent first.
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

public class MostMonetFragment extends BaseFragment {

    /**
     * Null until setThreeBeanList is called; the adapter counts null as zero rows.
     */
    private  List<SearchBean.DataBean.ThreeBean> threeBeanList;
    private boolean isPrepared;

    public List<SearchBean.DataBean.ThreeBean> getThreeBeanList() {
        return threeBeanList;
    }

    /**
     * Before onCreateView the list is only stored and later picked up by initView; after it, the
     * list is pushed to the adapter.
     */
    public void setThreeBeanList(List<SearchBean.DataBean.ThreeBean> threeBeanList) {
        this.threeBeanList = threeBeanList;
        if(adapter != null){
            adapter.refreshData(this.threeBeanList);
        }
    }

    private View view = null;
    private static final String MOST_MONET_KEY = "MostMonetFragment";

    @Override
    protected void lazyLoad() {
        // Returns early until the view exists and BaseFragment's isVisible is true; nothing
        // further is done after the check.
        if (!isPrepared || !isVisible) {
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view must leave its old parent before it is returned, since a view can have
        // only one parent.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_new_promote, container, false);
            isPrepared = true;
            getArguments();
            threeBeanList = getThreeBeanList();
            initView(view);
            lazyLoad();
        }
        return view;
    }

    private void initView(View view) {
        ListView lv = (ListView) view.findViewById(R.id.new_promote_lv);
        adapter = new MostMonetFragmentAdapter(threeBeanList,mContext);
        lv.setAdapter(adapter);
    }

    private MostMonetFragmentAdapter adapter=null;
}
