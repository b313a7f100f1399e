/*
 * Shows a fixed list of share categories and hands the one the user taps back to the screen that
 * launched this one. initView binds the title bar and list, then initData builds the entries and
 * attaches the adapter and item listener, then initClick wires the back arrow. A tap writes the
 * item's "id" and "cate" into the launching intent, returns it with result code 500 and closes;
 * the back arrow closes without setting a result.
 */
package com.example.administrator.wechatstorevip.activity.h5model;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.adapter.CateTextAdapter;
import com.example.administrator.wechatstorevip.bean.GoodsBean;

import java.util.ArrayList;
import java.util.List;

public class H5CateChooseActivity extends BaseActivity implements View.OnClickListener {

    private TextView toptext_center;
    private ImageView topback;
    private List<GoodsBean> datas;
    private ListView cate_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_cate_choose);
        initView();
    }

    private void initView() {
        toptext_center = (TextView) findViewById(R.id.login_tittle);
        toptext_center.setText("分享类型");
        topback = (ImageView) findViewById(R.id.forget_back);
        cate_list = (ListView) findViewById(R.id.cate_list);
        topback.setVisibility(View.VISIBLE);
        initData();
        initClick();
    }

    /**
     * Every entry is built with id "1", so the caller can tell categories apart only by the "cate"
     * title, not by "id".
     */
    private void initData() {
        datas = new ArrayList<>();
        datas.add(new GoodsBean("1", "化妆品"));
        datas.add(new GoodsBean("1", "服装鞋帽"));
        datas.add(new GoodsBean("1", "箱包饰品"));
        datas.add(new GoodsBean("1", "母婴玩具"));
        datas.add(new GoodsBean("1", "食品"));
        datas.add(new GoodsBean("1", "地方特产"));
        datas.add(new GoodsBean("1", "保健品"));
        datas.add(new GoodsBean("1", "居家日用"));
        datas.add(new GoodsBean("1", "图书/音像"));
        datas.add(new GoodsBean("1", "游戏/软件"));
        datas.add(new GoodsBean("1", "运动户外休闲"));
        datas.add(new GoodsBean("1", "汽车用品"));
        datas.add(new GoodsBean("1", "手机/配件"));
        datas.add(new GoodsBean("1", "电脑/数码"));
        datas.add(new GoodsBean("1", "家用电器"));
        datas.add(new GoodsBean("1", "办公用品"));
        datas.add(new GoodsBean("1", "卡/电话卡/充值卡"));
        datas.add(new GoodsBean("1", "服务"));
        datas.add(new GoodsBean("1", "其他"));
        // The item listener indexes datas by position, so the list must be filled and match the
        // adapter's order before any tap arrives.
        cate_list.setAdapter(new CateTextAdapter(mContext, datas));
        cate_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getIntent reuses the intent that started this activity, so any extras it arrived
                // with are returned alongside id and cate.
                Intent intent = getIntent();
                intent.putExtra("id", datas.get(position).getId());
                intent.putExtra("cate", datas.get(position).getGoodsTitle());
                // The caller's onActivityResult has to test for 500; leaving through the back
                // arrow never calls setResult, so the caller sees Android's default
                // RESULT_CANCELED with no data.
                setResult(500, intent);
                finish();
            }
        });
    }

    private void initClick() {
        topback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back:
                this.finish();
                break;
        }
    }
}
