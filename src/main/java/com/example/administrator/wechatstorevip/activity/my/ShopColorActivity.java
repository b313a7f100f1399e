/*
 * Shows one text box for the shop's feature text under a title bar with back and save buttons.
 * onCreate inflates the layout and calls initView. initView finds the views, caps the box through
 * MaxTextLengthFilter, and then has initClick send both buttons to onClick. Back and save both end
 * in finish, so the text typed here is neither sent nor stored.
 */
package com.example.administrator.wechatstorevip.activity.my;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.utils.MaxTextLengthFilter;

/**
 * 商家特色
 */

public class ShopColorActivity extends BaseActivity implements View.OnClickListener{

    private ImageView forget_back;
    private TextView top_save;
    private TextView top_text_center;

    private EditText et_shop_color;

    private String shopColor=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_color);

        initView();
    }

    private void initView() {
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("商品特色");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        top_save = (TextView) findViewById(R.id.top_save);
        top_save.setVisibility(View.VISIBLE);

        et_shop_color= (EditText) findViewById(R.id.et_shop_color);
        et_shop_color.setFilters(new InputFilter[] {new MaxTextLengthFilter(50)});//设置最大输入字节数
        // This is read once while the screen is built, before any typing, and is not refreshed
        // later, so shopColor holds only the layout's initial text.
        shopColor = et_shop_color.getText().toString();//商品特色

        initClick();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        top_save.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_save:
                commitEditDate();
                break;
            case R.id.forget_back:
                finish();//结束此activity
            default:
                break;
        }
    }

    /**
     * Save closes the screen just as back does, and nothing from the text box leaves this
     * activity.
     */
    private void commitEditDate(){
        finish();
    }

}
