/*
 * Lists the user's share records under two tabs, in progress and ended, each filled from its own
 * POST endpoint with the stored token. The screen opens on the in-progress tab and loads it at
 * once. Tapping a tab recolours both labels, stores the tab position in index, slides the
 * underline under that label and, when the slide ends, requests that tab's data. Both requests
 * parse into MySharedIngBean and refill the one list mListall in place before SharedRecordAdapter
 * is told to redraw.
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
import com.example.administrator.wechatstorevip.adapter.SharedRecordAdapter;
import com.example.administrator.wechatstorevip.bean.MySharedIngBean;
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

/**
 * 分享记录
 */

public class SharedRecordActivity extends BaseActivity implements View.OnClickListener {
    //顶部布局
    private TextView top_text_center;
    private ImageView forget_back;
    private ImageView mNaviLineFloat;
    /**
     * Session token read once in initView and sent as the tokenid parameter of both list requests.
     */
    private String tokenid;
    private TextView tv_spreading;
    private TextView tv_is_overing;


    private ListView listView;
    /**
     * Backing list for the adapter. It is cleared and refilled but never reassigned, so the object
     * handed to SharedRecordAdapter stays the one the callbacks fill.
     */
    private List<MySharedIngBean.DataBean.MyShareBean>mListall=new ArrayList<>();
    private SharedRecordAdapter sharedRecordAdapter;

