/*
 * Lets the user browse five categories of server-side pictures, each in its own grid, pick one to
 * hand back to the caller, delete one, or open an upload screen. onCreate binds each grid's
 * adapter to an empty list; initDate then fetches all categories in one POST and refills those
 * same lists in place. A plain tap puts the picture's address into the launching intent as
 * "imgUrl" and finishes with result code 400. A long press arms delete mode for that grid; the
 * next tap removes an item locally and asks the server to delete it by id. Each onResume after the
 * first reloads the lists, for example after returning from the upload screen.
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.activity.spread.uppicture.UploadResPicActivity;
import com.example.administrator.wechatstorevip.adapter.fouradapter.ColorAdapter;
import com.example.administrator.wechatstorevip.adapter.fouradapter.HaiBaoBannerAdapter;
import com.example.administrator.wechatstorevip.adapter.fouradapter.HeadPictureAdapter;
import com.example.administrator.wechatstorevip.adapter.fouradapter.OtherAdapter;
import com.example.administrator.wechatstorevip.adapter.fouradapter.ZxingAdapter;
import com.example.administrator.wechatstorevip.bean.FindTgDataBean;
import com.example.administrator.wechatstorevip.bean.GoodsOperateBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.MyGridView;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面功能：图片库---推广中心
 */
public class ShopDateActivity extends BaseActivity implements View.OnClickListener {

    private ImageView forget_back;      //返回键
    private TextView top_text_center;   //标题
    /**
     * The upload button and its icon and label; onClick recolors the icon and label before opening
     * the upload screen.
     */
    private RelativeLayout rl_update_goods;
    private ImageView iv_up;
    private TextView tv_up;

    private HaiBaoBannerAdapter haiBaoBannerAdapter;
    private HeadPictureAdapter headPictureAdapter;
    private ColorAdapter colorAdapter;
    private ZxingAdapter zxingAdapter;
    private OtherAdapter otherAdapter;
    /**
     * The intent this activity was started with. The tap handlers add "imgUrl" to it and pass it
     * to setResult, so the result also carries whatever extras the caller sent.
     */
    private Intent intent;

    /**
     * One grid per category, in the same order as the adapters above and the lists below: banner,
     * head, color, zxing, other.
     */
    private MyGridView bannnergridview;
    private MyGridView head_gridView;
    private MyGridView color_gridView;
    private MyGridView zxing_gridView;
    private MyGridView other_gridView;
    /**
     * Read once in onCreate; both requests append it to the URL as the tokenid query parameter
     * rather than putting it in the POST params.
     */
    private String tokenid;
    /**
     * Each list is created once in its init*View method and handed to its adapter. initDate and
     * the delete* methods only clear, add and remove in place, so each adapter keeps showing its
     * current list.
     */
    private ArrayList<FindTgDataBean.DataBean.BannerPicBean> myBannerList;
    private ArrayList<FindTgDataBean.DataBean.ShopPicBean> myHeadList;
    private ArrayList<FindTgDataBean.DataBean.KeyPicBean> myColorList;
    private ArrayList<FindTgDataBean.DataBean.WeixinPicBean> myZxingList;
    private ArrayList<FindTgDataBean.DataBean.OtherPicBean> myOtherList;


    /**
     * Taken from the launching intent's "filed" extra, or -1 when that extra is absent.
     */
    private int filed;

