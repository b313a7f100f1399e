/*
 * Lets a shop owner create or edit one goods item and send it to the goodsOperate.htm endpoint.
 * onCreate reads the item's fields from the launching Intent. A missing goods_id means a new item:
 * the status and delete bar stays hidden and a picture is required before saving. The picture
 * comes from the album or the camera through startActivityForResult, and onActivityResult turns it
 * into the image string that the save request posts. The category is picked from a bottom popup
 * that fills type_id; its list is fetched from the server and cached in mTypeList. The save,
 * delete and status requests close the screen on code "0" and hand off to AppUtils.tokenExpired on
 * code "9".
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.search.H5AdvertisingActivity;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.activity.some.PermissionsActivity;
import com.example.administrator.wechatstorevip.adapter.GoodsClassDialogAdapter;
import com.example.administrator.wechatstorevip.adapter.GoodsClassMangerAdapter;
import com.example.administrator.wechatstorevip.bean.EmptyBean;
import com.example.administrator.wechatstorevip.bean.FindTGBean;
import com.example.administrator.wechatstorevip.bean.GetGoodsTypeBean;
import com.example.administrator.wechatstorevip.bean.GoodsOperateBean;
import com.example.administrator.wechatstorevip.bean.GoodsTypeOperateBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.PermissionsChecker;
import com.example.administrator.wechatstorevip.utils.ScreenUtils;
import com.example.administrator.wechatstorevip.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each screen instance handles one goods item. goods_id, goods_sts and type_id come from the
 * Intent, and later clicks and requests read them, so they decide both what the screen shows and
 * what it posts.
 */
public class UploadShopInfoActivity extends BaseActivity implements View.OnClickListener {


    private TextView top_text_center;
    private ImageView forget_back;
    private TextView top_save;
    private LinearLayout ll_activity_upload_shop_info_help;
    private ImageView iv_activity_upload_shop_info_image;
    private ImageView iv_activity_upload_shop_info_photo;
    private EditText et_activity_upload_shop_info_name;
    private EditText et_activity_upload_shop_info_summary;
    private EditText et_activity_upload_shop_info_price;
    private EditText et_activity_upload_shop_info_dis_price;
    private LinearLayout ll_activity_upload_shop_info_category;
    private TextView tv_activity_upload_shop_info_category_name;
    private RadioGroup rg_activity_upload_shop_info_radio;
    private View v_activity_upload_shop_info_bottom_line;
    private LinearLayout ll_activity_upload_shop_info_bottom;
    private TextView tv_activity_upload_shop_info_unsale;
    private TextView tv_activity_upload_shop_info_delete;



    private String tokenid;
    /**
     * Category rows that AllCaseDialog's list click reads by position; positions only line up if
     * goodsClassMangerAdapter shows this same list in the same order.
     */
    private List<GoodsTypeOperateBean.DataBean.GoodsTypeBean> mList=new ArrayList<>();
    /**
     * Cached category list for the bottom popup. An empty list means nothing has been loaded yet,
     * so showCategoryWindow fetches again; a successful fetch replaces the whole list, and popup
     * clicks index into it by position.
     */
    private List<GetGoodsTypeBean.DataBean.GoodsTypeBean> mTypeList=new ArrayList<>();
    /**
     * Null or empty blocks saving at the top_save check; it is filled from the Intent or by a
     * category click.
     */
    private String type_id;//所选分类的goodsId
    /**
     * Null selects new-item mode in initOtherView and in the top_save picture check; request
     * bodies send "" in its place.
     */
    private String goods_id;//所传如到此界面的goodsId
    /**
     * Only the value "1" is tested; any other value, including null-free strings like "0", is
     * treated as the opposite state.
     */
    private String goods_sts;//产品的显示状态
    private GoodsClassMangerAdapter goodsClassMangerAdapter;

