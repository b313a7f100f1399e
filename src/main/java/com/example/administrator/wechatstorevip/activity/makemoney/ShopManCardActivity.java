/*
 * Shows one shop owner's card. The user_id from the starting Intent and the stored token are
 * posted to the shop-owner endpoint, and the reply fills the header (photo, name, membership label
 * and three counts) and a list of posts. initView runs its steps in order: find the title bar,
 * find the header views, attach the adapter to an empty list, send the request, then register
 * clicks. The network callback is the only code that writes the header views and mList, and the
 * back arrow closes the screen.
 */
package com.example.administrator.wechatstorevip.activity.makemoney;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.adapter.ShopManCardAdapter;
import com.example.administrator.wechatstorevip.bean.GoShopOwnerBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.CircleImageView;
import com.example.administrator.wechatstorevip.myview.MyListViewLikeGrid;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店主名片
 */
public class ShopManCardActivity extends BaseActivity implements View.OnClickListener {
    //顶部布局
    private TextView top_text_center;
    private ImageView forget_back;
    private Button btn_spread;
    private Button btn_shared;

    private CircleImageView iv_Head;
    private TextView tv_shop_name;
    private TextView tv_vip_state;
    private TextView tv_toudi_man;
    private TextView tv_read_man;
    private TextView tv_want_buy_man;
    private TextView tv_toudi;
    private LinearLayout rl_three;

    private MyListViewLikeGrid listview;
    private List<GoShopOwnerBean.DataBean.PostsBean> mList=new ArrayList<>();
    private ShopManCardAdapter shopManCardAdapter;

    private String tokenid;
    /**
     * Target user id from the "user_id" Intent extra, sent to the server as USER_ID. It is null if
     * the extra was not supplied.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_man_card);

        initView();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        // Both values are read before initData builds its request, which sends userId and tokenid.
        userId=getIntent().getStringExtra("user_id");
        tokenid = AppUtils.getTokenId(mContext);
        //顶部布局
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("店主名片");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        //头部布局
        initTopView();
        //初始化列表和适配器
        initListAndAdapter();
        //请求网络数据
        initData();
        //给布局设置点击事件
        initClick();

    }

    /**
     * 头部布局
     */
    private void initTopView() {
        btn_spread= (Button) findViewById(R.id.btn_spread);
        btn_shared= (Button) findViewById(R.id.btn_shared);

        iv_Head= (CircleImageView) findViewById(R.id.iv_Head);
        tv_shop_name= (TextView) findViewById(R.id.tv_shop_name);
        tv_vip_state= (TextView) findViewById(R.id.tv_vip_state);
        tv_toudi_man= (TextView) findViewById(R.id.tv_toudi_man);
        tv_read_man= (TextView) findViewById(R.id.tv_read_man);
        tv_want_buy_man= (TextView) findViewById(R.id.tv_want_buy_man);

        tv_toudi= (TextView) findViewById(R.id.tv_toudi);
        rl_three= (LinearLayout) findViewById(R.id.rl_three);
        //点击弹出文本框，使该页面为空白,给一个哪都够不着 焦点
        rl_three.setFocusable(true);
        // Focusable in touch mode is set as well because, on a touch screen, requestFocus only
        // lands on views that accept focus in touch mode.
        rl_three.setFocusableInTouchMode(true);
        rl_three.requestFocus();
    }

    /**
     * 初始化列表和适配器
     */
    private void initListAndAdapter() {
        listview= (MyListViewLikeGrid) findViewById(R.id.listview);
        shopManCardAdapter=new ShopManCardAdapter(this,mList);
        // The adapter holds mList, which the callback clears and refills in place before calling
        // notifyDataSetChanged.
        listview.setAdapter(shopManCardAdapter);
    }

    /**
     * 给布局设置点击事件
     */
    private void initClick() {
        forget_back.setOnClickListener(this);
        btn_spread.setOnClickListener(this) ;
        btn_shared.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.forget_back://返回
                finish();
                break;
        }

    }

    /**
     * 请求网络数据
     */
    private void initData() {
        // The dialog is closed in the error callback, and after any GoShopOwnerBean response is
        // handled, whatever its code.
        CommonUtils.showLoadingDialog(mContext);
        //参数
        Map<String, String> params = new HashMap<>();
        params.put("tokenid", tokenid);
        params.put("USER_ID", userId);
        String goShopOwnerurl= VIPConstant.ROOT_URL+"goShopOwner.htm";
        NetworkUtils.getNetWorkDataPost(mContext, goShopOwnerurl, GoShopOwnerBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof GoShopOwnerBean) {
                    GoShopOwnerBean goShopOwnerBean= (GoShopOwnerBean) obj;
                    // Code "0" fills the card, "9" hands the expired token to
                    // AppUtils.tokenExpired, and any other code shows the server's message as a
                    // toast.
                    if ("0".equals(goShopOwnerBean.getCode())) {
                        // Each count label is a fixed prefix, then the server value passed through
                        // StringUtils.NullToStr, then the unit 人.
                        GoShopOwnerBean.DataBean dataBean=goShopOwnerBean.getData();
                        //显示数据
                        if (dataBean.getInfo().getUSER_PIC() != null && ! dataBean.getInfo().getUSER_PIC().equals("") && ! dataBean.getInfo().getUSER_PIC().isEmpty()) {
                            // Picasso loads the photo only when USER_PIC is a non-empty string;
                            // otherwise the image view keeps what the layout gave it. The
                            // placeholder is shown while the image loads.
                            Picasso.with(mContext).load(StringUtils.NullToStr(dataBean.getInfo().getUSER_PIC())).placeholder(R.mipmap.ic_haibao_zanwei).into(iv_Head);
                        }
                        //投递量
                        tv_toudi_man.setText("投递量"+StringUtils.NullToStr(dataBean.getInfo().getALLPOSTER())+"人");
                        //阅读数
                        tv_read_man.setText("阅读量"+StringUtils.NullToStr(dataBean.getInfo().getREADNUM())+"人");
                        //想购买
                        tv_want_buy_man.setText("想购买"+StringUtils.NullToStr(dataBean.getInfo().getWANTBUY())+"人");
                        //店主名字
                        tv_shop_name.setText(StringUtils.NullToStr(dataBean.getInfo().getUSER_NAME()));
                        // NullToInt converts the server's USER_VIP value. Only 1 is shown as a
                        // member; 0 and every other value get the non-member label.
                        int USER_VIP=StringUtils.NullToInt(dataBean.getInfo().getUSER_VIP());
                        if(USER_VIP==0){
                            tv_vip_state.setText("非会员");
                        }else if(USER_VIP==1){
                            tv_vip_state.setText("会员");
                        }else {
                            tv_vip_state.setText("非会员");
                        }
                        // The post list is replaced rather than appended to, so a repeated request
                        // does not duplicate rows.
                        mList.clear();
                        for (GoShopOwnerBean.DataBean.PostsBean postsBean : dataBean.getPosts()) {
                            mList.add(postsBean);
                        }
                        shopManCardAdapter.notifyDataSetChanged();
                    } else if ("9".equals(goShopOwnerBean.getCode())) {
                        AppUtils.tokenExpired(ShopManCardActivity.this);
                    } else {
                        Toast.makeText(mContext, goShopOwnerBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);
                }

            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg;
                // The Volley error class picks the toast: a timeout, a server error, or a general
                // connection failure for anything else.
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
}
