/*
 * Shows one search screen as four tabbed fragment pages, filled from a single POST to
 * SearchByType.htm that can be narrowed by a category taken from the launching intent or by a
 * typed name. onCreate reads the intent to pick the category, then initView builds the four
 * fragments and initData fires the first request. Each successful response hands one of the four
 * returned lists to each fragment and then attaches a new pager adapter and tab bar. The search
 * button re-sends the request with the typed name and no category.
 */
package com.example.administrator.wechatstorevip.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.SearchBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.fragment.BaseFragment;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.VpSwipeRefreshLayout;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//搜索二级界面
public class SearchActivity extends FragmentActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{
    private TabLayout tb;
    private ViewPager vp;
    private ImageView backImg;
    private ImageView findImg;
    private EditText et;
    private List<BaseFragment> baseFragments;
    private List<String> titles;
    private AllFragment allFragment;
    private NewPromoteFragment newPromoteFragment;
    private MostMonetFragment mostMonetFragment;
    private PromotingFragment promotingFragment;
    private VpSwipeRefreshLayout sw;
    private String url;
    private VpSwipeRefreshLayout mSwipeLayout;
    private ScrollView scrollView;
    private String tokenId;
    private int classificationID = 0;
    private String classificationType = "";
    private String name = "";
    private String classification = "";
    /**
     * Holds the ten category extras in a fixed order (beauty first, other last), so a 1-based
     * category number can index it; entries are null for extras the launcher did not set.
     */
    private List<String> typeIdList = new ArrayList<>();
    private List<SearchBean.DataBean.OneBean> one;
    private List<SearchBean.DataBean.TwoBean> two;
    private List<SearchBean.DataBean.ThreeBean> three;
    private List<SearchBean.DataBean.FourBean> four;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //进入界面时隐藏软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        StatusBarUtils.setWindowStatusBarColor(this, R.color.title_color);
        setContentView(R.layout.activity_search);
        tokenId = AppUtils.getTokenId(this);
        Intent intent = getIntent();
        // classificationType stays "" unless a usable category number arrives here, so the request
        // then carries an empty ORDER value.
        if(intent != null){
            typeIdList.add(intent.getStringExtra("beauty"));
            typeIdList.add(intent.getStringExtra("food"));
            typeIdList.add(intent.getStringExtra("specialty"));
            typeIdList.add(intent.getStringExtra("infants"));
            typeIdList.add(intent.getStringExtra("electronic"));
            typeIdList.add(intent.getStringExtra("clothing"));
            typeIdList.add(intent.getStringExtra("jewelry"));
            typeIdList.add(intent.getStringExtra("daily"));
            typeIdList.add(intent.getStringExtra("book"));
            typeIdList.add(intent.getStringExtra("other"));
            classification = intent.getStringExtra("classification_activity");
            // A non-numeric value makes Integer.valueOf throw NumberFormatException; a number
            // outside 0 to 10 matches no case and leaves classificationType as "".
            if(classification != null && classification.length() != 0){
                classificationID = Integer.valueOf(classification);
                // Category n maps to list index n - 1; for example "3" gives classificationID 3,
                // which reads typeIdList.get(2), the "specialty" extra, while 0 means no category.
                switch (classificationID){
                    case 0:
                        classificationType = "";
                        break;
                    case 1:
                        classificationType = typeIdList.get(0);
                        break;
                    case 2:
                        classificationType = typeIdList.get(1);
                        break;
                    case 3:
                        classificationType = typeIdList.get(2);
                        break;
                    case 4:
                        classificationType = typeIdList.get(3);
                        break;
                    case 5:
                        classificationType = typeIdList.get(4);
                        break;
                    case 6:
                        classificationType = typeIdList.get(5);
                        break;
                    case 7:
                        classificationType = typeIdList.get(6);
                        break;
                    case 8:
                        classificationType = typeIdList.get(7);
                        break;
                    case 9:
                        classificationType = typeIdList.get(8);
                        break;
                    case 10:
                        classificationType = typeIdList.get(9);
                        break;
                }
            }
        }
        // initView must run first, because the response handler started by initData writes into
        // the fragments and views that initView creates.
        initView();
        initData();

    }

    private void initData() {
        // classSearchData reads this url field rather than taking it as a parameter, so the field
        // must be set before any search runs, including the one started by the search button.
        url = VIPConstant.ROOT_URL + "SearchByType.htm";
        classSearchData(tokenId,classificationType,name);


    }

    /**
     * Posts the token, the category (sent under the key ORDER) and the name, showing a loading
     * dialog until a reply or an error arrives; the reply then replaces every tab's contents.
     */
    private void classSearchData(String tokenId, String classificationType, final String name) {
        CommonUtils.showLoadingDialog(this);
        Map<String,String> params = new HashMap<>();
        params.put("tokenid",tokenId);
        params.put("ORDER",classificationType);
        params.put("name",name);
        NetworkUtils.getNetWorkDataPost(this, url, SearchBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if(obj instanceof SearchBean){
                    SearchBean searchBean = (SearchBean) obj;
                    // Code "0" is success, "9" means the token has expired, and any other code
                    // shows the server's message; the loading dialog is closed after whichever
                    // branch runs.
                    if("0".equals(searchBean.getCode())){
                        one = searchBean.getData().getOne();
                        two = searchBean.getData().getTwo();
                        three = searchBean.getData().getThree();
                        four = searchBean.getData().getFour();
                        // Each list goes to the fragment at the matching position in
                        // baseFragments, so list one feeds the first tab and list four feeds the
                        // last.
                        allFragment.setOneBeanList(one);
                        newPromoteFragment.setTwoBeanList(two);
                        mostMonetFragment.setThreeBeanList(three);
                        promotingFragment.setFourBeanList(four);
                        // A fresh adapter is attached on every successful search, and
                        // setupWithViewPager then rebuilds the tabs from that adapter.
                        SearchAdapter adapter = new SearchAdapter(getSupportFragmentManager(),baseFragments,SearchActivity.this);
                        vp.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        tb.setupWithViewPager(vp);
                    }else if("9".equals(searchBean.getCode())){
                        AppUtils.tokenExpired(SearchActivity.this);
                    }else{
                        Toast.makeText(SearchActivity.this, searchBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(SearchActivity.this);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(SearchActivity.this);
                String msg = "";
                // Volley timeouts and server errors get their own messages; any other failure is
                // reported as a connection error.
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                } else {
                    msg = "连接异常";
                }
                Toast.makeText(SearchActivity.this, msg, Toast.LENGTH_SHORT).show();

            }
        },params);

    }


    private void initView() {
        tb = (TabLayout) findViewById(R.id.activity_search_tb);
        vp = (ViewPager) findViewById(R.id.activity_search_pg);
        backImg = (ImageView) findViewById(R.id.forget_back);
        findImg = (ImageView) findViewById(R.id.search_img);
        et = (EditText) findViewById(R.id.search_et);
        backImg.setOnClickListener(this);
        findImg.setOnClickListener(this);
        // The order of these adds sets the tab order and must stay in step with the order in which
        // the response lists are handed out.
        baseFragments = new ArrayList<>();
        allFragment = new AllFragment();
        newPromoteFragment = new NewPromoteFragment();
        mostMonetFragment = new MostMonetFragment();
        promotingFragment = new PromotingFragment();
        baseFragments.add(allFragment);
        baseFragments.add(newPromoteFragment);
        baseFragments.add(mostMonetFragment);
        baseFragments.add(promotingFragment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.forget_back:
                onBackPressed();
                break;
            case R.id.search_img:
                // A manual search always sends an empty category, so it searches by the typed name
                // alone, even if the screen was opened with a category.
                classSearchData(tokenId,"",et.getText().toString());
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Repeats the first request, using the category from the intent and the name field, which
        // is still "", not the typed text.
        initData();
    }
}