    private RelativeLayout rl_all_case;
    private RelativeLayout rl_all_chandi;
    private TextView tv_chandi_state;
    private TextView tv_class_state;
    private EditText et_shop_name;
    private EditText et_price;
    private EditText et_shop_color;
    private ImageView iv_camera;
    /**
     * Last bitmap taken from the "data" extra of a crop result (request code 3).
     */
    private Bitmap head;
    /**
     * Stays "" until a picture is picked, and then holds the string from AppUtils.getBitmapByte. A
     * new item cannot be saved while it is empty; an edited item whose picture was not changed
     * posts goods_pic as "".
     */
    private String image = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_shop_info);
        // The token is read once here, and every request URL in this screen appends this same
        // value.
        tokenid = AppUtils.getTokenId(mContext);
        // getStringExtra returns null when the extra is absent, and that null is what puts the
        // screen into new-item mode.
        goods_id = getIntent().getStringExtra("goods_id");
        type_id = getIntent().getStringExtra("type_id");
        goods_sts = getIntent().getStringExtra("goods_sts");
        initView();
    }

    private void initView() {
        top_text_center = ((TextView) findViewById(R.id.login_tittle));
        top_text_center.setText("上传商品信息");
        top_text_center.setVisibility(View.VISIBLE);

        forget_back = ((ImageView) findViewById(R.id.forget_back));
        forget_back.setVisibility(View.VISIBLE);

        top_save = (TextView)findViewById(R.id.top_save);
        top_save.setVisibility(View.VISIBLE);

        initOtherView();
        initClick();
    }

    private void initOtherView() {
        ll_activity_upload_shop_info_help = (LinearLayout) findViewById(R.id.ll_activity_upload_shop_info_help);
        iv_activity_upload_shop_info_image = (ImageView) findViewById(R.id.iv_activity_upload_shop_info_image);
        iv_activity_upload_shop_info_photo = (ImageView) findViewById(R.id.iv_activity_upload_shop_info_photo);
        et_activity_upload_shop_info_name = (EditText) findViewById(R.id.et_activity_upload_shop_info_name);
        et_activity_upload_shop_info_summary = (EditText) findViewById(R.id.et_activity_upload_shop_info_summary);
        et_activity_upload_shop_info_price = (EditText) findViewById(R.id.et_activity_upload_shop_info_price);
        et_activity_upload_shop_info_dis_price = (EditText) findViewById(R.id.et_activity_upload_shop_info_dis_price);
        ll_activity_upload_shop_info_category = (LinearLayout) findViewById(R.id.ll_activity_upload_shop_info_category);
        tv_activity_upload_shop_info_category_name = (TextView) findViewById(R.id.tv_activity_upload_shop_info_category_name);
        // The caller's category name is shown as it is; a missing extra leaves the label empty
        // until a category is picked.
        tv_activity_upload_shop_info_category_name.setText(getIntent().getStringExtra("type_name"));
        rg_activity_upload_shop_info_radio = (RadioGroup) findViewById(R.id.rg_activity_upload_shop_info_radio);
        v_activity_upload_shop_info_bottom_line = findViewById(R.id.v_activity_upload_shop_info_bottom_line);
        ll_activity_upload_shop_info_bottom = (LinearLayout) findViewById(R.id.ll_activity_upload_shop_info_bottom);
        tv_activity_upload_shop_info_unsale = (TextView) findViewById(R.id.tv_activity_upload_shop_info_unsale);
        tv_activity_upload_shop_info_delete = (TextView) findViewById(R.id.tv_activity_upload_shop_info_delete);

        // New item: the divider and the bottom bar holding the status and delete buttons are
        // hidden, so neither action can run without a goods_id.
        if (goods_id == null) {
            v_activity_upload_shop_info_bottom_line.setVisibility(View.GONE);
            ll_activity_upload_shop_info_bottom.setVisibility(View.GONE);
        } else {
            v_activity_upload_shop_info_bottom_line.setVisibility(View.VISIBLE);
            ll_activity_upload_shop_info_bottom.setVisibility(View.VISIBLE);
            // The existing picture is only displayed; image stays "", so saving without choosing a
            // new picture posts an empty goods_pic.
            String goods_pic = getIntent().getStringExtra("goods_pic");
            if (goods_pic != null && goods_pic.length() > 0) {
                Picasso.with(this).load(goods_pic).placeholder(R.mipmap.img_blank_title).into(iv_activity_upload_shop_info_image);
                iv_activity_upload_shop_info_photo.setVisibility(View.GONE);
            }

            et_activity_upload_shop_info_name.setText(getIntent().getStringExtra("goods_name"));
            et_activity_upload_shop_info_summary.setText(getIntent().getStringExtra("goods_summary"));
            et_activity_upload_shop_info_price.setText(getIntent().getStringExtra("goods_price"));
            et_activity_upload_shop_info_dis_price.setText(getIntent().getStringExtra("goods_dis_price"));
            // In edit mode the caller must pass goods_hot, because it is dereferenced directly.
            // "0" checks the yes button; any other value checks no, which matches the "0"/"1"
            // mapping used when saving.
            if (getIntent().getStringExtra("goods_hot").equals("0")) {
                rg_activity_upload_shop_info_radio.check(R.id.rb_activity_upload_shop_info_yes);
            } else {
                rg_activity_upload_shop_info_radio.check(R.id.rb_activity_upload_shop_info_no);
            }

            // Example: goods_sts "1" labels the button 上架 (put on sale), and initUpdateGoodsSTS
            // would then send "0". The same test is repeated in onClick and in initUpdateGoodsSTS,
            // so the label, the dialog text and the posted value agree.
            if (goods_sts.equals("1")) {
                tv_activity_upload_shop_info_unsale.setText("上架");
            } else {
                tv_activity_upload_shop_info_unsale.setText("下架");
            }
        }

    }


    /**
     * Posts cmd 1002 with the name, price and present fields read from et_shop_name, et_price and
     * et_shop_color, plus type_id and image. The reply is parsed as FindTGBean; code "0" only
     * dismisses the loading dialog.
     */
    private void initData() {
        //数据参数
        CommonUtils.showLoadingDialog(mContext);
        Map<String,String> params=new HashMap<>();
        params.put("goods_name",et_shop_name.getText().toString().trim());
        params.put("type_id",type_id);
        params.put("goods_price",et_price.getText().toString().trim());
        params.put("goods_present",et_shop_color.getText().toString().trim());
        params.put("goods_pic",image);
        params.put("cmd","1002");
        String goodsOperateurl=VIPConstant.ROOT_URL+"goodsOperate.htm";
        // tokenid rides in the query string, while the map entries are sent as POST parameters;
        // the same split is used by every request below.
        NetworkUtils.getNetWorkDataPost(mContext, goodsOperateurl + "?tokenid=" + tokenid, FindTGBean.class, new NetWorkCallBack()
        {
            @Override
            public void callBack(Object obj)
            {
                if (obj instanceof GoodsOperateBean)
                {
                    FindTGBean goodsOperateBean = (FindTGBean) obj;
                    if("0".equals(goodsOperateBean.getCode()))
                    {
                    }
                    else if("9".equals(goodsOperateBean.getCode()))
                    {
                        AppUtils.tokenExpired(UploadShopInfoActivity.this);
                    }
                    else
                    {
                        Toast.makeText(mContext,goodsOperateBean.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                // Network failures map to a fixed message: a timeout gives 请求超时，请重试, a server
                // error gives 服务器错误, and anything else gives 连接异常. The loading dialog is dismissed
                // first, so it never outlives a failed request.
                String msg="";
                if(ex instanceof TimeoutError)
                {
                    msg="请求超时，请重试";
                }
                else if(ex instanceof ServerError)
                {
                    msg="服务器错误";
                }
                else
                {
                    msg="连接异常";
                }
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }
        }, params);


    }

    /**
     * Builds the save request from the form. The same cmd 1002 covers both creating and editing,
     * and goods_id tells them apart: "" for a new item, the passed id for an edit. Only one
     * request is made, and a success closes the screen.
     */
    private void initUploadGoods(){
        CommonUtils.showLoadingDialog(mContext);
        Map<String,String> params=new HashMap<>();
        // A null goods_id is sent as "" rather than left out, so the server always receives the
        // key.
        params.put("goods_id",goods_id==null?"":goods_id);
        params.put("goods_name",et_activity_upload_shop_info_name.getText().toString().trim());
        params.put("goods_summary",et_activity_upload_shop_info_summary.getText().toString().trim());
        params.put("type_id",type_id);
        params.put("goods_price",et_activity_upload_shop_info_price.getText().toString().trim());
        params.put("goods_dis_price",et_activity_upload_shop_info_dis_price.getText().toString().trim());
        params.put("goods_pic",image);
        // The checked radio button's text decides the value. Example: if the yes button (是) is
        // checked, "0" is sent; any other checked button sends "1". A button must be checked,
        // since its id is looked up and dereferenced.
        params.put("goods_hot",((RadioButton)findViewById(rg_activity_upload_shop_info_radio.getCheckedRadioButtonId())).getText().toString().equals("是")?"0":"1");
        params.put("goods_unit", "");//产品单位 (非必传字段)
        params.put("cmd","1002");
        params.put("shop_id",AppUtils.getShopId(this));
        String goodsOperateurl=VIPConstant.ROOT_URL+"goodsOperate.htm";
        NetworkUtils.getNetWorkDataPost(mContext, goodsOperateurl + "?tokenid=" + tokenid, EmptyBean.class, new NetWorkCallBack()
        {
            @Override
            public void callBack(Object obj)
            {
                if (obj instanceof EmptyBean)
                {
                    EmptyBean emptyBean = (EmptyBean) obj;
                    // Code "0" finishes the screen, and the caller sees the change when it
                    // resumes. Code "9" goes to AppUtils.tokenExpired. Any other code shows the
                    // server's message and keeps the form so the user can retry.
                    if("0".equals(emptyBean.getCode()))
                    {
                        finish();
                    }
                    else if("9".equals(emptyBean.getCode()))
                    {
                        AppUtils.tokenExpired(UploadShopInfoActivity.this);
                    }
                    else
                    {
                        Toast.makeText(mContext,emptyBean.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    // The dismiss sits inside the instanceof branch, so a reply of any other type
                    // leaves the loading dialog showing.
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg="";
                if(ex instanceof TimeoutError)
                {
                    msg="请求超时，请重试";
                }
                else if(ex instanceof ServerError)
                {
                    msg="服务器错误";
                }
                else
                {
                    msg="连接异常";
                }
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }
        }, params);

    }
    /**
     * Sends cmd 1003 with goods_id and shop_id. It is only reachable from the delete button, which
     * is visible in edit mode only, so goods_id is normally set; the screen closes on code "0".
     */
    private void initDeleteGoods(){
        CommonUtils.showLoadingDialog(mContext);
        Map<String,String> params=new HashMap<>();
        params.put("goods_id",goods_id==null?"":goods_id);
        params.put("cmd","1003");
        params.put("shop_id",AppUtils.getShopId(this));
        String goodsOperateurl=VIPConstant.ROOT_URL+"goodsOperate.htm";
        NetworkUtils.getNetWorkDataPost(mContext, goodsOperateurl + "?tokenid=" + tokenid, EmptyBean.class, new NetWorkCallBack()
        {
            @Override
            public void callBack(Object obj)
            {
                if (obj instanceof EmptyBean)
                {
                    EmptyBean emptyBean = (EmptyBean) obj;
                    if("0".equals(emptyBean.getCode()))
                    {
                        finish();
                    }
                    else if("9".equals(emptyBean.getCode()))
                    {
                        AppUtils.tokenExpired(UploadShopInfoActivity.this);
                    }
                    else
                    {
                        Toast.makeText(mContext,emptyBean.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg="";
                if(ex instanceof TimeoutError)
                {
                    msg="请求超时，请重试";
                }
                else if(ex instanceof ServerError)
                {
                    msg="服务器错误";
                }
                else
                {
                    msg="连接异常";
                }
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }
        }, params);

    }
    /**
     * Sends cmd 1004 to flip the visibility state, with the same success handling as delete.
     * goods_sts must be non-null here, because it is compared directly.
     */
    private void initUpdateGoodsSTS(){
        CommonUtils.showLoadingDialog(mContext);
        Map<String,String> params=new HashMap<>();
        params.put("goods_id",goods_id==null?"":goods_id);
        params.put("cmd","1004");
        params.put("shop_id",AppUtils.getShopId(this));
        // Worked example: an item with goods_sts "1" sends "0", and one with "0" (or any other
        // value) sends "1". The local goods_sts is not updated, because success finishes the
        // screen anyway.
        params.put("goods_sts",goods_sts.equals("1")?"0":"1");
        String goodsOperateurl=VIPConstant.ROOT_URL+"goodsOperate.htm";
        NetworkUtils.getNetWorkDataPost(mContext, goodsOperateurl + "?tokenid=" + tokenid, EmptyBean.class, new NetWorkCallBack()
        {
            @Override
            public void callBack(Object obj)
            {
                if (obj instanceof EmptyBean)
                {
                    EmptyBean emptyBean = (EmptyBean) obj;
                    if("0".equals(emptyBean.getCode()))
                    {
                        finish();
                    }
                    else if("9".equals(emptyBean.getCode()))
                    {
                        AppUtils.tokenExpired(UploadShopInfoActivity.this);
                    }
                    else
                    {
                        Toast.makeText(mContext,emptyBean.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg="";
                if(ex instanceof TimeoutError)
                {
                    msg="请求超时，请重试";
                }
                else if(ex instanceof ServerError)
                {
                    msg="服务器错误";
                }
                else
                {
                    msg="连接异常";
                }
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }
        }, params);

    }
    /**
     * Fetches the shop's category list with cmd 1001 and binds it to the popup ListView passed in.
     * The list is stored in mTypeList first, so the popup's click handler and the adapter index
     * the same list.
     */
    private void initDataFindAllCase(final ListView listView) {
        CommonUtils.showLoadingDialog(mContext);
        Map<String,String> params=new HashMap<>();
        params.put("cmd","1001");
        params.put("shop_id", AppUtils.getShopId(this));
        String goodsoperateurl=VIPConstant.ROOT_URL+"goodsOperate.htm"+"?tokenid="+tokenid;
        NetworkUtils.getNetWorkDataPost(mContext, goodsoperateurl, GetGoodsTypeBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if(obj instanceof GetGoodsTypeBean){
                    GetGoodsTypeBean getGoodsTypeBean = (GetGoodsTypeBean) obj;
                    if("0".equals(getGoodsTypeBean.getCode())){
                        GetGoodsTypeBean.DataBean dataBean= getGoodsTypeBean.getData();
                        // A null category list becomes an empty list, so the adapter and the later
                        // size check never see null. An empty result also means the next popup
                        // open fetches again.
                        if(dataBean.getGoodsType()!=null){
                            mTypeList=dataBean.getGoodsType();
                        }else{
                            mTypeList=new ArrayList<GetGoodsTypeBean.DataBean.GoodsTypeBean>();//防止数据为空
                        }
                        listView.setAdapter(new GoodsClassDialogAdapter(UploadShopInfoActivity.this,mTypeList));
                        CommonUtils.dismissLoadingDialog(mContext);
                    }else if("9".equals(getGoodsTypeBean.getCode())){
                        AppUtils.tokenExpired(UploadShopInfoActivity.this);
                    }else{
                        CommonUtils.dismissLoadingDialog(mContext);
                        Toast.makeText(mContext,getGoodsTypeBean.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    // This dismiss runs for every reply code, including "9", where the branch
                    // above does not dismiss; on the other branches it repeats the earlier
                    // dismiss.
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg="";
                if(ex instanceof TimeoutError)
                {
                    msg="请求超时，请重试";
                }
                else if(ex instanceof ServerError)
                {
                    msg="服务器错误";
                }
                else
                {
                    msg="连接异常";
                }
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }
        }, params);
    }

    /**
     * Every clickable view routes to this activity's onClick, which switches on the view id.
     */
    private void initClick() {
        forget_back.setOnClickListener(this);
        top_save.setOnClickListener(this);
        ll_activity_upload_shop_info_help.setOnClickListener(this);
        iv_activity_upload_shop_info_image.setOnClickListener(this);
        iv_activity_upload_shop_info_photo.setOnClickListener(this);
        ll_activity_upload_shop_info_category.setOnClickListener(this);
        tv_activity_upload_shop_info_unsale.setOnClickListener(this);
        tv_activity_upload_shop_info_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the help page in H5AdvertisingActivity; html_id "9" and the title are handed
            // over as extras for that screen to use.
            case R.id.ll_activity_upload_shop_info_help:
                //帮助教程

                Intent intenthtml=new Intent();
                intenthtml.setClass(this, H5AdvertisingActivity.class);
                intenthtml.putExtra("html_id", "9");
                intenthtml.putExtra("title", "商品展示");
                this.startActivity(intenthtml);
                break;
            // Both the picture and the camera icon open the same source-choice dialog; a picked
            // picture then hides the icon in onActivityResult.
            case R.id.iv_activity_upload_shop_info_image:
            case R.id.iv_activity_upload_shop_info_photo:
                //上传图片
                showAlertDialog();
                break;
            case R.id.ll_activity_upload_shop_info_category:
                showCategoryWindow();
                break;
            case R.id.tv_activity_upload_shop_info_unsale:
                //上架/下架
                final String action;
                // Same goods_sts test as initOtherView, so the dialog title and the question
                // repeat the action shown on the button.
                if (goods_sts.equals("1")) {
                    action="上架";
                } else {
                    action="下架";
                }
                String question="您确定要"+action+"该商品吗？";
                // The dialog only calls initUpdateGoodsSTS on confirm; cancel and back do nothing,
                // and the state stays unchanged.
                CommonUtils.showSelectDialog(this, action,question, "确定", "取消",
                        new CommonUtils.SelectDialogCallBack() {
                            @Override
                            public void cancelClick() {

                            }

                            @Override
                            public void sureClick() {
                               initUpdateGoodsSTS();
                            }

                            @Override
                            public void backClick() {
                            }
                        });
                break;
            case R.id.tv_activity_upload_shop_info_delete:
                //删除商品
                final String title="删除商品";
                String question2="确定删除该产品吗？";
                // Deletion runs only from sureClick, so a dismissed or cancelled dialog sends
                // nothing.
                CommonUtils.showSelectDialog(this, title,question2, "删除", "取消",
                        new CommonUtils.SelectDialogCallBack() {
                            @Override
                            public void cancelClick() {

                            }

                            @Override
                            public void sureClick() {
                                initDeleteGoods();
                            }

                            @Override
                            public void backClick() {
                            }
                        });
                break;
            case R.id.top_save:
                // Checks run in a fixed order, and each failure shows one toast and stops: picture
                // (new items only), name, summary, price, then category. The discounted price is
                // never checked and may be sent empty.
                if(goods_id==null&&image.length()==0){
                    Toast.makeText(mContext,"请选择商品图片",Toast.LENGTH_SHORT).show();
                    break;
                }
                if(et_activity_upload_shop_info_name.getText().toString().trim().length()==0){
                    Toast.makeText(mContext,"请填写商品名称",Toast.LENGTH_SHORT).show();
                    break;
                }
                if(et_activity_upload_shop_info_summary.getText().toString().trim().length()==0){
                    Toast.makeText(mContext,"请填写商品特色",Toast.LENGTH_SHORT).show();
                    break;
                }
                if(et_activity_upload_shop_info_price.getText().toString().trim().length()==0){
                    Toast.makeText(mContext,"请填写商品价格",Toast.LENGTH_SHORT).show();
                    break;
                }
                // type_id can come from the Intent or from a popup click, so it is checked for
                // both null and empty.
                if(type_id==null||type_id.length()==0){
                    Toast.makeText(mContext,"您还未选择分类",Toast.LENGTH_SHORT).show();
                    break;
                }
                initUploadGoods();
                break;
            case R.id.forget_back:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Shows the category list as a bottom popup, half the screen tall, and dims the activity
     * behind it. Picking a row updates the category label and type_id. The list comes from
     * mTypeList, or from the server when the cache is empty.
     */
    private void showCategoryWindow(){
        final PopupWindow window = new PopupWindow();
        View layout = getLayoutInflater().inflate(R.layout.dialog_goods_class_list, null, false);
        ListView lv_dialog_goods_class_list_list = (ListView)layout.findViewById(R.id.lv_dialog_goods_class_list_list);
        lv_dialog_goods_class_list_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mTypeList, which is the same list the adapter was built from,
                // so row and data match as long as the list is not replaced while the popup is
                // open.
                tv_activity_upload_shop_info_category_name.setText(mTypeList.get(
                        position).getTYPE_NAME());
                type_id=mTypeList.get(position).getTYPE_ID();
                // The popup closes 500 ms after the tap, so the choice stays on screen briefly
                // before it disappears.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        window.dismiss();
                    }
                }, 500);
            }
        });
        // 返回键关闭弹窗
        layout.setFocusable(true);
        // The layout has to be focusable in touch mode to receive key events; this listener then
        // consumes BACK and closes only the popup, not the activity.
        layout.setFocusableInTouchMode(true);
        layout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    window.dismiss();
                    return true;
                }
                return false;
            }
        });

        window.setContentView(layout);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Example: on a 1920-pixel-tall screen the popup is 960 pixels high and spans the full
        // width.
        window.setHeight(ScreenUtils.getScreenHeight(this)/2);

        // A non-null background lets outside touches and the back key dismiss a PopupWindow on
        // older platform versions; setOutsideTouchable relies on it.
        window.setBackgroundDrawable(new PaintDrawable());

        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Undoes the dimming applied after showAtLocation. Every way the popup can close
                // (item pick, back key, outside touch) passes through this listener, so the
                // activity is never left dimmed.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });

        // The popup is anchored to the window's root view at the bottom edge with no offset.
        window.showAtLocation(getWindow().getDecorView().getRootView(), Gravity.BOTTOM,
                0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The activity window's alpha drops to 0.3 while the popup shows; onDismiss restores it to
        // 1.0.
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
        // The fetch binds its adapter asynchronously after the popup is already visible, so the
        // list starts empty and fills in when the reply arrives.
        if(mTypeList.size()==0){
            initDataFindAllCase(lv_dialog_goods_class_list_list);
        }else{
            lv_dialog_goods_class_list_list.setAdapter(new GoodsClassDialogAdapter(this,mTypeList));
        }
    }


    //多分类弹框展示
    private void AllCaseDialog() {
        // Builds the older category dialog, which lists mList through goodsClassMangerAdapter and
        // has a link to GoodsClassMangerActivity. A row click sets tv_class_state and type_id.
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.Dialog).create();
        dialog.setCancelable(false);
        // setCanceledOnTouchOutside(true) switches the dialog back to cancelable, so despite the
        // line above, the back key also cancels it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setView(new EditText(mContext));
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // The content view is replaced only after show(), so the findViewById lookups below must
        // come after this line to find the inflated views.
        dialogWindow.setContentView(R.layout.up_goods_dialog_layout);
        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        tv_title.setText("分类方便店主管理自己的产品");
        TextView tv_manger_class = (TextView) dialog.findViewById(R.id.tv_manger_class);

        tv_manger_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, GoodsClassMangerActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        ListView up_listview = (ListView) dialog.findViewById(R.id.up_listview);
        up_listview.setAdapter(goodsClassMangerAdapter);
        up_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads mList by the clicked position, so the adapter's data must be this list in
                // the same order.
                tv_class_state.setText(mList.get(position).getTYPE_NAME());
                type_id = mList.get(position).getTYPE_ID();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                    }
                }, 500);
            }
        });
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        // OK stores nothing: the selection was already applied by the row click, and the button
        // only closes the dialog after 500 ms.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                    }
                }, 500);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dialog.dismiss();
            }
        });

    }

    /**
     * 上传照片
     */
    private static final String HEAD_PATH = VIPConstant.HEAD_PATH;

    /**
     * cancelClick is the album, sureClick the camera. A missing permission routes through
     * PermissionsActivity with request code 9998 or 9999, which onActivityResult matches (the
     * support FragmentActivity accepts request codes of 16 bits only).
     */
    public void showAlertDialog() {
        // A new PermissionsChecker is built on each click, so permissions granted while the dialog
        // is open count at once.
        CommonUtils.showPhotoDialog(this, "提示", "选择图片路径", "相册", "拍照",
                new CommonUtils.SelectDialogCallBack() {
                    @Override
                    public void cancelClick() {//相册

                        PermissionsChecker mPermissionsChecker = new PermissionsChecker(UploadShopInfoActivity.this);
                        // A non-null array means at least one permission is missing. The user is
                        // then sent to PermissionsActivity, and onActivityResult reopens the
                        // picker when that screen returns.
                        String[] arryPermissions = mPermissionsChecker.lacksPermissionsArray(VIPConstant.PERMISSIONS_WRITE_EXTERNAL_STORAGE);
                        if (arryPermissions != null) {
                            PermissionsActivity.startActivityForResult(UploadShopInfoActivity.this, 9998, arryPermissions);
                        } else {
                            showPhotoData();
                        }
                    }

                    @Override
                    public void sureClick() {//拍照

                        PermissionsChecker mPermissionsChecker = new PermissionsChecker(UploadShopInfoActivity.this);
                        String[] arryPermissions = mPermissionsChecker.lacksPermissionsArray(VIPConstant.PERMISSIONS_CAMERA);
                        if(arryPermissions!=null){
                            PermissionsActivity.startActivityForResult(UploadShopInfoActivity.this, 9999,arryPermissions);
                        }else{
                            showCameraPhoto();
                        }
                    }

                    @Override
                    public void backClick() {

                    }
                });
    }

    public void showPhotoData() {//从相册中取
        // Opens the system picker for images in external media; the reply arrives as request code
        // 1 with the chosen item's Uri in data.
        Intent intent1 = new Intent(Intent.ACTION_PICK, null);
        intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent1, 1);
    }

    public void showCameraPhoto() {//拍照
        Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its full-size photo to head.jpg at the external storage root;
        // onActivityResult case 2 rebuilds this exact path, so the two must stay the same.
        intent2.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg")));
        startActivityForResult(intent2, 2);//采用ForResult打开
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes 1 and 2 are the album and the camera, 3 is a crop result, and 9998/9999
        // come back from the permission screen.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // The picked image goes through AppUtils.getSmallBitmap with 800 and 800 as
                    // bounds before it is shown and encoded; the same call shape is used for the
                    // camera result.
                    Bitmap bitmap = AppUtils.getSmallBitmap(this,uri,800,800);
                    iv_activity_upload_shop_info_image.setImageBitmap(bitmap);
                    iv_activity_upload_shop_info_photo.setVisibility(View.GONE);
                    // The same bitmap that is shown is encoded into image, so the preview and the
                    // posted picture match.
                    image = AppUtils.getBitmapByte(bitmap);

                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    // The camera result carries no data Intent, so the photo is read back from the
                    // same file that showCameraPhoto passed as EXTRA_OUTPUT.
                    String path = Environment.getExternalStorageDirectory() + "/head.jpg";
                    Bitmap bitmap = AppUtils.getSmallBitmap(path,800,800);
                    iv_activity_upload_shop_info_image.setImageBitmap(bitmap);
                    iv_activity_upload_shop_info_photo.setVisibility(View.GONE);
                    image = AppUtils.getBitmapByte(bitmap);
                }
                break;
            case 3:
                // Handles a crop result from cropPhoto. A bitmap in the "data" extra wins; only
                // when there are no extras is the returned data string treated as a file path.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {

                        head = extras.getParcelable("data");
                        if (head != null) {
                            setPicToView(head);
                            iv_camera.setImageBitmap(head);
                            image = AppUtils.getBitmapByte(head);
                        }
                        // This break runs whenever extras exist, even if the bitmap is null, so
                        // the path fallback below is skipped in that case.
                        break;
                    }
                    String imgPath = data.getDataString();
                    if(StringUtils.isNotEmpty(imgPath)){
                        copyFile(imgPath.replace("file://", ""));
                        iv_camera.setImageBitmap(BitmapFactory.decodeFile(imgPath));
                        image = AppUtils.getBitmapByte(BitmapFactory.decodeFile(imgPath));
                    }
                }
                break;
            case 9998:
                //相册权限申请返回
                if (resultCode == 0) {
                    showPhotoData();
                }
                break;

            case 9999:
                //拍照权限申请返回
                if (resultCode == 0) {
                    showCameraPhoto();
                }
                break;
            default:
                break;
        }
        // super runs after every case, so request codes handled here still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    //对照片进行裁剪
    public void cropPhoto(Uri uri) {
        // Starts the crop action for the given image Uri; its result comes back as request code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");// 才能出现剪辑的小方框，不然没有剪辑功能，只能选取图片
        intent.putExtra("aspectX", 1); // 放大缩小比例的X
        intent.putExtra("aspectY", 1);// 放大缩小比例的Y
        // The 1:1 aspect ratio and the 150 x 150 output go together with return-data, which puts
        // the cropped bitmap into the "data" extra that case 3 reads.
        intent.putExtra("outputX", 150);//这个是限制输出图片大小
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Saves the bitmap as HEAD_PATH + "head.jpg", overwriting any earlier file, and only while
     * external storage is mounted; otherwise nothing is written.
     */
    private void setPicToView(Bitmap mBitmap) {
        //生成本地图片
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream b = null;
            // HEAD_PATH is used as a directory and as a prefix of the file name, so it must end
            // with a separator. mkdirs creates any missing parent folders first.
            File file = new File(HEAD_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            String fileName = (HEAD_PATH + "head.jpg");
            try {
                b = new FileOutputStream(fileName);
                // JPEG at quality 100, the highest setting, so the file keeps as much detail as
                // the compressor allows.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // The stream is flushed and closed even if opening failed halfway; a null stream
                // is skipped, and errors only get logged.
                try {
                    if (b != null) {
                        b.flush();
                        b.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 复制单个文件
     *
     * @param oldPath String 原文件路径 如：/sdcard/a.txt
     */

    public void copyFile(String oldPath) {
        // Copies the file at oldPath into HEAD_PATH/head.jpg, overwriting it. The copy happens
        // only when external storage is mounted and the source exists, and any failure is logged
        // rather than thrown.
        InputStream inStream = null; //读入原文件
        FileOutputStream fs = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(HEAD_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            String fileName = (HEAD_PATH + "head.jpg");
            try {
                int bytesum = 0;
                int byteread = 0;
                File oldfile = new File(oldPath);
                // A missing source file means nothing is opened or written, and no error is
                // reported to the caller.
                if (oldfile.exists()) { //文件存在时
                    inStream = new FileInputStream(oldPath); //读入原文件
                    fs = new FileOutputStream(fileName);
                    // The copy moves 5 * 1024 = 5120 bytes per read. A 12,000-byte file takes
                    // three reads (5120, 5120, 1760) before read returns -1.
                    byte[] buffer = new byte[5 * 1024];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        // bytesum adds up the bytes copied; example: 5120 + 5120 + 1760 = 12000
                        // for the file above. It is not read afterwards.
                        bytesum += byteread; //字节数 文件大小
                        fs.write(buffer, 0, byteread);
                    }
                }
            } catch (Exception e) {
                System.out.println("复制单个文件操作出错");
                e.printStackTrace();
            } finally {
                // Both streams are closed in finally, the input first, and the output is flushed
                // before it is closed.
                try {
                    if (inStream != null) {
                        inStream.close();
                    }
                    if (fs != null) {
                        fs.flush();
                        fs.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
