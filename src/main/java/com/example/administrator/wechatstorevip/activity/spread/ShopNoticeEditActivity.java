/*
 * Plain text editor for the shop notice: it fills the field from the caller's "text" extra, and
 * saving returns the edited text as a "text" extra with RESULT_OK. The back button closes the
 * screen without setting a result, so the caller gets the default cancelled result.
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.utils.AppUtils;

/**
 * 店铺公告编辑页面
 */
public class ShopNoticeEditActivity extends BaseActivity implements View.OnClickListener {

    private ImageView forget_back;
    private TextView top_save,top_text_center;
    private String tokenid;
    private RelativeLayout rl_case_manger, rl_update_goods;//案例管理布局
    private ImageView iv_manger, iv_up;
    private TextView tv_manger, tv_up;
    private EditText et_activity_shop_notice_edit_editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_notice_edit);
        initView();
    }

    private void initView() {
        tokenid = AppUtils.getTokenId(mContext);
        //头部样式
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("店铺公告");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        //右上角保存按钮
        top_save = (TextView) findViewById(R.id.top_save);
        top_save.setVisibility(View.VISIBLE);

        initCaseAndUpdate();
        initClick();
    }

    private void initListAndAdapter() {

    }

    private void initCaseAndUpdate() {
        et_activity_shop_notice_edit_editor= (EditText) findViewById(R.id.et_activity_shop_notice_edit_editor);
        // null when the caller passed no "text" extra; the field then keeps its layout default.
        String text = getIntent().getStringExtra("text");
        if (text != null) {
            et_activity_shop_notice_edit_editor.setText(text);
        }
    }


    private void initClick() {
        forget_back.setOnClickListener(this);
        top_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_save:
                Intent intent = new Intent();
                // The text is returned exactly as typed, without trimming, and may be empty.
                intent.putExtra("text",et_activity_shop_notice_edit_editor.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.forget_back:
                // No setResult call here, so the caller receives RESULT_CANCELED and no data.
                finish();
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