    /**
     * Selected tab: 0 for in progress, 1 for ended. anim reads it to place the underline, so
     * onClick must set it before calling anim.
     */
    private int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_record);

        initView();
    }
    /**
     * 初始化组件
     */
    private void initView() {
        tokenid= AppUtils.getTokenId(mContext);
        //顶部布局
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("分享记录");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        tv_spreading = (TextView) findViewById(R.id.tv_spreading);
        tv_is_overing = (TextView) findViewById(R.id.tv_is_overing);
        mNaviLineFloat = (ImageView) findViewById(R.id.iv_navi_float);
        mNaviLineFloat.setVisibility(View.VISIBLE);
        mNaviLineFloat.setOnClickListener(null);

        //中间布局
        listView= (ListView) findViewById(R.id.lv);
        // The adapter is attached while the list is still empty; rows appear once the network
        // callback fills it.
        sharedRecordAdapter=new SharedRecordAdapter(this,mListall);
        listView.setAdapter(sharedRecordAdapter);
        // This first load skips the underline animation, so the in-progress tab is filled as soon
        // as the screen opens.
        initDataIng();//进行中数据
        //给布局设置点击事件
        initClick();
    }

    /**
     * 给布局设置点击事件
     */
    private void initClick() {
        forget_back.setOnClickListener(this);
        tv_spreading.setOnClickListener(this);
        tv_is_overing.setOnClickListener(this);
    }

    /**
     * 进行中数据
     */
    private void initDataIng() {
        // The loading dialog is closed in the error callback, or at the end of callBack for a
        // MySharedIngBean response.
        CommonUtils.showLoadingDialog(mContext);
        //参数
        Map<String, String> params = new HashMap<>();
        params.put("tokenid", tokenid);
        String getMySharingurl= VIPConstant.ROOT_URL+"getMySharing.htm";
        NetworkUtils.getNetWorkDataPost(mContext, getMySharingurl, MySharedIngBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof MySharedIngBean) {
                    MySharedIngBean mySharedIngBean= (MySharedIngBean) obj;
                    // Code "0" means success, "9" hands the expired token to
                    // AppUtils.tokenExpired, and any other code shows the server's message.
                    if ("0".equals(mySharedIngBean.getCode())) {
                        MySharedIngBean.DataBean dataBean=mySharedIngBean.getData();
                        // Clearing first drops the rows of the tab shown before, so switching tabs
                        // replaces rows instead of appending to them.
                        mListall.clear();
                        for (MySharedIngBean.DataBean.MyShareBean myShareBean : dataBean.getMyShare()) {
                            mListall.add(myShareBean);
                        }
                        sharedRecordAdapter.notifyDataSetChanged();
                    } else if ("9".equals(mySharedIngBean.getCode())) {
                        AppUtils.tokenExpired(SharedRecordActivity.this);
                    } else {
                        Toast.makeText(mContext, mySharedIngBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);
                }

            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg;
                // The Volley error type picks the toast text: a timeout asks for a retry, a
                // ServerError reports a server fault, and anything else is reported as a
                // connection problem. The message argument is not used.
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        },params);
    }
    /**
     * 已结束数据
     */
    private void initDataOver() {
        CommonUtils.showLoadingDialog(mContext);
        //参数
        Map<String, String> params = new HashMap<>();
        params.put("tokenid", tokenid);
        // Same flow as initDataIng, but against the ended-records endpoint. The response has the
        // same shape and fills the same list.
        String getMySharedurl= VIPConstant.ROOT_URL+"getMyShared.htm";
        NetworkUtils.getNetWorkDataPost(mContext, getMySharedurl, MySharedIngBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof MySharedIngBean) {
                    MySharedIngBean mySharedIngBean= (MySharedIngBean) obj;
                    if ("0".equals(mySharedIngBean.getCode())) {
                        MySharedIngBean.DataBean dataBean=mySharedIngBean.getData();
                        mListall.clear();
                        for (MySharedIngBean.DataBean.MyShareBean myShareBean : dataBean.getMyShare()) {
                            mListall.add(myShareBean);
                        }
                        sharedRecordAdapter.notifyDataSetChanged();
                    } else if ("9".equals(mySharedIngBean.getCode())) {
                        AppUtils.tokenExpired(SharedRecordActivity.this);
                    } else {
                        Toast.makeText(mContext, mySharedIngBean.getMessage(), Toast.LENGTH_SHORT).show();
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
        },params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_spreading://进行中
                //变红
                tv_spreading.setTextColor(Color.parseColor("#d91d37"));
                //变黑
                tv_is_overing.setTextColor(Color.parseColor("#323232"));
                //横线的坐标
                index = 0;
                // anim places the underline at the left edge of the selected half of the screen
                // plus half the space the line leaves free in that half. With a 1080-wide screen
                // and a 100-wide line, tab 0 gives (540 - 100) / 2 + 0 = 220 and tab 1 gives 220 +
                // 540 = 760.
                anim(true);
                break;
            case R.id.tv_is_overing://已结束
                //变红
                tv_is_overing.setTextColor(Color.parseColor("#d91d37"));
                //变黑
                tv_spreading.setTextColor(Color.parseColor("#323232"));
                //横线的坐标
                index = 1;
                // anim moves the view to newX at once with setX, then plays a 300 ms
                // TranslateAnimation from the offset oldX - newX back to 0. The line is therefore
                // drawn at its old place and slides to the new one; going from 220 to 760 starts
                // at -540.
                anim(false);
                break;
            case R.id.forget_back://返回
                finish();
                break;
        }

    }

    /**
     * 编写横线移动的动画
     */
    private void anim(Boolean a) {
        //横线在当前标签下居中的x坐标
        float newX = ((ScreenUtils.getScreenWidth(mContext) / 2) - mNaviLineFloat.getWidth()) / 2 + ScreenUtils.getScreenWidth(mContext) / 2 * index;
        //设置可见
        mNaviLineFloat.setVisibility(View.VISIBLE);
        //从原位置平移到新位置
        Animation tranAnim = new TranslateAnimation(mNaviLineFloat.getX() - newX, 0, 0, 0);
        //更新横线的位置
        mNaviLineFloat.setX(newX);

        //动画执行时间
        tranAnim.setDuration(300);
        //开启动画
        mNaviLineFloat.startAnimation(tranAnim);
        tranAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束后加载数据
                if (a) {
                   // The boolean passed to anim picks the request: true loads in-progress records
                   // and false loads ended ones, and the load starts only after the slide ends.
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
