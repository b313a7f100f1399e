/*
 * Builds an editable single-product promotion poster screen and submits it to the server to
 * generate a poster. onCreate binds the views and applies a visual theme taken from the launching
 * intent's "theme" extra. It then fills the page with built-in placeholder content or, when a
 * "PT_ID" extra is present, with a saved poster fetched from toMakeSm.htm. Each tappable element
 * launches an editor or upload activity with a request code, and onActivityResult writes the
 * returned text, product or image URL back into the views and into the shared fields goods,
 * goodsBean, IMG_SHOP_PIC1 and SHOP_WEIXIN_PIC. createPost reads those fields and views, posts
 * them to savePosterSm.htm and, on success, opens H5PostPromotionActivity with the new poster id.
 */
package com.example.administrator.wechatstorevip.activity.h5model;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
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
import com.example.administrator.wechatstorevip.adapter.SingleGoodsAdapter;
import com.example.administrator.wechatstorevip.bean.GoodsBean;
import com.example.administrator.wechatstorevip.bean.GoodsPostBean;
import com.example.administrator.wechatstorevip.bean.H5GoodsResultBean;
import com.example.administrator.wechatstorevip.bean.SingleGoodsBean;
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
 * Acts as the single click handler for every top-level view registered in initClick, branching on
 * view id in onClick; clicks inside goods rows arrive separately through the adapter callback held
 * in onClickListener.
 */
public class H5SingleProductPromotionActivity extends BaseActivity implements View.OnClickListener{

