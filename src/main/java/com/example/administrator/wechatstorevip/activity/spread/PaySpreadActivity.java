/*
 * Shows a promotion payment screen and sends the promotion to the server only when the locally
 * known account balance covers its cost. The cost, promotion type and goods id come from the
 * launching intent. The balance is fetched from getBalance.htm in onResume and again on each
 * pull-to-refresh. The shared balance field starts at 0 until the first fetch succeeds, so submit
 * shows the top-up tip unless the cost is 0 or less. A successful savePoster.htm post opens
 * MySpreadActivity and closes this screen; the recharge button opens IwantRechargeActivity, and
 * returning from it triggers onResume, which re-fetches the balance.
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.my.IwantRechargeActivity;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.bean.EmptyBean;
import com.example.administrator.wechatstorevip.bean.GetBalanceBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.VpSwipeRefreshLayout;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements both listener interfaces so the activity itself handles the back and button clicks
 * wired in initClick and the pull gesture registered in initView.
 */
public class PaySpreadActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private TextView top_text_center;
    private ImageView forget_back;
    private Button btn_activity_pay_spread_recharge;
    private Button btn_activity_pay_spread_submit;
    // 取得的金额
    private String money = null;
    // 余额
    private double balance = 0;
    // tokenid
    String tokenid = "";
    private TextView tv_activity_pay_spread_cost;
    private TextView tv_activity_pay_spread_balance;
    private VpSwipeRefreshLayout srL_activity_pay_spread_refresh;
    /**
     * Passed through unchanged as PT_TYPE in the submit request.
     */
    private String pt_type;
    /**
     * Shown on screen and compared against balance before submitting; a missing extra leaves it at
     * 0.0.
     */
    private double pt_cost;
    /**
     * May be null when the extra is absent; submitSpread sends it as an empty string in that case.
     */
    private String goods_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_spread);
        // The extras are read before initView because initView writes pt_cost into its TextView
        // straight away.
        pt_type = getIntent().getStringExtra("pt_type");
        goods_id = getIntent().getStringExtra("goods_id");
        pt_cost = getIntent().getDoubleExtra("pt_cost",0.0);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // The token is read once here and reused in the query string of every request this
        // activity sends.
        tokenid = AppUtils.getTokenId(mContext);
        money = intent.getStringExtra("key");
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("推广支付");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        srL_activity_pay_spread_refresh = (VpSwipeRefreshLayout) findViewById(R.id.srL_activity_pay_spread_refresh);
        srL_activity_pay_spread_refresh.setOnRefreshListener(this);
        srL_activity_pay_spread_refresh.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        srL_activity_pay_spread_refresh.setDistanceToTriggerSync(400); // 设置手指在屏幕下拉多少距离会触发下拉刷新
        srL_activity_pay_spread_refresh.setProgressBackgroundColor(R.color.white); // 设定下拉圆圈的背景
        srL_activity_pay_spread_refresh.setSize(SwipeRefreshLayout.LARGE); // 设置圆圈的大小
        tv_activity_pay_spread_cost = (TextView) findViewById(R.id.tv_activity_pay_spread_cost);
        tv_activity_pay_spread_balance = (TextView) findViewById(R.id.tv_activity_pay_spread_balance);
        btn_activity_pay_spread_recharge = (Button) findViewById(R.id.btn_activity_pay_spread_recharge);
        btn_activity_pay_spread_submit = (Button) findViewById(R.id.btn_activity_pay_spread_submit);
        // Concatenating a double gives Java's default text, e.g. 10 becomes "￥10.0" and 12.5
        // becomes "￥12.5".
        tv_activity_pay_spread_cost.setText("￥" + pt_cost);
        // balance is still 0 here, so the screen shows "￥0.0" until initData's response replaces
        // it.
        tv_activity_pay_spread_balance.setText("￥" + balance);
        initClick();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        btn_activity_pay_spread_recharge.setOnClickListener(this);
        btn_activity_pay_spread_submit.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back:
                finish();
                break;
            case R.id.btn_activity_pay_spread_recharge:
                Intent intentrecharge = new Intent();
                intentrecharge.setClass(PaySpreadActivity.this, IwantRechargeActivity.class);
                startActivity(intentrecharge);
                break;
            case R.id.btn_activity_pay_spread_submit:
                // Uses the last fetched balance and makes no server call, e.g. balance 8.0 and
                // cost 10.0 shows the tip and never calls submitSpread.
                if (balance < pt_cost) {
                    CommonUtils.showTipDialog(PaySpreadActivity.this, "温馨提示", "余额不足，请先充值");
                } else {
                    submitSpread();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // onResume runs after onCreate and again when the user comes back from the recharge
        // screen, so the balance used by the submit check is refreshed each time.
        super.onResume();
        //请求数据
        initData();
    }

    private void initData() {
        CommonUtils.showLoadingDialog(mContext);
        Map<String, String> params = new HashMap<String, String>();
        // The token travels in the URL and the params map stays empty, so the POST body carries no
        // fields.
        String goodsoperateurl = VIPConstant.ROOT_URL + "getBalance.htm" + "?tokenid=" + tokenid;
        NetworkUtils.getNetWorkDataPost(mContext, goodsoperateurl, GetBalanceBean.class,
                new NetWorkCallBack() {

                    @Override
                    public void callBack(Object obj) {
                        if (obj instanceof GetBalanceBean) {
                            GetBalanceBean getBalanceBean = (GetBalanceBean) obj;
                            // Code "0" stores the new balance and shows it, "9" is handed to
                            // AppUtils.tokenExpired, and any other code shows the server's
                            // message.
                            if ("0".equals(getBalanceBean.getCode())) {
                                balance = getBalanceBean.getData().getUSER_BALANCE();
                                tv_activity_pay_spread_balance.setText("￥" + balance);
                                CommonUtils.dismissLoadingDialog(mContext);
                                srL_activity_pay_spread_refresh.setRefreshing(false);
                            } else if ("9".equals(getBalanceBean.getCode())) {
                                AppUtils.tokenExpired(PaySpreadActivity.this);
                            } else {
                                CommonUtils.dismissLoadingDialog(mContext);
                                srL_activity_pay_spread_refresh.setRefreshing(false);
                                Toast.makeText(mContext, getBalanceBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            // Runs after every branch, including the "9" branch, which does not
                            // clear the loading dialog or the refresh spinner itself.
                            CommonUtils.dismissLoadingDialog(mContext);
                            srL_activity_pay_spread_refresh.setRefreshing(false);
                        }
                    }

                    @Override
                    public void callBackWithException(Exception ex, String message) {
                        // On a network failure the dialog and spinner are cleared first and the
                        // Volley error type picks the toast text; balance keeps its previous
                        // value.
                        CommonUtils.dismissLoadingDialog(mContext);
                        srL_activity_pay_spread_refresh.setRefreshing(false);
                        String msg;
                        if (ex instanceof TimeoutError) {
                            msg = "请求超时，请重试";
                        } else if (ex instanceof ServerError) {
                            msg = "服务器错误";
                        } else {
                            msg = "连接异常";
                        }
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                }, params);
    }

    private void submitSpread() {
        CommonUtils.showLoadingDialog(mContext);
        Map<String, String> params = new HashMap<String, String>();
        //推广类型
        params.put("PT_TYPE", pt_type);
        //支付费用
        params.put("PT_COST", String.valueOf(pt_cost));
        //商品id
        params.put("GOODS_ID", goods_id == null ? "" : goods_id);
        // Same token-in-URL scheme as the balance request, but here the three fields above form
        // the request body.
        String goodsoperateurl = VIPConstant.ROOT_URL + "savePoster.htm" + "?tokenid=" + tokenid;

        NetworkUtils.getNetWorkDataPost(mContext, goodsoperateurl, EmptyBean.class,
                new NetWorkCallBack() {

                    @Override
                    public void callBack(Object obj) {
                        if (obj instanceof EmptyBean) {
                            EmptyBean emptyBean = (EmptyBean) obj;
                            if ("0".equals(emptyBean.getCode())) {

                                CommonUtils.dismissLoadingDialog(mContext);
                                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                // On success the user is taken to MySpreadActivity, and finish()
                                // removes this screen so Back does not return to the payment form.
                                intent.setClass(PaySpreadActivity.this,MySpreadActivity.class);
                                startActivity(intent);
                                finish();
                            } else if ("9".equals(emptyBean.getCode())) {
                                AppUtils.tokenExpired(PaySpreadActivity.this);
                            } else {
                                CommonUtils.dismissLoadingDialog(mContext);
                                Toast.makeText(mContext, emptyBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            // Also reached after the "9" branch, so the loading dialog is cleared
                            // on every parsed response.
                            CommonUtils.dismissLoadingDialog(mContext);
                        }
                    }

                    @Override
                    public void callBackWithException(Exception ex, String message) {
                        // Unlike initData there is no refresh spinner to stop here, so only the
                        // loading dialog is cleared.
                        CommonUtils.dismissLoadingDialog(mContext);
                        String msg;
                        if (ex instanceof TimeoutError) {
                            msg = "请求超时，请重试";
                        } else if (ex instanceof ServerError) {
                            msg = "服务器错误";
                        } else {
                            msg = "连接异常";
                        }
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                }, params);
    }

    @Override
    public void onRefresh() {
        initData();
    }
}