    /**
     * One delete-mode flag per grid. A long press toggles it and a delete tap clears it; while it
     * is false, the grid's tap listener returns the tapped image.
     */
    private boolean isShowDeletebanner = false;
    private boolean isShowDeletehead = false;
    private boolean isShowDeletecolor = false;
    private boolean isShowDeletezxing = false;
    private boolean isShowDeleteother = false;
    /**
     * False until the first onResume completes, so only later resumes reload the data.
     */
    private boolean resumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_date);
        // The token must be read before initView, because initView calls initDate, which puts the
        // token into the request URL.
        tokenid = AppUtils.getTokenId(mContext);
        initView();


    }


    /**
     * 初始化布局参数
     */
    private void initView() {
        // Stored in a field so that every tap handler can reuse the launching intent as the
        // result.
        intent = getIntent();
        filed = intent.getIntExtra("filed", -1);
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("图库管理");
        top_text_center.setVisibility(View.VISIBLE);

        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        // Each init*View attaches its grid's long-press listener and binds an empty list to the
        // adapter; the list is filled later by initDate's callback.
        initBannerView();

        initHeadView();

        initColorView();

        initZxingView();

        initOtherView();

        rl_update_goods = (RelativeLayout) findViewById(R.id.rl_update_goods);
        iv_up = (ImageView) findViewById(R.id.iv_up);
        tv_up = (TextView) findViewById(R.id.tv_up);

        // initDate only starts the request. The lists are still empty while the listeners below
        // are set, and the grids fill in when the callback notifies the adapters.
        initDate();

        // Installs the first tap-to-pick listener on every grid. Arming delete mode later replaces
        // a grid's listener with the delete-aware one from its *LongClick method, and the first
        // one is never restored.
        bannerClick();

        initClick();

    }

    /*
     单击
    */
    private void bannerClick() {
        bannnergridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The address is the item's URL followed directly by its DATA_MSG, with nothing
                // inserted between them: URL "ab/" and DATA_MSG "c.png" give "ab/c.png". The index
                // i goes straight into the list that the grid's adapter shows.
                intent.putExtra("imgUrl", myBannerList.get(i).getURL() + myBannerList.get(i).getDATA_MSG());
                // setResult must run before finish so that the caller receives code 400 together
                // with the intent that holds imgUrl.
                setResult(400, intent);
                finish();
            }
        });

        // The other four grids use the same pick pattern, each with its own list.
        head_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                intent.putExtra("imgUrl", myHeadList.get(i).getURL() + myHeadList.get(i).getDATA_MSG());
                setResult(400, intent);
                finish();
            }
        });

        color_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                intent.putExtra("imgUrl", myColorList.get(i).getURL() + myColorList.get(i).getDATA_MSG());
                setResult(400, intent);
                finish();
            }
        });

        zxing_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                intent.putExtra("imgUrl", myZxingList.get(i).getURL() + myZxingList.get(i).getDATA_MSG());
                setResult(400, intent);
                finish();
            }
        });

        other_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                intent.putExtra("imgUrl", myOtherList.get(i).getURL() + myOtherList.get(i).getDATA_MSG());
                setResult(400, intent);
                finish();
            }
        });
    }

    /**
     * 1.banner
     */

    private void initBannerView() {
        // The long-press listener is attached before myBannerList is created. This works because
        // the listener reads the field only when a press happens, after initBannerView has
        // assigned it.
        bannnergridview = (MyGridView) findViewById(R.id.banner_gridView);
        bannerLongClick();
        myBannerList = new ArrayList<>();
        haiBaoBannerAdapter = new HaiBaoBannerAdapter(ShopDateActivity.this, myBannerList);
        bannnergridview.setAdapter(haiBaoBannerAdapter);
    }

    /*
    长按删除
     */
    private void bannerLongClick() {
        // A first long press arms delete mode for this grid: the adapter shows its delete marks
        // and the tap listener is swapped, so the next tap deletes instead of returning an image.
        // A second long press only clears the flag; the delete tap listener stays in place and,
        // with the flag clear, returns the tapped image again.
        bannnergridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {


            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is read from the long-pressed item when the press happens; the tap
                // listener below (wherever it lands) removes that item and sends that id.
                String idData = myBannerList.get(position).getDATA_ID();
                // Reaching this branch means delete mode was already armed. Only the flag is
                // cleared; the listener installed by the earlier arming stays and keeps that
                // earlier press's position and id.
                if (isShowDeletebanner) {
                    isShowDeletebanner = false;
                } else {
                    isShowDeletebanner = true;
                    haiBaoBannerAdapter.setIsShowDelete(isShowDeletebanner);
                    // This listener replaces the one set in bannerClick, so while delete mode is
                    // armed a tap in this grid no longer returns an image.
                    bannnergridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int tapped, long id) {
                            // The flag is false after a disarming long press or after a finished
                            // delete, so the listener then acts like the one from bannerClick.
                            if (!isShowDeletebanner) {
                                intent.putExtra("imgUrl", myBannerList.get(tapped).getURL() + myBannerList.get(tapped).getDATA_MSG());
                                setResult(400, intent);
                                finish();
                                return;
                            }
                            // deleteBanner clears the flag. Example: long press index 2, then tap
                            // index 5, and index 2 is removed and its id sent; a further tap on
                            // index 0 picks image 0.
                            deleteBanner(position);
                            // The item has already left the local list before this request starts,
                            // and nothing in this flow puts it back if the server call fails.
                            initDataDelText(idData, tokenid, position);
                            Log.i("------>", "进来了么");
                            // Builds a new adapter over the same list and sets it on the grid,
                            // replacing the adapter whose delete marks were switched on.
                            haiBaoBannerAdapter = new HaiBaoBannerAdapter(ShopDateActivity.this, myBannerList);
                            bannnergridview.setAdapter(haiBaoBannerAdapter);
                            haiBaoBannerAdapter.notifyDataSetChanged();
                        }
                    });
                }
                Log.i("------>", "进来了没");
                // Runs on both branches, so a disarming press also switches off the adapter's
                // delete marks.
                haiBaoBannerAdapter.setIsShowDelete(isShowDeletebanner);
                return true;
            }


        });

    }

    /**
     * 删除已经长按删除标记的数据
     *
     * @param position
     */
    private void deleteBanner(int position) {
        // Removes an item only while the flag is set, then clears the flag, so a repeated call
        // with the same position does nothing. position must be a valid index, or ArrayList.remove
        // throws IndexOutOfBoundsException. Copying into newList and back keeps the same items in
        // the same order inside the same list object, which the adapter still holds.
        ArrayList<FindTgDataBean.DataBean.BannerPicBean> newList = new ArrayList<>();
        if (isShowDeletebanner) {
            myBannerList.remove(position);
            isShowDeletebanner = false;
        }
        newList.addAll(myBannerList);
        myBannerList.clear();
        myBannerList.addAll(newList);
    }

    /**
     * 2.头像
     */

    private void initHeadView() {
        head_gridView = (MyGridView) findViewById(R.id.head_gridView);
        headLongClick();
        myHeadList = new ArrayList<>();
        headPictureAdapter = new HeadPictureAdapter(ShopDateActivity.this, myHeadList);
        head_gridView.setAdapter(headPictureAdapter);
    }

    /**
     * 长按删除
     */
    private void headLongClick() {
        head_gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Same toggle as the banner grid, driven by isShowDeletehead and
                // setIsShowDeleteHead. The id is captured here, at press time, for the later
                // delete tap.
                String idData = myHeadList.get(position).getDATA_ID();
                if (isShowDeletehead) {
                    isShowDeletehead = false;
                } else {
                    isShowDeletehead = true;
                    headPictureAdapter.setIsShowDeleteHead(isShowDeletehead);
                    head_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int tapped, long id) {
                            if (!isShowDeletehead) {
                                intent.putExtra("imgUrl", myHeadList.get(tapped).getURL() + myHeadList.get(tapped).getDATA_MSG());
                                setResult(400, intent);
                                finish();
                                return;
                            }
                            // Deletes the position captured at the long press, not the tapped one;
                            // deleteHead then clears isShowDeletehead.
                            deleteHead(position);
                            initDataDelText(idData, tokenid, position);
                            Log.i("------>", "进来了么");
                            headPictureAdapter = new HeadPictureAdapter(ShopDateActivity.this, myHeadList);
                            head_gridView.setAdapter(headPictureAdapter);
                            headPictureAdapter.notifyDataSetChanged();
                        }
                    });
                }
                Log.i("------>", "进来了没");
                headPictureAdapter.setIsShowDeleteHead(isShowDeletehead);
                return true;
            }
        });
    }

    /**
     * 删除头像长按的数据
     *
     * @param position
     */
    private void deleteHead(int position) {
        // Same in-place removal as deleteBanner, for the head list.
        ArrayList<FindTgDataBean.DataBean.ShopPicBean> newList = new ArrayList<>();
        if (isShowDeletehead) {
            myHeadList.remove(position);
            isShowDeletehead = false;
        }
        newList.addAll(myHeadList);
        myHeadList.clear();
        myHeadList.addAll(newList);
    }

    /**
     * 3.店招
     */
    private void initColorView() {
        color_gridView = (MyGridView) findViewById(R.id.color_gridView);
        colorLongClick();
        myColorList = new ArrayList<>();
        colorAdapter = new ColorAdapter(ShopDateActivity.this, myColorList);
        color_gridView.setAdapter(colorAdapter);
    }


    /**
     * 长按删除
     */
    private void colorLongClick() {
        color_gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String idData = myColorList.get(position).getDATA_ID();
                if (isShowDeletecolor) {
                    isShowDeletecolor = false;
                } else {
                    isShowDeletecolor = true;
                    colorAdapter.setIsShowDeleteColor(isShowDeletecolor);
                    // Replaces the color grid's pick listener. Each later arming long press
                    // installs a new listener with its own captured position.
                    color_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int tapped, long id) {
                            if (!isShowDeletecolor) {
                                intent.putExtra("imgUrl", myColorList.get(tapped).getURL() + myColorList.get(tapped).getDATA_MSG());
                                setResult(400, intent);
                                finish();
                                return;
                            }
                            deleteColor(position);
                            Log.i("------>", "进来了么");
                            initDataDelText(idData, tokenid, position);
                            colorAdapter = new ColorAdapter(ShopDateActivity.this, myColorList);
                            color_gridView.setAdapter(colorAdapter);
                            colorAdapter.notifyDataSetChanged();
                        }
                    });
                }
                Log.i("------>", "进来了没");
                colorAdapter.setIsShowDeleteColor(isShowDeletecolor);
                return true;
            }
        });
    }

    /**
     * 删除店招长按的数据
     *
     * @param position
     */
    private void deleteColor(int position) {
        // After a removal the later items move down: with 3 items, removing position 1 leaves the
        // old index 2 at index 1. A captured position therefore fits only the list as it was at
        // that press, which is why each arming press captures a fresh one.
        ArrayList<FindTgDataBean.DataBean.KeyPicBean> newList = new ArrayList<>();
        if (isShowDeletecolor) {
            myColorList.remove(position);
            isShowDeletecolor = false;
        }
        newList.addAll(myColorList);
        myColorList.clear();
        myColorList.addAll(newList);
    }

    /**
     * 4二维码
     */
    private void initZxingView() {
        zxing_gridView = (MyGridView) findViewById(R.id.zxing_gridView);
        zingLongClick();
        myZxingList = new ArrayList<>();
        zxingAdapter = new ZxingAdapter(ShopDateActivity.this, myZxingList);
        zxing_gridView.setAdapter(zxingAdapter);
    }

    /**
     * 长按删除
     */
    private void zingLongClick() {
        zxing_gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Same arm and disarm cycle as the other grids, using isShowDeletezxing and
                // setIsShowDeleteZxing.
                String idData = myZxingList.get(position).getDATA_ID();
                if (isShowDeletezxing) {
                    isShowDeletezxing = false;
                } else {
                    isShowDeletezxing = true;
                    zxingAdapter.setIsShowDeleteZxing(isShowDeletezxing);
                    // Deletes the long-pressed position and sends the id captured above, whichever
                    // item is tapped.
                    zxing_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int tapped, long id) {
                            if (!isShowDeletezxing) {
                                intent.putExtra("imgUrl", myZxingList.get(tapped).getURL() + myZxingList.get(tapped).getDATA_MSG());
                                setResult(400, intent);
                                finish();
                                return;
                            }
                            deleteZxing(position);
                            initDataDelText(idData, tokenid, position);
                            Log.i("------>", "进来了么");
                            zxingAdapter = new ZxingAdapter(ShopDateActivity.this, myZxingList);
                            zxing_gridView.setAdapter(zxingAdapter);
                            zxingAdapter.notifyDataSetChanged();
                        }
                    });
                }
                Log.i("------>", "进来了没");
                zxingAdapter.setIsShowDeleteZxing(isShowDeletezxing);
                return true;
            }
        });
    }

    /**
     * 删除长按二维码
     *
     * @param position
     */
    private void deleteZxing(int position) {
        // Same in-place removal and flag reset as deleteBanner, for the zxing list.
        ArrayList<FindTgDataBean.DataBean.WeixinPicBean> newList = new ArrayList<>();
        if (isShowDeletezxing) {
            myZxingList.remove(position);
            isShowDeletezxing = false;
        }
        newList.addAll(myZxingList);
        myZxingList.clear();
        myZxingList.addAll(newList);
    }

    /**
     * 5 其他
     */

    private void initOtherView() {
        other_gridView = (MyGridView) findViewById(R.id.other_gridView);
        otherLongClick();
        myOtherList = new ArrayList<>();
        otherAdapter = new OtherAdapter(ShopDateActivity.this, myOtherList);
        other_gridView.setAdapter(otherAdapter);
    }

    /**
     * 长按删除
     */
    private void otherLongClick() {
        other_gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Same arm and disarm cycle, using isShowDeleteother and setIsShowDeleteOther.
                String idData = myOtherList.get(position).getDATA_ID();
                if (isShowDeleteother) {
                    isShowDeleteother = false;
                } else {
                    isShowDeleteother = true;
                    otherAdapter.setIsShowDeleteOther(isShowDeleteother);
                    other_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int tapped, long id) {
                            if (!isShowDeleteother) {
                                intent.putExtra("imgUrl", myOtherList.get(tapped).getURL() + myOtherList.get(tapped).getDATA_MSG());
                                setResult(400, intent);
                                finish();
                                return;
                            }
                            // deleteOther removes the item and clears the flag before the server
                            // request goes out.
                            deleteOther(position);
                            initDataDelText(idData, tokenid, position);
                            Log.i("------>", "进来了么");
                            otherAdapter = new OtherAdapter(ShopDateActivity.this, myOtherList);
                            other_gridView.setAdapter(otherAdapter);
                            otherAdapter.notifyDataSetChanged();
                        }
                    });
                }
                Log.i("------>", "进来了没");
                otherAdapter.setIsShowDeleteOther(isShowDeleteother);
                return true;
            }
        });
    }

    /**
     * Removes the long-pressed item from the other-pictures list only while delete mode is armed,
     * then disarms. The list instance is kept because otherAdapter holds it.
     */
    private void deleteOther(int position) {
        ArrayList<FindTgDataBean.DataBean.OtherPicBean> newList = new ArrayList<>();
        if (isShowDeleteother) {
            // Runs only when the flag is set; the tap listener reaches this call only in that
            // case.
            myOtherList.remove(position);
            isShowDeleteother = false;
        }
        newList.addAll(myOtherList);
        myOtherList.clear();
        myOtherList.addAll(newList);

    }


    //接口--图库查询
    private void initDate() {
        // The loading dialog shown here is dismissed on the exception path, and on the success
        // path for any response code once the result is a FindTgDataBean.
        CommonUtils.showLoadingDialog(mContext);
        Map<String, String> params = new HashMap<>();
        // data_option "SHOP_" goes in the POST body, while the token travels in the query string.
        params.put("data_option", "SHOP_");
        String findTgDataurl = VIPConstant.ROOT_URL + "findTgData.htm";
        NetworkUtils.getNetWorkDataPost(mContext, findTgDataurl + "?tokenid=" + tokenid, FindTgDataBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                // Only a FindTgDataBean result is handled, and the dialog is dismissed inside this
                // check.
                if (obj instanceof FindTgDataBean) {
                    FindTgDataBean findTgDataBean = (FindTgDataBean) obj;
                    // Code "0" fills the grids, "9" hands off to AppUtils.tokenExpired, and any
                    // other code shows the server's message.
                    if ("0".equals(findTgDataBean.getCode())) {
                        FindTgDataBean.DataBean dataBean = findTgDataBean.getData();
                        // Each list is cleared and refilled rather than reassigned, because each
                        // adapter holds the list object created in init*View. A repeat call from
                        // onResume therefore replaces the contents instead of appending to them.
                        myBannerList.clear();
                        for (FindTgDataBean.DataBean.BannerPicBean bannerPicBean : dataBean.getBannerPic()) {
                            myBannerList.add(bannerPicBean);
                        }
                        myHeadList.clear();
                        for (FindTgDataBean.DataBean.ShopPicBean shopPicBean : dataBean.getShopPic()) {
                            myHeadList.add(shopPicBean);
                        }
                        myColorList.clear();
                        for (FindTgDataBean.DataBean.KeyPicBean keyPicBean : dataBean.getKeyPic()) {
                            myColorList.add(keyPicBean);
                        }
                        myZxingList.clear();
                        for (FindTgDataBean.DataBean.WeixinPicBean weixinPicBean : dataBean.getWeixinPic()) {
                            myZxingList.add(weixinPicBean);
                        }
                        myOtherList.clear();
                        for (FindTgDataBean.DataBean.OtherPicBean otherPicBean : dataBean.getOtherPic()) {
                            myOtherList.add(otherPicBean);
                        }

                        // The adapters are notified only after all five lists are refilled.
                        haiBaoBannerAdapter.notifyDataSetChanged();
                        headPictureAdapter.notifyDataSetChanged();
                        colorAdapter.notifyDataSetChanged();
                        zxingAdapter.notifyDataSetChanged();
                        otherAdapter.notifyDataSetChanged();

                    } else if ("9".equals(findTgDataBean.getCode())) {
                        //token失效
                        AppUtils.tokenExpired(ShopDateActivity.this);

                    } else {
                        Toast.makeText(mContext, findTgDataBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);

                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg = "连接异常";
                // Maps Volley error types to a message: TimeoutError and ServerError each get
                // their own text, and any other exception gets the generic connection message.
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                }
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }, params);

    }


    /**
     * 删除请求操作
     *
     * @param idData   删除数据的id
     * @param tokenid
     * @param position
     */
    private void initDataDelText(String idData, String tokenid, final int position) {

        // Called from a delete tap after the local list has already changed, so a successful reply
        // only shows the server's message and leaves the grid untouched.
        CommonUtils.showLoadingDialog(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("cmd", "1004");
        params.put("data_id", idData);
        String goodsoperateurl = VIPConstant.ROOT_URL + "goodsOperate.htm";
        NetworkUtils.getNetWorkDataPost(mContext, goodsoperateurl + "?tokenid=" + tokenid, GoodsOperateBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                if (obj instanceof GoodsOperateBean) {
                    GoodsOperateBean goodsOperateBean = (GoodsOperateBean) obj;
                    // Code "0" shows the server message, "9" hands off to tokenExpired, and any
                    // other code shows the message after dismissing the dialog.
                    if ("0".equals(goodsOperateBean.getCode())) {
                        Toast.makeText(mContext, goodsOperateBean.getMessage(), Toast.LENGTH_SHORT).show();

                    } else if ("9".equals(goodsOperateBean.getCode())) {
                        //token失效
                        AppUtils.tokenExpired(ShopDateActivity.this);

                    } else {
                        CommonUtils.dismissLoadingDialog(mContext);
                        Toast.makeText(mContext, goodsOperateBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                String msg = "连接异常";
                if (ex instanceof TimeoutError) {
                    msg = "请求超时，请重试";
                } else if (ex instanceof ServerError) {
                    msg = "服务器错误";
                }
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        }, params);

    }


    // 监听事件
    private void initClick() {
        // onClick tells the two views apart by id; any other id falls through to default.
        forget_back.setOnClickListener(this);//返回
        rl_update_goods.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The upload screen is opened with startActivity, not for a result, so new pictures
            // appear only through the reload in onResume.
            case R.id.rl_update_goods:
                iv_up.setImageResource(R.mipmap.ic_up_red);
                tv_up.setTextColor(getResources().getColor(R.color.title_color));
                Intent intentup = new Intent();
                intentup.setClass(mContext, UploadResPicActivity.class);
                startActivity(intentup);


                break;
            // Finishing without setResult leaves the caller with the default canceled result and
            // no imgUrl.
            case R.id.forget_back://返回
                finish();
                break;


            default:
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // 从上传页面回来时重新查询刷新（图库原先为空也刷新）；首次显示时 initView 已经查询过
        if (resumed) {
            initDate();
        }
        resumed = true;
    }
}
