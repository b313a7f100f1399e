/*
 * Shows a static screen about the promotion process: it sets the shared title bar to "推广流程" and
 * shows a back arrow. The only interaction is tapping that arrow, which finishes the activity. It
 * reads no intent extras and holds no state beyond the two views.
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;

public class SpreadProcessActivity extends BaseActivity implements View.OnClickListener {
    private TextView top_text_center;
    private ImageView forget_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_process);

        //初始化显示
        initView();
    }

    /**
     * The title and back views come from the shared title bar, so these IDs must exist in
     * activity_spread_process.
     */
    private void initView() {
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("推广流程");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        //初始化点击监听
        initClick();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click not on the back arrow falls through to default and does nothing.
        switch (v.getId()) {
            case R.id.forget_back:
                finish();
                break;
            default:
                break;
        }
    }
}
