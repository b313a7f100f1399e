/*
 * Shows a list of TwoBean search results in a ListView inside a fragment that inflates its view
 * once and reuses it. The list can arrive through setTwoBeanList before or after the view exists.
 * Before, initView hands the stored field to a new adapter. After, the setter pushes it into the
 * existing adapter. onCreateView keeps the root view in a field and detaches it from its old
 * parent on later calls.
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

public class NewPromoteFragment extends BaseFragment {

    /**
     * Set once the view has been inflated. lazyLoad tests it together with the base class's
     * isVisible.
     */
    private boolean isPrepared;
    private static final String NEW_PROMOTE_KEY = "NewPromoteFragment";
    private List<SearchBean.DataBean.TwoBean> twoBeanList;
    private NewPromoteFragmentAdapter adapter;
    /**
     * Cached root view, so the ListView and adapter are built only on the first onCreateView.
     */
    private View view = null;

    /**
     * The adapter is refreshed only when initView has already created it. Otherwise the stored
     * field is what initView later passes to the new adapter.
     */
    public void setTwoBeanList(List<SearchBean.DataBean.TwoBean> twoBeanList) {
        this.twoBeanList = twoBeanList;
        if (adapter != null)
            adapter.refreshData(this.twoBeanList);

    }

    public NewPromoteFragment() {
    }

    public List<SearchBean.DataBean.TwoBean> getTwoBeanList() {
        return twoBeanList;
    }


    @Override
    protected void lazyLoad() {
        if (isPrepared && !(isVisible)){
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to its previous container, and Android throws
        // IllegalStateException when a view that already has a parent is added again, so it is
        // removed first.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_new_promote, container, false);
            isPrepared = true;
            getArguments();
            twoBeanList = getTwoBeanList();
            // Runs after the list field is set, so the adapter starts with any list given earlier.
            // A null list shows as empty because the adapter counts null as zero rows.
            initView(view);
            lazyLoad();
        }

        return view;
    }

    private void initView(View view) {
        ListView lv = (ListView) view.findViewById(R.id.new_promote_lv);
        adapter = new NewPromoteFragmentAdapter(twoBeanList,mContext);
        lv.setAdapter(adapter);

    }
}