    private ImageView topback;
    private TextView toptext_center;
    private TextView tv_create_post,tv_goods_price;
    private TextView TG_TITLE, TG_SUB_TITLE;
    private TextView SHOP_NAME, SHOP_STATE;
    private CircleImageView SHOP_PIC;
    private TextView SHOP_DETAIL;
    private Button btnAddGoods;
    private FullListView lsitGoods;
    /**
     * Theme number parsed from the intent in initTheme. It picks the backgrounds, is passed to
     * SingleGoodsAdapter and becomes the suffix of EP_ID, e.g. theme 3 gives "2-3".
     */
    private int theme = 0;
    private LinearLayout img_header_bg;
    private LinearLayout img_title_bg;
    private LinearLayout img_list_bg,img_content_center;
    private TextView tv_update;
    private View img_content_top,img_content_bottom,img_line_color;
    private ScrollView main_bg;
    private TextView tv_shop_color,tv_shop_content,tv_mark;
    private TextView tv_theme1,tv_theme2,tv_theme3,tv_theme5;
    private EditText tv_theme6,tv_theme4;
    private LinearLayout img_message_bg;
    private ImageView img_erweima,img_shop_pic,img_shop_header,img_line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_product_promotion);
        // initView must run after setContentView because every findViewById in it needs the
        // inflated layout.
        initView();
    }

    private void initView() {
        toptext_center = (TextView) findViewById(R.id.login_tittle);
        toptext_center.setText("单品推广");
        topback = (ImageView) findViewById(R.id.forget_back);
        topback.setVisibility(View.VISIBLE);

        img_erweima = (ImageView) findViewById(R.id.img_erweima);//二维码图片
        // The field img_shop_pic shows the product image but is bound to R.id.img_shop_header,
        // while img_shop_header is bound to R.id.SHOP_PIC and shows the shop avatar; clicks on the
        // avatar therefore reach onClick as case R.id.SHOP_PIC.
        img_shop_pic = (ImageView) findViewById(R.id.img_shop_header);//商品图片
        img_shop_header = (ImageView) findViewById(R.id.SHOP_PIC); //头像
        topback.setVisibility(View.VISIBLE);
        btnAddGoods = (Button) findViewById(R.id.btn_add_goods);
        tv_create_post = (TextView) findViewById(R.id.tv_create_post);
        lsitGoods = (FullListView) findViewById(R.id.GOODS_);
        TG_TITLE = (TextView) findViewById(R.id.TG_TITLE);
        TG_SUB_TITLE = (TextView) findViewById(R.id.TG_SUB_TITLE);
        SHOP_NAME = (TextView) findViewById(R.id.SHOP_NAME);
        SHOP_STATE = (TextView) findViewById(R.id.SHOP_STATE);
        SHOP_DETAIL = (TextView) findViewById(R.id.tv_shop_detail);
        tv_update = (TextView) findViewById(R.id.tv_update);
        tv_update = (TextView) findViewById(R.id.tv_update);
        tv_goods_price  = (TextView) findViewById(R.id.tv_goods_price);

        main_bg = (ScrollView) findViewById(R.id.main_bg);
        img_header_bg = (LinearLayout) findViewById(R.id.img_header_bg);
        img_title_bg = (LinearLayout) findViewById(R.id.img_title_bg);
        img_content_center = (LinearLayout) findViewById(R.id.img_content_center);
        img_message_bg = (LinearLayout) findViewById(R.id.img_message_bg);
        img_list_bg = (LinearLayout) findViewById(R.id.img_list_bg);
        img_content_top = findViewById(R.id.img_content_top);
        img_content_bottom = findViewById(R.id.img_content_bottom);
        img_line_color = findViewById(R.id.img_line_color);
        tv_shop_color = (TextView) findViewById(R.id.tv_shop_color);
        tv_shop_content = (TextView) findViewById(R.id.tv_shop_content);
        tv_mark = (TextView) findViewById(R.id.tv_mark);
        tv_theme1 = (TextView) findViewById(R.id.tv_theme1);
        tv_theme2 = (TextView) findViewById(R.id.tv_theme2);
        tv_theme3 = (TextView) findViewById(R.id.tv_theme3);
        tv_theme5 = (TextView) findViewById(R.id.tv_theme5);
        tv_theme4 = (EditText) findViewById(R.id.tv_theme4);
        tv_theme6 = (EditText) findViewById(R.id.tv_theme6);
        img_line = (ImageView) findViewById(R.id.img_line);


        // Order matters here: initTheme sets theme before initData passes it to the adapter, and
        // initData creates goodsAdapter before initClick registers a listener on it. Swapping them
        // would give the adapter theme 0 or dereference a null adapter.
        initTheme();
        initData();
        initClick();
    }

    /**
     * NewApi is suppressed for View.setBackground, used in case 1, which the platform added in API
     * level 16.
     */
    @SuppressLint("NewApi")
    private void initTheme() {
        String value = getIntent().getStringExtra("theme");
        // The "theme" extra must be a numeric string; Integer.parseInt throws
        // NumberFormatException for null or non-digit text, which would end onCreate.
        theme = Integer.parseInt(value);
        // Negative values, and any value without a case including 0, leave the layout's default
        // backgrounds untouched.
        if (theme >= 0) {
            switch (theme) {
                case 2:
                    img_header_bg.setBackgroundResource(R.mipmap.single_banner_03);
                    img_title_bg.setBackgroundResource(R.mipmap.single_about_bg_header_03);
                    img_content_center.setBackgroundResource(R.mipmap.single_about_bg_header_03);
                    img_message_bg.setBackgroundResource(R.mipmap.single_about_bg_header_03);
                    img_list_bg.setBackgroundResource(R.mipmap.single_about_bg_header_03);
                    break;
                case 1:
                    // Only theme 1 replaces the scroll view's background. It decodes single_bg_02
                    // into a BitmapDrawable repeated on both axes, so a small image fills the
                    // whole scrolling page.
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.single_bg_02);
                    BitmapDrawable  dr = new BitmapDrawable(bitmap);
                    dr.setTileModeXY(Shader.TileMode.REPEAT,Shader.TileMode.REPEAT);
                    dr.setDither(true);  //平铺背景并开启抖动
                    main_bg.setBackground(dr);

                    img_header_bg.setBackgroundResource(R.mipmap.single_banner_02);
                    img_title_bg.setBackgroundResource(R.mipmap.single_about_bg_header_02);
                    img_content_center.setBackgroundResource(R.mipmap.single_about_bg_header_02);
                    img_message_bg.setBackgroundResource(R.mipmap.single_about_bg_header_02);
                    img_list_bg.setBackgroundResource(R.mipmap.single_about_bg_header_02);
                    break;
                case 3:
                    img_header_bg.setBackgroundResource(R.mipmap.single_banner_01);
                    img_title_bg.setBackgroundResource(R.mipmap.single_about_bg_header_01);
                    // Theme 3 uses a separate centre image and plain white message and list panels
                    // instead of the header tile.
                    img_content_center.setBackgroundResource(R.mipmap.single_about_bg_01);
                    img_message_bg.setBackgroundColor(getResources().getColor(R.color.white));
                    img_list_bg.setBackgroundColor(getResources().getColor(R.color.white));
                    break;
                case 4:
                    img_header_bg.setBackgroundResource(R.mipmap.single_banner_04);
                    img_title_bg.setBackgroundResource(R.mipmap.single_about_bg_header_04);
                    img_content_center.setBackgroundResource(R.mipmap.single_about_bg_header_04);
                    img_message_bg.setBackgroundResource(R.mipmap.single_about_bg_header_04);
                    img_list_bg.setBackgroundResource(R.mipmap.single_about_bg_header_04);

                    // Theme 4 also recolours text: the titles take the black app colour, and the
                    // shop, detail and contact texts, including the two EditText hints, turn
                    // white.
                    TG_TITLE.setTextColor(getResources().getColor(R.color.app_text_black));
                    TG_SUB_TITLE.setTextColor(getResources().getColor(R.color.app_text_black));
                    SHOP_NAME.setTextColor(getResources().getColor(R.color.white));
                    SHOP_STATE.setTextColor(getResources().getColor(R.color.white));
                    tv_shop_color.setTextColor(getResources().getColor(R.color.white));
                    SHOP_DETAIL.setTextColor(getResources().getColor(R.color.white));
                    tv_theme1.setTextColor(getResources().getColor(R.color.white));
                    tv_theme2.setTextColor(getResources().getColor(R.color.white));
                    tv_theme3.setTextColor(getResources().getColor(R.color.white));
                    tv_theme4.setTextColor(getResources().getColor(R.color.white));
                    tv_theme4.setHintTextColor(getResources().getColor(R.color.white));
                    tv_theme5.setTextColor(getResources().getColor(R.color.white));
                    tv_theme6.setTextColor(getResources().getColor(R.color.white));
                    tv_theme6.setHintTextColor(getResources().getColor(R.color.white));
                    break;
                default: //这里是默认模板
                    break;
            }
        }
    }

    /**
     * Rows of the goods list, handed to SingleGoodsAdapter. setData and onActivityResult append to
     * it before calling notifyDataSetChanged, and createPost sends each entry as GOODS_AD_PIC_n
     * and GOODS_AD_DOC_n.
     */
    private List<SingleGoodsBean>  goods;
    private SingleGoodsAdapter goodsAdapter;
    /**
     * Main product of the poster. An empty id marks the built-in placeholder, and createPost
     * refuses to submit until a product with a non-empty id comes back from GoodsMangerActivity.
     * It stays null when a saved poster is loaded by id.
     */
    private GoodsBean goodsBean;
    private void initData() {
        // With no "PT_ID" extra the page starts as a fresh template; with one, an existing poster
        // is loaded from the server.
        String id = getIntent().getStringExtra("PT_ID");
        goods = new ArrayList<>();
        if(TextUtils.isEmpty(id)){
            // Placeholder product with id "" and a local drawable, so it displays without network
            // access and createPost recognises it as not yet replaced.
            goodsBean = new GoodsBean();
            goodsBean.setId("");
            goodsBean.setLoaclImg(getResources().getDrawable(R.drawable.goods_02));
            goodsBean.setGoodsTitle("产品名称");
            goodsBean.setGoodsContent("产品特色产品特色产品特色产品特色产品特色产品特色");
            goodsBean.setGoodsPrice("0.0");
            tv_goods_price.setText(goodsBean.getGoodsPrice());
            SHOP_DETAIL.setText(goodsBean.getGoodsContent());
            tv_shop_color.setText(goodsBean.getGoodsTitle());
            if("".equals(goodsBean.getId())){//直接使用默认图片
                img_shop_pic.setImageDrawable(goodsBean.getLoaclImg());
            }else{//网络图片效果
                Picasso.with(mContext).load(goodsBean.getImgUrl()).placeholder(R.mipmap.ic_no_picture).into(img_shop_pic);
            }

            // Two placeholder rows with empty ids. createPost stops with a toast while any row
            // still has an empty id, so each must be replaced or removed first.
            SingleGoodsBean good1 = new SingleGoodsBean();
            good1.setId("");
            good1.setLocalImg(getResources().getDrawable(R.mipmap.single_img1_01));
            good1.setGoodsMark("请填写产品描述，可空白。");
            goods.add(good1);
            SingleGoodsBean good2 = new SingleGoodsBean();
            good2.setId("");
            good2.setLocalImg(getResources().getDrawable(R.mipmap.single_img2_01));
            good2.setGoodsMark("请填写产品描述，可空白。");
            goods.add(good2);
            goodsAdapter = new SingleGoodsAdapter(mContext, goods,theme);
            lsitGoods.setAdapter(goodsAdapter);
        }else{
            // The adapter is attached to an empty list before the request so initClick can
            // register on it; setData fills goods when the response arrives.
            goodsAdapter = new SingleGoodsAdapter(mContext, goods,theme);
            lsitGoods.setAdapter(goodsAdapter);
            setData(id);
        }

    }

    private void initClick() {
        topback.setOnClickListener(this);
        tv_create_post.setOnClickListener(this);
        TG_TITLE.setOnClickListener(this);
        TG_SUB_TITLE.setOnClickListener(this);
        SHOP_NAME.setOnClickListener(this);
        SHOP_STATE.setOnClickListener(this);
        img_shop_header.setOnClickListener(this);
        img_erweima.setOnClickListener(this);
        btnAddGoods.setOnClickListener(this);
        tv_update.setOnClickListener(this);
        // Image and text edits inside list rows come back through this adapter listener rather
        // than through onClick.
        goodsAdapter.setOnDataUpdateListener(onClickListener);
    }

    /**
     * Set from upload results in onActivityResult, and also by setData from a saved poster;
     * createPost stops if either is empty.
     */
    private String IMG_SHOP_PIC1 ;
    /**
     * Uploaded WeChat QR image URL, submitted under the key SHOP_WEIXIN_PIC; the result for
     * request code 300 fills it.
     */
    private String SHOP_WEIXIN_PIC;
    public void createPost() {//生成海报
        // Both image checks run before any request data is built, so nothing is sent until the
        // avatar and QR code are present.
        if(TextUtils.isEmpty(IMG_SHOP_PIC1)){
            Toast.makeText(mContext,"请上传店铺头像",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(SHOP_WEIXIN_PIC)){
            Toast.makeText(mContext,"请上传微信二维码",Toast.LENGTH_SHORT).show();
            return;
        }
        // The token is sent both in the form map and in the query string of the URL.
        String tokenid = AppUtils.getTokenId(mContext);
        String dataurl = VIPConstant.ROOT_URL + "savePosterSm.htm";
        final Map<String, String> map = new HashMap<>();

        map.put("tokenid", tokenid);
        map.put("TG_TITLE",TG_TITLE.getText().toString().trim());
        map.put("TG_SUB_TITLE",TG_SUB_TITLE.getText().toString().trim());
        // This screen has no banner picker, so the banner key is sent with an empty value.
        map.put("SHOP_BANNER_PIC","");
        map.put("SHOP_PIC",IMG_SHOP_PIC1);
        map.put("SHOP_NAME",SHOP_NAME.getText().toString().trim());
        map.put("SHOP_STATE",SHOP_STATE.getText().toString().trim());
        map.put("SHOP_WEIXIN_PIC",SHOP_WEIXIN_PIC);
        // SHOP_TEL is read from the EditText tv_theme6 and SHOP_WEIXIN from tv_theme4.
        map.put("SHOP_TEL",tv_theme6.getText().toString().trim());
        map.put("SHOP_WEIXIN",tv_theme4.getText().toString().trim());
        map.put("EP_ID","2-"+theme);


        // A placeholder or missing product skips to the final else and only shows a toast.
        if(goodsBean != null && !TextUtils.isEmpty(goodsBean.getId())){
            Map<String, String> map2 = new HashMap<>();
            GoodsPostBean.GoodsBean goodsBean1 = new GoodsPostBean.GoodsBean();
            goodsBean1.setGOODS_NAME(goodsBean.getGoodsTitle());
            goodsBean1.setGOODS_PRICE(goodsBean.getGoodsPrice());
            goodsBean1.setGOODS_DETAIL(goodsBean.getGoodsContent());
            goodsBean1.setGOODS_PIC(goodsBean.getImgUrl());
            // The chosen product is serialised to JSON with Gson under the single key GOODS_1.
            map.put("GOODS_1", new Gson().toJson(goodsBean1));

            // Keys are 1-based: for two rows the loop writes GOODS_AD_PIC_1, GOODS_AD_DOC_1,
            // GOODS_AD_PIC_2 and GOODS_AD_DOC_2. Returning at the first empty id drops the whole
            // request, so nothing is sent while any placeholder row remains.
            for (int i = 1;i <= goods.size();i++){
                SingleGoodsBean good1 = goods.get(i-1);
                if(TextUtils.isEmpty(good1.getId())){
                    Toast.makeText(mContext,"请替换或删除默认商品图片",Toast.LENGTH_SHORT).show();
                    return;
                }
                map.put("GOODS_AD_PIC_"+i,good1.getGoodsUrl());
                map.put("GOODS_AD_DOC_"+i,good1.getGoodsMark());
            }
            // The loading dialog appears only after validation has passed; both callbacks dismiss
            // it.
            CommonUtils.showLoadingDialog(mContext);
            Log.e("request",map.keySet().toString());
            NetworkUtils.getNetWorkDataPost(mContext, dataurl + "?tokenid=" + tokenid, GoodsResultBean.class, new NetWorkCallBack() {
                @Override
                public void callBack(Object obj) {
                    if (obj instanceof GoodsResultBean) {
                        GoodsResultBean findTgDataBean = (GoodsResultBean) obj;
                        // Code "0" means success, "9" hands control to AppUtils.tokenExpired, and
                        // any other code shows the server's message.
                        if("0".equals(findTgDataBean.getCode())){
                            // The new poster id and the same EP_ID string are passed on, and this
                            // screen finishes so Back does not return to the editor.
                            Intent intent = new Intent(mContext,H5PostPromotionActivity.class);
                            intent.putExtra("PT_ID", findTgDataBean.getPT_ID());
                            intent.putExtra("EP_ID", "2-"+theme);
                            startActivity(intent);
                            finish();
                        }else if("9".equals(findTgDataBean.getCode())){
                            AppUtils.tokenExpired(H5SingleProductPromotionActivity.this);
                        }else{
                            Toast.makeText(mContext,findTgDataBean.getMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Dismissed whatever the response type or code.
                    CommonUtils.dismissLoadingDialog(mContext);
                }

                @Override
                public void callBackWithException(Exception ex, String url) {
                    CommonUtils.dismissLoadingDialog(mContext);
                    String msg = "";
                    // Volley errors map to three messages: timeout, server error, and everything
                    // else as a connection error.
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
        }else{
            Toast.makeText(mContext,"请替换或删除默认商品",Toast.LENGTH_SHORT).show();
        }




    }


    /**
     * Loads a saved poster by PT_ID from toMakeSm.htm and copies its fields into the views and
     * into IMG_SHOP_PIC1 and SHOP_WEIXIN_PIC, so a reloaded poster already passes createPost's two
     * image checks.
     */
    public void setData(String id) {
        String tokenid = AppUtils.getTokenId(mContext);
        String dataurl = VIPConstant.ROOT_URL + "toMakeSm.htm";
        final Map<String, String> map = new HashMap<>();

        map.put("tokenid", tokenid);
        map.put("PT_ID",id);
        Log.e("request",map.keySet().toString());
        CommonUtils.showLoadingDialog(mContext);
        NetworkUtils.getNetWorkDataPost(mContext, dataurl + "?tokenid=" + tokenid, H5GoodsResultBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof H5GoodsResultBean) {
                    H5GoodsResultBean findTgDataBean = (H5GoodsResultBean) obj;
                    if("0".equals(findTgDataBean.getCode())){
                        TG_TITLE.setText(findTgDataBean.getData().getJson().getTG_TITLE());
                        TG_SUB_TITLE.setText(findTgDataBean.getData().getJson().getTG_SUB_TITLE());
                        SHOP_NAME.setText(findTgDataBean.getData().getJson().getSHOP_NAME());
                        SHOP_STATE.setText(findTgDataBean.getData().getJson().getSHOP_STATE());
                        IMG_SHOP_PIC1 = findTgDataBean.getData().getJson().getSHOP_PIC();
                        Picasso.with(mContext).load(findTgDataBean.getData().getJson().getSHOP_PIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(img_shop_header);
                        SHOP_DETAIL.setText(findTgDataBean.getData().getJson().getSHOP_KEY());
                        Picasso.with(mContext).load(findTgDataBean.getData().getJson().getSHOP_KEY_PIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(img_shop_pic);
                        SHOP_WEIXIN_PIC = findTgDataBean.getData().getJson().getSHOP_WEIXIN_PIC();
                        Picasso.with(mContext).load(findTgDataBean.getData().getJson().getSHOP_WEIXIN_PIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(img_erweima);
                        tv_theme6.setText(findTgDataBean.getData().getJson().getSHOP_TEL());
                        tv_theme4.setText(findTgDataBean.getData().getJson().getSHOP_WEIXIN());
                        // Each saved row gets id "1", so createPost treats it as real content
                        // rather than a placeholder. Rows are appended to goods, which is empty on
                        // this path.
                        for(H5GoodsResultBean.DataBean.JsonBean.GOODSADBean list : findTgDataBean.getData().getJson().getGOODS_AD()){
                            SingleGoodsBean good1 = new SingleGoodsBean();
                            good1.setId("1");
                            good1.setGoodsUrl(list.getGOODS_AD_PIC());
                            good1.setGoodsMark(list.getGOODS_AD_DOC());
                            goods.add(good1);
                        }
                        // One notification after the loop refreshes the list for all appended
                        // rows.
                        goodsAdapter.notifyDataSetChanged();
                    }else if("9".equals(findTgDataBean.getCode())){
                        AppUtils.tokenExpired(H5SingleProductPromotionActivity.this);
                    }else{
                        Toast.makeText(mContext,findTgDataBean.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                }
                CommonUtils.dismissLoadingDialog(mContext);
            }

            @Override
            public void callBackWithException(Exception ex, String url) {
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
    public void onClick(View v) {
        // The text-editor intent is built before the switch and used only by the title, subtitle,
        // shop name and shop state cases. "filed" tells H5UpdateTextActivity which field is edited
        // and comes back in the result.
        Intent intent = new Intent(this,H5UpdateTextActivity.class);
        intent.putExtra("page",1);
        switch (v.getId()) {
            case R.id.forget_back:
                finish();
                break;
            case R.id.tv_create_post:
                createPost();
                break;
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
            // Avatar upload opens ShopDateActivity with filed 2 under request code 200. Its result
            // is told apart from the product picker, which also uses 200, by result code 400
            // rather than 300.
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
            // Adding a goods row reuses request code 100; onActivityResult separates it from text
            // edits by result code 400 instead of 200.
            case R.id.btn_add_goods:
                Intent intent3 = new Intent(this,ShopDateActivity.class);
                startActivityForResult(intent3,100);
                break;
            // The QR code upload uses filed 3 and request code 300.
            case R.id.img_erweima:
                Intent intent4 = new Intent(this,ShopDateActivity.class);
                intent4.putExtra("filed",3);
                startActivityForResult(intent4,300);
                break;
            // Product picker; it answers with result code 300 and a serialised GoodsBean.
            case R.id.tv_update:
                Intent intent5 = new Intent(mContext, GoodsMangerActivity.class);
                startActivityForResult(intent5, 200);
                break;
            default:
                break;
        }

    }

    /**
     * Callbacks from list rows. Image replacement uses request code 400 with filed 4, and text
     * edits use request code 100 with filed 5, which onActivityResult routes to updateGoodsMark.
     */
    SingleGoodsAdapter.OnClickListener onClickListener = new SingleGoodsAdapter.OnClickListener() {
        @Override
        public void onGoodsImgUpdate(int position) {
            Intent intent = new Intent(mContext,ShopDateActivity.class);
            intent.putExtra("filed",4);
            startActivityForResult(intent,400);
        }

        @Override
        public void onGoodsTextUpdate(int position, String tex) {
            Intent intent = new Intent(mContext,H5UpdateTextActivity.class);
            intent.putExtra("page",1);
            intent.putExtra("filed",5);
            intent.putExtra("eleValue",tex);
            startActivityForResult(intent,100);
        }
    };


    /**
     * Results are routed by the pair of request and result codes, since request codes 100 and 200
     * are each shared by two launchers. 100/200 is a text edit, 200/300 a chosen product, 200/400
     * the avatar, 300/400 the QR code, 400/400 a goods image and 100/400 a new goods row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==100&&resultCode==200){
            // filed echoes the value sent when the editor was opened: 1 title, 2 subtitle, 3 shop
            // name, 4 shop state, 5 the mark of a goods row.
            if(data.getIntExtra("filed",-1)==1){
                TG_TITLE.setText(data.getStringExtra("newContent"));
            }else if(data.getIntExtra("filed",-1)==2){
                TG_SUB_TITLE.setText(data.getStringExtra("newContent"));
            }else if(data.getIntExtra("filed",-1)==3){
                SHOP_NAME.setText(data.getStringExtra("newContent"));
            }else if(data.getIntExtra("filed",-1)==4){
                SHOP_STATE.setText(data.getStringExtra("newContent"));
            }else if(data.getIntExtra("filed",-1)==5){
                goodsAdapter.updateGoodsMark(data.getStringExtra("newContent"));
            }
        }else if(resultCode==300){
            if(requestCode==200){
                // Replacing goodsBean here lets createPost pass its product check, provided the
                // returned product has a non-empty id.
                goodsBean = (GoodsBean) data.getSerializableExtra("goodsBean");
                tv_goods_price.setText(goodsBean.getGoodsPrice());
                SHOP_DETAIL.setText(goodsBean.getGoodsContent());
                tv_shop_color.setText(goodsBean.getGoodsTitle());
                if("".equals(goodsBean.getId())){//直接使用默认图片
                    img_shop_pic.setImageDrawable(goodsBean.getLoaclImg());
                }else{//网络图片效果
                    Picasso.with(mContext).load(goodsBean.getImgUrl()).placeholder(R.mipmap.ic_no_picture).into(img_shop_pic);
                }
            }
        }else if(resultCode==400){
            if(requestCode==200){//上传的店铺头像
                // Storing the URL satisfies createPost's avatar check; the image view is only a
                // preview.
                IMG_SHOP_PIC1 = data.getStringExtra("imgUrl");
                Picasso.with(mContext).load(data.getStringExtra("imgUrl")).placeholder(R.mipmap.ic_haibao_zanwei).into(img_shop_header);
            }else if(requestCode==300){//上传的微信二维码
                SHOP_WEIXIN_PIC = data.getStringExtra("imgUrl");
                Picasso.with(mContext).load(data.getStringExtra("imgUrl")).placeholder(R.mipmap.ic_haibao_zanwei).into(img_erweima);
            }else if(requestCode==400){
                goodsAdapter.updateGoodsUrl(data.getStringExtra("imgUrl"));
            }else if(requestCode==100){
                // A new row gets id "1" and a default mark. It therefore counts as real content in
                // createPost while its text still asks for a description.
                SingleGoodsBean good1 = new SingleGoodsBean();
                good1.setId("1");
                good1.setGoodsUrl(data.getStringExtra("imgUrl"));
                good1.setGoodsMark("请填写产品描述，可空白。");
                goods.add(good1);
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }
}
