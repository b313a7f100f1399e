/*
 * Lets a merchant edit a discount promotion poster and submit it to the server. onCreate binds
 * every view, then applies the colour theme passed in the launching intent. It then either seeds
 * three placeholder goods or loads a saved poster by PT_ID, and only after that registers click
 * listeners. Each editable text or image opens another screen for a result, and onActivityResult
 * writes the returned text, goods bean or uploaded image URL back into the views and fields.
 * createPost checks that the three image URLs are set and no placeholder goods remain, then posts
 * every field and opens the finished poster screen.
 */
package com.example.administrator.wechatstorevip.activity.h5model;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.activity.spread.GoodsMangerActivity;
import com.example.administrator.wechatstorevip.activity.spread.ShopDateActivity;
import com.example.administrator.wechatstorevip.adapter.DisCountPromotionAdapter;
import com.example.administrator.wechatstorevip.bean.GoodsBean;
import com.example.administrator.wechatstorevip.bean.GoodsPostBean;
import com.example.administrator.wechatstorevip.bean.H5GoodsResultBean;
import com.example.administrator.wechatstorevip.bean.uppicturebean.GoodsResultBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.CircleImageView;
import com.example.administrator.wechatstorevip.myview.FullListView;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 折扣推广
 */

public class H5DiscountPromotionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Root scroll view; initTheme paints its background with the theme's page colour.
     */
    private ScrollView main_bg;
    private TextView toptext_center;  // 标题
    private ImageView topback;  //  上一页
    private ImageView img_erweima;  // 微信二维码
    /**
     * Bound to the view with id img_shop_header; it shows the feature image whose URL is kept in
     * SHOP_KEY_PIC, and clicks on it arrive under R.id.img_shop_header.
     */
    private ImageView img_shop_pic;  // 店铺特色图
    /**
     * Bound to the view with id SHOP_PIC; it shows the shop avatar whose URL is kept in
     * IMG_SHOP_PIC, and clicks on it arrive under R.id.SHOP_PIC.
     */
    private ImageView img_shop_header;  // 头像
    private CircleImageView SHOP_PIC;
    private Button btnAddGoods;  // 添加商品
    private EditText et_tel;  // 电话号码
    private EditText et_weixin;  // 微信号
    private TextView tv_create_post; // 生成海报
    private TextView tv_manjian;  // 满几
    private TextView tv_active_time;  // 活动时间
    /**
     * This is the editable activity time that is sent as TG_SALE_DATE. tv_active_time above is
     * only recoloured by the theme.
     */
    private TextView tv_activity_time;  // 活动时间
    private TextView tv_activity_content;  // 活动内容
    /**
     * Goods list view, backed by goodsAdapter over the goods field.
     */
    private FullListView lsitGoods;  // 商品列表

    private TextView TG_TITLE;  // 标题
    private TextView TG_SUB_TITLE;  // 副标题
    private TextView SHOP_NAME;  // 店铺名称
    private TextView SHOP_STATE;  // 特色服务
    private TextView SHOP_DETAIL;  // 店铺简介

    private View img_content_top;
    private View img_content_bottom;
    private ImageView img_line;
    private TextView tv_shop_color;
    private View img_line_color;
    private TextView tv_shop_content;
    private TextView tv_mark;
    private LinearLayout img_title_bg;
    private LinearLayout img_content_center;
    private LinearLayout img_list_bg;
    private LinearLayout img_header_bg;
    private LinearLayout tv_title_bg;
    private LinearLayout img_manjian_bg;
    private LinearLayout img_message_bg;

    /**
     * Rows shown by goodsAdapter. initData and setData fill it, and createPost reads it to build
     * the GOODS_n parameters.
     */
    private List<GoodsBean> goods; // 数据源
    private DisCountPromotionAdapter goodsAdapter;

    /**
     * These three are set from upload results in onActivityResult; setData also fills them from a
     * saved poster. createPost requires all three to be non-empty.
     */
    private String IMG_SHOP_PIC; // 店铺头像
    private String SHOP_KEY_PIC; // 特色图片
    private String SHOP_WEIXIN_PIC; // 微信二维码
    /**
     * Theme number parsed from the intent. It stays 0 until initTheme runs, it is passed to the
     * adapter and it is sent as the suffix of EP_ID.
     */
    private int theme = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_discount_promotion);
        // Layout must be set before initView, because every findViewById there reads from it.
        initView();
    }

    private void initView() {
        toptext_center = (TextView) findViewById(R.id.login_tittle);
        toptext_center.setText("折扣推广");
        topback = (ImageView) findViewById(R.id.forget_back);
        img_erweima = (ImageView) findViewById(R.id.img_erweima);
        img_shop_pic = (ImageView) findViewById(R.id.img_shop_header);
        img_shop_header = (ImageView) findViewById(R.id.SHOP_PIC);
        topback.setVisibility(View.VISIBLE);
        btnAddGoods = (Button) findViewById(R.id.btn_add_goods); // 添加商品
        tv_create_post = (TextView) findViewById(R.id.tv_create_post);
        tv_manjian = (TextView) findViewById(R.id.tv_manjian);
        tv_active_time = (TextView) findViewById(R.id.tv_active_time);
        tv_activity_time = (TextView) findViewById(R.id.tv_activity_time);
        tv_activity_content = (TextView) findViewById(R.id.tv_activity_content);
        lsitGoods = (FullListView) findViewById(R.id.GOODS_);

        TG_TITLE = (TextView) findViewById(R.id.TG_TITLE);
        TG_SUB_TITLE = (TextView) findViewById(R.id.TG_SUB_TITLE);
        SHOP_NAME = (TextView) findViewById(R.id.SHOP_NAME);
        SHOP_STATE = (TextView) findViewById(R.id.SHOP_STATE);
        SHOP_DETAIL = (TextView) findViewById(R.id.tv_shop_detail); // 店铺简介

        et_tel = (EditText) findViewById(R.id.et_tel); // 电话号码
        et_weixin = (EditText) findViewById(R.id.et_weixin);  // 微信号

        main_bg = (ScrollView) findViewById(R.id.main_bg);

        img_header_bg = (LinearLayout) findViewById(R.id.img_header_bg); // banner背景
        tv_title_bg = (LinearLayout) findViewById(R.id.tv_title_bg);  // 标题背景色
        img_manjian_bg = (LinearLayout) findViewById(R.id.img_manjian_bg);  // 满几背景
        img_title_bg = (LinearLayout) findViewById(R.id.img_title_bg);  // 背景
        img_content_center = (LinearLayout) findViewById(R.id.img_content_center);
        img_list_bg = (LinearLayout) findViewById(R.id.img_list_bg);
        img_message_bg = (LinearLayout) findViewById(R.id.img_message_bg);

        img_content_top = findViewById(R.id.img_content_top);
        img_content_bottom = findViewById(R.id.img_content_bottom);
        img_line_color = findViewById(R.id.img_line_color); // 文字下面的分割线
        tv_shop_color = (TextView) findViewById(R.id.tv_shop_color);
        tv_shop_content = (TextView) findViewById(R.id.tv_shop_content);
        tv_mark = (TextView) findViewById(R.id.tv_mark); // 双时用的直线
        img_line = (ImageView) findViewById(R.id.img_line); // 虚线

        // Order matters here. initTheme sets theme before initData hands it to the adapter, and
        // initData creates goodsAdapter before initClick registers a listener on it.
        initTheme();
        initData();

        initClick();
    }

    private void initTheme() {
        // 设置皮肤
        Intent intent = getIntent();
        String THEME = intent.getStringExtra("theme");
        // The caller must pass "theme" as a decimal integer string; parseInt throws on null or
        // non-numeric text.
        theme = Integer.parseInt(THEME);
        // Only values 1 to 4 have a case. 0 or any other number leaves the layout's own
        // backgrounds and colours unchanged.
        if(theme>=0) {
            switch (theme) {
                // Each case sets the same set of views in the same order. The numeric suffixes of
                // the drawables do not follow the case number, so for example blue uses the _02
                // banner and boxes but add_products_03.
                case 1: // 蓝色
                    img_header_bg.setBackgroundResource(R.mipmap.discount_banner_02);
                    img_title_bg.setBackgroundColor(getResources().getColor(R.color.promotion_blue));
                    img_manjian_bg.setBackgroundResource(R.mipmap.promotion_about_box_02);
                    img_list_bg.setBackgroundResource(R.mipmap.promotion_box_02);
                    img_content_center.setBackgroundResource(R.mipmap.promotion_box_02);
                    img_message_bg.setBackgroundResource(R.mipmap.promotion_box_02);
                    tv_active_time.setTextColor(getResources().getColor(R.color.promotion_blue_text));
                    tv_activity_content.setTextColor(getResources().getColor(R.color.promotion_blue_text));
                    tv_activity_time.setTextColor(getResources().getColor(R.color.promotion_blue_text));
                    tv_manjian.setTextColor(getResources().getColor(R.color.promotion_blue_text));
                    SHOP_DETAIL.setTextColor(getResources().getColor(R.color.promotion_blue_text));
                    tv_shop_color.setTextColor(getResources().getColor(R.color.main_blue_deep));
                    img_line_color.setBackgroundColor(getResources().getColor(R.color.promotion_blue_deep));
                    main_bg.setBackgroundColor(getResources().getColor(R.color.promotion_blue__bg));
                    tv_mark.setBackgroundColor(getResources().getColor(R.color.promotion_blue_deep));
                    btnAddGoods.setBackgroundResource(R.drawable.add_products_03);
                    break;
                case 2: // 粉色
                    img_header_bg.setBackgroundResource(R.mipmap.promotion_banner_01);
                    img_title_bg.setBackgroundColor(getResources().getColor(R.color.promotion_pink));
                    img_manjian_bg.setBackgroundResource(R.mipmap.promotion_about_box_01);
                    img_list_bg.setBackgroundResource(R.mipmap.promotion_box_01);
                    img_content_center.setBackgroundResource(R.mipmap.promotion_box_01);
                    img_message_bg.setBackgroundResource(R.mipmap.promotion_box_01);
                    tv_active_time.setTextColor(getResources().getColor(R.color.promotion_pink_text));
                    tv_activity_content.setTextColor(getResources().getColor(R.color.promotion_pink_text));
                    tv_activity_time.setTextColor(getResources().getColor(R.color.promotion_pink_text));
                    tv_manjian.setTextColor(getResources().getColor(R.color.promotion_pink_text));
                    SHOP_DETAIL.setTextColor(getResources().getColor(R.color.promotion_pink_text));
                    tv_shop_color.setTextColor(getResources().getColor(R.color.main_red_deep));
                    img_line_color.setBackgroundColor(getResources().getColor(R.color.promotion_pink_deep));
                    main_bg.setBackgroundColor(getResources().getColor(R.color.promotion_pink__bg));
                    tv_mark.setBackgroundColor(getResources().getColor(R.color.promotion_pink_deep));
                    btnAddGoods.setBackgroundResource(R.drawable.add_products_01);
                    break;
                case 3: // 绿色
                    img_header_bg.setBackgroundResource(R.mipmap.discount_banner_04);
                    img_title_bg.setBackgroundColor(getResources().getColor(R.color.promotion_green));
                    img_manjian_bg.setBackgroundResource(R.mipmap.promotion_about_box_04);
                    img_list_bg.setBackgroundResource(R.mipmap.promotion_box_04);
                    img_content_center.setBackgroundResource(R.mipmap.promotion_box_04);
                    img_message_bg.setBackgroundResource(R.mipmap.promotion_box_04);
                    tv_active_time.setTextColor(getResources().getColor(R.color.promotion_green_text));
                    tv_activity_content.setTextColor(getResources().getColor(R.color.promotion_green_text));
                    tv_activity_time.setTextColor(getResources().getColor(R.color.promotion_green_text));
                    tv_manjian.setTextColor(getResources().getColor(R.color.promotion_green_text));
                    SHOP_DETAIL.setTextColor(getResources().getColor(R.color.promotion_green_text));
                    tv_shop_color.setTextColor(getResources().getColor(R.color.main_green_deep));
                    img_line_color.setBackgroundColor(getResources().getColor(R.color.promotion_green_deep));
                    main_bg.setBackgroundColor(getResources().getColor(R.color.promotion_green__bg));
                    tv_mark.setBackgroundColor(getResources().getColor(R.color.promotion_green_deep));
                    btnAddGoods.setBackgroundResource(R.drawable.add_products_04);
                    break;
                case 4: // 黄色
                    img_header_bg.setBackgroundResource(R.mipmap.discount_banner_03);
                    img_title_bg.setBackgroundColor(getResources().getColor(R.color.promotion_yellow));
                    img_manjian_bg.setBackgroundResource(R.mipmap.promotion_about_box_03);
                    img_list_bg.setBackgroundResource(R.mipmap.promotion_box_03);
                    img_content_center.setBackgroundResource(R.mipmap.promotion_box_03);
                    img_message_bg.setBackgroundResource(R.mipmap.promotion_box_03);
                    tv_active_time.setTextColor(getResources().getColor(R.color.promotion_yellow_text));
                    tv_activity_content.setTextColor(getResources().getColor(R.color.promotion_yellow_text));
                    tv_activity_time.setTextColor(getResources().getColor(R.color.promotion_yellow_text));
                    tv_manjian.setTextColor(getResources().getColor(R.color.promotion_yellow_text));
                    SHOP_DETAIL.setTextColor(getResources().getColor(R.color.promotion_yellow_text));
                    tv_shop_color.setTextColor(getResources().getColor(R.color.main_yellow_deep));
                    img_line_color.setBackgroundColor(getResources().getColor(R.color.promotion_yellow_deep));
                    main_bg.setBackgroundColor(getResources().getColor(R.color.promotion_yellow__bg));
                    tv_mark.setBackgroundColor(getResources().getColor(R.color.promotion_yellow_deep));
                    btnAddGoods.setBackgroundResource(R.drawable.add_products_02);
                    break;
            }
        }
    }

    private void initData() {
        // Created fresh here and handed to the adapter, so later appends in setData go into the
        // same list the adapter was given.
        goods = new ArrayList<GoodsBean>();
        Intent intent = getIntent();
        String PT_ID = intent.getStringExtra("PT_ID");
        // No PT_ID means a new poster: three sample rows are shown instead of loading one from the
        // server.
        if(TextUtils.isEmpty(PT_ID)) {
            for (int i = 0; i < 3; i++) {
                GoodsBean bean = new GoodsBean();
                // An empty id marks a sample row, and createPost refuses to submit while any such
                // row remains.
                bean.setId("");
                bean.setLoaclImg(getResources().getDrawable(R.mipmap.promotion_goods_img_01));
                bean.setGoodsTitle("产品标题");
                bean.setGoodsContent("产品特色产品特色产品特色产品特色产品特色产品特色");
                bean.setGoodsPrice("0.0");
                bean.setGoodsLastPrice("0.0");
                bean.setGoodsChekou("9");
                goods.add(bean);
            }
            // The adapter receives theme, which is why initTheme must have run first.
            goodsAdapter = new DisCountPromotionAdapter(mContext,goods,theme);
            lsitGoods.setAdapter(goodsAdapter);
        }else{
            // The adapter starts over an empty list. setData fills it asynchronously and calls
            // notifyDataSetChanged when the response arrives.
            goodsAdapter = new DisCountPromotionAdapter(mContext,goods,theme);
            lsitGoods.setAdapter(goodsAdapter);
            setData(PT_ID);
        }
    }

    private void initClick() {

        topback.setOnClickListener(this); // 上一页
        tv_create_post.setOnClickListener(this); // 生成海报
        TG_TITLE.setOnClickListener(this);
        TG_SUB_TITLE.setOnClickListener(this);
        SHOP_NAME.setOnClickListener(this);
        SHOP_STATE.setOnClickListener(this);
        tv_activity_time.setOnClickListener(this);
        tv_activity_content.setOnClickListener(this);
        SHOP_DETAIL.setOnClickListener(this);


        img_shop_header.setOnClickListener(this);
        img_shop_pic.setOnClickListener(this);
        img_erweima.setOnClickListener(this);

        btnAddGoods.setOnClickListener(this);

        // goodsAdapter is created in initData, so this line needs initData to have run first. Row
        // edits from the adapter go to onClickListener below.
        goodsAdapter.setOnDataUpdateListener(onClickListener);

    }

    // 生成海报
    public void createPost() {
        // The three image URLs are assigned in onActivityResult from an upload result (result
        // code 400), and by setData from a saved poster.
        if(TextUtils.isEmpty(IMG_SHOP_PIC)){
            Toast.makeText(mContext,"请上传店铺头像",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(SHOP_KEY_PIC)){
            Toast.makeText(mContext,"请上传店铺特色图片",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(SHOP_WEIXIN_PIC)){
            Toast.makeText(mContext,"请上传微信二维码",Toast.LENGTH_SHORT).show();
            return;
        }
        // The token goes both into the form parameters and into the query string of the URL.
        final String tokenid = AppUtils.getTokenId(mContext);
        final String dataurl = VIPConstant.ROOT_URL + "savePosterSm.htm";
        Map<String, String> goodsList = new HashMap<String, String>();
        goodsList.put("tokenid", tokenid);

        goodsList.put("TG_TITLE",TG_TITLE.getText().toString().trim());
        goodsList.put("TG_SUB_TITLE",TG_SUB_TITLE.getText().toString().trim());
        // The banner picture is always sent empty; the banner comes from the theme's built-in
        // background.
        goodsList.put("SHOP_BANNER_PIC","");
        goodsList.put("SHOP_PIC",IMG_SHOP_PIC);
        goodsList.put("SHOP_NAME",SHOP_NAME.getText().toString().trim());
        goodsList.put("SHOP_STATE",SHOP_STATE.getText().toString().trim());
        goodsList.put("SHOP_WEIXIN_PIC",SHOP_WEIXIN_PIC);
        goodsList.put("SHOP_TEL",et_tel.getText().toString().trim());
        goodsList.put("SHOP_WEIXIN",et_weixin.getText().toString().trim());
        // EP_ID pairs a fixed template type 3 with the theme. For example, theme 2 gives "3-2",
        // and the same string is passed on to the poster screen on success.
        goodsList.put("EP_ID","3-"+theme);
        goodsList.put("SHOP_KEY",SHOP_DETAIL.getText().toString().trim());
        goodsList.put("SHOP_KEY_PIC",SHOP_KEY_PIC);
        goodsList.put("TG_SALE_DATE",tv_activity_time.getText().toString().trim());
        goodsList.put("DOC_XIANGOU",tv_activity_content.getText().toString().trim());

        // The loop index is one-based so the parameter keys run GOODS_1 to GOODS_n. For example,
        // two goods give GOODS_1 and GOODS_2, each holding one JSON-encoded
        // GoodsPostBean.GoodsBean.
        for(int i=1;i<=goods.size();i++) {
            GoodsBean good = goods.get(i-1);
            // A sample row found part-way through aborts the whole submission before any request
            // is sent or the loading dialog is shown.
            if(TextUtils.isEmpty(good.getId())){
                Toast.makeText(mContext,"请替换或删除默认商品",Toast.LENGTH_SHORT).show();
                return;
            }
            GoodsPostBean.GoodsBean goodsBean = new GoodsPostBean.GoodsBean();
            goodsBean.setGOODS_NAME(good.getGoodsTitle());
            goodsBean.setGOODS_PRICE(good.getGoodsPrice());
            goodsBean.setGOODS_DETAIL(good.getGoodsContent());
            goodsBean.setGOODS_PIC(good.getImgUrl());
            goodsBean.setGOODS_PRESENT(good.getGoodsChekou());
            goodsBean.setGOODS_SALE(good.getGoodsLastPrice());

            // A new Gson instance is created for each good. Each value is a JSON object string, so
            // the form carries nested data as plain strings.
            goodsList.put("GOODS_"+i,new Gson().toJson(goodsBean));
        }

        Log.e("request", goodsList.toString());
        CommonUtils.showLoadingDialog(mContext);

        // Response parsing into GoodsResultBean is done by NetworkUtils, and results arrive
        // through one of the two callbacks below.
        NetworkUtils.getNetWorkDataPost(mContext, dataurl + "?tokenid=" + tokenid,
                GoodsResultBean.class, new NetWorkCallBack() {

                    @Override
                    public void callBack(Object obj) {

                        if (obj instanceof GoodsResultBean) {

                            GoodsResultBean findTgDataBean = (GoodsResultBean)obj;

                            // Code "0" means the poster was saved. The server's PT_ID and the same
                            // EP_ID open the poster view, and this editor finishes so back does
                            // not return to it.
                            if ("0".equals(findTgDataBean.getCode())) {
                                Intent intent = new Intent(mContext, H5PostPromotionActivity.class);
                                intent.putExtra("PT_ID", findTgDataBean.getPT_ID());
                                intent.putExtra("EP_ID", "3-"+theme);
                                startActivity(intent);
                                finish();
                            } else if("9".equals(findTgDataBean.getCode())){
                                AppUtils.tokenExpired(H5DiscountPromotionActivity.this);
                            }else{
                                Toast.makeText(mContext, findTgDataBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // The dialog is dismissed on every callBack path, including when obj is
                        // not a GoodsResultBean.
                        CommonUtils.dismissLoadingDialog(mContext);
                    }

                    @Override
                    public void callBackWithException(Exception ex, String message) {
                        // Failures are reduced to three toasts: Volley timeout, server error, or
                        // any other exception as a connection error.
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


                }, goodsList);

    }

    /**
     * Called by the adapter when a row asks to be edited. GoodsMangerActivity is opened with
     * request code 200, and its bean comes back through onActivityResult with result 300, where
     * the adapter's updateGoods handles it.
     */
    DisCountPromotionAdapter.OnClickListener onClickListener = new DisCountPromotionAdapter.OnClickListener() {
        @Override
        public void onGoodsUpdate(int position) {
            Intent intent = new Intent(mContext, GoodsMangerActivity.class);
            startActivityForResult(intent, 200);
        }
    };

    /**
     * Loads a saved poster by PT_ID and fills every editable view, the three image fields and the
     * goods list from data.json. The request and response handling follow the same pattern as
     * createPost, with code "0" for success and "9" for an expired token.
     */
    public void setData(String PT_ID) {
        final String tokenid = AppUtils.getTokenId(mContext);
        final String dataurl = VIPConstant.ROOT_URL + "toMakeSm.htm";
        Map<String, String> params = new HashMap<String, String>();
        params.put("tokenid", tokenid);
        params.put("PT_ID", PT_ID);

        Log.e("request", params.toString());
        CommonUtils.showLoadingDialog(mContext);

        NetworkUtils.getNetWorkDataPost(mContext, dataurl + "?tokenid=" + tokenid,
                H5GoodsResultBean.class, new NetWorkCallBack() {

                    @Override
                    public void callBack(Object obj) {

                        if (obj instanceof H5GoodsResultBean) {

                            H5GoodsResultBean findTgDataBean = (H5GoodsResultBean)obj;

                            if ("0".equals(findTgDataBean.getCode())) {

                                // getData().getJson() is read again for each field; the chain
                                // needs both to be non-null on a "0" response.
                                tv_activity_time.setText(findTgDataBean.getData().getJson().getTG_SALE_DATE());
                                tv_activity_content.setText(findTgDataBean.getData().getJson().getDOC_XIANGOU());
                                TG_TITLE.setText(findTgDataBean.getData().getJson().getTG_TITLE());
                                TG_SUB_TITLE.setText(findTgDataBean.getData().getJson().getTG_SUB_TITLE());
                                SHOP_NAME.setText(findTgDataBean.getData().getJson().getSHOP_NAME());
                                SHOP_STATE.setText(findTgDataBean.getData().getJson().getSHOP_STATE());
                                // Picasso shows the placeholder until the image loads. These URLs
                                // are also stored in the image fields.
                                IMG_SHOP_PIC = findTgDataBean.getData().getJson().getSHOP_PIC();
                                Picasso.with(mContext).load(findTgDataBean.getData().getJson().getSHOP_PIC())
                                        .placeholder(R.mipmap.ic_haibao_zanwei).into(img_shop_header);
                                SHOP_DETAIL.setText(findTgDataBean.getData().getJson().getSHOP_KEY());
                                SHOP_KEY_PIC = findTgDataBean.getData().getJson().getSHOP_KEY_PIC();
                                Picasso.with(mContext).load(findTgDataBean.getData().getJson().getSHOP_KEY_PIC())
                                        .placeholder(R.mipmap.ic_haibao_zanwei).into(img_shop_pic);
                                SHOP_WEIXIN_PIC = findTgDataBean.getData().getJson().getSHOP_WEIXIN_PIC();
                                Picasso.with(mContext).load(findTgDataBean.getData().getJson().getSHOP_WEIXIN_PIC())
                                        .placeholder(R.mipmap.ic_haibao_zanwei).into(img_erweima);
                                et_tel.setText(findTgDataBean.getData().getJson().getSHOP_TEL());
                                et_weixin.setText(findTgDataBean.getData().getJson().getSHOP_WEIXIN());

                                for(H5GoodsResultBean.DataBean.JsonBean.GOODSBean goodbean:findTgDataBean.getData().getJson().getGOODS_()){
                                    GoodsBean bean = new GoodsBean();
                                    // Loaded goods get the id "1" so that createPost's empty-id
                                    // check accepts them without re-editing.
                                    bean.setId("1");
                                    bean.setImgUrl(goodbean.getGOODS_PIC());
                                    bean.setGoodsTitle(goodbean.getGOODS_NAME());
                                    bean.setGoodsContent(goodbean.getGOODS_DETAIL());
                                    bean.setGoodsPrice(goodbean.getGOODS_PRICE());
                                    bean.setGoodsLastPrice(goodbean.getGOODS_SALE());
                                    bean.setGoodsChekou(goodbean.getGOODS_PRESENT());
                                    goods.add(bean);
                                }
                                // Rows were appended to the list the adapter was built with, so
                                // this refreshes the list view to show them.
                                goodsAdapter.notifyDataSetChanged();


                            } else if("9".equals(findTgDataBean.getCode())){
                                AppUtils.tokenExpired(H5DiscountPromotionActivity.this);
                            }else{
                                Toast.makeText(mContext, findTgDataBean.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        CommonUtils.dismissLoadingDialog(mContext);
                    }

                    @Override
                    public void callBackWithException(Exception ex, String message) {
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


                }, params);
    }

    @Override
    public void onClick(View v) {
        // One shared intent for the text editor. "page" 1 is sent with each edit, and "filed" (1
        // to 7) tells which field is being edited; onActivityResult uses the same number to pick
        // the view that gets newContent.
        Intent intent = new Intent(this,H5UpdateTextActivity.class);
        intent.putExtra("page",1);
        switch (v.getId()) {

            case R.id.TG_TITLE: // 标题
                intent.putExtra("filed",1);
                intent.putExtra("eleValue",TG_TITLE.getText().toString().trim());
                startActivityForResult(intent,100);
                break;
            case R.id.TG_SUB_TITLE: // 副标题
                intent.putExtra("filed",2);
                intent.putExtra("eleValue",TG_SUB_TITLE.getText().toString().trim());
                startActivityForResult(intent,100);
                break;
            // Avatar upload uses request 200 with filed 2. A result code 400 then stores the
            // imgUrl in IMG_SHOP_PIC and loads it into img_shop_header.
            case R.id.SHOP_PIC: // 店铺头像
                Intent intent1 = new Intent(this, ShopDateActivity.class);
                intent1.putExtra("filed",2);
                startActivityForResult(intent1, 200);
                break;
            case R.id.SHOP_NAME: // 店铺名
                intent.putExtra("filed",3);
                intent.putExtra("eleValue",SHOP_NAME.getText().toString().trim());
                startActivityForResult(intent,100);
                break;
            case R.id.SHOP_STATE: // 店铺状态
                intent.putExtra("filed",4);
                intent.putExtra("eleValue",SHOP_STATE.getText().toString().trim());
                startActivityForResult(intent,100);
                break;
            case R.id.tv_activity_time: // 活动时间
                intent.putExtra("filed",6);
                intent.putExtra("eleValue",tv_activity_time.getText().toString().trim());
                startActivityForResult(intent,100);
                break;
            case R.id.tv_activity_content: // 活动内容
                intent.putExtra("filed",7);
                intent.putExtra("eleValue",tv_activity_content.getText().toString().trim());
                startActivityForResult(intent,100);
                break;
            // Adding a good shares request code 100 with text edits and the feature image.
            // onActivityResult tells them apart by result code: 300 adds the returned bean through
            // goodsAdapter.addGoods.
            case R.id.btn_add_goods:
                Intent intent2 = new Intent(this, GoodsMangerActivity.class);
                startActivityForResult(intent2, 100);
                break;
            // Feature image upload uses request 100 with filed 1. Result 400 stores the URL in
            // SHOP_KEY_PIC and shows it in img_shop_pic.
            case R.id.img_shop_header: // 特色图片
                Intent intent3 = new Intent(this,ShopDateActivity.class);
                intent3.putExtra("filed",1);
                startActivityForResult(intent3,100);
                break;
            case R.id.tv_shop_detail: // 店铺简介
                intent.putExtra("filed",5);
                intent.putExtra("eleValue",SHOP_DETAIL.getText().toString().trim());
                startActivityForResult(intent,100);
                break;
            // QR code upload is the only request using code 300. Result 400 stores the URL in
            // SHOP_WEIXIN_PIC and shows it in img_erweima.
            case R.id.img_erweima: // 微信二维码
                Intent intent4 = new Intent(this,ShopDateActivity.class);
                intent4.putExtra("filed",3);
                startActivityForResult(intent4, 300);
                break;
            case R.id.tv_create_post: // 生成海报
                createPost();
                break;

            case R.id.forget_back:
                finish();
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dispatched on both codes, because request codes are shared. For example,
        // request 100 with result 200 is a text edit, with result 300 a new good, and with result
        // 400 the feature image.
        if (requestCode == 100 && resultCode == 200){
            // A missing "filed" extra yields -1, which matches no branch and leaves every view
            // unchanged.
            if (data.getIntExtra("filed", -1) == 1){
                TG_TITLE.setText(data.getStringExtra("newContent"));
            }else if (data.getIntExtra("filed", -1) == 2){
                TG_SUB_TITLE.setText(data.getStringExtra("newContent"));
            }else if (data.getIntExtra("filed", -1) == 3){
                SHOP_NAME.setText(data.getStringExtra("newContent"));
            }else if (data.getIntExtra("filed", -1) == 4){
                SHOP_STATE.setText(data.getStringExtra("newContent"));
            }else if (data.getIntExtra("filed", -1) == 5){
                SHOP_DETAIL.setText(data.getStringExtra("newContent"));
            }else if (data.getIntExtra("filed", -1) == 6){
                tv_activity_time.setText(data.getStringExtra("newContent"));
            }else if (data.getIntExtra("filed", -1) == 7){
                tv_activity_content.setText(data.getStringExtra("newContent"));
            }
        }else if(resultCode == 300){
            if(requestCode == 100){
                GoodsBean bean = (GoodsBean) data.getSerializableExtra("goodsBean");
                goodsAdapter.addGoods(bean);
            }else if(requestCode == 200){
                GoodsBean bean = (GoodsBean) data.getSerializableExtra("goodsBean");
                goodsAdapter.updateGoods(bean);
            }
        }else if(resultCode == 400){
            if(requestCode == 100){// 特色图片
                SHOP_KEY_PIC = data.getStringExtra("imgUrl");
                Picasso.with(mContext).load(data.getStringExtra("imgUrl")).placeholder(R.mipmap.ic_haibao_zanwei).into(img_shop_pic);
            }else if(requestCode == 200){ // 店铺头像
                IMG_SHOP_PIC = data.getStringExtra("imgUrl");
                Picasso.with(mContext).load(data.getStringExtra("imgUrl")).placeholder(R.mipmap.ic_haibao_zanwei).into(img_shop_header);
            }else if(requestCode == 300){ // 微信二维码
                SHOP_WEIXIN_PIC = data.getStringExtra("imgUrl");
                Picasso.with(mContext).load(data.getStringExtra("imgUrl")).placeholder(R.mipmap.ic_haibao_zanwei).into(img_erweima);
            }
        }
    }

}
