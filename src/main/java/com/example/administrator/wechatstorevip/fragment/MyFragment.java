/*
 * The "My" tab screen: it inflates its layout once and keeps it, wires each account row to open
 * another screen, and fetches the user's profile from findMine.htm with the stored token id to
 * fill in the avatar, name, phone, balance and VIP status. Pull-to-refresh runs that same fetch
 * again. The balance, real name and phone taken from the last successful response are passed to
 * the withdraw screen. Logging out clears the "shopInfo" preferences and hands control to the
 * login screen.
 */
package com.example.administrator.wechatstorevip.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.loginandregit.LoginMiMaActivity;
import com.example.administrator.wechatstorevip.activity.loginandregit.NewPasswordTwoActivity;
import com.example.administrator.wechatstorevip.activity.my.IdeaActivity;
import com.example.administrator.wechatstorevip.activity.my.IwantRechargeActivity;
import com.example.administrator.wechatstorevip.activity.my.IwantTakeMoneyActivity;
import com.example.administrator.wechatstorevip.activity.my.MyLookManActivity;
import com.example.administrator.wechatstorevip.activity.my.OtherSetActivity;
import com.example.administrator.wechatstorevip.activity.my.PersonalDataActivity;
import com.example.administrator.wechatstorevip.activity.my.ShareRecordActivity;
import com.example.administrator.wechatstorevip.activity.my.TransactionActivity;
import com.example.administrator.wechatstorevip.activity.my.VipSpreadActivity;
import com.example.administrator.wechatstorevip.bean.FindMineBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.CircleImageView;
import com.example.administrator.wechatstorevip.myview.MyDialog;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.StringUtils;
import com.squareup.picasso.Picasso;

/**
 * The fragment is its own listener for both pull-to-refresh and row clicks, so every row shares
 * the single onClick switch below.
 */
public class MyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener{


    /**
     * Becomes true only after the layout is inflated and initView has run, so lazyLoad's guard can
     * pass only once the views exist.
     */
    private boolean isPrepared;
    /**
     * Kept across onCreateView calls, so the layout is inflated once per fragment instance; null
     * means it has not been created yet.
     */
    private View view=null;
    private SwipeRefreshLayout mSwipeLayout;
    private TextView top_text_center;
    private RelativeLayout relativeLayout1;
    private CircleImageView userPicture;
    private TextView userName;
    private TextView userPhoneNum;

    private TextView userMoney;

    private TextView tv_vip_state;
    /**
     * Read once in initView and reused by every refresh request afterwards.
     */
    private String tokenid;
    private RelativeLayout rl_fragment_my_favorite;
    private RelativeLayout rl_fragment_my_share_record;
    private RelativeLayout ll_i_want_recharge;
    private RelativeLayout ll_i_want_take_money;
    private RelativeLayout ll_transaction_history;
    private RelativeLayout rl_fragment_my_vip_spread;
    private RelativeLayout re_otherset;
    private RelativeLayout rl_fragment_my_fankui;
    private RelativeLayout rl_password_all;
    private RelativeLayout rl_quit_login;
    /**
     * A new dialog is built each time the logout row is clicked.
     */
    private MyDialog dialog;
    private SharedPreferences shopInfoSp;
    private String strUserHeadPath;

