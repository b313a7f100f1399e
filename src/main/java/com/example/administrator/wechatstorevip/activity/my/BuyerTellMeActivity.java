/*
 * Shows the 买家须知 editor with the usual top bar: a title, a back arrow and a save text. The field's
 * length is capped with MaxTextLengthFilter at 50, and the back arrow and the save text both close
 * the screen.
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
 * 买家须知
 */

public class BuyerTellMeActivity extends BaseActivity implements View.OnClickListener{

    private ImageView forget_back;
    private TextView top_save;
    private TextView top_text_center;

    private EditText et_buyer_tell_me;

    private String buyerTellMe=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyer_tell_me);

        // initView needs the layout set first, because every findViewById in it reads from
        // activity_buyer_tell_me.
        initView();
    }

    private void initView() {
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("买家须知");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        top_save = (TextView) findViewById(R.id.top_save);
        top_save.setVisibility(View.VISIBLE);

        et_buyer_tell_me= (EditText) findViewById(R.id.et_buyer_tell_me);
        // setFilters replaces the field's whole filter array, so a length limit set in the layout
        // XML is dropped and this filter is the only one left.
        et_buyer_tell_me.setFilters(new InputFilter[] {new MaxTextLengthFilter(50)});//设置最大输入字节数
        // This is read once, when the screen opens, so it holds the field's starting text and not
        // what the user types later.
        buyerTellMe = et_buyer_tell_me.getText().toString();//买家须知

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
     * Saving only closes the screen through finish, the same way the back arrow does.
     */
    private void commitEditDate(){
        finish();
    }

}
