/*
 * Builds the app's home page: the root layout is inflated once and cached, every clickable view is
 * routed to one onClick handler, and a single server request fills the picture banner, the ranking
 * list and the shop type list. That request is sent through initData both on first creation and on
 * each pull-to-refresh, and its result feeds the banner through initWheelData and
 * initAdPageInfoView. The shop type list stays null until a successful reply arrives; until then,
 * the search and category clicks do nothing. Tapping a category opens the search screen with all
 * ten shop type ids plus the index of the chosen button, while three tiles open a web page screen.
 * The banner is stopped in onPause and set up again in onResume.
 */
package com.example.administrator.wechatstorevip.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.search.H5AdvertisingActivity;
import com.example.administrator.wechatstorevip.activity.search.MakeMoneyActivity;
import com.example.administrator.wechatstorevip.activity.search.NewPromoteBean;
import com.example.administrator.wechatstorevip.activity.search.SearchActivity;
import com.example.administrator.wechatstorevip.adapter.HomeNoMoneySpreadMouldAdapter;
import com.example.administrator.wechatstorevip.adapter.RankingListAdapter;
import com.example.administrator.wechatstorevip.adapter.StartingListAdapter;
import com.example.administrator.wechatstorevip.bean.FindPosterExampleOrderBean;
import com.example.administrator.wechatstorevip.bean.HomePageBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.lib.AdPageInfo;
import com.example.administrator.wechatstorevip.lib.AdPlayBanner;
import com.example.administrator.wechatstorevip.lib.transformer.FadeInFadeOutTransformer;
import com.example.administrator.wechatstorevip.myview.MyGridView;
import com.example.administrator.wechatstorevip.myview.VpSwipeRefreshLayout;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener  {

    /**
     * Cached root layout. It is kept across onDestroyView so that later onCreateView calls reuse
     * it instead of inflating again, which also means initView and the first request run only once
     * per fragment instance.
     */
    private View view = null;
    private AdPlayBanner mAdPlayBanner;
    private VpSwipeRefreshLayout mSwipeLayout;
    private View search;
    private ListView myListView;
    private ImageView advertisingImg;
    private TextView top_text_center;
    private View include;
    private RadioButton beautyRbtn;
    private RadioButton foodRbtn;
    private RadioButton specialtyRbtn;
    private RadioButton infantsRbtn;
    private RadioButton electronicRbtn;
    private RadioButton clothingRbtn;
    private RadioButton jewelryRbtn;
    private RadioButton dailyRbtn;
    private RadioButton bookRbtn;
    private RadioButton otherRbtn;
    private TextView tv_more_mould;

    private RelativeLayout doorsillLowRl;
    private RelativeLayout lookQuicklyRl;
    private RelativeLayout resultRealRl;
    private String url1;
    private String url2;
    private String url3;
    private String url4;

    /**
     * Last parsed reply from the index request; it is replaced on every refresh.
     */
    private HomePageBean homePageBean;
    private RankingListAdapter rankingListAdapter;
    private List<HomePageBean.DataBean.ListBean> rankinkdate_list;
    /**
     * Shop types from the last successful reply, in server order. putSearchIntent reads them by
     * position, and onClick uses the null check on this field to tell whether any data has arrived
     * yet.
     */
    private List<HomePageBean.DataBean.SHOPTYPEBean> shoptypeBeanList;
    private MyGridView myGridView;
    private List<FindPosterExampleOrderBean.DataBean.PosterShareLogOrderListBean> logOrderList = new ArrayList<>();
    private List<FindPosterExampleOrderBean.DataBean.PosterExampleOrderListBean> data_list;
    private StartingListAdapter startingListAdapter;
    private HomeNoMoneySpreadMouldAdapter noMoneySpreadMouldAdapter;
    private List<NewPromoteBean> list;
    private int index ;

    /**
     * Set only after the layout has been inflated and bound, so lazyLoad can tell whether the
     * views exist.
     */
    private boolean isPrepared;

    /**
     * Token read once in initView and appended to every index request, including the ones sent on
     * refresh.
     */
    private String tokenid = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still be attached to the container it had before. A View can have only
        // one parent, so it is detached here before being returned, which lets the new container
        // add it.
        if(view != null){
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }else {
            // First creation: inflate, mark the fragment as prepared, bind views and start
            // loading, in that order.
            view = inflater.inflate(R.layout.fragment_home_page, container, false);
            isPrepared = true;
            initView(view);
            lazyLoad();
        }
        return view;
    }

    @Override
    protected void lazyLoad() {
        if(!isPrepared || isVisible){
            return;
        }
    }

    /**
     * Binds every widget and points all click sources at this fragment's onClick, then styles the
     * refresh spinner. The request is started only at the end, after every view it uses has been
     * bound.
     */
    private void initView(View view) {
        tokenid = AppUtils.getTokenId(mContext);
        search = view.findViewById(R.id.search);
        advertisingImg = (ImageView) view.findViewById(R.id.advertising_img);
        //more
        tv_more_mould = (TextView) view.findViewById(R.id.tv_more_mould);

        myListView = (ListView) view.findViewById(R.id.lv_rankinglist);
        mAdPlayBanner = (AdPlayBanner)view.findViewById(R.id.game_banner);

        beautyRbtn = (RadioButton) view.findViewById(R.id.beauty_rbtn);
        foodRbtn = (RadioButton) view.findViewById(R.id.food_rbtn);
        specialtyRbtn = (RadioButton) view.findViewById(R.id.specialty_rbtn);
        infantsRbtn = (RadioButton) view.findViewById(R.id.infants_rbtn);
        electronicRbtn = (RadioButton) view.findViewById(R.id.electronic_rbtn);
        clothingRbtn = (RadioButton) view.findViewById(R.id.clothing_rbtn);
        jewelryRbtn = (RadioButton) view.findViewById(R.id.jewelry_rbtn);
        dailyRbtn = (RadioButton) view.findViewById(R.id.daily_rbtn);
        bookRbtn = (RadioButton) view.findViewById(R.id.book_rbtn);
        otherRbtn = (RadioButton) view.findViewById(R.id.other_rbtn);

        doorsillLowRl = (RelativeLayout) view.findViewById(R.id.rl_doorsill_low);
        lookQuicklyRl = (RelativeLayout) view.findViewById(R.id.rl_look_quickly);
        resultRealRl = (RelativeLayout) view.findViewById(R.id.rl_result_real);

        doorsillLowRl.setOnClickListener(this);
        lookQuicklyRl.setOnClickListener(this);
        resultRealRl.setOnClickListener(this);


        beautyRbtn.setOnClickListener(this);
        foodRbtn.setOnClickListener(this);
        specialtyRbtn.setOnClickListener(this);
        infantsRbtn.setOnClickListener(this);
        electronicRbtn.setOnClickListener(this);
        clothingRbtn.setOnClickListener(this);
        jewelryRbtn.setOnClickListener(this);
        dailyRbtn.setOnClickListener(this);
        bookRbtn.setOnClickListener(this);
        otherRbtn.setOnClickListener(this);
        //more
        tv_more_mould.setOnClickListener(this);

        //search
        search.setOnClickListener(this);

        advertisingImg.setOnClickListener(this);

        mSwipeLayout = (VpSwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(300);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setProgressBackgroundColor(R.color.white); // 设定下拉圆圈的背景
        mSwipeLayout.setSize(SwipeRefreshLayout.LARGE);
        advertisingImg.setFocusable(true);
        advertisingImg.setFocusableInTouchMode(true);
        advertisingImg.requestFocus();

        // Must come last: the network callback touches myListView, mAdPlayBanner and mSwipeLayout,
        // so they have to be bound before a reply can arrive.
        initData(view);
    }

    /**
     * Shows a loading dialog and requests the index data with the token. The callback branches on
     * the reply code: "0" fills the banner and the list and stores the shop types, "9" hands off
     * to the token expiry handling, and any other code shows the server's message. The dialog is
     * dismissed in each of these branches.
     */
    private void initData(View view) {
        CommonUtils.showLoadingDialog(mContext);
        String wheelUrl = VIPConstant.ROOT_URL + "getIndex.htm?tokenid=" + tokenid;
        NetworkUtils.getNetData(mContext, wheelUrl, HomePageBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof HomePageBean) {
                    homePageBean = (HomePageBean) obj;
                    if ("0".equals(homePageBean.getCode())) {
                        // The banner is built before the list adapter, from the picture list in
                        // the same reply.
                        initWheelData(homePageBean.getData().getPIC_LIST());

                        rankinkdate_list = new ArrayList<>();
                        // The list taken from the reply replaces the one created on the line
                        // above, and the adapter built next holds that list.
                        rankinkdate_list = homePageBean.getData().getList();
                        rankingListAdapter = new RankingListAdapter(rankinkdate_list,mContext);
                        myListView.setAdapter(rankingListAdapter);
                        // From this point on, the category and search clicks can launch, because
                        // putSearchIntent has ids to read.
                        shoptypeBeanList = homePageBean.getData().getSHOP_TYPE();
                        CommonUtils.dismissLoadingDialog(mContext);
                    } else if ("9".equals(homePageBean.getCode())) {
                        // The cast means mContext must be an Activity whenever the server reports
                        // code "9".
                        AppUtils.tokenExpired((Activity) mContext);
                        CommonUtils.dismissLoadingDialog(mContext);
                    } else {
                        Toast.makeText(mContext, homePageBean.getMessage(), Toast.LENGTH_SHORT).show();
                        CommonUtils.dismissLoadingDialog(mContext);
                    }
                    // Stops the pull-to-refresh spinner whatever the code was, because this same
                    // method serves both the first load and every refresh.
                    mSwipeLayout.setRefreshing(false);
                }

            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                // Both the spinner and the dialog are cleared on failure, so a failed refresh does
                // not leave either one showing.
                mSwipeLayout.setRefreshing(false);
                CommonUtils.dismissLoadingDialog(mContext);
                String msg;
                // The message is picked by Volley error type: a timeout, an error response from
                // the server, or any other failure, which falls back to a general connection
                // message.
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Copies each picture's picurl in server order into a new list. piclist must not be null; an
     * empty piclist still reaches the banner, which is then padded with four empty slots and gets
     * no pages.
     */
    private void initWheelData(List<HomePageBean.DataBean.PICLISTBean> piclist) {

        List<String> listPic = new ArrayList<>();

        for (int i =0 ;i<piclist.size(); i++){
            String picurl = piclist.get(i).getPicurl();

            listPic.add(picurl);
        }

        // Passes the cached root view; the rootView parameter is not read inside
        // initAdPageInfoView.
        initAdPageInfoView(view, listPic);
    }

    /**
     * 使用默认样式
     *
     * @param rootView 根布局
     * @param imageUrl 图片的url
     */
    private void initAdPageInfoView(View rootView, List<String> imageUrl) {
        // Builds up to four banner pages, always from the first four urls; any pictures after the
        // fourth are ignored.
        ArrayList<AdPageInfo> mDatas = new ArrayList<>();
        AdPageInfo info1, info2, info3, info4;
        // 不足四张图片时用空位补齐，空位不会加入轮播
        while (imageUrl.size() < 4) {
            imageUrl.add(null);
        }
        // Each slot has a fixed landing address and number, so the n-th picture always gets the
        // n-th pairing, even when earlier slots are skipped.
        info1 = new AdPageInfo("", imageUrl.get(0), "http://www.ad-landing.example", 1);
        info2 = new AdPageInfo("", imageUrl.get(1), "http://www.ad-landing.example", 4);
        info3 = new AdPageInfo("", imageUrl.get(2), "http://www.hongkong.com", 2);
        info4 = new AdPageInfo("", imageUrl.get(3), "http://www.nike.com", 3);


        // A slot is added only when its url is neither null nor empty. For example, the urls [a,
        // "", b] are padded to [a, "", b, null], so only info1 and info3 are added and the banner
        // shows two pages.
        if (imageUrl.get(0) != null && !imageUrl.get(0).equals("") && !imageUrl.get(0).isEmpty()) {
            mDatas.add(info1);
        }
        if (imageUrl.get(1) != null && !imageUrl.get(1).equals("") && !imageUrl.get(1).isEmpty()) {
            mDatas.add(info2);
        }
        if (imageUrl.get(2) != null && !imageUrl.get(2).equals("") && !imageUrl.get(2).isEmpty()) {
            mDatas.add(info3);
        }
        if (imageUrl.get(3) != null && !imageUrl.get(3).equals("") && !imageUrl.get(3).isEmpty()) {
            mDatas.add(info4);
        }
        // The settings are chained, and setUp comes last so that it uses all of them along with
        // the page list.
        mAdPlayBanner
                //图片加载方式
                .setImageLoadType(AdPlayBanner.ImageLoaderType.GLIDE)

                .setOnPageClickListener(new AdPlayBanner.OnPageClickListener() {
                    @Override
                    public void onPageClick(AdPageInfo info,int postion) {
                    }
                })
                //自动播放
                .setAutoPlay(true)
                //指示器样式
                .setIndicatorType(AdPlayBanner.IndicatorType.POINT_INDICATOR)
                //数字指示器的背景色和文字颜色，ARGB 格式，前两位是透明度
                .setNumberViewColor(0xCC00A600, 0xCCEA0000, 0xFFFFFFFF)
                //时间间隔
                .setInterval(3000)
                //整个背景的背景色
                .setBannerBackground(0xFF000000)
                //转场动画
                .setPageTransfromer(new FadeInFadeOutTransformer())
                //填充数据
                .setInfoList(mDatas)
                //最后一步，画面加载 setUp
                .setUp();
    }

    /**
     * Empties, in place, the same list object the ranking adapter was built on. The field is null
     * until the first successful load, so it must not be called before then.
     */
    public void getRankingDate() {
        rankinkdate_list.clear();
    }

    @Override
    public void onClick(View v) {
        // Every bound click source ends up here. The search entry and "more" pass classification
        // "0", while the ten category buttons pass "1" to "10" in the order they were bound.
        switch (v.getId()) {
            case R.id.tv_more_mould:
                // Before the first successful load, the shop type list is null and this tap is
                // ignored, because putSearchIntent needs it.
                if (shoptypeBeanList != null) {
                    Intent intentSearchmore = new Intent(mContext, SearchActivity.class);
                    putSearchIntent(intentSearchmore, "0");
                    startActivity(intentSearchmore);
                }
                break;
            // The advertising image needs no loaded data, so it opens whatever the load state is.
            case R.id.advertising_img:
                Intent intentAdvertising = new Intent(mContext,MakeMoneyActivity.class);
                startActivity(intentAdvertising);
                break;
            case R.id.search:
                if (shoptypeBeanList != null) {
                    Intent intentSearch = new Intent(mContext, SearchActivity.class);
                    putSearchIntent(intentSearch, "0");
                    startActivity(intentSearch);
                }
                break;


            case R.id.beauty_rbtn:
                if (shoptypeBeanList != null) {
                    Intent beautyIntent = new Intent(mContext, SearchActivity.class);
                    putSearchIntent(beautyIntent, "1");
                    startActivity(beautyIntent);
                }
                break;
            case R.id.food_rbtn:
                if (shoptypeBeanList != null) {
                    Intent foodIntent = new Intent(mContext, SearchActivity.class);
                    putSearchIntent(foodIntent, "2");
                    startActivity(foodIntent);
                }
                break;
            case R.id.specialty_rbtn:
                if (shoptypeBeanList != null) {
                    Intent specialtyIntent = new Intent(mContext, SearchActivity.class);
                    putSearchIntent(specialtyIntent, "3");
                    startActivity(specialtyIntent);
                }
                break;



            case R.id.infants_rbtn:
                if (shoptypeBeanList != null) {
                    Intent infantsIntent = new Intent(mContext, SearchActivity.class);
                    putSearchIntent(infantsIntent, "4");
                    startActivity(infantsIntent);
                }
                break;
            case R.id.electronic_rbtn:
                if (shoptypeBeanList != null) {
                    Intent electronicntent = new Intent(mContext, SearchActivity.class);
                    putSearchIntent(electronicntent, "5");
                    startActivity(electronicntent);
                }
                break;
            case R.id.clothing_rbtn:
                if (shoptypeBeanList != null) {
                    Intent clothingIntent = new Intent(mContext, SearchActivity.class);
                    putSearchIntent(clothingIntent, "6");
                    startActivity(clothingIntent);
                }
                break;


            case R.id.jewelry_rbtn:
                if (shoptypeBeanList != null) {
                    Intent jewelryIntent = new Intent(mContext, SearchActivity.class);
                    putSearchIntent(jewelryIntent, "7");
                    startActivity(jewelryIntent);
                }
                break;
            case R.id.daily_rbtn:
                if (shoptypeBeanList != null) {
                    Intent dailyIntent = new Intent(mContext, SearchActivity.class);
                    putSearchIntent(dailyIntent, "8");
                    startActivity(dailyIntent);
                }
                break;
            case R.id.book_rbtn:
                if (shoptypeBeanList != null) {
                    Intent bookIntent = new Intent(mContext, SearchActivity.class);
                    putSearchIntent(bookIntent, "9");
                    startActivity(bookIntent);
                }
                break;
            case R.id.other_rbtn:
                if (shoptypeBeanList != null) {
                    Intent otherIntent = new Intent(mContext, SearchActivity.class);
                    putSearchIntent(otherIntent, "10");
                    startActivity(otherIntent);
                }
                break;
            // Each of the three tiles uses its own extra key for its page constant, together with
            // an html_id from "1" to "3" and a title. The receiving screen has to read the key
            // that matches the id.
            case R.id.rl_doorsill_low:
                Intent intentOne = new Intent(mContext, H5AdvertisingActivity.class);
                intentOne.putExtra("home_page_html_one", VIPConstant.HOME_PAGE_HTML_ONE);
                intentOne.putExtra("html_id", "1");
                intentOne.putExtra("title", "投入低");
                startActivity(intentOne);
                break;
            case R.id.rl_look_quickly:
                Intent intentTwo = new Intent(mContext, H5AdvertisingActivity.class);
                intentTwo.putExtra("home_page_html_two", VIPConstant.HOME_PAGE_HTML_TWO);
                intentTwo.putExtra("html_id", "2");
                intentTwo.putExtra("title", "见效快");
                startActivity(intentTwo);
                break;
            case R.id.rl_result_real:
                Intent intentThree = new Intent(mContext, H5AdvertisingActivity.class);
                intentThree.putExtra("home_page_html_three", VIPConstant.HOME_PAGE_HTML_THREE);
                intentThree.putExtra("html_id", "3");
                intentThree.putExtra("title", "效果真实");
                startActivity(intentThree);
                break;

        }
    }

    /**
     * Runs the same request as the first load, so the loading dialog appears on every pull as
     * well. The spinner is cleared in both callbacks.
     */
    @Override
    public void onRefresh() {
        initData(view);

    }

    @Override
    public void onDestroyView() {
        // The view is detached but still kept in the field, so the next onCreateView can return it
        // without inflating again.
        super.onDestroyView();

        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdPlayBanner != null) {
            mAdPlayBanner.setAutoPlay(true);
            mAdPlayBanner.setUp();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdPlayBanner != null) {
            mAdPlayBanner.stop();
        }
    }

    /**
     * Copies the shop type ids by fixed position, 0 to 9, into named extras, so the server's order
     * must match the category names. With fewer than ten entries, get throws
     * IndexOutOfBoundsException. For example, the food button passes "2": the search screen
     * receives all ten ids, with "2" in classification_activity.
     */
    public void putSearchIntent(Intent intent, String classification) {
        intent.putExtra("beauty", shoptypeBeanList.get(0).getSHOP_TYPE_ID());
        intent.putExtra("food", shoptypeBeanList.get(1).getSHOP_TYPE_ID());
        intent.putExtra("specialty", shoptypeBeanList.get(2).getSHOP_TYPE_ID());
        intent.putExtra("infants", shoptypeBeanList.get(3).getSHOP_TYPE_ID());
        intent.putExtra("electronic", shoptypeBeanList.get(4).getSHOP_TYPE_ID());
        intent.putExtra("clothing", shoptypeBeanList.get(5).getSHOP_TYPE_ID());
        intent.putExtra("jewelry", shoptypeBeanList.get(6).getSHOP_TYPE_ID());

        intent.putExtra("daily", shoptypeBeanList.get(7).getSHOP_TYPE_ID());
        intent.putExtra("book", shoptypeBeanList.get(8).getSHOP_TYPE_ID());
        intent.putExtra("other", shoptypeBeanList.get(9).getSHOP_TYPE_ID());


        intent.putExtra("classification_activity", classification);
    }

}
