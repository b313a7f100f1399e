/*
 * Shows the edit-goods-info screen: onCreate inflates the layout, initView sets the title and
 * makes the top bar's title, back icon and save text visible, and initClick then routes both taps
 * to onClick. Either tap only closes the activity; no field is read or sent.
 */
package com.example.administrator.wechatstorevip.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;

/**
 * 编辑商品信息界面
 */

public class EditGoodsInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView top_text_center,top_save;
    private ImageView forget_back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_goods_info);
        initView();

    }

    private void initView() {
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("编辑商品信息");
        top_text_center.setVisibility(View.VISIBLE);

        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        top_save = (TextView) findViewById(R.id.top_save);
        top_save.setVisibility(View.VISIBLE);

        // Listeners are attached only after findViewById has filled both fields, because initClick
        // dereferences them.
        initClick();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        top_save.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Save and back have the same outcome here: finish() returns to the previous screen.
        switch (v.getId()){
            case R.id.top_save:
                finish();
                break;
            case R.id.forget_back:
                finish();
                break;
        }
    }
}
