/*
 * Builds a themed shop promotion poster on screen and saves it to the server. onCreate binds the
 * views and restyles them from the "theme" extra. It then either seeds the goods list with one
 * placeholder item or loads a saved poster named by the "PT_ID" extra. Taps open text, picture and
 * goods editors through startActivityForResult, and onActivityResult writes what they return back
 * into the views, the three image URL fields and the goods list. createPost reads all of that
 * state and posts it as one form, then hands the new poster id to the preview screen.
 */
package com.example.administrator.wechatstorevip.activity.h5model;

import android.annotation.SuppressLint;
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
import com.example.administrator.wechatstorevip.adapter.ShopPromotionGoodsAdapter;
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
 * 店铺推广界面
 */

public class H5ShopPromotionActivity extends BaseActivity implements View.OnClickListener{

    private ImageView topback;
    private ImageView img_shop_pic,img_shop_header;
    private CircleImageView SHOP_PIC;
    private TextView toptext_center,TG_TITLE,TG_SUB_TITLE,SHOP_NAME,SHOP_STATE,SHOP_DETAIL,tv_create_post;
    private FullListView lsitGoods;

    private Button btnAddGoods,btn_add_goods;

    /**
     * The goods shown on the poster. initData hands this same list to the adapter, setData appends
     * saved goods to it directly, and createPost reads it in order to build the GOODS_n fields.
     */
    private List<GoodsBean> goods;

    private ShopPromotionGoodsAdapter goodsAdapter;

    private ImageView img_erweima;

