/*
 * Reads a recharge amount and checks that it is a positive whole number. It then hands the
 * normalised amount to PayActivity and closes, so this form never places the order itself.
 */
package com.example.administrator.wechatstorevip.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.utils.StringUtils;

/**
 * 我要充值: takes the amount and opens PayActivity with it in the extra "key"; PayActivity makes
 * the recharge order and pays it.
 */
public class IwantRechargeActivity extends BaseActivity implements View.OnClickListener {
    private TextView top_text_center;
    private ImageView forget_back;
    private EditText et_recharge_money;//充值金额
    private Button btn_recharge_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iwant_recharge);
        initView();
    }

    private void initView() {
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("我要充值");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        et_recharge_money = (EditText) findViewById(R.id.et_recharge_money);
        btn_recharge_next = (Button) findViewById(R.id.btn_recharge_next);
        initClick();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        btn_recharge_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back://返回
                finish();
                break;
            case R.id.btn_recharge_next://下一步，去支付
                // The field takes digits only (at most 6), so the amount is a whole number of 元.
                String money = et_recharge_money.getText().toString().trim();
                // Empty input is caught first, so the parseInt calls below never see an empty
                // string, which would throw NumberFormatException.
                if (StringUtils.isEmpty(money)) {
                    Toast.makeText(mContext, "请输入充值金额", Toast.LENGTH_SHORT).show();
                } else if (Integer.parseInt(money) <= 0) {
                    Toast.makeText(mContext, "充值金额必须大于0", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    // Parsing and printing the number again drops leading zeros: an input of
                    // "0050" is sent as "50".
                    intent.putExtra("key", String.valueOf(Integer.parseInt(money)));
                    startActivity(intent);
                    // Closing here means that Back from PayActivity does not return to this form.
                    finish();
                }
                break;
        }
    }
}
