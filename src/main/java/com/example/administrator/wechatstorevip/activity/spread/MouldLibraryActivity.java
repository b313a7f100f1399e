/*
 * Shows poster templates from the server in four grids and opens a matching H5 editor screen when
 * a template is tapped. initView wires the title bar and the swipe layout, then builds one list
 * and one adapter per grid and attaches click and touch listeners. It ends by calling initDate,
 * which also serves as the pull-to-refresh handler. Each adapter keeps a reference to one of the
 * four list fields, so a response clears and refills those same lists and then calls
 * notifyDataSetChanged instead of building new adapters. The session token is read once in
 * initView and sent with every request.
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.h5model.H5DiscountPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5FullReductionPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5ShopPromotionActivity;
import com.example.administrator.wechatstorevip.activity.h5model.H5SingleProductPromotionActivity;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.adapter.MouldLibraryAdapter;
import com.example.administrator.wechatstorevip.bean.FiPosterExampleGroupBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.MyGridView;
import com.example.administrator.wechatstorevip.myview.VpSwipeRefreshLayout;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 传单海报模板库
 *
 * */
public class MouldLibraryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{

    /**
     * Back arrow in the shared title bar; onClick finishes the activity when it is tapped.
     */
    private ImageView forget_back;
    private VpSwipeRefreshLayout mSwipeLayout;
    private TextView top_text_center,tv_shop_spread_haibao,tv_alone_haibao,tv_sale_haibao
            ,tv_fill_minus_haibao,tv_shop_content,tv_alone_content,tv_sale_content,
            tv_fill_minus_content;
    private MyGridView gv_shop_spread_haibao,gv_alone_haibao,gv_sale_haibao,gv_fill_minus_haibao;
    /**
     * Read once in initView and appended to every request URL, including every pull-to-refresh.
     */
    private String tokenid;
    private MouldLibraryAdapter shop_spread_adpter;
    private MouldLibraryAdapter alone_adpter;
    private MouldLibraryAdapter sale_adpter;
    private MouldLibraryAdapter fill_minus_adpter;
    /**
     * Backing lists for the four grids, in this order: shop promotion, single product, promotion
     * activity and full reduction. Group index i of the response fills data_listN where N is i+1.
     * The adapters hold these exact instances, so the fields are only cleared and refilled, never
     * reassigned.
     */
    private List<FiPosterExampleGroupBean.DataBean.PosterExampleGroupBean> data_list1;
    private List<FiPosterExampleGroupBean.DataBean.PosterExampleGroupBean> data_list2;
    private List<FiPosterExampleGroupBean.DataBean.PosterExampleGroupBean> data_list3;
    private List<FiPosterExampleGroupBean.DataBean.PosterExampleGroupBean> data_list4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mould_library);
        // initView does all setup and also sends the first request.
        initView();

    }

    private void initView() {
        tokenid = AppUtils.getTokenId(mContext);
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("海报模版库");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        mSwipeLayout=(VpSwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The user must pull 600 pixels before onRefresh fires.
        mSwipeLayout.setDistanceToTriggerSync(600);
        mSwipeLayout.setProgressBackgroundColor(R.color.white);
        mSwipeLayout.setSize(SwipeRefreshLayout.LARGE);

        tv_shop_spread_haibao = (TextView) findViewById(R.id.tv_shop_spread_haibao);
        tv_alone_haibao = (TextView) findViewById(R.id.tv_alone_haibao);
        tv_sale_haibao = (TextView) findViewById(R.id.tv_sale_haibao);
        tv_fill_minus_haibao = (TextView) findViewById(R.id.tv_fill_minus_haibao);

        tv_shop_content = (TextView) findViewById(R.id.tv_shop_spread_haibao);
        tv_alone_content = (TextView) findViewById(R.id.tv_alone_content);
        tv_sale_content = (TextView) findViewById(R.id.tv_sale_content);
        tv_fill_minus_content = (TextView) findViewById(R.id.tv_fill_minus_content);
        gv_shop_spread_haibao = (MyGridView) findViewById(R.id.gv_shop_spread_haibao);
        gv_alone_haibao = (MyGridView) findViewById(R.id.gv_alone_haibao);
        gv_sale_haibao = (MyGridView) findViewById(R.id.gv_sale_haibao);
        gv_fill_minus_haibao = (MyGridView) findViewById(R.id.gv_fill_minus_haibao);
        // The lists are created before the adapters because each adapter is constructed with its
        // list.
        data_list1 = new ArrayList<>();
        data_list2 = new ArrayList<>();
        data_list3 = new ArrayList<>();
        data_list4 = new ArrayList<>();
        shop_spread_adpter = new MouldLibraryAdapter(mContext,data_list1);// 店铺推广 海报传单
        alone_adpter = new MouldLibraryAdapter(mContext,data_list2);// 单品 海报传单
        sale_adpter = new MouldLibraryAdapter(mContext,data_list3);//  促销活动 海报传单
        fill_minus_adpter = new MouldLibraryAdapter(mContext,data_list4);// 满减 海报传单
        gv_shop_spread_haibao.setAdapter(shop_spread_adpter);
        gv_alone_haibao.setAdapter(alone_adpter);
        gv_sale_haibao.setAdapter(sale_adpter);
        gv_fill_minus_haibao.setAdapter(fill_minus_adpter);

        // The tapped position indexes straight into data_list1, the list this grid's adapter
        // shows. Positions stay aligned because the list changes only in the callback, where
        // notifyDataSetChanged follows.
        gv_shop_spread_haibao.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String epid = StringUtils.NullToStr(data_list1.get(position).getEP_ID());
                // Keeps the text after the first hyphen as the theme. For an ID "abc-12", indexOf
                // gives 3 and substring(4) yields "12". With no hyphen, indexOf returns -1 and
                // substring(0) passes the whole ID.
                String cutepid = epid.substring((epid.indexOf("-"))+1);
                Intent intent = new Intent(mContext,H5ShopPromotionActivity.class);
                // The target screen receives only this trimmed theme, under the key "theme".
                intent.putExtra("theme", cutepid);
                startActivity(intent);
            }
        });
        // Same trimming as the first grid, reading data_list2 and opening the single-product
        // screen.
        gv_alone_haibao.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String epid = StringUtils.NullToStr(data_list2.get(position).getEP_ID());
                String cutepid = epid.substring((epid.indexOf("-"))+1);
                Intent intent = new Intent(mContext,H5SingleProductPromotionActivity.class);
                intent.putExtra("theme", cutepid);
                startActivity(intent);
            }
        });
        // Same trimming, reading data_list3 and opening the discount screen.
        gv_sale_haibao.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String epid = StringUtils.NullToStr(data_list3.get(position).getEP_ID());
                String cutepid = epid.substring((epid.indexOf("-"))+1);
                Intent intent = new Intent(mContext,H5DiscountPromotionActivity.class);
                intent.putExtra("theme", cutepid);
                startActivity(intent);
            }
        });
        // Same trimming, reading data_list4 and opening the full-reduction screen.
        gv_fill_minus_haibao.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String epid = StringUtils.NullToStr(data_list4.get(position).getEP_ID());
                String cutepid = epid.substring((epid.indexOf("-"))+1);
                Intent intent = new Intent(mContext,H5FullReductionPromotionActivity.class);
                intent.putExtra("theme", cutepid);
                startActivity(intent);
            }
        });


        // The first load starts only after the click listeners are attached. The request is
        // asynchronous, so the grids stay empty until the callback fills them.
        initDate();
        // Move events are consumed, so the grid never receives them and cannot scroll or drag on
        // its own. Down and up events still reach it, which keeps item taps working. The other
        // three grids use the same listener.
        gv_shop_spread_haibao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE)
                    return true;
                return false;
            }
        });
        gv_alone_haibao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() ==MotionEvent.ACTION_MOVE)
                    return true;
                return false;
            }
        });
        gv_sale_haibao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE)
                    return true;
                return false;
            }
        });
        gv_fill_minus_haibao.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE)
                    return true;// 禁止移动行为
                return false;
            }
        });
        initClick();
    }
    @Override
    public void onRefresh() {
        initDate();
    }
    // 请求网络，获取海报分组数据
    private void initDate() {
        // Dismissed in both callbacks; in the success path, only inside the type check.
        CommonUtils.showLoadingDialog(mContext);
        String findgroupurl = VIPConstant.ROOT_URL+"findPosterExampleGroup.htm";
        // The URL is ROOT_URL plus the endpoint, with the token as the tokenid query parameter.
        // The response is parsed into FiPosterExampleGroupBean.
        NetworkUtils.getNetData(mContext, findgroupurl+"?tokenid="+tokenid, FiPosterExampleGroupBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                // Work happens only when the parsed object is the expected bean.
                if(obj instanceof FiPosterExampleGroupBean){
                    FiPosterExampleGroupBean fiPosterExampleGroupBean = (FiPosterExampleGroupBean)obj;
                    // Code "0" means success. Code "9" hands control to AppUtils.tokenExpired. Any
                    // other code shows the server's message in a toast.
                    if ("0".equals(fiPosterExampleGroupBean.getCode())){
                        mSwipeLayout.setRefreshing(false);
                        FiPosterExampleGroupBean.DataBean dataBean = fiPosterExampleGroupBean.getData();
                        data_list1.clear();
                        // getPosterExampleGroup() is a list of lists. Indices 0 to 3 are read
                        // without a size check, so the response must hold at least four groups, or
                        // get throws IndexOutOfBoundsException. Each list is cleared first, so a
                        // refresh replaces its contents instead of appending to them.
                        for (FiPosterExampleGroupBean.DataBean.PosterExampleGroupBean posterExampleGroupBean : dataBean.getPosterExampleGroup().get(0)) {
                            data_list1.add(posterExampleGroupBean);
                        }
                        data_list2.clear();
                        for (FiPosterExampleGroupBean.DataBean.PosterExampleGroupBean posterExampleGroupBean : dataBean.getPosterExampleGroup().get(1)) {
                            data_list2.add(posterExampleGroupBean);
                        }
                        data_list3.clear();
                        for (FiPosterExampleGroupBean.DataBean.PosterExampleGroupBean posterExampleGroupBean : dataBean.getPosterExampleGroup().get(2)) {
                            data_list3.add(posterExampleGroupBean);
                        }
                        data_list4.clear();
                        for (FiPosterExampleGroupBean.DataBean.PosterExampleGroupBean posterExampleGroupBean : dataBean.getPosterExampleGroup().get(3)) {
                            data_list4.add(posterExampleGroupBean);
                        }
                        // Each adapter is notified only after all four lists are refilled, so no
                        // grid redraws from a half-filled list.
                        shop_spread_adpter.notifyDataSetChanged();
                        alone_adpter.notifyDataSetChanged();
                        sale_adpter.notifyDataSetChanged();
                        fill_minus_adpter.notifyDataSetChanged();
                    }else if ("9".equals(fiPosterExampleGroupBean.getCode())) {
                        AppUtils.tokenExpired(MouldLibraryActivity.this);
                    }else {
                        mSwipeLayout.setRefreshing(false);
                        Toast.makeText(mContext,fiPosterExampleGroupBean.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    // Runs for every code, including "9", so the spinner stops once any bean
                    // arrives. The calls inside the branches repeat it.
                    mSwipeLayout.setRefreshing(false);
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }
            @Override
            public void callBackWithException(Exception ex,String describe) {
                mSwipeLayout.setRefreshing(false);
                CommonUtils.dismissLoadingDialog(mContext);
                String msg;
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initClick() {
        forget_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is registered with this listener, through initClick.
        switch (v.getId()){
            case R.id.forget_back:
                finish();
                break;
        }
    }
}
