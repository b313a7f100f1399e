/*
 * Lets a merchant fill in and save a full-reduction promotion poster. initView binds the views,
 * then initTheme styles them from the "theme" extra, initData either seeds placeholder goods or
 * loads a saved poster through setData, and initClick wires the listeners. Tapping a text or
 * picture opens an editor screen with a request code, and onActivityResult routes the reply back
 * into a view or field, telling replies apart by the pair of request and result code. createPost
 * later checks the three picture URL fields and the goods list, posts them with the texts to
 * savePosterSm.htm, and on success opens H5PostPromotionActivity with the returned PT_ID.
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
import com.example.administrator.wechatstorevip.adapter.ReductionPromotionAdapter;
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
 * Registered as the click listener for every tappable view in initClick, so all taps arrive in
 * onClick and are dispatched there by view id.
 */
public class H5FullReductionPromotionActivity extends BaseActivity implements View.OnClickListener {

    private ScrollView main_bg;
    private ImageView topback;
    private ImageView img_erweima;
    private ImageView img_shop_header;
    private ImageView img_shop_pic;
    private TextView toptext_center;
    private Button btnAddGoods;
    private TextView tv_create_post;
    private TextView tv_manjian;
    private TextView tv_active_time;
    private TextView tv_activity_time;
    private TextView tv_activity_content;
    private FullListView lsitGoods;
    private TextView TG_TITLE;
    private TextView TG_SUB_TITLE;
    private CircleImageView SHOP_PIC;
    private TextView SHOP_NAME;
    private TextView SHOP_STATE;
    private TextView SHOP_DETAIL;
    private EditText et_tel;
    private EditText et_weixin;