    /**
     * URLs of the picked shop logo, QR code and feature picture. They stay null until a picture
     * comes back or a saved poster is loaded, and createPost refuses to send while any of them is
     * empty.
     */
    private String IMG_SHOP_PIC,SHOP_WEIXIN_PIC,SHOP_KEY_PIC;
    private  EditText et_tel,et_weixin;
    /**
     * Theme number taken from the "theme" extra. Values 1 to 4 pick a color set in initTheme. It
     * is also passed to the goods adapter and sent as the number in EP_ID, for example theme 3
     * gives "1-3".
     */
    private int theme =0;
    private LinearLayout img_header_bg,img_title_bg,img_message_bg,img_content_center;
    private View img_content_top,img_content_bottom,img_line_color;
    private TextView tv_shop_color,tv_shop_content,tv_mark;
    private ScrollView main_bg;
    private ImageView img_line;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_shop_promotion);
        initView();
    }

    @SuppressLint("WrongViewCast")
    private void initView() {
        toptext_center=(TextView)findViewById(R.id.login_tittle);
        toptext_center.setText("店铺推广");
        topback=(ImageView)findViewById(R.id.forget_back);

        img_erweima= (ImageView) findViewById(R.id.img_erweima);
        // The field and view ID names cross over here. img_shop_pic is bound to
        // R.id.img_shop_header and shows the shop feature picture. img_shop_header is bound to
        // R.id.SHOP_PIC and shows the shop logo. onClick and onActivityResult rely on this exact
        // pairing.
        img_shop_pic= (ImageView) findViewById(R.id.img_shop_header);
        img_shop_header= (ImageView) findViewById(R.id.SHOP_PIC);

        topback.setVisibility(View.VISIBLE);
        btnAddGoods= (Button) findViewById(R.id.btn_add_goods);
        tv_create_post= (TextView) findViewById(R.id.tv_create_post);
        lsitGoods= (FullListView) findViewById(R.id.GOODS_);
        TG_TITLE= (TextView) findViewById(R.id.TG_TITLE);
        TG_SUB_TITLE= (TextView) findViewById(R.id.TG_SUB_TITLE);
        SHOP_NAME= (TextView) findViewById(R.id.SHOP_NAME);
        SHOP_STATE= (TextView) findViewById(R.id.SHOP_STATE);
        SHOP_DETAIL= (TextView) findViewById(R.id.tv_shop_detail);
        et_tel= (EditText) findViewById(R.id.et_tel);
        et_weixin= (EditText) findViewById(R.id.et_weixin);
        //换色布局
        main_bg= (ScrollView) findViewById(R.id.main_bg);
        img_header_bg= (LinearLayout) findViewById(R.id.img_header_bg);
        img_title_bg= (LinearLayout) findViewById(R.id.img_title_bg);
        img_content_center= (LinearLayout) findViewById(R.id.img_content_center);
        img_message_bg= (LinearLayout) findViewById(R.id.img_message_bg);
        img_content_top= findViewById(R.id.img_content_top);
        img_content_bottom= findViewById(R.id.img_content_bottom);
        img_line_color= findViewById(R.id.img_line_color);
        tv_shop_color= (TextView) findViewById(R.id.tv_shop_color);
        tv_shop_content= (TextView) findViewById(R.id.tv_shop_content);
        tv_mark= (TextView) findViewById(R.id.tv_mark);
        img_line= (ImageView) findViewById(R.id.img_line);


        // The order matters. initData builds the adapter with the theme that initTheme has just
        // parsed. initClick then registers a listener on that adapter, which does not exist until
        // initData has run.
        initTheme();
        initData();
        initClick();
    }

    private void initTheme() {
        //获取数据并配置界面
        String themeStr = getIntent().getStringExtra("theme");
        // The extra arrives as a string and is parsed to an int. For example, "2" gives theme 2,
        // the yellow set.
        theme = Integer.parseInt(themeStr);
        // Only 1 to 4 match a case. Zero, negatives and larger numbers change nothing, so the
        // views keep the backgrounds from the layout XML.
        if (theme>=0){
            switch (theme) {
                // Each case restyles the same set of views: banners, box backgrounds, dashed
                // frame, text and line colors, page background, title line image and the add-goods
                // button. A new theme needs a case that touches all of them.
                case 1:
                    img_header_bg.setBackgroundResource(R.mipmap.shop_banner_01);
                    img_title_bg.setBackgroundResource(R.mipmap.shop_about_bg_01);
                    img_content_center.setBackgroundResource(R.mipmap.shop_box_bg_01);
                    img_message_bg.setBackgroundResource(R.drawable.shop_xuxian_kuang_01);
                    img_content_top.setBackgroundResource(R.mipmap.shop_box_bg_top_01);
                    img_content_bottom.setBackgroundResource(R.mipmap.shop_box_bg_bt_01);
                    tv_shop_color.setTextColor(getResources().getColor(R.color.main_red_light));
                    tv_shop_content.setTextColor(getResources().getColor(R.color.main_red_light));
                    tv_mark.setBackgroundColor(getResources().getColor(R.color.main_red_light));
                    img_line_color.setBackgroundColor(getResources().getColor(R.color.main_red_light));
                    main_bg.setBackgroundColor(getResources().getColor(R.color.main_red_bg));
                    img_line.setImageResource(R.mipmap.shop_tit_bg_01);
                    btnAddGoods.setBackgroundResource(R.drawable.add_products_01);
                    break;


                case 2:
                    img_header_bg.setBackgroundResource(R.mipmap.shop_banner_02);
                    img_title_bg.setBackgroundResource(R.mipmap.shop_about_bg_02);
                    img_content_center.setBackgroundResource(R.mipmap.shop_box_bg_02);
                    img_message_bg.setBackgroundResource(R.drawable.shop_xuxian_kuang_02);
                    img_content_top.setBackgroundResource(R.mipmap.shop_box_bg_top_02);
                    img_content_bottom.setBackgroundResource(R.mipmap.shop_box_bg_bt_02);
                    tv_shop_color.setTextColor(getResources().getColor(R.color.main_yellow_light));
                    tv_shop_content.setTextColor(getResources().getColor(R.color.main_yellow_light));
                    tv_mark.setBackgroundColor(getResources().getColor(R.color.main_yellow_light));
                    img_line_color.setBackgroundColor(getResources().getColor(R.color.main_yellow_light));
                    main_bg.setBackgroundColor(getResources().getColor(R.color.main_yellow_bg));
                    img_line.setImageResource(R.mipmap.shop_tit_bg_02);
                    btnAddGoods.setBackgroundResource(R.drawable.add_products_02);
                    break;


                case 3:
                    img_header_bg.setBackgroundResource(R.mipmap.shop_banner_03);
                    img_title_bg.setBackgroundResource(R.mipmap.shop_about_bg_03);
                    img_content_center.setBackgroundResource(R.mipmap.shop_box_bg_03);
                    img_message_bg.setBackgroundResource(R.drawable.shop_xuxian_kuang_03);
                    img_content_top.setBackgroundResource(R.mipmap.shop_box_bg_top_03);
                    img_content_bottom.setBackgroundResource(R.mipmap.shop_box_bg_bt_03);
                    tv_shop_color.setTextColor(getResources().getColor(R.color.main_blue_light));
                    tv_shop_content.setTextColor(getResources().getColor(R.color.main_blue_light));
                    tv_mark.setBackgroundColor(getResources().getColor(R.color.main_blue_light));
                    img_line_color.setBackgroundColor(getResources().getColor(R.color.main_blue_light));
                    main_bg.setBackgroundColor(getResources().getColor(R.color.main_blue_bg));
                    img_line.setImageResource(R.mipmap.shop_tit_bg_03);
                    btnAddGoods.setBackgroundResource(R.drawable.add_products_03);
                    break;


                case 4:
                    img_header_bg.setBackgroundResource(R.mipmap.shop_banner_04);
                    img_title_bg.setBackgroundResource(R.mipmap.shop_about_bg_04);
                    img_content_center.setBackgroundResource(R.mipmap.shop_box_bg_04);
                    img_message_bg.setBackgroundResource(R.drawable.shop_xuxian_kuang_04);
                    img_content_top.setBackgroundResource(R.mipmap.shop_box_bg_top_04);
                    img_content_bottom.setBackgroundResource(R.mipmap.shop_box_bg_bt_04);
                    tv_shop_color.setTextColor(getResources().getColor(R.color.main_green_light));
                    tv_shop_content.setTextColor(getResources().getColor(R.color.main_green_light));
                    tv_mark.setBackgroundColor(getResources().getColor(R.color.main_green_light));
                    img_line_color.setBackgroundColor(getResources().getColor(R.color.main_green_light));
                    main_bg.setBackgroundColor(getResources().getColor(R.color.main_green_bg));
                    img_line.setImageResource(R.mipmap.shop_tit_bg_04);
                    btnAddGoods.setBackgroundResource(R.drawable.add_products_04);
                    break;

            }
        }
    }

    private void initData() {
        goods = new ArrayList<>();
        String PT_ID = getIntent().getStringExtra("PT_ID");

        // The placeholder item gets an empty id. createPost refuses any good with an empty id, so
        // the user must replace or delete this default before saving.
        if (TextUtils.isEmpty(PT_ID)){//如果是从新增页面进入因为创建一条空数据作为默认数据项
            GoodsBean bean = new GoodsBean();
            bean.setId("");
            bean.setLoaclImg(getResources().getDrawable(R.drawable.goods_02));
            bean.setGoodsTitle("商品名称");
            bean.setGoodsPrice("0.0");
            goods.add(bean);
            goodsAdapter = new ShopPromotionGoodsAdapter(mContext,goods,theme);
            lsitGoods.setAdapter(goodsAdapter);
        }else {
            // The adapter is bound to the still-empty list before the fetch starts. This way,
            // setData's callback only has to append to the list and call notifyDataSetChanged.
            goodsAdapter = new ShopPromotionGoodsAdapter(mContext,goods,theme);
            lsitGoods.setAdapter(goodsAdapter);
            setData(PT_ID);
        }
    }

    private void initClick() {
        topback.setOnClickListener(this);
        tv_create_post.setOnClickListener(this);
        TG_TITLE.setOnClickListener(this);
        TG_SUB_TITLE.setOnClickListener(this);
        SHOP_NAME.setOnClickListener(this);
        SHOP_STATE.setOnClickListener(this);
        SHOP_DETAIL.setOnClickListener(this);

        img_shop_header.setOnClickListener(this);
        img_shop_pic.setOnClickListener(this);
        img_erweima.setOnClickListener(this);

        btnAddGoods.setOnClickListener(this);

        // Edit taps on a goods row come back through onClickListener below.
        goodsAdapter.setOnDataUpdateListener(onClickListener);
    }

    /**
     * Opens the goods editor with request code 200. When it returns result 300, onActivityResult
     * passes the returned bean to goodsAdapter.updateGoods. The tapped position is not put into
     * the intent.
     */
    ShopPromotionGoodsAdapter.OnClickListener onClickListener = new ShopPromotionGoodsAdapter.OnClickListener() {
        @Override
        public void onGoodsUpdate(int position) {
            Intent intent = new Intent(mContext,GoodsMangerActivity.class);
            startActivityForResult(intent,200);
        }
    };

    /**
     * Sends the poster and, on success, opens H5PostPromotionActivity with the new PT_ID and
     * closes this screen. The three image URLs are set in onActivityResult; a page loaded by PT_ID
     * also fills them. All three must be set before anything is sent.
     */
    public void createPost(){

        // The checks run in a fixed order: logo, then feature picture, then QR code. The first
        // missing one shows its toast and stops the method before any request is built.
        if (TextUtils.isEmpty(IMG_SHOP_PIC)){
            Toast.makeText(mContext, "请上传店铺头像", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(SHOP_KEY_PIC)){
            Toast.makeText(mContext, "请上传店铺特色图片", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(SHOP_WEIXIN_PIC)){
            Toast.makeText(mContext, "请上传微信二维码", Toast.LENGTH_SHORT).show();
            return;
        }

        // The token goes out twice: as a query parameter on the URL and as the "tokenid" form
        // field.
        String tokenId = AppUtils.getTokenId(mContext);
        // 初始化请求的Url
        String dataurl = VIPConstant.ROOT_URL + "savePosterSm.htm";
        Map<String,String> goodsList = new HashMap<>();
        //请求参数
        goodsList.put("tokenid", tokenId);
        goodsList.put("TG_TITLE", TG_TITLE.getText().toString().trim());
        goodsList.put("TG_SUB_TITLE", TG_SUB_TITLE.getText().toString().trim());
        // The banner picture field is always sent empty. This screen never picks one.
        goodsList.put("SHOP_BANNER_PIC","");
        goodsList.put("SHOP_PIC",IMG_SHOP_PIC);
        goodsList.put("SHOP_NAME",SHOP_NAME.getText().toString().trim());
        goodsList.put("SHOP_STATE",SHOP_STATE.getText().toString().trim());
        goodsList.put("SHOP_WEIXIN_PIC",SHOP_WEIXIN_PIC);
        goodsList.put("SHOP_TEL",et_tel.getText().toString().trim());
        goodsList.put("SHOP_WEIXIN",et_weixin.getText().toString().trim());
        // The layout id is "1-" followed by the theme number, for example "1-4" for the green
        // theme. The same string is passed on to the preview screen.
        goodsList.put("EP_ID","1-" + theme);
        goodsList.put("SHOP_KEY", SHOP_DETAIL.getText().toString().trim());
        goodsList.put("SHOP_KEY_PIC", SHOP_KEY_PIC);

        // Goods are numbered from 1. With two goods in the list, the form gets GOODS_1 for
        // goods[0] and GOODS_2 for goods[1].
        for (int i = 1; i <= goods.size(); i++) {

            GoodsBean good = goods.get(i-1);
            // A single good with an empty id stops the whole save, even partway through the loop,
            // so nothing is sent. Only the initData placeholder has an empty id; goods loaded by
            // setData carry "1".
            if (TextUtils.isEmpty(good.getId())){
                Toast.makeText(mContext, "请替换或删除默认商品", Toast.LENGTH_SHORT).show();
                return;
            }
            GoodsPostBean.GoodsBean goodsBean = new GoodsPostBean.GoodsBean();
            goodsBean.setGOODS_NAME(good.getGoodsTitle());
            goodsBean.setGOODS_PRICE(good.getGoodsPrice());
            goodsBean.setGOODS_DETAIL(good.getGoodsContent());
            goodsBean.setGOODS_PIC(good.getImgUrl());

            // Each good is sent as a JSON string of its name, price, detail and picture URL under
            // its numbered key.
            goodsList.put("GOODS_" + i,new Gson().toJson(goodsBean));
        }

        // 日志中不输出tokenid
        Map<String,String> loggedParams = new HashMap<>(goodsList);
        loggedParams.remove("tokenid");
        Log.e("request",loggedParams.toString());
        // Both callback paths below dismiss this dialog, so it is closed whether the request
        // succeeds or fails.
        CommonUtils.showLoadingDialog(mContext);
        NetworkUtils.getNetWorkDataPost(mContext, dataurl + "?tokenid=" + tokenId , GoodsResultBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if(obj instanceof GoodsResultBean){
                    GoodsResultBean findTgDataBean = (GoodsResultBean) obj;
                    // Code "0" means the poster was saved. Code "9" is handed to
                    // AppUtils.tokenExpired. Any other code shows the server's message.
                    if ("0".equals(findTgDataBean.getCode())) {

                        Intent intent = new Intent(mContext,H5PostPromotionActivity.class);
                        intent.putExtra("PT_ID",findTgDataBean.getPT_ID());
                        intent.putExtra("EP_ID","1-" + theme);
                        startActivity(intent);
                        // Finishing here takes the editor off the back stack, so leaving the
                        // preview does not return to an already-saved form.
                        H5ShopPromotionActivity.this.finish();
                    } else if ("9".equals(findTgDataBean.getCode())) {
                        AppUtils.tokenExpired(H5ShopPromotionActivity.this);

                    } else {
                        // 其他异常
                        String msg = findTgDataBean.getMessage();
                        Toast.makeText(mContext,msg , Toast.LENGTH_SHORT).show();

                    }
                }
                // This runs after every branch, including when obj is not a GoodsResultBean, so
                // the dialog never stays open after a reply.
                CommonUtils.dismissLoadingDialog(mContext);
            }
            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg = "";
                // Volley errors become one of three toasts: a timeout, a server error, or any
                // other failure shown as a connection error.
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(mContext, msg,
                        Toast.LENGTH_SHORT).show();
            }
        }, goodsList);
    }

    /**
     * Loads a saved poster by its PT_ID and fills the form from it. Goods are appended to the list
     * the adapter already shows, and the dialog is handled the same way as in createPost.
     */
    public void setData(String id){
        String tokenId = AppUtils.getTokenId(mContext);
        // 初始化请求的Url
        String dataurl = VIPConstant.ROOT_URL + "toMakeSm.htm";
        Map<String,String> params = new HashMap<>();
        params.put("tokenid", tokenId);
        params.put("PT_ID", id);

        // 日志中不输出tokenid
        Map<String,String> loggedParams = new HashMap<>(params);
        loggedParams.remove("tokenid");
        Log.e("request",loggedParams.toString());
        CommonUtils.showLoadingDialog(mContext);
        NetworkUtils.getNetWorkDataPost(mContext, dataurl + "?tokenid=" + tokenId , H5GoodsResultBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if(obj instanceof H5GoodsResultBean){
                    H5GoodsResultBean findTgDataBean = (H5GoodsResultBean) obj;
                    if ("0".equals(findTgDataBean.getCode())) {
                        TG_TITLE.setText(findTgDataBean.getData().getJson().getTG_TITLE());
                        TG_SUB_TITLE.setText(findTgDataBean.getData().getJson().getTG_SUB_TITLE());
                        SHOP_NAME.setText(findTgDataBean.getData().getJson().getSHOP_NAME());
                        SHOP_STATE.setText(findTgDataBean.getData().getJson().getSHOP_STATE());
                        // Storing the three URLs as well as showing the pictures lets a reloaded
                        // poster pass createPost's picture checks without picking the images
                        // again.
                        IMG_SHOP_PIC = findTgDataBean.getData().getJson().getSHOP_PIC();
                        // Picasso shows the placeholder image until the URL has loaded into the
                        // view.
                        Picasso.with(mContext).load(findTgDataBean.getData().getJson().getSHOP_PIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(img_shop_header);
                        SHOP_DETAIL.setText(findTgDataBean.getData().getJson().getSHOP_KEY());
                        SHOP_KEY_PIC = findTgDataBean.getData().getJson().getSHOP_KEY_PIC();
                        Picasso.with(mContext).load(findTgDataBean.getData().getJson().getSHOP_KEY_PIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(img_shop_pic);
                        SHOP_WEIXIN_PIC = findTgDataBean.getData().getJson().getSHOP_WEIXIN_PIC();
                        Picasso.with(mContext).load(findTgDataBean.getData().getJson().getSHOP_WEIXIN_PIC()).placeholder(R.mipmap.ic_haibao_zanwei).into(img_erweima);
                        et_tel.setText(findTgDataBean.getData().getJson().getSHOP_TEL());
                        et_weixin.setText(findTgDataBean.getData().getJson().getSHOP_WEIXIN());

                        // Each saved good becomes a GoodsBean with id "1". That non-empty id is
                        // what lets createPost accept it on the next save.
                        for (H5GoodsResultBean.DataBean.JsonBean.GOODSBean goodbean : findTgDataBean.getData().getJson().getGOODS_()) {
                            GoodsBean bean = new GoodsBean();
                            bean.setId("1");
                            bean.setImgUrl(goodbean.getGOODS_PIC());
                            bean.setGoodsTitle(goodbean.getGOODS_NAME());
                            bean.setGoodsContent(goodbean.getGOODS_DETAIL());
                            bean.setGoodsPrice(goodbean.getGOODS_PRICE());

                            goods.add(bean);
                        }
                        // The list was changed directly rather than through the adapter, so the
                        // adapter must be told to redraw.
                        goodsAdapter.notifyDataSetChanged();
                    } else if ("9".equals(findTgDataBean.getCode())) {
                        AppUtils.tokenExpired(H5ShopPromotionActivity.this);

                    } else {
                        // 其他异常
                        String msg = findTgDataBean.getMessage();
                        Toast.makeText(mContext,msg , Toast.LENGTH_SHORT).show();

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
                Toast.makeText(mContext, msg,
                        Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    @Override
    public void onClick(View view) {
        // This intent is used only by the text-field cases. Each of those sets "filed" to 1 to 5
        // and "eleValue" to the current text. onActivityResult maps the same numbers back to the
        // same fields.
        Intent intent = new Intent(this, H5UpdateTextActivity.class);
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
            // The shop logo is chosen with request code 200. When it comes back with result 400,
            // the URL is stored in IMG_SHOP_PIC.
            case R.id.SHOP_PIC://店铺logo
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
            // A new good uses request code 100. The result code tells it apart from text edits,
            // which also use 100: result 300 means a good, result 200 means text.
            case R.id.btn_add_goods:
                Intent intent3 = new Intent(this,GoodsMangerActivity.class);
                startActivityForResult(intent3,100);
                break;
            // The feature picture also uses request code 100. A result of 400 routes it to
            // SHOP_KEY_PIC.
            case R.id.img_shop_header://店铺特色图片
                Intent intent4 = new Intent(this,ShopDateActivity.class);
                intent4.putExtra("filed",1);
                startActivityForResult(intent4,100);
                break;
            case R.id.tv_shop_detail:
                intent.putExtra("filed",5);
                intent.putExtra("eleValue",SHOP_DETAIL.getText().toString().trim());
                startActivityForResult(intent,100);
                break;
            // The QR code uses request code 300. With result 400, the URL goes to SHOP_WEIXIN_PIC.
            case R.id.img_erweima://二维码
                Intent intent5 = new Intent(this,ShopDateActivity.class);
                intent5.putExtra("filed",3);
                startActivityForResult(intent5,300);
                break;
            case R.id.tv_create_post:
                createPost();
                break;
            case R.id.forget_back:
                H5ShopPromotionActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Text edits come back as request 100 with result 200. The "filed" number picks the field;
        // a missing number (-1) or any value outside 1 to 5 changes nothing.
        if (requestCode==100&&resultCode==200){//编辑文本
            if(data.getIntExtra("filed",-1)==1){
                TG_TITLE.setText(data.getStringExtra("newContent"));
            }else if(data.getIntExtra("filed",-1)==2){
                TG_SUB_TITLE.setText(data.getStringExtra("newContent"));
            }else if(data.getIntExtra("filed",-1)==3){
                SHOP_NAME.setText(data.getStringExtra("newContent"));
            }else if(data.getIntExtra("filed",-1)==4){
                SHOP_STATE.setText(data.getStringExtra("newContent"));
            }else if(data.getIntExtra("filed",-1)==5){
                SHOP_DETAIL.setText(data.getStringExtra("newContent"));
            }
        }else if (resultCode==300){//商品上传
            if (requestCode==100){//新增商品
                GoodsBean bean = (GoodsBean) data.getSerializableExtra("goodsBean");
                goodsAdapter.addGoods(bean);
            }else if(requestCode==200){//修改商品
                GoodsBean bean = (GoodsBean) data.getSerializableExtra("goodsBean");
                goodsAdapter.updateGoods(bean);
            }
        }else if(resultCode==400){//图片上传选择
            if (requestCode==100){
                SHOP_KEY_PIC = data.getStringExtra("imgUrl");
                Picasso.with(mContext).load(data.getStringExtra("imgUrl")).placeholder(R.mipmap.ic_haibao_zanwei).into(img_shop_pic);
            }else if(requestCode==200){
                IMG_SHOP_PIC = data.getStringExtra("imgUrl");
                Picasso.with(mContext).load(data.getStringExtra("imgUrl")).placeholder(R.mipmap.ic_haibao_zanwei).into(img_shop_header);
            }else if(requestCode==300){
                SHOP_WEIXIN_PIC = data.getStringExtra("imgUrl");
                Picasso.with(mContext).load(data.getStringExtra("imgUrl")).placeholder(R.mipmap.ic_haibao_zanwei).into(img_erweima);
            }
        }
    }
}
