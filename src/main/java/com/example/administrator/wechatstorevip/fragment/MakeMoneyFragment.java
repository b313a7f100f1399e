/*
 * Runs the earnings ("赚钱") tab. It inflates its layout once, keeps that view in a field across
 * view re-creation, binds its widgets and adapters, and then posts the stored token to
 * getMoney.htm. The response fills the today, week and month totals and refills the two lists that
 * the shared-records grid and the monthly-gift list adapters hold, then notifies both adapters.
 * Pulling down to refresh sends the same request again. Taps on the rows open the rules, business,
 * shared-record and two secret screens.
 */
package com.example.administrator.wechatstorevip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.makemoney.BusinessActivity;
import com.example.administrator.wechatstorevip.activity.makemoney.MakeMoneyGZActivity;
import com.example.administrator.wechatstorevip.activity.makemoney.SecretOneActivity;
import com.example.administrator.wechatstorevip.activity.makemoney.SecretTwoActivity;
import com.example.administrator.wechatstorevip.activity.makemoney.SharedRecordActivity;
import com.example.administrator.wechatstorevip.adapter.BusinessAdapter;
import com.example.administrator.wechatstorevip.adapter.MySpreadSmallAdapter;
import com.example.administrator.wechatstorevip.bean.GetMoneyBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.MyListViewLikeGrid;
import com.example.administrator.wechatstorevip.myview.VpSwipeRefreshLayout;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 赚钱
*/
public class MakeMoneyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private View view = null;
    private GridView gv_shared;
    private BusinessAdapter businessAdapter;
    private MyListViewLikeGrid listview;
    private TextView tv_today_money;
    private TextView tv_week_money;
    private TextView tv_month_money;
    private RelativeLayout rl_today_money;
    private RelativeLayout rl_week_money;
    private RelativeLayout rl_month_money;
    private TextView ib_more_shared;
    private TextView tv_more_nake_change;
    private MySpreadSmallAdapter mySpreadSmallAdapter;
    private TextView top_text_center;
    private LinearLayout ll_gv_shared;
    private LinearLayout ll_all_three_money;
    //赚钱规则
    private RelativeLayout rl_make_money_rule;
    //下拉刷新
    private VpSwipeRefreshLayout mSwipeLayout;
    private boolean isPrepared;
    private String tokenid;
    private List<GetMoneyBean.DataBean.MyShareBean> data_list=new ArrayList<>();
    private List<GetMoneyBean.DataBean.MyChanceBean> mList=new ArrayList<>();
    private TextView line_view;
    //每月送好礼
    private RelativeLayout rl_my_make_change;
    private RelativeLayout rl_secret_one;
    private RelativeLayout rl_secret_two;
    private RelativeLayout rl_my_shared_all;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in a field, so a later onCreateView returns the same view after taking
        // it out of its old parent, since a view can have only one parent. That path skips
        // initView, so no new request is sent; only pull-to-refresh reloads the data.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_makemoney, container, false);
            // isPrepared is set before lazyLoad runs, so only the inherited isVisible flag decides
            // whether its guard passes.
            isPrepared = true;
            initView(view);
            lazyLoad();
        }
        return view;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
    }

    private void initView(View view) {
        // The token is read once per inflation and reused by every refresh request.
        tokenid = AppUtils.getTokenId(mContext);
        top_text_center = (TextView) view.findViewById(R.id.login_tittle);
        top_text_center.setText("赚钱");
        top_text_center.setVisibility(View.VISIBLE);
        mSwipeLayout = (VpSwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        //触发刷新的下拉距离
        mSwipeLayout.setDistanceToTriggerSync(400);
        //动画背景颜色
        mSwipeLayout.setProgressBackgroundColor(R.color.white);
        //动画尺寸
        mSwipeLayout.setSize(SwipeRefreshLayout.LARGE);

        rl_make_money_rule = (RelativeLayout) view.findViewById(R.id.rl_make_money_rule);

        ll_all_three_money = (LinearLayout) view.findViewById(R.id.ll_all_three_money);

        rl_today_money = (RelativeLayout) view.findViewById(R.id.rl_today_money);
        rl_week_money = (RelativeLayout) view.findViewById(R.id.rl_week_money);
        rl_month_money = (RelativeLayout) view.findViewById(R.id.rl_month_money);

        tv_today_money = (TextView) view.findViewById(R.id.tv_today_money);
        tv_week_money = (TextView) view.findViewById(R.id.tv_week_money);
        tv_month_money = (TextView) view.findViewById(R.id.tv_month_money);
        tv_more_nake_change = (TextView) view.findViewById(R.id.tv_more_nake_change);

        rl_my_make_change = (RelativeLayout) view.findViewById(R.id.rl_my_make_change);
        rl_my_make_change.setFocusable(true);
        rl_my_make_change.setFocusableInTouchMode(true);
        rl_my_make_change.requestFocus();
        rl_secret_one = (RelativeLayout) view.findViewById(R.id.rl_secret_one);
        rl_secret_two = (RelativeLayout) view.findViewById(R.id.rl_secret_two);

        // The order matters: initMyShared and initMakeMoneyChange create the adapters and bind
        // rl_my_shared_all, ll_gv_shared, line_view and ib_more_shared. The click setup and the
        // response callback from initDate both use those fields.
        initMyShared(view);
        initMakeMoneyChange(view);
        initClick();
        initDate();
    }

    private void initDate() {
        // Both the success and the error callbacks close this dialog.
        CommonUtils.showLoadingDialog(mContext);
        Map<String,String> params=new HashMap<>();
        params.put("tokenid",tokenid);
        String germoneyurl=VIPConstant.ROOT_URL+"getMoney.htm";
        NetworkUtils.getNetWorkDataPost(mContext, germoneyurl, GetMoneyBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                // Only a GetMoneyBean result is handled; the callback does nothing for any other
                // object.
                if (obj instanceof GetMoneyBean){
                    GetMoneyBean getMoneyBean= (GetMoneyBean) obj;
                    // Code "0" fills the screen, "9" hands off to the token-expired handling, and
                    // any other code shows the server's message as a toast.
                    if ("0".equals(getMoneyBean.getCode())){
                        GetMoneyBean.DataBean dataBean = getMoneyBean.getData();
                        //当天收入
                        tv_today_money.setText("￥"+ StringUtils.NullToStr(String.valueOf(dataBean.getMoney().getDayget())));
                        //本周收入
                        tv_week_money.setText("￥"+StringUtils.NullToStr(String.valueOf(dataBean.getMoney().getWeekget())));
                        //本月收入
                        tv_month_money.setText("￥"+StringUtils.NullToStr(String.valueOf(dataBean.getMoney().getMonthget())));
                        //我的共享
                        if (dataBean.getMyShare().size()>0){
                            // The totals row is tied to the share list. With an empty myShare, the
                            // three amounts just set are hidden together with the share header,
                            // the grid and the divider.
                            rl_my_shared_all.setVisibility(View.VISIBLE);
                            ll_gv_shared.setVisibility(View.VISIBLE);
                            line_view.setVisibility(View.VISIBLE);
                            ll_all_three_money.setVisibility(View.VISIBLE);
                        }else{
                            rl_my_shared_all.setVisibility(View.GONE);
                            ll_gv_shared.setVisibility(View.GONE);
                            line_view.setVisibility(View.GONE);
                            ll_all_three_money.setVisibility(View.GONE);
                        }
                        // The lists are cleared and refilled in place rather than replaced,
                        // because the adapters were built on these same list objects. A new list
                        // would leave the adapters showing the old data.
                        data_list.clear();
                        for (GetMoneyBean.DataBean.MyShareBean myShareBean:dataBean.getMyShare()) {
                            data_list.add(myShareBean);
                        }
                        //每月送好礼
                        mList.clear();
                        for (GetMoneyBean.DataBean.MyChanceBean myChanceBean:dataBean.getMyChance()) {
                            mList.add(myChanceBean);
                        }
                        // Both adapters are notified only after both lists have been refilled.
                        mySpreadSmallAdapter.notifyDataSetChanged();
                        businessAdapter.notifyDataSetChanged();
                        mSwipeLayout.setRefreshing(false);
                    }else if ("9".equals(getMoneyBean.getCode())){
                        // The spinner and the loading dialog are still closed here, by the two
                        // calls that follow the if chain.
                        AppUtils.tokenExpired((Activity)mContext);
                    }else {
                        mSwipeLayout.setRefreshing(false);
                        Toast.makeText(mContext,getMoneyBean.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    // This runs for every response code, so the refresh spinner always stops after
                    // a GetMoneyBean arrives.
                    mSwipeLayout.setRefreshing(false);
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }
            @Override
            public void callBackWithException (Exception ex,String message){
                mSwipeLayout.setRefreshing(false);
                CommonUtils.dismissLoadingDialog(mContext);
                String msg;
                // Volley errors map to three messages: a TimeoutError asks the user to retry, a
                // ServerError reports a server error, and every other exception reports a
                // connection problem.
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }
        },params);
    }


    private void initMyShared(View view) {
        rl_my_shared_all = (RelativeLayout) view.findViewById(R.id.rl_my_shared_all);
        ll_gv_shared = (LinearLayout) view.findViewById(R.id.ll_gv_shared);
        line_view = (TextView) view.findViewById(R.id.line_view);
        gv_shared = (GridView) view.findViewById(R.id.gv_shared);
        ib_more_shared = (TextView) view.findViewById(R.id.ib_more_shared);
        ib_more_shared.setOnClickListener(this);
        // The adapter shares data_list, which initDate refills.
        mySpreadSmallAdapter = new MySpreadSmallAdapter(mContext, data_list);
        gv_shared.setAdapter(mySpreadSmallAdapter);
        /**
         *   共享记录界面
         * */
        gv_shared.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every grid item opens the same shared-records screen; the position is not passed
                // on.
                Intent intentrecord = new Intent();
                intentrecord.setClass(mContext, SharedRecordActivity.class);
                startActivity(intentrecord);
            }
        });
        gv_shared.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_MOVE consumes drag events, so the grid does not scroll
                // on its own. Down and up events are not consumed, so taps still reach the item
                // click listener.
                return event.getAction() == MotionEvent.ACTION_MOVE;
            }
        });
    }

    private void initMakeMoneyChange(View view) {
        listview = (MyListViewLikeGrid) view.findViewById(R.id.lv_my_make_change);
        // The adapter shares mList, which initDate refills from myChance. It gets getActivity() as
        // its context, while the other code uses mContext.
        businessAdapter = new BusinessAdapter(getActivity(),mList);
        listview.setAdapter(businessAdapter);
    }

    private void initClick() {
        rl_today_money.setOnClickListener(this);
        rl_week_money.setOnClickListener(this);
        rl_month_money.setOnClickListener(this);
        ib_more_shared.setOnClickListener(this);
        tv_more_nake_change.setOnClickListener(this);
        rl_secret_one.setOnClickListener(this);
        rl_secret_two.setOnClickListener(this);
        rl_make_money_rule.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        // A refresh reuses the token read at inflation and shows the loading dialog again, while
        // the swipe spinner is also running.
        initDate();
    }

    @Override
    public void onClick(View v) {
        // The today, week and month rows all go through commonIntent to the same screen that
        // tv_more_nake_change opens. Ids without a case are ignored.
        switch (v.getId()) {
            case R .id.rl_make_money_rule:
                Intent intentgz=new Intent();
                intentgz.setClass(mContext, MakeMoneyGZActivity.class);
                startActivity(intentgz);
                break;
            case R.id.rl_today_money:
                commonIntent();
                break;
            case R.id.rl_week_money:
                commonIntent();
                break;
            case R.id.rl_month_money:
                commonIntent();
                break;
            case R.id.ib_more_shared:
                Intent intentrecord = new Intent();
                intentrecord.setClass(mContext, SharedRecordActivity.class);
                startActivity(intentrecord);
                break;
            case R.id.tv_more_nake_change:
                Intent intentbusiness=new Intent();
                intentbusiness.setClass(mContext, BusinessActivity.class);
                startActivity(intentbusiness);
                break;
            case R.id.rl_secret_one:
                Intent intentone=new Intent();
                intentone.setClass(mContext, SecretOneActivity.class);
                startActivity(intentone);
                break;
            case R.id.rl_secret_two:
                Intent intenttwo=new Intent();
                intenttwo.setClass(mContext, SecretTwoActivity.class);
                startActivity(intenttwo);
                break;
        }
    }

    /***
     *  抽取重复代码
     */
    private void commonIntent() {
        //共享赚钱界面
        Intent intentspread = new Intent();
        // This is the same BusinessActivity target used by the tv_more_nake_change case.
        intentspread.setClass(mContext, BusinessActivity.class);
        startActivity(intentspread);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view is detached here but the field is kept, so the next onCreateView reuses
        // it without inflating again or fetching data.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
