/*
 * Shows one shop's card page for the user id passed in the intent: its counters, avatar, name,
 * notice, a list of posters and a list of online shops, all loaded from goCards.htm. initData runs
 * on create, on pull-to-refresh and after a successful follow, and each run rebuilds the views and
 * both list adapters. A successful load also stores the shop and owner ids and rewires the follow
 * button with the shop's followed flag. The info and contact buttons open other screens using
 * those stored ids.
 */
package com.example.administrator.wechatstorevip.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.bumptech.glide.Glide;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.bean.CollectionBean;
import com.example.administrator.wechatstorevip.bean.ShopCardBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.VpSwipeRefreshLayout;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCardActivity extends BaseActivity implements View.OnClickListener,SwipeRefreshLayout.OnRefreshListener {

    private TextView noticTv;
    private TextView nameTv;
    private TextView collectionTv;

    private Handler handler = new Handler();
    private TextView putNumTv;
    private TextView shardNumTv;
    private TextView lookNumTv;
    private RecyclerView rv;
    private int click = 0;
    private RadioButton intRbtn;
    private RadioButton collectionRbtn;
    private RadioButton collectionRbtnInvisible;
    private VpSwipeRefreshLayout mSwipeLayout;
    private ImageView backImg;
    private RadioButton callRbtn;
    private ImageView iconImg;
    private ShopCardBean shopCardBean;
    private ListView oneLv;
    private ListView twoLv;
    private ShopOneAdapter adapter;
    private ShopTwoAdapter twoAdapter;
    private String tokenId;
    private List<ShopCardBean.DataBean.NumsBean> numsBeanList;
    private List<ShopCardBean.DataBean.InfoBean> infoBeanList;
    private List<ShopCardBean.DataBean.PostersBean> postersBeanList;
    private String userId;
    private List<ShopCardBean.DataBean.OnlineShopBean> onlineShopBeanList;
    private String user_id;
    /**
     * Stays null until a load succeeds, and the info button does nothing while it is null.
     */
    private String shop_id = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setWindowStatusBarColor(this,R.color.title_color);
        setContentView(R.layout.activity_shop_card);
        tokenId = AppUtils.getTokenId(this);
        // The shop to show is chosen by this intent extra, which initData sends as USER_ID.
        userId = getIntent().getStringExtra("user_id");
        initView();
        initData();

    }

    private void initView() {
        mSwipeLayout = (VpSwipeRefreshLayout)findViewById(R.id.swipe_container);
        // 设置刷新监听器
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // 400 is the pull distance that starts a refresh; the rest only styles the spinner.
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setProgressBackgroundColor(R.color.white); // 设定下拉圆圈的背景
        mSwipeLayout.setSize(SwipeRefreshLayout.LARGE);
        oneLv = (ListView) findViewById(R.id.one_lv);
        twoLv = (ListView) findViewById(R.id.two_lv);
        intRbtn = (RadioButton) findViewById(R.id.int_rbtn);
        collectionRbtn = (RadioButton) findViewById(R.id.collection_rbtn);
        collectionRbtnInvisible = (RadioButton) findViewById(R.id.collection_rbtn_invisible);
        callRbtn = (RadioButton) findViewById(R.id.call_rbtn);
        backImg = (ImageView) findViewById(R.id.shop_forget_back);
        iconImg = (ImageView) findViewById(R.id.shop_icon_img);
        nameTv = (TextView) findViewById(R.id.shop_card_name_tv);
        noticTv = (TextView) findViewById(R.id.shop_card_notic_tv);
        collectionTv = (TextView) findViewById(R.id.shop_card_collection_tv);
        putNumTv = (TextView) findViewById(R.id.shop_card_put_num_tv);
        shardNumTv = (TextView) findViewById(R.id.shop_card_shard_num_tv);
        lookNumTv = (TextView) findViewById(R.id.shop_card_look_num_tv);
        // Asking the headline text view for focus when the screen opens gives it the initial focus
        // ahead of the other views.
        TextView v = (TextView) findViewById(R.id.tv_new_goods);
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        intRbtn.setOnClickListener(this);
        callRbtn.setOnClickListener(this);
        backImg.setOnClickListener(this);
    }

    /**
     * followed is the shop's follow count from the last load. At 0 it posts saveFollow.htm for
     * this shop; any other value only shows a tip saying the shop is already followed.
     */
    private void collectionRbtnclick(String followed, String shop_id) {
        // A non-numeric followed string makes Integer.valueOf throw NumberFormatException.
        int followNum = Integer.valueOf(followed);
        if (followNum == 0){
            String collectionUrl = VIPConstant.ROOT_URL + "saveFollow.htm";
            Map<String, String> map = new HashMap<>();
            map.put("SHOP_ID",shop_id);
            map.put("tokenid",tokenId);
            NetworkUtils.getNetWorkDataPost(ShopCardActivity.this, collectionUrl, CollectionBean.class, new NetWorkCallBack() {
                @Override
                public void callBack(Object obj) {
                    if (obj instanceof CollectionBean){
                        CollectionBean collectionBean = (CollectionBean)obj;
                        // On success the whole card reloads, which brings a new followed value and
                        // rebinds the follow button, so a second tap shows the tip instead of
                        // posting again; other codes are ignored without a message.
                        if ("0".equals(collectionBean.getCode())){
                            initData();
                        }
                    }
                }

                @Override
                public void callBackWithException(Exception ex, String message) {
                    String msg = "";
                    if (ex instanceof TimeoutError) {
                        msg = "请求超时，请重试";
                    } else if (ex instanceof ServerError) {
                        msg = "服务器错误";
                    } else {
                        msg = "连接异常";
                    }
                    Toast.makeText(ShopCardActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }, map);
        }else{
            CommonUtils.showTipDialog(ShopCardActivity.this,"提示","您已经收藏过该店铺了");
        }


    }

    /**
     * Loads the card data, fills the header and both lists, stores the ids used by the buttons,
     * and stops the refresh spinner; the loading dialog is closed in every branch.
     */
    private void initData() {
        CommonUtils.showLoadingDialog(mContext);
        String loginurl = VIPConstant.ROOT_URL + "goCards.htm";
        Map<String, String> map = new HashMap<>();
        map.put("USER_ID",userId);
        map.put("tokenid",tokenId);

        NetworkUtils.getNetWorkDataPost(mContext, loginurl, ShopCardBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof ShopCardBean) {
                    shopCardBean = (ShopCardBean) obj;
                    if ("0".equals(shopCardBean.getCode())) {
                        numsBeanList = shopCardBean.getData().getNums();
                        infoBeanList = shopCardBean.getData().getInfo();
                        postersBeanList = shopCardBean.getData().getPosters();
                        onlineShopBeanList = shopCardBean.getData().getOnlineShop();

                        // Only the first element of nums and of info is read, so a success reply
                        // needs at least one entry in each, or get(0) throws
                        // IndexOutOfBoundsException.
                        putNumTv.setText(String.valueOf(numsBeanList.get(0).getPUT_NUM()));
                        shardNumTv.setText(String.valueOf(numsBeanList.get(0).getSHARE_NUM()));
                        lookNumTv.setText(String.valueOf(numsBeanList.get(0).getLOOK_NUM()));
                        collectionTv.setText(String.valueOf(numsBeanList.get(0).getNUM()));
                        //设置头像url路径
                        String pic = infoBeanList.get(0).getPic();
                        Glide.with(mContext)
                                .load(pic)
                                .into(iconImg);
                        nameTv.setText(infoBeanList.get(0).getSHOP_NAME());
                        noticTv.setText(infoBeanList.get(0).getSHOP_NOTICE());
                        user_id = infoBeanList.get(0).getUSER_ID();
                        // followed is captured per load, so the follow button always uses the
                        // value from the latest successful response.
                        final String followed = infoBeanList.get(0).getFollowed();
                        shop_id = infoBeanList.get(0).getSHOP_ID();
                        // Each load replaces the previous listener, so the follow button has no
                        // listener until the first load succeeds.
                        collectionRbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                collectionRbtnclick(followed, shop_id);
                            }
                        });
                        // New adapters are built on every load, so a refresh replaces both lists
                        // instead of adding to them.
                        adapter = new ShopOneAdapter(postersBeanList,ShopCardActivity.this);
                        twoAdapter = new ShopTwoAdapter(onlineShopBeanList);
                        oneLv.setAdapter(adapter);
                        twoLv.setAdapter(twoAdapter);
                        CommonUtils.dismissLoadingDialog(mContext);
                    } else if ("9".equals(shopCardBean.getCode())) {
                        AppUtils.tokenExpired((Activity) mContext);
                        CommonUtils.dismissLoadingDialog(mContext);
                    }else {
                        Toast.makeText(mContext, shopCardBean.getMessage(), Toast.LENGTH_SHORT).show();
                        CommonUtils.dismissLoadingDialog(mContext);

                    }
                    // Stops the pull-to-refresh spinner whatever the reply code, once the reply
                    // has been parsed as a ShopCardBean.
                    mSwipeLayout.setRefreshing(false);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                // On a network failure both the spinner and the loading dialog are closed before
                // the error toast appears.
                mSwipeLayout.setRefreshing(false);
                CommonUtils.dismissLoadingDialog(mContext);
                String msg = "";
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }, map);
    }

    @Override
    public void onClick(android.view.View v) {
        switch (v.getId()){
            case R.id.shop_forget_back:
                onBackPressed();
                break;
            case R.id.int_rbtn:
                // Until a load succeeds there is no shop id, so the tap is ignored.
                if (shop_id != null){
                    Intent intent = new Intent();
                    intent.setClass(ShopCardActivity.this,H5AdvertisingActivity.class);
                    intent.putExtra("title","店铺信息");
                    // The page is chosen by html_id "6", and the shop id is passed under the extra
                    // name user_id.
                    intent.putExtra("html_id","6");
                    intent.putExtra("user_id",shop_id);
                    startActivity(intent);

                }
                break;
            case R.id.call_rbtn:
                // Passes the owner's USER_ID from the last load, which is still null if no load
                // has succeeded yet.
                Intent aivit = new Intent(this,ContactActivity.class);
                aivit.putExtra("user_id",user_id);
                startActivity(aivit);
                break;
        }

    }

    @Override
    public void onRefresh() {
            // Reloads with the same user id; the loading dialog is also shown during a pull.
            initData();
    }
}