    private LinearLayout tv_title_bg;
    private LinearLayout img_list_bg;
    private LinearLayout img_header_bg;
    private LinearLayout img_title_bg;
    private LinearLayout img_manjian_bg;
    private LinearLayout img_content_center;
    private ReductionPromotionAdapter goodsAdapter;
    /**
     * The same list object is given to the adapter, so setData can append to it and call
     * notifyDataSetChanged instead of building a new adapter, and createPost reads the goods from
     * it.
     */
    private List<GoodsBean> goods;
    private LinearLayout img_message_bg;
    private View img_content_top;
    private View img_content_bottom;
    private View img_line_color;
    /**
     * Parsed from the "theme" extra in initTheme; 1 to 4 select a colour set, and the value is
     * also passed to the adapter and sent as the suffix of EP_ID.
     */
    private int theme = 0;
    private TextView tv_shop_color;
    private TextView tv_shop_content;
    private TextView tv_mark;
    private ImageView img_line;
    /**
     * These three picture URLs are filled by a ShopDateActivity reply or by setData from a saved
     * poster; until then they are null, which TextUtils.isEmpty in createPost treats as not
     * uploaded.
     */
    private String IMG_SHOP_PIC;
    private String SHOP_WEIXIN_PIC;
    private String SHOP_KEY_PIC;
    private Button btn_add_goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_full_reduction_promotion);
        // Everything else, including theming, data loading and listeners, is started from initView
        // once the layout is set.
        initView();
    }
    private void initView(){
        toptext_center = (TextView) findViewById(R.id.login_tittle);
        toptext_center.setText("满减推广");
        topback = (ImageView) findViewById(R.id.forget_back);
        img_erweima = (ImageView) findViewById(R.id.img_erweima);
        // Each of these two fields is bound to the view whose id matches the other field's name:
        // img_shop_pic holds R.id.img_shop_header and img_shop_header holds R.id.SHOP_PIC. onClick
        // switches on the ids while onActivityResult writes to the fields, so keep both in step
        // when changing either.
        img_shop_pic = (ImageView) findViewById(R.id.img_shop_header);
        img_shop_header = (ImageView) findViewById(R.id.SHOP_PIC);
        topback.setVisibility(View.VISIBLE);



        btnAddGoods = (Button) findViewById(R.id.btn_add_goods);
        tv_create_post= (TextView) findViewById(R.id.tv_create_post);
        tv_manjian= (TextView) findViewById(R.id.tv_manjian);
        tv_active_time= (TextView) findViewById(R.id.tv_active_time);
        tv_activity_time= (TextView) findViewById(R.id.tv_activity_time);
        tv_activity_content= (TextView) findViewById(R.id.tv_activity_content);
        lsitGoods = (FullListView) findViewById(R.id.GOODS_);
        TG_TITLE= (TextView) findViewById(R.id.TG_TITLE);
        TG_SUB_TITLE= (TextView) findViewById(R.id.TG_SUB_TITLE);
        SHOP_NAME= (TextView) findViewById(R.id.SHOP_NAME);
        SHOP_STATE= (TextView) findViewById(R.id.SHOP_STATE);
        SHOP_DETAIL= (TextView) findViewById(R.id.tv_shop_detail);
        et_tel= (EditText) findViewById(R.id.et_tel);
        et_weixin= (EditText) findViewById(R.id.et_weixin);


        main_bg = (ScrollView) findViewById(R.id.main_bg);
        img_header_bg = (LinearLayout) findViewById(R.id.img_header_bg);
        tv_title_bg = (LinearLayout) findViewById(R.id.tv_title_bg);
        img_manjian_bg = (LinearLayout) findViewById(R.id.img_manjian_bg);
        img_title_bg = (LinearLayout) findViewById(R.id.img_title_bg);
        img_content_center = (LinearLayout) findViewById(R.id.img_content_center);
        img_list_bg = (LinearLayout) findViewById(R.id.img_list_bg);
        img_message_bg = (LinearLayout) findViewById(R.id.img_message_bg);
        img_content_top = findViewById(R.id.img_content_top);
        img_content_bottom = findViewById(R.id.img_content_bottom);
        img_line_color = findViewById(R.id.img_line_color);
        tv_shop_color= (TextView) findViewById(R.id.tv_shop_color);
        tv_shop_content= (TextView) findViewById(R.id.tv_shop_content);
        tv_mark= (TextView) findViewById(R.id.tv_mark);
        img_line= (ImageView) findViewById(R.id.img_line);


        // The order matters: initTheme sets theme before initData passes it to the adapter, and
        // initData creates goodsAdapter before initClick registers a listener on it. Swapping them
        // would give the adapter theme 0 or make initClick use a null adapter.
        initTheme();
        initData();
        initClick();

    }

    /**
     * Restyles backgrounds, text colours and the add-goods button for one colour set. Only 1 to 4
     * have a case, so 0, any other positive value and negatives all match nothing and keep the
     * layout's own styling.
     */
    private void initTheme() {
        String value = getIntent().getStringExtra("theme");
        // The extra must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException on null or any other text, which would abort onCreate.
        theme = Integer.parseInt(value);
        if (theme >= 0) {
            switch (theme) {
                // Image and button resources are not numbered like the theme: theme 1 uses the _04
                // images and add_products_04, theme 2 the _02 images with add_products_03, theme 3
                // the _03 images with add_products_02, and theme 4 the _01 images with
                // add_products_01.
                case 1:
                    img_header_bg.setBackgroundResource(R.mipmap.promotion_banner_04);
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
                case 2:
                    img_header_bg.setBackgroundResource(R.mipmap.promotion_banner_02);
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
                case 3:
                    img_header_bg.setBackgroundResource(R.mipmap.promotion_banner_03);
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
                case 4:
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

            }
        }
    }


    /**
     * Without a PT_ID the page starts from three placeholder goods; with one it starts with an
     * empty list that setData fills from the server.
     */
    private void initData() {
        goods = new ArrayList<>();
        String id = getIntent().getStringExtra("PT_ID");
        if (TextUtils.isEmpty(id)){
            for (int i = 0; i < 3; i++) {
                GoodsBean bean = new GoodsBean();
                // An empty id marks a placeholder good; createPost refuses to post while any of
                // them is still in the list.
                bean.setId("");
                bean.setLoaclImg(getResources().getDrawable(R.mipmap.promotion_goods_img_01));
                bean.setGoodsTitle("产品名称");
                bean.setGoodsContent("产品特色产品特色产品特色产品特色产品特色产品特色");
                bean.setGoodsPrice("0.0");
                goods.add(bean);
            }
            goodsAdapter = new ReductionPromotionAdapter(mContext, goods,theme);
            lsitGoods.setAdapter(goodsAdapter);
        }else{
            // The adapter is attached before the request is sent, so setData only has to add into
            // the shared list and notify it.
            goodsAdapter = new ReductionPromotionAdapter(mContext, goods,theme);
            lsitGoods.setAdapter(goodsAdapter);
            // The request runs asynchronously, so the views stay empty until its callback fills
            // them.
            setData(id);
        }
    }

    /**
     * Validates, builds a flat map of string fields and posts it. Each good becomes its own field
     * holding a JSON object, named from one upwards: with two goods the map gets GOODS_1 and
     * GOODS_2. A failed check shows a toast and returns before the loading dialog opens, so
     * nothing is left to dismiss.
     */
    public void createPost() {

        // The three uploaded pictures are checked in this fixed order, and only the first missing
        // one is reported. These fields are set in onActivityResult, and setData also fills them
        // from a saved poster.
        if (TextUtils.isEmpty(IMG_SHOP_PIC)){
            Toast.makeText(mContext,"请上传店铺头像",Toast.LENGTH_SHORT).show();
            return;
        }else if (TextUtils.isEmpty(SHOP_KEY_PIC)){
            Toast.makeText(mContext,"请上传店铺特色图片",Toast.LENGTH_SHORT).show();
            return;
        }else if (TextUtils.isEmpty(SHOP_WEIXIN_PIC)){
            Toast.makeText(mContext,"请上传微信二维码",Toast.LENGTH_SHORT).show();
            return;
        }
        // The token is sent both as a form field and, below, as a query parameter on the URL.
        String tokenid = AppUtils.getTokenId(mContext);
        String dataurl = VIPConstant.ROOT_URL + "savePosterSm.htm";
        Map<String, String> goodsList = new HashMap<>();
        goodsList.put("tokenid", tokenid);
        goodsList.put("TG_TITLE",TG_TITLE.getText().toString().trim() );
        goodsList.put("TG_SUB_TITLE",TG_SUB_TITLE.getText().toString().trim() );
        // No banner picture is collected on this screen, so the field is always sent empty.
        goodsList.put("SHOP_BANNER_PIC","" );
        goodsList.put("SHOP_PIC",IMG_SHOP_PIC );
        goodsList.put("SHOP_NAME",SHOP_NAME.getText().toString().trim());
        goodsList.put("SHOP_STATE",SHOP_STATE.getText().toString().trim());
        goodsList.put("SHOP_WEIXIN_PIC",SHOP_WEIXIN_PIC);
        goodsList.put("SHOP_TEL",et_tel.getText().toString().trim() );
        goodsList.put("SHOP_WEIXIN",et_weixin.getText().toString().trim());
        // EP_ID joins the fixed prefix 4 with the theme, for example theme 3 gives "4-3"; the same
        // string is passed on to H5PostPromotionActivity on success.
        goodsList.put("EP_ID","4-" +theme);
        goodsList.put("SHOP_KEY",SHOP_DETAIL.getText().toString().trim());
        goodsList.put("SHOP_KEY_PIC",SHOP_KEY_PIC );
        goodsList.put("TG_SALE_DATE",tv_activity_time.getText().toString().trim());
        goodsList.put("PT_ACTIVE",tv_activity_content.getText().toString().trim());
        // i runs from 1 so the field names are one-based while the list is read at index i-1.
        for (int i = 1; i <= goods.size() ; i++) {
            GoodsBean good = goods.get(i-1);
            // placeholder goods have an empty id and must be replaced first
            if (TextUtils.isEmpty(good.getId())){
                Toast.makeText(mContext,"请替换或删除默认商品",Toast.LENGTH_SHORT).show();
                return;
            }
            GoodsPostBean.GoodsBean goodsList1 = new GoodsPostBean.GoodsBean();

            // Only name, price, detail and image URL are copied; the id and the local drawable
            // stay on the client.
            goodsList1.setGOODS_NAME(good.getGoodsTitle());
            goodsList1.setGOODS_PRICE(good.getGoodsPrice());
            goodsList1.setGOODS_DETAIL(good.getGoodsContent());
            goodsList1.setGOODS_PIC(good.getImgUrl());
            // A fresh Gson serialises the bean, so the bean's field names become the JSON keys
            // inside each GOODS_ value.
            goodsList.put("GOODS_" + i,new Gson().toJson(goodsList1));
        }

        CommonUtils.showLoadingDialog(mContext);
        // A copy without tokenid is logged, so the token stays out of the log while the original
        // map still carries it.
        Map<String, String> logParams = new HashMap<>(goodsList);
        logParams.remove("tokenid");
        Log.e("request",logParams.toString());
        NetworkUtils.getNetWorkDataPost(mContext, dataurl + "?tokenid=" + tokenid, GoodsResultBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof GoodsResultBean) {
                    GoodsResultBean findTgDataBean = (GoodsResultBean) obj;
                    // Code "0" is success: the new PT_ID and the EP_ID go to the preview screen,
                    // and finish removes this editor so Back does not return to it.
                    if ("0".equals(findTgDataBean.getCode())) {
                        Intent intent = new Intent(mContext, H5PostPromotionActivity.class);
                        intent.putExtra("PT_ID", findTgDataBean.getPT_ID());
                        intent.putExtra("EP_ID", "4-" +theme);
                        startActivity(intent);
                        finish();
                    } else if ("9".equals(findTgDataBean.getCode())) {
                        AppUtils.tokenExpired(H5FullReductionPromotionActivity.this);
                    } else {
                        Toast.makeText(mContext, findTgDataBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs after every branch, including a response that is not a GoodsResultBean, so
                // the dialog opened before the request is always closed here.
                CommonUtils.dismissLoadingDialog(mContext);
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
        }, goodsList);
    }
    /**
     * Loads a saved poster by PT_ID from toMakeSm.htm and copies its texts, its three picture URLs
     * and its goods into the views and fields, so createPost can send it again without new
     * uploads. Loaded goods are appended to goods, which initData left empty for this case.
     */
    public void setData(String id) {
        String tokenid = AppUtils.getTokenId(mContext);
        String dataurl = VIPConstant.ROOT_URL + "toMakeSm.htm";
        Map<String, String> params = new HashMap<>();
        params.put("tokenid", tokenid);
        params.put("PT_ID", id);
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("tokenid");
        Log.e("request",logParams.toString());
        CommonUtils.showLoadingDialog(mContext);
        NetworkUtils.getNetWorkDataPost(mContext, dataurl + "?tokenid=" + tokenid, H5GoodsResultBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof H5GoodsResultBean) {
                    H5GoodsResultBean findTgDataBean = (H5GoodsResultBean) obj;
                    // Only code "0" touches the views; "9" and other codes are handled as in
                    // createPost.
                    if ("0".equals(findTgDataBean.getCode())) {
                        tv_activity_time.setText(findTgDataBean.getData().getJson().getTG_SALE_DATE());
                        tv_activity_content.setText(findTgDataBean.getData().getJson().getPT_ACTIVE());

                        TG_TITLE.setText(findTgDataBean.getData().getJson().getTG_TITLE());
                        TG_SUB_TITLE.setText(findTgDataBean.getData().getJson().getTG_SUB_TITLE());
                        SHOP_NAME.setText(findTgDataBean.getData().getJson().getSHOP_NAME());
                        SHOP_STATE.setText(findTgDataBean.getData().getJson().getSHOP_STATE());
                        // Each URL is stored in its field as well as shown by Picasso, because
                        // createPost checks the field and not the image view; the placeholder
                        // shows until the download finishes.
                        IMG_SHOP_PIC = findTgDataBean.getData().getJson().getSHOP_PIC();
                        Picasso.with(mContext).load(findTgDataBean.getData().getJson().getSHOP_PIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(img_shop_header);
                        SHOP_DETAIL.setText(findTgDataBean.getData().getJson().getSHOP_KEY());
                        SHOP_KEY_PIC = findTgDataBean.getData().getJson().getSHOP_KEY_PIC();
                        Picasso.with(mContext).load(findTgDataBean.getData().getJson().getSHOP_KEY_PIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(img_shop_pic);
                        SHOP_WEIXIN_PIC = findTgDataBean.getData().getJson().getSHOP_WEIXIN_PIC();
                        Picasso.with(mContext).load(findTgDataBean.getData().getJson().getSHOP_WEIXIN_PIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(img_erweima);
                        et_tel.setText(findTgDataBean.getData().getJson().getSHOP_TEL());
                        et_weixin.setText(findTgDataBean.getData().getJson().getSHOP_WEIXIN());
                        // Each server good is converted to a GoodsBean carrying its picture URL
                        // rather than a local drawable.
                        for (H5GoodsResultBean.DataBean.JsonBean.GOODSBean goodbean : findTgDataBean.getData().getJson().getGOODS_()) {
                            GoodsBean bean = new GoodsBean();
                            // Any non-empty id works here; it only has to pass the placeholder
                            // check in createPost.
                            bean.setId("1");
                            bean.setImgUrl(goodbean.getGOODS_PIC());
                            bean.setGoodsTitle(goodbean.getGOODS_NAME());
                            bean.setGoodsContent(goodbean.getGOODS_DETAIL());
                            bean.setGoodsPrice(goodbean.getGOODS_PRICE());
                            goods.add(bean);
                        }
                        // The adapter holds the same list, so notifying it is enough to show the
                        // appended goods.
                        goodsAdapter.notifyDataSetChanged();
                    } else if ("9".equals(findTgDataBean.getCode())) {
                        AppUtils.tokenExpired(H5FullReductionPromotionActivity.this);
                    } else {
                        Toast.makeText(mContext, findTgDataBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                CommonUtils.dismissLoadingDialog(mContext);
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

    /**
     * et_tel and et_weixin are edited in place and read directly by createPost, so they get no
     * listener.
     */
    private void initClick() {
        topback.setOnClickListener(this);
        tv_create_post.setOnClickListener(this);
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

        // goodsAdapter must already exist at this point, which the call order in initView ensures.
        goodsAdapter.setOnDataUpdateListener(onClickListener);
    }
    /**
     * Opens the goods picker with request 200; its reply with result code 300 goes to
     * goodsAdapter.updateGoods in onActivityResult.
     */
    ReductionPromotionAdapter.OnClickListener onClickListener = new ReductionPromotionAdapter.OnClickListener() {
        @Override
        public void onGoodsUpdate(int position) {
            Intent intent = new Intent(mContext,GoodsMangerActivity.class);
            startActivityForResult(intent,200);
        }
    };
    @Override
    public void onClick(View view) {
        // Built for the text editor on every click with page 1; cases that open another screen
        // make their own intent instead. The "filed" number names the text being edited and comes
        // back in the reply: 1 title, 2 subtitle, 3 shop name, 4 shop state, 5 shop detail, 6
        // activity time, 7 activity content.
        Intent intent = new Intent(this,H5UpdateTextActivity.class);
        intent.putExtra("page",1);
        switch (view.getId()){
            case R.id.TG_TITLE:
                intent.putExtra("filed",1);
                intent.putExtra("eleValue",TG_TITLE.getText().toString().trim());
                startActivityForResult(intent,100);
                break;
            case R.id.TG_SUB_TITLE:
                intent.putExtra("filed",2);
                intent.putExtra("eleValue",TG_SUB_TITLE.getText().toString().trim());
                startActivityForResult(intent,100);
                break;
            // R.id.SHOP_PIC is the view held in img_shop_header; picker field 2 with request 200,
            // whose picture reply sets IMG_SHOP_PIC.
            case R.id.SHOP_PIC:
                Intent intent2 = new Intent(this,ShopDateActivity.class);
                intent2.putExtra("filed",2);
                startActivityForResult(intent2,200);
                break;
            case R.id.SHOP_NAME:
                intent.putExtra("filed",3);
                intent.putExtra("eleValue",SHOP_NAME.getText().toString().trim());
                startActivityForResult(intent,100);
                break;
            case R.id.SHOP_STATE:
                intent.putExtra("filed",4);
                intent.putExtra("eleValue",SHOP_STATE.getText().toString().trim());
                startActivityForResult(intent,100);
                break;
            case R.id.tv_activity_time:
                intent.putExtra("filed",6);
                intent.putExtra("eleValue",tv_activity_time.getText().toString().trim());
                startActivityForResult(intent,100);
                break;
            case R.id.tv_activity_content:
                intent.putExtra("filed",7);
                intent.putExtra("eleValue",tv_activity_content.getText().toString().trim());
                startActivityForResult(intent,100);
                break;
            // Request 100 is shared with the text edits and the key picture; the reply's result
            // code 300 is what marks it as a new good to append.
            case R.id.btn_add_goods:
                Intent intent3 = new Intent(this,GoodsMangerActivity.class);
                startActivityForResult(intent3,100);
                break;
            // R.id.img_shop_header is the view held in img_shop_pic; picker field 1 with request
            // 100, whose picture reply sets SHOP_KEY_PIC.
            case R.id.img_shop_header:
                Intent intent1 = new Intent(this,ShopDateActivity.class);
                intent1.putExtra("filed", 1);
                startActivityForResult(intent1, 100);
                break;
            case R.id.tv_shop_detail:
                intent.putExtra("filed",5);
                intent.putExtra("eleValue",SHOP_DETAIL.getText().toString().trim());
                startActivityForResult(intent,100);
                break;
            // Field 3 with request 300 for the picture shown in img_erweima, stored as
            // SHOP_WEIXIN_PIC.
            case R.id.img_erweima:
                Intent intent4 = new Intent(this,ShopDateActivity.class);
                intent4.putExtra("filed",3);
                startActivityForResult(intent4,300);
                break;
            case R.id.tv_create_post:
                createPost();
                break;
            case R.id.forget_back:
                finish();
                break;
        }
    }

    /**
     * Replies are told apart by result code first: 200 is edited text, 300 a good, 400 an uploaded
     * picture URL; the request code then picks the target. A cancelled screen returns 0, which
     * matches no branch, so data, which may then be null, is never read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode ==100 && resultCode == 200){
            // The field number sent with the edit comes back here; -1 when absent, which matches
            // no branch and leaves every view unchanged.
            if (data.getIntExtra("filed",-1) == 1){
                TG_TITLE.setText(data.getStringExtra("newContent"));
            }else if (data.getIntExtra("filed",-1) == 2){
                TG_SUB_TITLE.setText(data.getStringExtra("newContent"));
            }else if (data.getIntExtra("filed",-1) == 3){
                SHOP_NAME.setText(data.getStringExtra("newContent"));
            }else if (data.getIntExtra("filed",-1) == 4){
                SHOP_STATE.setText(data.getStringExtra("newContent"));
            }else if (data.getIntExtra("filed",-1) == 5){
                SHOP_DETAIL.setText(data.getStringExtra("newContent"));
            }else if (data.getIntExtra("filed",-1) == 6){
                tv_activity_time.setText(data.getStringExtra("newContent"));
            }else if (data.getIntExtra("filed",-1) == 7){
                tv_activity_content.setText(data.getStringExtra("newContent"));
            }
        }else if (resultCode ==300){
            if (requestCode ==100){
                // Request 100 came from the add-goods button, so the returned good is added to the
                // adapter.
                GoodsBean bean = (GoodsBean) data.getSerializableExtra("goodsBean");
                goodsAdapter.addGoods(bean);
            }else if (requestCode ==200){
                // Request 200 came from the adapter's update listener, so the returned good is
                // passed to updateGoods.
                GoodsBean bean = (GoodsBean) data.getSerializableExtra("goodsBean");
                goodsAdapter.updateGoods(bean);
            }
        }else if (resultCode ==400){
            if (requestCode ==100){
                // Request 100 with a picture reply is the shop key picture; the URL is stored for
                // createPost and shown with a placeholder.
                SHOP_KEY_PIC = data.getStringExtra("imgUrl");
                Picasso.with(mContext).load(data.getStringExtra("imgUrl")).placeholder(R.mipmap.ic_haibao_zanwei).into(img_shop_pic);
            }else  if (requestCode ==200){
                // Request 200 is the shop picture, kept in IMG_SHOP_PIC and shown in the SHOP_PIC
                // view.
                IMG_SHOP_PIC = data.getStringExtra("imgUrl");
                Picasso.with(mContext).load(data.getStringExtra("imgUrl")).placeholder(R.mipmap.ic_haibao_zanwei).into(img_shop_header);
            }else  if (requestCode ==300){
                // Request 300 is the picture shown in img_erweima, kept in SHOP_WEIXIN_PIC.
                SHOP_WEIXIN_PIC = data.getStringExtra("imgUrl");
                Picasso.with(mContext).load(data.getStringExtra("imgUrl")).placeholder(R.mipmap.ic_haibao_zanwei).into(img_erweima);
            }
        }

    }

}
