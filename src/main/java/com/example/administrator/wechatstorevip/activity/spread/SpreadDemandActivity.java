/*
 * Shows a fixed grid of nine promotion tiers, each an audience size with a price, keeps the chosen
 * tier's numeric price, and passes it to PaySpreadActivity. onCreate reads the pt_type and
 * goods_id extras first, then initView sets the shared title bar. initView then calls initData,
 * which builds the tier list and grid and selects the first tier, and initClick, which wires the
 * back and confirm buttons. The grid's item-click listener updates both the price label and
 * pt_cost, so what the user sees matches what is sent on.
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.adapter.DemandListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SpreadDemandActivity extends BaseActivity implements View.OnClickListener {
    private TextView top_text_center;
    private ImageView forget_back;
    private TextView tv_activity_spread_demand_price;
    private Button b_activity_spread_demand_ok;
    private GridView gv_activity_spread_demand_grid;

    /**
     * Shared with the adapter, so a grid position indexes this list directly.
     */
    private List<DemandListAdapter.DemandBean> mDemandList = new ArrayList<>();
    private DemandListAdapter mAdapter;

    private String pt_type;
    private String goods_id;
    /**
     * Stays 0 only until initData's simulated click sets it to the first tier's price, 5.
     */
    private double pt_cost = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_demand);

        //获得传递数据
        Intent jt = getIntent();
        pt_type = jt.getStringExtra("pt_type");
        goods_id = jt.getStringExtra("goods_id");

        //初始化显示
        initView();
    }

    private void initView() {
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("推广需求");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        //初始化按钮和价格列表显示
        initData();

        //初始化点击监听
        initClick();
    }

    private void initData() {
        tv_activity_spread_demand_price = (TextView) findViewById(R.id.tv_activity_spread_demand_price);
        b_activity_spread_demand_ok = (Button) findViewById(R.id.b_activity_spread_demand_ok);

        // Each bean holds a label, a display price and a numeric price. The display string is
        // shown and the number is sent on, so the two must agree, as "￥5" and 5 do here.
        mDemandList.add(new DemandListAdapter.DemandBean("400人", "￥5", 5));
        mDemandList.add(new DemandListAdapter.DemandBean("800人", "￥10", 10));
        mDemandList.add(new DemandListAdapter.DemandBean("1600人", "￥20", 20));
        mDemandList.add(new DemandListAdapter.DemandBean("2400人", "￥30", 30));
        mDemandList.add(new DemandListAdapter.DemandBean("4000人", "￥50", 50));
        mDemandList.add(new DemandListAdapter.DemandBean("8000人", "￥100", 100));
        mDemandList.add(new DemandListAdapter.DemandBean("16000人", "￥200", 200));
        mDemandList.add(new DemandListAdapter.DemandBean("24000人", "￥300", 300));
        mDemandList.add(new DemandListAdapter.DemandBean("40000人", "￥500", 500));

        mAdapter = new DemandListAdapter(this, mDemandList);
        gv_activity_spread_demand_grid = (GridView) findViewById(R.id.gv_activity_spread_demand_grid);
        gv_activity_spread_demand_grid.setAdapter(mAdapter);
        //单选模式
        gv_activity_spread_demand_grid.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        gv_activity_spread_demand_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Reads by position from the same list the adapter renders. For example, position
                // 2 shows "￥20" and sets pt_cost to 20.
                tv_activity_spread_demand_price.setText(mDemandList.get(position).getPrice());
                pt_cost = mDemandList.get(position).getPriceNum();
            }
        });
        // Simulates a tap on position 0 so a price appears and pt_cost is 5 before any real tap.
        // It must run after the listener is set. Passing a null view works because the listener
        // never reads it.
        gv_activity_spread_demand_grid.performItemClick(null, 0, 0);
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        b_activity_spread_demand_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back:
                finish();
                break;
            case R.id.b_activity_spread_demand_ok:
                Intent intentstart = new Intent();
                intentstart.setClass(SpreadDemandActivity.this, PaySpreadActivity.class);
                // pt_cost is sent as a double extra, whichever tier was last clicked.
                intentstart.putExtra("pt_cost", pt_cost);
                intentstart.putExtra("pt_type", pt_type);
                // A missing goods_id is sent as an empty string; pt_type is passed on as received,
                // even if null.
                intentstart.putExtra("goods_id", goods_id == null ? "" : goods_id);
                startActivity(intentstart);
                // Finishing here means returning from payment skips this screen.
                finish();
                break;
            default:
                break;
        }
    }
}
