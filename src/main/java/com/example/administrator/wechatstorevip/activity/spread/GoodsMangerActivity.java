/*
 * Lists the shop's goods by category and lets the user preview, edit, promote or pick one. Each
 * resume or pull-to-refresh posts command 1001 for the shop, replaces mList with the returned
 * categories and rebuilds the category list. It then simulates a click on a category so the goods
 * list shows that category's goods. mCurrentTypeIndex links the two lists: the category click
 * handler sets it, and the upload button and every goods callback read mList at that index, so a
 * goods position only has meaning within the category currently shown. In select mode, tapping a
 * goods item sends it back to the caller and finishes.
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.search.H5AdvertisingActivity;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.adapter.GoodsCategoryListAdapter;
import com.example.administrator.wechatstorevip.adapter.GoodsManagerListAdapter;
import com.example.administrator.wechatstorevip.adapter.GoodsMangerAdapter;
import com.example.administrator.wechatstorevip.bean.FindPosterExampleUserBean;
import com.example.administrator.wechatstorevip.bean.GetGoodsBean;
import com.example.administrator.wechatstorevip.bean.GoodsBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.VpSwipeRefreshLayout;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品管理列表
 */
public class GoodsMangerActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, GoodsManagerListAdapter.GoodsEventListener {


    private TextView top_text_center;

    private ImageView forget_back ;

    private ImageView iv_up ;
    private TextView tv_up ;

    private RelativeLayout rl_case_manger ;
    private ImageView iv_manger ;
    private TextView tv_manger ;
    /**
     * Categories from the last successful load, each carrying its own goods. The field is
     * replaced, not refilled, on every load, and the handlers read it at click time, so they see
     * the newest list.
     */
    private List<GetGoodsBean.DataBean.GoodsTypeBean> mList = new ArrayList<>();
    private List<FindPosterExampleUserBean.DataBean.PosterShareLogUserListBean> mCategoryList = new ArrayList<>();
    private List<FindPosterExampleUserBean.DataBean.PosterShareLogUserListBean> mGoodsList = new ArrayList<>();
    /**
     * Shows the goods of one category at a time; it starts empty and is refilled by the category
     * click handler.
     */
    private GoodsManagerListAdapter mGoodsApapter;

