/*
 * Shows a promotion page that picks one of three panels from the stored VIP flag and shop id. A
 * non-VIP user gets an open-VIP panel with a star-shop list. A VIP with no shop gets an edit-shop
 * panel. A VIP with a shop gets a panel with shop info, counts, their own promotion records and a
 * ranking. onResume and pull-to-refresh both call updateUIState, which re-reads the stored values
 * and calls one show method; each show method looks up its views and wires clicks, and two of them
 * also start a request whose callback fills the lists and stops the refresh spinner.
 */
package com.example.administrator.wechatstorevip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.my.VipSpreadActivity;
import com.example.administrator.wechatstorevip.activity.search.H5AdvertisingActivity;
import com.example.administrator.wechatstorevip.activity.spread.GoodsMangerActivity;
import com.example.administrator.wechatstorevip.activity.spread.MySpreadActivity;
import com.example.administrator.wechatstorevip.activity.spread.PayVipActivity;
import com.example.administrator.wechatstorevip.activity.spread.ShopEditActivity;
import com.example.administrator.wechatstorevip.activity.spread.SpreadGoodActivity;
import com.example.administrator.wechatstorevip.activity.spread.SpreadShopActivity;
import com.example.administrator.wechatstorevip.adapter.CaseStudyAdapter;
import com.example.administrator.wechatstorevip.adapter.MySpreadOneAdapter;
import com.example.administrator.wechatstorevip.bean.FindTGBean;
import com.example.administrator.wechatstorevip.bean.MyTGBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.VpSwipeRefreshLayout;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SpreadFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Root view, null until the first onCreateView inflates it; later calls return this same
     * instance instead of inflating again.
     */
    private View view = null;
    private LinearLayout ll_fragment_spread_layout_kt, ll_fragment_spread_layout_finish, ll_fragment_spread_layout_default, ll_spread_records,
            ll_spread_menu_goods, ll_spread_menu_shop, ll_spread_menu_good, ll_spread_menu_friend, ll_fragment_spread_layout_my_spread,
            ll_fragment_spread_layout_rank_spread;
    private Button btn_fragment_spread_kt, btn_creat_shop, btn_fragment_spread_edit_shop;
    private CaseStudyAdapter newShopAdapter;
    private ScrollView sv_fragment_spread_scroll;
    private ImageView iv_fragment_spread_preview, iv_fragment_spread_edit, civ_spread_shop_logo;
    private ListView lv_spread_my_record_list, lv_fragment_spread_new_list, lv_spread_week_rank_list;
    private TextView tv_fragment_spread_kt, tv_spread_shop_info_name, tv_spread_shop_info_notice, tv_fragment_spread_fbtg,
            tv_fragment_spread_gyrs, tv_fragment_spread_cbrs, tv_spread_my_record_all, top_text_center;
    private MySpreadOneAdapter mySpreadOneAdapter;
    /**
     * tokenid is read once in initView and used in both request URLs; shopid and uservip are read
     * again on every updateUIState call.
     */
    private String tokenid, shopid, uservip;
    private boolean isPrepared;
    private List<FindTGBean.DataBean.TgStarBean> newShopList = new ArrayList<>();
    private ArrayList<String> titleList = new ArrayList<>();
    private List<MyTGBean> mySpreadList = new ArrayList<>();
    /**
     * mList backs the ranking list in the default panel, while newShopList backs the star-shop
     * list in the open-VIP panel; each response replaces the list rather than appending to it.
     */
    private List<FindTGBean.DataBean.TgStarBean> mList = new ArrayList<>();
    private CaseStudyAdapter caseStudyAdapter;
    private VpSwipeRefreshLayout mSwipeLayout;
    private TextView line_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A View can have only one parent, so the cached view is detached from its old container
        // first; adding a view that still has a parent makes ViewGroup throw
        // IllegalStateException.
        if (view != null) {
            // 判断上个 View是否已经加载
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // attachToRoot is false because the fragment framework attaches the returned view to
            // the container itself.
            view = inflater.inflate(R.layout.fragment_spread, container, false);
            isPrepared = true;
            // initView must run before lazyLoad, and isPrepared is set just before it so the guard
            // in lazyLoad sees a built view.
            initView(view);
            lazyLoad();
        }
        return view;
    }

    @Override
    protected void lazyLoad() {

        if (!isPrepared || isVisible) {
            return;
        }

    }

    private void initView(View view) {
        // These stored values are read before any panel is shown; initSpreadHomePage only binds
        // the panel containers and the swipe layout, and panel content is loaded later from
        // onResume.
        tokenid = AppUtils.getTokenId(mContext);
        shopid = AppUtils.getShopId(mContext);
        uservip = AppUtils.getUserVip(mContext);
        top_text_center = (TextView) view.findViewById(R.id.login_tittle);
        top_text_center.setText("推广");
        top_text_center.setVisibility(View.VISIBLE);
        initSpreadHomePage(view);
    }

    /**
     * 店铺的推广数据
     */
    private void FindTGinitDate() {
        CommonUtils.showLoadingDialog(mContext);
        // Requests the promotion summary for this token with limit=2; tokenid is appended to the
        // query string as it is.
        String findtgurl = VIPConstant.ROOT_URL + "findTG.htm?tokenid=" + tokenid + "&limit=2";
        NetworkUtils.getNetData(mContext, findtgurl, FindTGBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object object) {
                // Only a FindTGBean result is handled; for any other object the views, spinner and
                // dialog are left unchanged.
                if (object instanceof FindTGBean) {
                    FindTGBean findTGBean = (FindTGBean) object;
                    String code = findTGBean.getCode();
                    // Code "0" fills the panel, code "9" goes to AppUtils.tokenExpired, and any
                    // other code stops the spinner and shows the server's message.
                    if ("0".equals(code))//无错误
                    {
                        FindTGBean.DataBean mDateList = findTGBean.getData();
                        // Shop data comes from the first element of shopH5, so that list must have
                        // at least one entry; a null or empty PIC keeps the logo's current image,
                        // and a set one is loaded by Picasso with shop_default shown until it
                        // arrives.
                        if (mDateList.getShopH5().get(0).getPIC() != null && mDateList.getShopH5().get(0).getPIC().length() > 0) {
                            Picasso.with(mContext).load(mDateList.getShopH5().get(0).getPIC()).placeholder(R.mipmap.shop_default)//占位图片
                                    .into(civ_spread_shop_logo);
                        }
                        // These views were assigned in showDefault before it called this method,
                        // which is why the callback can use them here.
                        tv_spread_shop_info_name.setText(mDateList.getShopH5().get(0).getSHOP_NAME());
                        tv_spread_shop_info_notice.setText(mDateList.getShopH5().get(0).getSHOP_NOTICE());
                        // Each count is read from the first element of its own list (tgNum,
                        // shareNum, logNum), and String.valueOf turns it into text so setText gets
                        // a CharSequence.
                        tv_fragment_spread_fbtg.setText(String.valueOf(mDateList.getTgNum().get(0).getTgNum()));
                        tv_fragment_spread_gyrs.setText(String.valueOf(mDateList.getShareNum().get(0).getShareNum()));
                        tv_fragment_spread_cbrs.setText(String.valueOf(mDateList.getLogNum().get(0).getLogNum()));
                        //我的推广记录列表
                        mySpreadList = mDateList.getMyTG();
                        // A new adapter is made on every successful response, so a refresh
                        // replaces the records list in full.
                        mySpreadOneAdapter = new MySpreadOneAdapter(getActivity(), mySpreadList);
                        lv_spread_my_record_list.setAdapter(mySpreadOneAdapter);
                        // The records section is shown only when the list has at least one item; a
                        // null or empty list hides it with GONE.
                        if (mySpreadList != null && mySpreadList.size() > 0) {
                            ll_fragment_spread_layout_my_spread.setVisibility(View.VISIBLE);
                        } else {
                            ll_fragment_spread_layout_my_spread.setVisibility(View.GONE);
                        }
                        //推广之星排行
                        mList = mDateList.getTgStar();
                        // Uses the same adapter class as the star-shop list, but passes true here
                        // where FindStarinitDate passes false.
                        caseStudyAdapter = new CaseStudyAdapter(getActivity(), mList,true);
                        lv_spread_week_rank_list.setAdapter(caseStudyAdapter);
                        // Same rule as the records section: the ranking section is shown only for
                        // a non-null, non-empty list.
                        if (mList != null && mList.size() > 0) {
                            ll_fragment_spread_layout_rank_spread.setVisibility(View.VISIBLE);
                        } else {
                            ll_fragment_spread_layout_rank_spread.setVisibility(View.GONE);
                        }
                        mSwipeLayout.setRefreshing(false);

                    } else if ("9".equals(code)) {
                        AppUtils.tokenExpired((Activity) mContext);
                    } else {
                        mSwipeLayout.setRefreshing(false);
                        Toast.makeText(mContext, findTGBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // The loading dialog is dismissed after all three code branches.
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception e, String url) {
                // The spinner and dialog are stopped first, then the error type picks the toast:
                // TimeoutError gives the retry message, ServerError the server message, and any
                // other exception the connection message.
                String exceptionMsg = "";
                mSwipeLayout.setRefreshing(false);
                CommonUtils.dismissLoadingDialog(mContext);
                if (e instanceof TimeoutError) {
                    exceptionMsg = "请求超时，请重试";
                } else if (e instanceof ServerError) {
                    exceptionMsg = "服务器错误";
                } else {
                    exceptionMsg = "连接异常";
                }
                Toast.makeText(mContext, exceptionMsg, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 推广之星店铺
     */
    private void FindStarinitDate() {
        CommonUtils.showLoadingDialog(mContext);
        // Asks for star shops with only the token; the reply is parsed into the same FindTGBean
        // class, and only its tgStar list is used.
        String findtgurl = VIPConstant.ROOT_URL + "findStarShop.htm?tokenid=" + tokenid;
        NetworkUtils.getNetData(mContext, findtgurl, FindTGBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object object) {
                if (object instanceof FindTGBean) {
                    FindTGBean findTGBean = (FindTGBean) object;
                    String code = findTGBean.getCode();
                    if ("0".equals(code))//无错误
                    {
                        FindTGBean.DataBean mDateList = findTGBean.getData();
                        // Replaces the star-shop list and makes a new adapter on each successful
                        // response.
                        newShopList = mDateList.getTgStar();
                        newShopAdapter = new CaseStudyAdapter(getActivity(), newShopList,false);
                        lv_fragment_spread_new_list.setAdapter(newShopAdapter);
                        mSwipeLayout.setRefreshing(false);
                    } else if ("9".equals(code)) {
                        AppUtils.tokenExpired((Activity) mContext);
                    } else {
                        mSwipeLayout.setRefreshing(false);
                        Toast.makeText(mContext, findTGBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception e, String url) {
                // Handles errors in the same way as the summary request: stop the spinner and
                // dialog, then map the error type to a toast.
                String exceptionMsg = "";
                mSwipeLayout.setRefreshing(false);
                CommonUtils.dismissLoadingDialog(mContext);
                if (e instanceof TimeoutError) {
                    exceptionMsg = "请求超时，请重试";
                } else if (e instanceof ServerError) {
                    exceptionMsg = "服务器错误";
                } else {
                    exceptionMsg = "连接异常";
                }
                Toast.makeText(mContext, exceptionMsg, Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void initUnCreatShopView(View view) {
        btn_creat_shop = (Button) view.findViewById(R.id.btn_creat_shop);
        btn_creat_shop.setOnClickListener(this);
    }

    /**
     * Binds the three panel containers and the scroll view, and sets up pull-to-refresh so that a
     * pull calls onRefresh on this fragment.
     */
    private void initSpreadHomePage(View view) {
        tv_fragment_spread_kt = (TextView) view.findViewById(R.id.tv_fragment_spread_kt);
        ll_fragment_spread_layout_kt = (LinearLayout) view.findViewById(R.id.ll_fragment_spread_layout_kt);
        ll_fragment_spread_layout_finish = (LinearLayout) view.findViewById(R.id.ll_fragment_spread_layout_finish);
        ll_fragment_spread_layout_default = (LinearLayout) view.findViewById(R.id.ll_fragment_spread_layout_default);
        sv_fragment_spread_scroll = (ScrollView) view.findViewById(R.id.sv_fragment_spread_scroll);
        mSwipeLayout = (VpSwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setProgressBackgroundColor(R.color.white); // 设定下拉圆圈的背景
        mSwipeLayout.setSize(SwipeRefreshLayout.LARGE);
    }

    /**
     * Open-VIP panel: tv_fragment_spread_kt is visible only here, and of the three containers only
     * ll_fragment_spread_layout_kt is shown.
     */
    private void showKaiTong(View view) {
        tv_fragment_spread_kt.setVisibility(View.VISIBLE);
        ll_fragment_spread_layout_kt.setVisibility(View.VISIBLE);
        ll_fragment_spread_layout_finish.setVisibility(View.GONE);
        ll_fragment_spread_layout_default.setVisibility(View.GONE);
        btn_fragment_spread_kt = (Button) view.findViewById(R.id.btn_fragment_spread_kt);
        // The list must be looked up before FindStarinitDate runs, because that request's callback
        // sets the adapter on it.
        lv_fragment_spread_new_list = (ListView) view.findViewById(R.id.lv_fragment_spread_new_list);
        initKaiTongClick();
        FindStarinitDate();
    }

    /**
     * Edit-shop panel: it makes no request, so it only looks up the edit button and wires its
     * click.
     */
    private void showFinish(View view) {
        tv_fragment_spread_kt.setVisibility(View.GONE);
        ll_fragment_spread_layout_kt.setVisibility(View.GONE);
        ll_fragment_spread_layout_finish.setVisibility(View.VISIBLE);
        ll_fragment_spread_layout_default.setVisibility(View.GONE);
        btn_fragment_spread_edit_shop = (Button) view.findViewById(R.id.btn_fragment_spread_edit_shop);
        initFinishClick();
    }

    /**
     * Default panel: its views are looked up again on each call, and they must all be assigned
     * before initDefaultClick wires them and FindTGinitDate's callback fills them.
     */
    private void showDefault(View view) {
        tv_fragment_spread_kt.setVisibility(View.GONE);
        ll_fragment_spread_layout_kt.setVisibility(View.GONE);
        ll_fragment_spread_layout_finish.setVisibility(View.GONE);
        ll_fragment_spread_layout_default.setVisibility(View.VISIBLE);
        civ_spread_shop_logo = (ImageView) view.findViewById(R.id.civ_spread_shop_logo);
        tv_spread_shop_info_name = (TextView) view.findViewById(R.id.tv_spread_shop_info_name);
        tv_spread_shop_info_notice = (TextView) view.findViewById(R.id.tv_spread_shop_info_notice);
        iv_fragment_spread_preview = (ImageView) view.findViewById(R.id.iv_fragment_spread_preview);
        iv_fragment_spread_edit = (ImageView) view.findViewById(R.id.iv_fragment_spread_edit);
        ll_spread_records = (LinearLayout) view.findViewById(R.id.ll_spread_records);
        tv_fragment_spread_fbtg = (TextView) view.findViewById(R.id.tv_fragment_spread_fbtg);
        tv_fragment_spread_gyrs = (TextView) view.findViewById(R.id.tv_fragment_spread_gyrs);
        tv_fragment_spread_cbrs = (TextView) view.findViewById(R.id.tv_fragment_spread_cbrs);
        ll_spread_menu_goods = (LinearLayout) view.findViewById(R.id.ll_spread_menu_goods);
        ll_spread_menu_shop = (LinearLayout) view.findViewById(R.id.ll_spread_menu_shop);
        ll_spread_menu_good = (LinearLayout) view.findViewById(R.id.ll_spread_menu_good);
        ll_spread_menu_friend = (LinearLayout) view.findViewById(R.id.ll_spread_menu_friend);
        ll_fragment_spread_layout_my_spread = (LinearLayout) view.findViewById(R.id.ll_fragment_spread_layout_my_spread);
        lv_spread_my_record_list = (ListView) view.findViewById(R.id.lv_spread_my_record_list);
        tv_spread_my_record_all = (TextView) view.findViewById(R.id.tv_spread_my_record_all);
        ll_fragment_spread_layout_rank_spread = (LinearLayout) view.findViewById(R.id.ll_fragment_spread_layout_rank_spread);
        lv_spread_week_rank_list = (ListView) view.findViewById(R.id.lv_spread_week_rank_list);
        ll_spread_records.setFocusable(true);
        ll_spread_records.setFocusableInTouchMode(true);
        ll_spread_records.requestFocus();
        initDefaultClick();
        // Starts the summary request last, once every view the callback writes to has been
        // assigned.
        FindTGinitDate();

    }

    private void initKaiTongClick() {
        tv_fragment_spread_kt.setOnClickListener(this);
        btn_fragment_spread_kt.setOnClickListener(this);
    }

    private void initFinishClick() {
        btn_fragment_spread_edit_shop.setOnClickListener(this);
    }

    private void initDefaultClick() {
        civ_spread_shop_logo.setOnClickListener(this);
        iv_fragment_spread_preview.setOnClickListener(this);
        iv_fragment_spread_edit.setOnClickListener(this);
        ll_spread_menu_goods.setOnClickListener(this);
        ll_spread_menu_shop.setOnClickListener(this);
        ll_spread_menu_good.setOnClickListener(this);
        ll_spread_menu_friend.setOnClickListener(this);
        tv_spread_my_record_all.setOnClickListener(this);
    }

    private void titleList(String title) {
        titleList.add(title);
    }

    /**
     * A pull gesture runs the same panel choice as onResume; on the default path the spinner keeps
     * turning until the summary request succeeds or fails.
     */
    @Override
    public void onRefresh() {
        // 更新UI
        updateUIState();
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks by view id across all panels; btn_creat_shop,
        // btn_fragment_spread_edit_shop, civ_spread_shop_logo and iv_fragment_spread_edit all open
        // ShopEditActivity.
        switch (v.getId()) {
            case R.id.btn_creat_shop://立即创建店铺
                Intent intentcreatshop = new Intent();
                intentcreatshop.setClass(getActivity(), ShopEditActivity.class);
                startActivity(intentcreatshop);
                break;
            case R.id.tv_fragment_spread_kt://开通
            case R.id.btn_fragment_spread_kt://开通
                Intent intentktshop = new Intent();
                intentktshop.setClass(getActivity(), PayVipActivity.class);
                // Sends PayVipActivity the extra "key" with the value "198".
                intentktshop.putExtra("key", "198");
                startActivity(intentktshop);
                break;
            case R.id.btn_fragment_spread_edit_shop://编辑店铺
                Intent intenteditshop = new Intent();
                intenteditshop.setClass(getActivity(), ShopEditActivity.class);
                startActivity(intenteditshop);
                break;
            case R.id.civ_spread_shop_logo:
                Intent editIntent = new Intent();
                editIntent.setClass(getActivity(), ShopEditActivity.class);
                startActivity(editIntent);
                break;
            case R.id.iv_fragment_spread_preview://预览店铺
                Intent previewIntent = new Intent();
                previewIntent.setClass(getActivity(), H5AdvertisingActivity.class);
                previewIntent.putExtra("title", "店铺信息");
                // The preview page gets html_id "6" and the shop id read again from AppUtils at
                // click time, not the cached shopid field.
                previewIntent.putExtra("html_id", "6");
                previewIntent.putExtra("user_id", AppUtils.getShopId(getActivity()));
                startActivity(previewIntent);
                break;
            case R.id.iv_fragment_spread_edit://编辑店铺
                Intent editIntent1 = new Intent();
                editIntent1.setClass(getActivity(), ShopEditActivity.class);
                startActivity(editIntent1);
                break;
            case R.id.ll_spread_menu_goods://商品管理
                Intent intentgoods = new Intent();
                intentgoods.setClass(getActivity(), GoodsMangerActivity.class);
                // Opens GoodsMangerActivity with the extra mode set to "default".
                intentgoods.putExtra("mode", "default");
                startActivity(intentgoods);
                break;
            case R.id.ll_spread_menu_shop://推广店铺
                Intent intentshop = new Intent();
                intentshop.setClass(getActivity(), SpreadShopActivity.class);
                startActivity(intentshop);
                break;
            case R.id.ll_spread_menu_good://推广商品
                Intent intentgood = new Intent();
                intentgood.setClass(getActivity(), SpreadGoodActivity.class);
                startActivity(intentgood);
                break;
            case R.id.ll_spread_menu_friend:
                Intent intentvipspread = new Intent();
                intentvipspread.setClass(getActivity(), VipSpreadActivity.class);
                startActivity(intentvipspread);
                break;
            case R.id.tv_spread_my_record_all://所有推广
                Intent intentallrecord = new Intent();
                intentallrecord.setClass(getActivity(), MySpreadActivity.class);
                startActivity(intentallrecord);
                break;
            default:
                break;

        }
    }

    /**
     * Chooses the panel from freshly stored values, which must be non-null because length() is
     * called on them; for example, uservip "" or "0" shows the open-VIP panel, uservip "1" with
     * shopid "" shows the edit-shop panel, and uservip "1" with shopid "12" shows the default
     * panel and loads its data.
     */
    private void updateUIState() {
        shopid = AppUtils.getShopId(mContext);
        uservip = AppUtils.getUserVip(mContext);
        // 判断是否VIP
        if (uservip.length() != 0 && !uservip.equals("0"))//是VIP
        {
            // 已开通VIP，shopid为空
            if (shopid.length() == 0 ) {
                // The spinner is stopped here because showFinish starts no request that would stop
                // it later.
                mSwipeLayout.setRefreshing(false);
                showFinish(view);
            } else {
                // UI切换
                showDefault(view);
            }
        } else {
            // 没开通VIP，显示开通VIP的界面
            mSwipeLayout.setRefreshing(false);
            // The spinner is stopped before showKaiTong starts the star-shop request, so a pull on
            // this panel ends at once even while that request runs.
            showKaiTong(view);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Scrolls back to the top each time the fragment starts; the scroll view was bound in
        // onCreateView, which runs before onStart.
        sv_fragment_spread_scroll.smoothScrollTo(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the panel choice again on every resume, so the panel shown follows any change to
        // the stored VIP flag or shop id since the last pass.
        updateUIState();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