    /**
     * These three start empty so the withdraw screen gets "" if it is opened before a successful
     * fetch; a later response only overwrites them on the branches that set them.
     */
    String yue = "";
    String real_name = "";
    String phone = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        // The cached view may still be attached to the container it had before; Android throws
        // IllegalStateException if a view that already has a parent is added again, so it is
        // detached before being returned.
        if (view != null) {//防止OnCreateView中不停地执行inflate布局文件，避免重复创建View
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.fragment_my, container, false);
            // The flag is set before lazyLoad is called so its guard can pass on this first
            // creation.
            isPrepared = true;
            initView(view);
            lazyLoad();
        }
        return view;
    }

    @Override
    protected void lazyLoad() {
        // Does nothing unless the view is ready and the inherited isVisible flag is also set.
        if(!isPrepared || !isVisible) {
            return;
        }

    }


    /**
     * Order matters here: views are bound and click listeners registered before the token is read,
     * and initDate runs last because its request uses tokenid and its callback writes into the
     * bound views.
     */
    private void initView(View view) {
        top_text_center = (TextView) view.findViewById(R.id.login_tittle);
        top_text_center.setText("我的");

        top_text_center.setVisibility(View.VISIBLE);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setProgressBackgroundColor(R.color.white); // 设定下拉圆圈的背景
        mSwipeLayout.setSize(SwipeRefreshLayout.LARGE); // 设置圆圈的大小
        relativeLayout1 = (RelativeLayout) view.findViewById(R.id.rl_one);
        userPicture = (CircleImageView)view.findViewById(R.id.user_avatar);
        userName = (TextView)view.findViewById(R.id.tv_user_name);
        userPhoneNum = (TextView)view.findViewById(R.id.tv_user_phone);
        rl_fragment_my_favorite = (RelativeLayout) view.findViewById(R.id.rl_fragment_my_favorite);
        userMoney = (TextView)view.findViewById(R.id.tv_user_money);
        ll_i_want_recharge = (RelativeLayout)view.findViewById(R.id.ll_i_want_recharge);
        ll_i_want_take_money = (RelativeLayout)view.findViewById(R.id.ll_i_want_take_money);
        ll_transaction_history = (RelativeLayout) view.findViewById(R.id.ll_transaction_history);
        rl_fragment_my_vip_spread = (RelativeLayout)view.findViewById(R.id.rl_fragment_my_vip_spread);
        rl_fragment_my_share_record = (RelativeLayout) view.findViewById(R.id.rl_fragment_my_share_record);
        tv_vip_state = (TextView)view.findViewById(R.id.tv_vip_state);
        re_otherset = (RelativeLayout)view.findViewById(R.id.re_otherset);
        rl_fragment_my_fankui = (RelativeLayout)view.findViewById(R.id.rl_fragment_my_fankui);
        rl_password_all = (RelativeLayout) view.findViewById(R.id.rl_password_all);
        rl_quit_login = (RelativeLayout)view.findViewById(R.id.rl_quit_login);
        initClick();
        shopInfoSp = getActivity().getSharedPreferences("shopInfo", Context.MODE_PRIVATE);
        tokenid = AppUtils.getTokenId(mContext);
        initDate();
    }



    /**
     * Shows the loading dialog, sends a GET for the profile and branches on the response code: "0"
     * fills the views, "9" goes to the token-expired handler, and any other code shows the
     * server's message in a toast.
     */
    private void initDate() {

        CommonUtils.showLoadingDialog(mContext);
        String findmineurl = VIPConstant.ROOT_URL + "findMine.htm";
        // The token is appended as a query parameter, so a token "abc" requests ROOT_URL +
        // "findMine.htm?tokenid=abc".
        NetworkUtils.getNetData(mContext,findmineurl + "?tokenid=" + tokenid, FindMineBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                // Refresh spinner and loading dialog are cleared inside this branch, after
                // whichever response code was handled.
                if(obj instanceof FindMineBean){
                    FindMineBean findMineBean = (FindMineBean)obj;
                    if("0".equals(findMineBean.getCode())){
                        FindMineBean.DataBean dataBean = findMineBean.getData();
                        strUserHeadPath = StringUtils.NullToStr(dataBean.getPIC());
                        // The avatar is only requested when PIC is non-empty; otherwise the image
                        // view keeps what it already shows. head_default is displayed while
                        // Picasso loads.
                        if(dataBean.getPIC()!=null&&!dataBean.getPIC().isEmpty()&&!dataBean.getPIC().equals("")){
                            Picasso.with(mContext).load(dataBean.getPIC()).placeholder(R.mipmap.head_default).into(userPicture);
                        }

                        // A success response must carry a non-null tgUser, since every field below
                        // is read from it without a check; an empty name shows the "用户昵称"
                        // placeholder instead.
                        if(StringUtils.isEmpty(StringUtils.NullToStr(dataBean.getTgUser().getUSER_NAME()))){
                            userName.setText("用户昵称");
                        }else{
                            userName.setText(StringUtils.NullToStr(dataBean.getTgUser().getUSER_NAME()));
                        }

                        // phone is only updated when the account is non-empty, so an empty account
                        // shows the placeholder text but keeps any phone from an earlier fetch.
                        if(StringUtils.isEmpty(StringUtils.NullToStr(dataBean.getTgUser().getUSER_ACCOUNT()))){
                            userPhoneNum.setText("用户手机号");
                        }else{
                            phone = StringUtils.NullToStr(dataBean.getTgUser().getUSER_ACCOUNT());
                            userPhoneNum.setText(StringUtils.NullToStr(dataBean.getTgUser().getUSER_ACCOUNT()));
                        }
                        // A null real name becomes "" so the withdraw intent never carries null
                        // for it.
                        real_name = dataBean.getTgUser().getUSER_REAL_NAME() ==null ? "" : dataBean.getTgUser().getUSER_REAL_NAME();

                        // The balance is turned into text with String.valueOf; a balance of 12.5
                        // gives yue "12.5" and the label "￥12.5".
                        if(StringUtils.isEmpty(String.valueOf(dataBean.getTgUser().getUSER_BALANCE()))){
                            userMoney.setText("￥");
                        }else{
                            yue = String.valueOf(dataBean.getTgUser().getUSER_BALANCE());
                            userMoney.setText("￥"+dataBean.getTgUser().getUSER_BALANCE());
                        }
                        // Empty VIP value shows "暂无", "0" shows "非会员", and any other value, such
                        // as "1", shows "会员".
                        if(StringUtils.isEmpty(StringUtils.NullToStr(dataBean.getTgUser().getUSER_VIP()))){
                            tv_vip_state.setText("暂无");
                        }else{
                            if(StringUtils.NullToStr(dataBean.getTgUser().getUSER_VIP()).equals("0")){
                                tv_vip_state.setText("非会员");
                            }else{
                                tv_vip_state.setText("会员");
                            }
                        }

                    } else if("9".equals(findMineBean.getCode())){
                        // The context is cast to Activity, so this path needs mContext to be an
                        // Activity.
                        AppUtils.tokenExpired((Activity) mContext);
                    } else {
                        Toast.makeText(mContext,findMineBean.getMessage(),Toast.LENGTH_SHORT).show();
                    }
                    mSwipeLayout.setRefreshing(false);
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }
            @Override
            public void callBackWithException(Exception ex, String message) {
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
                Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * All eleven rows send their clicks to this fragment's onClick.
     */
    private void initClick() {

        relativeLayout1.setOnClickListener(this);
        rl_fragment_my_favorite.setOnClickListener(this);
        rl_fragment_my_vip_spread.setOnClickListener(this);
        rl_fragment_my_share_record.setOnClickListener(this);
        ll_i_want_recharge.setOnClickListener(this);
        ll_i_want_take_money.setOnClickListener(this);
        ll_transaction_history.setOnClickListener(this);
        re_otherset.setOnClickListener(this);
        rl_fragment_my_fankui.setOnClickListener(this);
        rl_password_all.setOnClickListener(this);
        rl_quit_login.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {

        // Reruns the same profile request; the spinner is turned off in the callbacks when the
        // request finishes.
        initDate();
    }

    @Override
    public void onClick(View v) {
        // Each case opens one screen by view id; ids not listed fall to default and do nothing.
        switch (v.getId()){
            case R.id.rl_one:
                Intent intentpeople = new Intent();
                intentpeople.setClass(getActivity(),PersonalDataActivity.class);
                startActivity(intentpeople);
                break;
            case R.id.ll_i_want_recharge:
                Intent intentrecharge = new Intent();
                intentrecharge.setClass(getActivity(),IwantRechargeActivity.class);
                startActivity(intentrecharge);
                break;
            case R.id.ll_i_want_take_money:
                Intent intenttake = new Intent();
                // The withdraw screen receives the real name, balance ("moneys") and phone from
                // the most recent fetch, or "" if none has succeeded yet.
                intenttake.putExtra("real_name",real_name);
                intenttake.putExtra("moneys",yue);
                intenttake.putExtra("phone",phone);
                intenttake.setClass(getActivity(),IwantTakeMoneyActivity.class);
                startActivity(intenttake);
                break;
            case R.id.ll_transaction_history:
                Intent intenthistory = new Intent();
                intenthistory.setClass(getActivity(),TransactionActivity.class);
                startActivity(intenthistory);
                break;
            case R.id.rl_fragment_my_vip_spread:
                Intent intentvipspread = new Intent();
                intentvipspread.setClass(getActivity(),VipSpreadActivity.class);
                startActivity(intentvipspread);
                break;
            case R.id.rl_fragment_my_share_record:
                Intent intentshare = new Intent();
                intentshare.setClass(getActivity(),ShareRecordActivity.class);
                startActivity(intentshare);
                break;
            case R.id.rl_fragment_my_favorite:
                Intent intentmylook = new Intent();
                intentmylook.setClass(getActivity(),MyLookManActivity.class);
                startActivity(intentmylook);
                break;
            case R.id.re_otherset:
                Intent intentother = new Intent();
                intentother.setClass(getActivity(),OtherSetActivity.class);
                startActivity(intentother);
                break;
            case R.id.rl_fragment_my_fankui:
                Intent intentyjfk = new Intent(getActivity(), IdeaActivity.class);
                startActivity(intentyjfk);
                break;
            case R.id.rl_password_all:
                Intent intentpwd = new Intent();
                intentpwd.setClass(mContext,NewPasswordTwoActivity.class);
                startActivity(intentpwd);
                break;
            case R.id.rl_quit_login:
                // Logout asks for confirmation first; the listener passed to MyDialog runs the
                // actual sign-out.
                dialog = new MyDialog(getActivity(), R.style.Dialog, "确定退出吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferences sp = getActivity().getSharedPreferences("shopInfo", Context.MODE_PRIVATE);
                        if (sp != null) {
                            // commit writes synchronously, so the cleared "shopInfo" preferences
                            // are on disk before the login screen starts.
                            sp.edit().clear().commit();
                        }
                        Intent intent1 = new Intent(getActivity(), LoginMiMaActivity.class);
                        startActivity(intent1);
                        // Finishing the host activity removes it from the back stack, so pressing
                        // back on the login screen does not return here.
                        getActivity().finish();
                    }
                }, true);
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The retained view is detached from its parent when the fragment's view is destroyed, so
        // the next onCreateView can return it to a new container.
        if (view != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
