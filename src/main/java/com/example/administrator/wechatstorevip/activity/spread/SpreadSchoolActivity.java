/*
 * Shows a static promotion-school screen from the activity_spread_school layout. It sets the
 * shared title bar text, shows the back arrow and closes itself when the arrow is tapped.
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;

public class SpreadSchoolActivity extends BaseActivity implements View.OnClickListener {

    private TextView top_text_center;
    private ImageView forget_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_school);
        initView();
    }

    /**
     * The title and back arrow are made visible explicitly, and the click listener is wired only
     * after the arrow has been found.
     */
    private void initView() {
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("推广学院");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        initClick();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener.
        switch (v.getId()) {
            case R.id.forget_back:
                finish();
                break;
        }
    }
}