    private VpSwipeRefreshLayout mSwipeLayout;
    private ExpandableListView mExpandableListView;
    private String tokenid;
    private GoodsMangerAdapter goodsMangerAdapter;
    private TextView tv_activity_goods_manager_category_add;
    private ListView lv_activity_goods_manager_category_list;
    private ListView lv_activity_goods_manager_goods_list;
    private LinearLayout ll_activity_goods_manager_update;
    /**
     * Created again and reattached around the new mList on every successful load.
     */
    private GoodsCategoryListAdapter mCategoryAdapter;
    /**
     * Index into mList of the category whose goods are shown, or -1 when none is selected. It
     * survives reloads, so the same category is selected again after returning from another
     * screen. At -1 the upload button shows a tip instead of opening the upload screen.
     */
    private int mCurrentTypeIndex = -1;
    /**
     * True unless started with the extra "mode" equal to "default". In select mode the category
     * add button is hidden, and tapping a goods item returns its id to the caller instead of
     * opening the preview.
     */
    private boolean selectMode = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_manger);
        // The poster editors start this screen with no mode to pick a goods item, as in "select".
        if (!"default".equals(getIntent().getStringExtra("mode"))){
            selectMode = true;
        }
        initView();
    }

    private void initView() {
        // Read once here; every load builds its URL from this value.
        tokenid = AppUtils.getTokenId(mContext);
        top_text_center = findViewById(R.id.login_tittle);
        top_text_center.setText("商品管理");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        mSwipeLayout = findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);
        mSwipeLayout.setProgressBackgroundColor(R.color.white);
        mSwipeLayout.setSize(SwipeRefreshLayout.LARGE);
        // Order matters: initClick attaches listeners to views looked up in initView and
        // initCaseAndUpdate, so calling it earlier would hit null views.
        initListAndAdapter();
        initCaseAndUpdate();
        initClick();

    }

    private void initListAndAdapter() {
        lv_activity_goods_manager_goods_list = findViewById(R.id.lv_activity_goods_manager_goods_list);
        mGoodsApapter = new GoodsManagerListAdapter(GoodsMangerActivity.this,selectMode, new ArrayList<GetGoodsBean.DataBean.GoodsTypeBean.GoodsBean>());
        mGoodsApapter.setGoodsEventListener(GoodsMangerActivity.this);
        lv_activity_goods_manager_goods_list.setAdapter(mGoodsApapter);
        lv_activity_goods_manager_category_list = findViewById(R.id.lv_activity_goods_manager_category_list);
        // Single choice lets the row picked by performItemClick in initDate stay marked as
        // checked.
        lv_activity_goods_manager_category_list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        lv_activity_goods_manager_category_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Also reached through performItemClick after each load. The index is set before
                // the goods are swapped, so the goods callbacks, which resolve positions through
                // mCurrentTypeIndex, stay in step with the rows now shown.
                mCurrentTypeIndex = position;
                mGoodsApapter.refreshData(mList.get(position).getGoods());
            }
        });




    }


    /**
     * Loads the categories and goods for the current shop. It is called from onResume and
     * onRefresh, so it runs on first display right after onCreate and again whenever the user
     * comes back from the screens this one starts.
     */
    private void initDate() {

        CommonUtils.showLoadingDialog(mContext);


        Map<String, String> params=new HashMap<>();

        // Command 1001 on goodsOperate.htm answers with goods grouped by type; the token goes in
        // the URL query, while cmd and shop_id go as request parameters.
        params.put("cmd", "1001");
        params.put("shop_id", AppUtils.getShopId(this));

        String  goodsoperateurl = VIPConstant.ROOT_URL + "goodsOperate.htm?tokenid=" + tokenid;

        NetworkUtils.getNetWorkDataPost(mContext, goodsoperateurl, GetGoodsBean.class, new NetWorkCallBack() {

            @Override
            public void callBack(Object obj) {

                if (obj instanceof GetGoodsBean) {

                    GetGoodsBean getGoodsBean =(GetGoodsBean) obj;
                    // Code 0 is success and 9 sends the user to the token-expired handling; any
                    // other code shows the server's message.
                    if ("0".equals(getGoodsBean.getCode())) {


                        GetGoodsBean.DataBean dataBean = getGoodsBean.getData();

                        mList = dataBean.getGoodsType();
                        mCategoryAdapter = new GoodsCategoryListAdapter(GoodsMangerActivity.this,mList);
                        lv_activity_goods_manager_category_list.setAdapter(mCategoryAdapter);










                        CommonUtils.dismissLoadingDialog(mContext);
                        mSwipeLayout.setRefreshing(false);
                        // A category deleted meanwhile may leave the kept index past the list.
                        if (mList == null || mCurrentTypeIndex >= mList.size()) {
                            mCurrentTypeIndex = -1;
                        }
                        // Example: with 3 categories and a kept index of 2, the third row is
                        // clicked again. If a later load returns 2 categories, the index was reset
                        // above and row 0 is clicked. With no categories nothing is clicked and
                        // the index stays -1.
                        if (mList != null && mList.size() > 0) {
                            if (mCurrentTypeIndex < 0) {
                                // A null view is enough, because the click listener uses only the
                                // position.
                                lv_activity_goods_manager_category_list.performItemClick(null,0,0);
                            }else {
                                lv_activity_goods_manager_category_list.performItemClick(null,mCurrentTypeIndex,0);
                            }

                        }





                    }else if ("9".equals(getGoodsBean.getCode())) {
                        // The loading dialog and refresh spinner are cleared by the shared lines
                        // after this branch.
                        AppUtils.tokenExpired(GoodsMangerActivity.this);

                    } else {
                        CommonUtils.dismissLoadingDialog(mContext);
                        mSwipeLayout.setRefreshing(false);
                        Toast.makeText(mContext, getGoodsBean.getMessage(), Toast.LENGTH_SHORT).show();


                    }
                    // Runs after every branch for a GetGoodsBean reply, including the
                    // token-expired branch, which has no dismissal of its own.
                    CommonUtils.dismissLoadingDialog(mContext);
                    mSwipeLayout.setRefreshing(false);

                }

            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                mSwipeLayout.setRefreshing(false);
                // Volley errors are reduced to three messages: timeout, server error, or anything
                // else shown as a connection problem; the message argument is not displayed.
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


    private void initCaseAndUpdate() {
        ll_activity_goods_manager_update = findViewById(R.id.ll_activity_goods_manager_update);
        tv_activity_goods_manager_category_add = findViewById(R.id.tv_activity_goods_manager_category_add);
        // INVISIBLE hides the add button but keeps its layout space.
        if (selectMode){
            tv_activity_goods_manager_category_add.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public void onRefresh() {

        initDate();

    }







    private void initClick() {

        forget_back.setOnClickListener(this);
        ll_activity_goods_manager_update.setOnClickListener(this);
        tv_activity_goods_manager_category_add.setOnClickListener(this);


    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {


            case R.id.tv_activity_goods_manager_category_add:
                //分类编辑
                Intent intentclassedit = new Intent();
                intentclassedit.setClass(mContext, GoodsClassMangerActivity.class);
                startActivity(intentclassedit);

                break;

            case R.id.ll_activity_goods_manager_update:
                // mCurrentTypeIndex stays -1 until a load returns at least one category, so this
                // tip appears when the shop has none or before the first load finishes.
                if (mCurrentTypeIndex<0){
                    CommonUtils.showTipDialog(this,"提示","请先创建商品分类");
                    return;
                }
                Intent intentup = new Intent();
                intentup.setClass(mContext, UploadShopInfoActivity.class);
                // The new goods item is tied to the selected category, passed by both id and name.
                intentup.putExtra("type_id",mList.get(mCurrentTypeIndex).getTYPE_ID());
                intentup.putExtra("type_name",mList.get(mCurrentTypeIndex).getTYPE_NAME());
                startActivity(intentup);

                break;
            case R.id.forget_back:
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up goods or categories changed on the screens this one
        // starts.
        initDate();
    }

    @Override
    public void onGoodsPreview(int position) {
        Intent previewIntent = new Intent();
        previewIntent.setClass(GoodsMangerActivity.this, H5AdvertisingActivity.class);
        previewIntent.putExtra("title","商品信息");
        previewIntent.putExtra("html_id","7");
        // position indexes the goods of the selected category, the same list handed to the goods
        // adapter. The goods id travels under the key user_id, together with html_id 7.
        previewIntent.putExtra("user_id",mList.get(mCurrentTypeIndex).getGoods().get(position).getGOODS_ID());
        startActivity(previewIntent);
    }

    @Override
    public void onGoodsEdit(int position) {
        // Passes every shown field plus the current category, so the upload screen opens filled
        // in. Unlike the upload button, this intent also carries goods_id.
        GetGoodsBean.DataBean.GoodsTypeBean.GoodsBean bean = mList.get(mCurrentTypeIndex).getGoods().get(position);
        Intent intentup = new Intent();
        intentup.setClass(mContext, UploadShopInfoActivity.class);
        intentup.putExtra("goods_id",bean.getGOODS_ID());
        intentup.putExtra("goods_pic",bean.getURL());
        intentup.putExtra("goods_name",bean.getGOODS_NAME());
        intentup.putExtra("goods_summary",bean.getGOODS_SUMMARY());
        intentup.putExtra("goods_price",bean.getGOODS_PRICE());
        intentup.putExtra("goods_dis_price",bean.getGOODS_DIS_PRICE());
        intentup.putExtra("type_id",mList.get(mCurrentTypeIndex).getTYPE_ID());
        intentup.putExtra("type_name",mList.get(mCurrentTypeIndex).getTYPE_NAME());
        intentup.putExtra("goods_hot",bean.getGOODS_HOT());
        intentup.putExtra("goods_sts",bean.getGOODS_STS());
        startActivity(intentup);

    }

    @Override
    public void onGoodsSpread(int position) {
        GetGoodsBean.DataBean.GoodsTypeBean.GoodsBean bean = mList.get(mCurrentTypeIndex).getGoods().get(position);
        Intent intentstart = new Intent();
        intentstart.setClass(this, SpreadDemandActivity.class);
        // Starts a spread request for this goods item with pt_type 2 and its goods id.
        intentstart.putExtra("pt_type","2");
        intentstart.putExtra("goods_id",bean.getGOODS_ID());
        startActivity(intentstart);
    }

    @Override
    public void onGoodsClick(int position) {
        GetGoodsBean.DataBean.GoodsTypeBean.GoodsBean bean = mList.get(mCurrentTypeIndex).getGoods().get(position);
        // In select mode the goods id is sent back as the result and this screen closes. The
        // poster editors (no mode) read result code 300 with the item as "goodsBean".
        if (selectMode){
            Intent intent = new Intent();
            intent.putExtra("goods_id",bean.getGOODS_ID());
            GoodsBean goodsBean = new GoodsBean(bean.getGOODS_ID(), bean.getGOODS_NAME());
            goodsBean.setGoodsPrice(bean.getGOODS_PRICE());
            goodsBean.setGoodsLastPrice(bean.getGOODS_DIS_PRICE());
            goodsBean.setGoodsContent(bean.getGOODS_SUMMARY());
            goodsBean.setImgUrl(bean.getURL());
            intent.putExtra("goodsBean", goodsBean);
            // Example: a start with mode "select" returns RESULT_OK, and a start with no mode
            // returns 300. A start with mode "default" never reaches this line, because selectMode
            // is then false.
            setResult(getIntent().hasExtra("mode") ? Activity.RESULT_OK : 300, intent);
            finish();
        }else {
            // Outside select mode, a tap opens the same preview as onGoodsPreview.
            Intent previewIntent = new Intent();
            previewIntent.setClass(mContext, H5AdvertisingActivity.class);
            previewIntent.putExtra("title", "商品信息");
            previewIntent.putExtra("html_id", "7");
            previewIntent.putExtra("user_id", bean.getGOODS_ID());
            mContext.startActivity(previewIntent);
        }

    }
}
