/*
 * Shows a list of promotion opportunities under two tabs, ongoing and ended, fetched by POSTing
 * the stored token to getMoreChancing.htm or getMoreChanced.htm. Both loaders parse the reply into
 * GetMoreChancingBean and refill the one list the adapter was built with, so only one tab's items
 * are on screen at a time. Opening the screen loads the ongoing tab directly. A tab click recolors
 * the labels, sets index and slides the indicator line, and the matching request starts only when
 * that 300 ms slide ends.
 */
package com.example.administrator.wechatstorevip.activity.makemoney;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.adapter.BusinessAllAdapter;
import com.example.administrator.wechatstorevip.bean.GetMoreChancingBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessActivity extends BaseActivity implements View.OnClickListener {

    private TextView top_text_center;
    private ImageView forget_back;
    /**
     * Read once in initView and sent as the tokenid form field of both list requests.
     */
    private String tokenid;
    private TextView tv_spreading;
    private TextView tv_is_overing;
    private ListView listview;
    /**
     * Backing list handed to the adapter; both loaders clear and refill this same object and then
     * call notifyDataSetChanged, rather than assigning a new list.
     */
    private List<GetMoreChancingBean.DataBean.ChancesBean> mListall = new ArrayList<>();
    private BusinessAllAdapter businessAllAdapter;
    private ImageView mNaviLineFloat;
    /**
     * Selected tab, 0 for ongoing and 1 for ended; anim multiplies half the screen width by it to
     * place the indicator line.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        initView();
    }

    private void initView() {
        tokenid = AppUtils.getTokenId(mContext);
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("推广商机");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        tv_spreading = (TextView) findViewById(R.id.tv_spreading);
        tv_is_overing = (TextView) findViewById(R.id.tv_is_overing);
        mNaviLineFloat = (ImageView) findViewById(R.id.iv_navi_float);
        mNaviLineFloat.setVisibility(View.VISIBLE);
        mNaviLineFloat.setOnClickListener(null);
        listview = (ListView) findViewById(R.id.listview);
        businessAllAdapter = new BusinessAllAdapter(BusinessActivity.this, mListall);
        listview.setAdapter(businessAllAdapter);
        //默认执行的推广商机的接口
        initDataIng();
        initClick();
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
        tv_spreading.setOnClickListener(this);
        tv_is_overing.setOnClickListener(this);
    }

    //正在推广
    private void initDataIng() {
        // The loading dialog is closed only by the callbacks below, either after a parsed reply or
        // after a network failure.
        CommonUtils.showLoadingDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("tokenid", tokenid);
        //获取商机列表
        String getMirechangingurl = VIPConstant.ROOT_URL + "getMoreChancing.htm";
        // Reply codes: "0" replaces the list with data.chances, "9" means the token expired and
        // hands off to AppUtils.tokenExpired, and any other code toasts the server's message.
        NetworkUtils.getNetWorkDataPost(mContext, getMirechangingurl, GetMoreChancingBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof GetMoreChancingBean) {
                    GetMoreChancingBean getMoreChancingBean = (GetMoreChancingBean) obj;
                    if ("0".equals(getMoreChancingBean.getCode())) {

                        GetMoreChancingBean.DataBean dataBean = getMoreChancingBean.getData();

                        // Clearing first makes a reply replace what the other tab loaded instead
                        // of appending to it; an empty chances list leaves the list empty.
                        mListall.clear();
                        for (GetMoreChancingBean.DataBean.ChancesBean chancesBean : dataBean.getChances()) {
                            mListall.add(chancesBean);
                        }
                        businessAllAdapter.notifyDataSetChanged();

                    } else if ("9".equals(getMoreChancingBean.getCode())){
                        //token过期，重新登录
                        AppUtils.tokenExpired(BusinessActivity.this);
                    }else {
                        Toast.makeText(mContext, getMoreChancingBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    // Runs after all three code branches, including the expired-token one.
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                // On a transport failure the list keeps whatever it showed before and only a toast
                // is shown.
                CommonUtils.dismissLoadingDialog(mContext);
                String msg;
                // The Volley error type picks the text: TimeoutError asks the user to retry,
                // ServerError reports a server fault, and any other exception reports a connection
                // problem.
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

    //推广结束
    private void initDataOver() {
        // Same flow as initDataIng with a different endpoint; the ended list reuses
        // GetMoreChancingBean, the same reply codes and the same backing list.
        CommonUtils.showLoadingDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("tokenid", tokenid);
        //获取商机列表
        String getMorechancedurl = VIPConstant.ROOT_URL + "getMoreChanced.htm";
        NetworkUtils.getNetWorkDataPost(mContext, getMorechancedurl, GetMoreChancingBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof GetMoreChancingBean) {
                    GetMoreChancingBean getMoreChancingBean = (GetMoreChancingBean) obj;
                    if ("0".equals(getMoreChancingBean.getCode())) {

                        GetMoreChancingBean.DataBean dataBean = getMoreChancingBean.getData();

                        // Replacing rather than appending means switching tabs back and forth
                        // never mixes items from both lists.
                        mListall.clear();
                        for (GetMoreChancingBean.DataBean.ChancesBean chancesBean : dataBean.getChances()) {
                            mListall.add(chancesBean);
                        }
                        businessAllAdapter.notifyDataSetChanged();

                    } else if ("9".equals(getMoreChancingBean.getCode())){
                        //token过期，重新登录
                        AppUtils.tokenExpired(BusinessActivity.this);
                    }else {
                        Toast.makeText(mContext, getMoreChancingBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_spreading:
                // The active tab label turns red and the other grey; index must be set before anim
                // because anim reads it to compute the indicator's target.
                tv_spreading.setTextColor(Color.parseColor("#d91d37"));
                tv_is_overing.setTextColor(Color.parseColor("#323232"));
                index = 0;
                anim(true);
                break;
            case R.id.tv_is_overing:
                tv_is_overing.setTextColor(Color.parseColor("#d91d37"));
                tv_spreading.setTextColor(Color.parseColor("#323232"));
                index = 1;
                anim(false);
                break;
            case R.id.forget_back:
                finish();
                break;
        }
    }

    /**
     * isSpreading selects which loader runs once the slide finishes; after an earlier slide has
     * placed the line, clicking the selected tab again moves it zero distance but still reloads
     * its list.
     */
    private void anim(final Boolean isSpreading) {
        //指示条的目标x坐标
        float newX = ( ScreenUtils.getScreenWidth(mContext)/2-mNaviLineFloat.getWidth())/2+(ScreenUtils.getScreenWidth(mContext)/2)*index ;
        mNaviLineFloat.setVisibility(View.VISIBLE);
        //实例化位移动画，从原位置移动到新位置
        Animation tranAnim = new TranslateAnimation(
                mNaviLineFloat.getX()-newX, 0, 0, 0);

        //设置当前位置
        mNaviLineFloat.setX(newX);
        //设置动画时间
        tranAnim.setDuration(300);

        //开始动画
        mNaviLineFloat.startAnimation(tranAnim);
        //当动画结束后触发事件
        tranAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Loading waits for the slide, so the list changes about 300 ms after the tap.
                if (isSpreading) {
                    initDataIng();
                } else {
                    initDataOver();
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }
}
