/*
 * Loads the signed-in user's shop profile from the server, fills the edit form with it, lets the
 * user change each field, and posts the whole form back. Notice and type are edited in separate
 * activities, the address in a bottom dialog, and the logo, QR code and banner through the gallery
 * picker; the banner also goes through a 3:2 crop. Each result returns through onActivityResult,
 * keyed by its request code, and is kept in the string fields that saveShop later reads. View
 * lookups must run before the load and the click wiring, since both use the bound views.
 */
package com.example.administrator.wechatstorevip.activity.spread;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.activity.some.PermissionsActivity;
import com.example.administrator.wechatstorevip.bean.GetShopInfoBean;
import com.example.administrator.wechatstorevip.bean.PostShopInfoBean;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.myview.MyAddressProvider;
import com.example.administrator.wechatstorevip.myview.MyBottomDialog;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.PermissionsChecker;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 店铺信息界面
 */
public class ShopEditActivity extends BaseActivity implements View.OnClickListener {

    //登录凭证
    private String tokenid = null;
    //店铺id
    private String shopid = null;

    private RelativeLayout rl_activity_edit_shop_info_banner_layout; //图片管理
    /**
     * Shows the loaded or cropped banner; the camera icon beside it is hidden as soon as a banner
     * is shown.
     */
    private ImageView iv_activity_edit_shop_info_banner;  //店铺相册
    private ImageView iv_activity_edit_shop_info_camera;  //相机
    private LinearLayout ll_activity_edit_shop_info_logo; //图片布局
    private ImageView iv_activity_edit_shop_info_logo_image; //图片
    private EditText et_activity_edit_shop_info_name;  //名字
    private LinearLayout ll_activity_edit_shop_info_notice; //公告布局
    private TextView tv_activity_edit_shop_info_notice_text; //公告
    private LinearLayout ll_activity_edit_shop_info_address; //地址布局
    private TextView tv_activity_edit_shop_info_address_text; //地址
    private LinearLayout ll_activity_edit_shop_info_type; //类型布局
    private TextView tv_activity_edit_shop_info_type_name; //类型名称
    private LinearLayout ll_activity_edit_shop_info_qrcode;//二维码布局
    private ImageView iv_activity_edit_shop_info_qrcode_image;//二维码
    /**
     * Shown only when the load finds an existing shop and hidden when it finds none.
     */
    private LinearLayout ll_activity_edit_shop_info_link_layout; //链接布局
    private LinearLayout ll_activity_edit_shop_info_link; //链接
    private EditText et_activity_edit_shop_info_qq; // QQ
    private EditText et_activity_edit_shop_info_phone;//手机号

    //控件声明
    private TextView top_text_center;//导航栏标题
    private RelativeLayout rl_case_manger;//案例管理
    private ImageView iv_manger;//案例图片
    private TextView tv_manger;//案例管理
    private RelativeLayout rl_update_goods;//更新商品
    private ImageView iv_up;//更新图片
    private TextView tv_up;//更新文字
    private ImageView forget_back; //返回
    private TextView top_save;//保存

    //店铺数据请求参数
    private String image = ""; //店铺封面
    /**
     * Read from the EditText only at save time, so its value before saving is not used.
     */
    private String name = null;//店铺名字
    private String notice = null;//店铺公告
    /**
     * Holds either the server's SHOP_ADDR or a "province,city" string built by the address dialog.
     */
    private String address = null;//店铺地址
    /**
     * Set from the server on load or from ShopTypeActivity's "type_id" result, and sent as
     * shop_type_id.
     */
    private String typeId = null;//店铺类型
    private String phone = null;//店铺联系电话
    /**
     * Stays an empty string until a QR image is picked; it then holds the string
     * AppUtils.getBitmapByte makes from the picked bitmap.
     */
    private String qrcode = "";//店铺二维码
    private String qq = null;//qq
    /**
     * Filled only after a crop result, and sent as shop_banner without a null check.
     */
    private String banner = "";//店铺相册

    /**
     * These request codes are how onActivityResult tells results apart, so each must stay
     * distinct. The permission requests use 9999 and 9998, outside this range.
     */
    public static final int ACTIVITY_RESULT_CODE_SHOP_TYPE = 1; //店铺类型
    public static final int ACTIVITY_RESULT_CODE_SHOP_NOTICE = 2;//店铺公告
    public static final int ACTIVITY_RESULT_CODE_SHOP_CAMERA = 3;//相机
    public static final int ACTIVITY_RESULT_CODE_SHOP_PHOTO_BANNER = 4; //相册
    public static final int ACTIVITY_RESULT_CODE_SHOP_PHOTO_LOGO = 5; //相册
    public static final int ACTIVITY_RESULT_CODE_SHOP_PHOTO_QRCODE = 6;//相册图片
    /**
     * Returned by the crop activity started in cropPhoto; its branch reads the cropped file back
     * from disk.
     */
    public static final int ACTIVITY_RESULT_CODE_SHOP_CROP = 7;//图片裁剪

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there depends on it.
        setContentView(R.layout.activity_edit_shop_info);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        //获取登录凭证
        tokenid = AppUtils.getTokenId(mContext);

        top_text_center = (TextView) findViewById(R.id.login_tittle);//导航栏标题
        top_text_center.setText("店铺信息");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back); //返回
        forget_back.setVisibility(View.VISIBLE);
        top_save = (TextView) findViewById(R.id.top_save);
        top_save.setVisibility(View.VISIBLE);

        // Views are bound first, so the load callback and the click wiring both work on non-null
        // views.
        initCaseAndUpdate();
        initListAndAdapter();
        initClick();
    }

    /**
     * 初始化布局
     */
    private void initListAndAdapter() {
        // Delegates straight to the shop data load.
        initDate();
    }

    /**
     * 刷新获取数据方法
     */
    private void initDate() {
        CommonUtils.showLoadingDialog(mContext);
        // GET request with cmd=1002; the login token travels in the query string.
        String findtgurl = VIPConstant.ROOT_URL + "shopOperate.htm?tokenid=" + tokenid + "&cmd=1002";
        NetworkUtils.getNetData(mContext, findtgurl, GetShopInfoBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object bean) {
                if (bean instanceof GetShopInfoBean) {
                    GetShopInfoBean data = (GetShopInfoBean) bean;
                    // Code "0" fills the form, "9" hands off to AppUtils.tokenExpired, and any
                    // other code shows the server's message.
                    if ("0".equals(data.getCode())) {
                        // A null shop list leaves the form as it is, but the loading dialog is
                        // still dismissed below.
                        if (data.getData().getShopH5() != null) {

                            // Only the first shop in the list is used; an empty list means no shop
                            // exists yet.
                            if (data.getData().getShopH5().size() > 0) {
                                //表示该用户已经创建店铺
                                shopid = data.getData().getShopH5().get(0).getSHOP_ID();

                                //图片相册
                                if (data.getData().getShopH5().get(0).getBANNER() != null && data.getData().getShopH5().get(0).getBANNER().length() > 0) {
                                    //加载图片
                                    Picasso.with(mContext)
                                            .load(data.getData().getShopH5().get(0).getBANNER())
                                            .placeholder(R.mipmap.shop_banner_default)
                                            .into(iv_activity_edit_shop_info_banner);

                                    // The camera hint is hidden only once a banner URL is present.
                                    iv_activity_edit_shop_info_camera.setVisibility(View.GONE);
                                }

                                //店铺标示
                                if (data.getData().getShopH5().get(0).getPIC() != null && data.getData().getShopH5().get(0).getPIC().length() > 0) {
                                    // Existing images are only displayed here; the image, qrcode
                                    // and banner fields stay empty strings until new pictures are
                                    // picked.
                                    Picasso.with(mContext)
                                            .load(data.getData().getShopH5().get(0).getPIC())
                                            .placeholder(R.mipmap.shop_default)
                                            .into(iv_activity_edit_shop_info_logo_image);
                                }

                                //店铺名称
                                et_activity_edit_shop_info_name.setText(data.getData().getShopH5().get(0).getSHOP_NAME());

                                //店铺公告
                                notice = data.getData().getShopH5().get(0).getSHOP_NOTICE();
                                // The notice is also kept in the field, so it is passed to the
                                // notice editor and is sent on save even if it is never edited.
                                tv_activity_edit_shop_info_notice_text.setText(notice);

                                //店铺地址
                                address = data.getData().getShopH5().get(0).getSHOP_ADDR();
                                tv_activity_edit_shop_info_address_text.setText(address);

                                //店铺类型
                                typeId = data.getData().getShopH5().get(0).getSHOP_TYPE_ID();
                                // A null or empty type name falls back to "其他".
                                if (data.getData().getShopH5().get(0).getTYPE_NAME() != null && !data.getData().getShopH5().get(0).getTYPE_NAME().equals("")) {
                                    tv_activity_edit_shop_info_type_name.setText(data.getData().getShopH5().get(0).getTYPE_NAME());
                                } else {
                                    tv_activity_edit_shop_info_type_name.setText("其他");
                                }

                                //手机号
                                et_activity_edit_shop_info_phone.setText(data.getData().getShopH5().get(0).getSHOP_TEL());

                                //店铺二维码
                                if (data.getData().getShopH5().get(0).getQRCODE() != null && data.getData().getShopH5().get(0).getQRCODE().length() > 0) {
                                    // The QR image view is made visible only when the server
                                    // returns a QR code URL.
                                    iv_activity_edit_shop_info_qrcode_image.setVisibility(View.VISIBLE);
                                    Picasso.with(mContext)
                                            .load(data.getData().getShopH5().get(0).getQRCODE())
                                            .placeholder(R.mipmap.img_blank_title)
                                            .into(iv_activity_edit_shop_info_qrcode_image);
                                }

                                //店铺QQ
                                et_activity_edit_shop_info_qq.setText(data.getData().getShopH5().get(0).getSHOP_QQ());

                                //店铺链接
                                ll_activity_edit_shop_info_link_layout.setVisibility(View.VISIBLE);

                            } else {

                                // With no shop yet, the phone field is prefilled with the login
                                // name and shopid stays null, so a later save sends an empty
                                // shop_id.
                                et_activity_edit_shop_info_phone.setText(AppUtils.getLoginName(ShopEditActivity.this));
                                tv_activity_edit_shop_info_type_name.setText("其他");
                                ll_activity_edit_shop_info_link_layout.setVisibility(View.GONE);
                            }

                        }
                    } else if ("9".equals(data.getCode())) {
                        AppUtils.tokenExpired((Activity) mContext);
                    } else {
                        Toast.makeText(mContext, data.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is dismissed after whichever code branch ran.
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception exception, String exc) {

                // On a failed request the dialog is closed first, then the message is picked by
                // Volley error type.
                CommonUtils.dismissLoadingDialog(mContext);

                String exception1 = "连接异常";
                if (exception instanceof TimeoutError) {
                    // For example, a TimeoutError shows "请求超时，请重试", a ServerError shows "服务器错误",
                    // and any other exception keeps "连接异常".
                    exception1 = "请求超时，请重试";
                } else if (exception instanceof ServerError) {
                    exception1 = "服务器错误";
                }
                Toast.makeText(mContext, exception1, Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * 初始化控件布局
     */
    private void initCaseAndUpdate() {
        // Each cast must match the element type in activity_edit_shop_info; a mismatch throws
        // ClassCastException here.
        rl_activity_edit_shop_info_banner_layout = (RelativeLayout) findViewById(R.id.rl_activity_edit_shop_info_banner_layout); //图片管理
        iv_activity_edit_shop_info_banner = (ImageView) findViewById(R.id.iv_activity_edit_shop_info_banner);
        iv_activity_edit_shop_info_camera = (ImageView) findViewById(R.id.iv_activity_edit_shop_info_camera);
        ll_activity_edit_shop_info_logo = (LinearLayout) findViewById(R.id.ll_activity_edit_shop_info_logo); //图片布局
        iv_activity_edit_shop_info_logo_image = (ImageView) findViewById(R.id.iv_activity_edit_shop_info_logo_image); //图片
        et_activity_edit_shop_info_name = (EditText) findViewById(R.id.et_activity_edit_shop_info_name);  //名字
        ll_activity_edit_shop_info_notice = (LinearLayout) findViewById(R.id.ll_activity_edit_shop_info_notice); //公告布局
        tv_activity_edit_shop_info_notice_text = (TextView) findViewById(R.id.tv_activity_edit_shop_info_notice_text); //公告
        ll_activity_edit_shop_info_address = (LinearLayout) findViewById(R.id.ll_activity_edit_shop_info_address); //地址布局
        tv_activity_edit_shop_info_address_text = (TextView) findViewById(R.id.tv_activity_edit_shop_info_address_text); //地址
        ll_activity_edit_shop_info_type = (LinearLayout) findViewById(R.id.ll_activity_edit_shop_info_type); //类型布局
        tv_activity_edit_shop_info_type_name = (TextView) findViewById(R.id.tv_activity_edit_shop_info_type_name); //类型名称
        et_activity_edit_shop_info_phone = (EditText) findViewById(R.id.et_activity_edit_shop_info_phone); //手机号
        ll_activity_edit_shop_info_qrcode = (LinearLayout) findViewById(R.id.ll_activity_edit_shop_info_qrcode);//二维码布局
        iv_activity_edit_shop_info_qrcode_image = (ImageView) findViewById(R.id.iv_activity_edit_shop_info_qrcode_image); //二维码
        et_activity_edit_shop_info_qq = (EditText) findViewById(R.id.et_activity_edit_shop_info_qq); //qq
        ll_activity_edit_shop_info_link_layout = (LinearLayout) findViewById(R.id.ll_activity_edit_shop_info_link_layout); //链接布局
        ll_activity_edit_shop_info_link = (LinearLayout) findViewById(R.id.ll_activity_edit_shop_info_link); //链接

    }

    /**
     * Reloads the form from the server, overwriting notice, address, typeId and the visible
     * fields.
     */
    public void onRefresh() {
        initDate();
    }

    /**
     * 给控件添加点击事件
     **/
    private void initClick() {
        // Every listener is this activity, so all taps arrive at onClick and are told apart by
        // view id.
        forget_back.setOnClickListener(this);//返回
        top_save.setOnClickListener(this);//保存
        rl_activity_edit_shop_info_banner_layout.setOnClickListener(this); //图片管理
        ll_activity_edit_shop_info_logo.setOnClickListener(this); //图片
        ll_activity_edit_shop_info_notice.setOnClickListener(this); //公告管理
        ll_activity_edit_shop_info_address.setOnClickListener(this);//地址管理
        ll_activity_edit_shop_info_type.setOnClickListener(this); //类型管理
        ll_activity_edit_shop_info_qrcode.setOnClickListener(this); //二维码管理
        ll_activity_edit_shop_info_link.setOnClickListener(this); //链接管理
    }

    @Override
    public void onClick(View v) {
        // Dispatch goes by view id; ids not listed fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.rl_activity_edit_shop_info_banner_layout:  //图片管理
                // Banner, logo and QR code use the same gallery picker, and only the request code
                // tells onActivityResult which image to update.
                showPhotoData(ACTIVITY_RESULT_CODE_SHOP_PHOTO_BANNER);
                break;
            case R.id.ll_activity_edit_shop_info_logo: //图片管理
                showPhotoData(ACTIVITY_RESULT_CODE_SHOP_PHOTO_LOGO);
                break;
            case R.id.ll_activity_edit_shop_info_notice: //公告管理
                Intent intenteidtshopnotice = new Intent();
                intenteidtshopnotice.setClass(this, ShopNoticeEditActivity.class);
                // The current notice is passed under the key "text", and the editor's reply is
                // read back under the same key.
                intenteidtshopnotice.putExtra("text", notice);
                startActivityForResult(intenteidtshopnotice, ACTIVITY_RESULT_CODE_SHOP_NOTICE);
                break;
            case R.id.ll_activity_edit_shop_info_address: //地址管理
                showAddressWindow();
                break;
            case R.id.ll_activity_edit_shop_info_type: //类型管理
                Intent intentshoptype = new Intent();
                intentshoptype.setClass(this, ShopTypeActivity.class);
                // The type screen is expected to return "type_id" and "type_name" with RESULT_OK.
                startActivityForResult(intentshoptype, ACTIVITY_RESULT_CODE_SHOP_TYPE);
                break;
            case R.id.ll_activity_edit_shop_info_qrcode: //二维码
                showPhotoData(ACTIVITY_RESULT_CODE_SHOP_PHOTO_QRCODE);
                break;
            case R.id.ll_activity_edit_shop_info_link: //链接
                /*跳转到店铺链接界面**/
                Intent intentshoplink = new Intent();
                intentshoplink.setClass(this, ShopLinkActivity.class);
                // Started without a request code, so nothing comes back from the link screen.
                startActivity(intentshoplink);
                break;
            case R.id.top_save:  //保存
                saveShop();
                break;
            case R.id.forget_back: //返回
                finish();//直接销毁该页面
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 弹出地址选择框
     */
    private void showAddressWindow() {
        // Builds a fresh dialog on each tap, fed by MyAddressProvider.
        MyBottomDialog dialog = new MyBottomDialog(this);

        dialog.setAddressProvider(new MyAddressProvider(this));
        dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                // A selection is ignored unless both province and city are set; county and street
                // are dropped. For example, province A and city B give "A,B".
                if (province == null) {
                    return;
                }
                if (city == null) {
                    return;
                }
                address = province.name + "," + city.name;
                tv_activity_edit_shop_info_address_text.setText(address);

            }
        });
        dialog.show();
    }

    //使用相册
    public void showPhotoData(int Btn) {
        // Picks one image from external media, and the caller's request code comes back unchanged
        // in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, Btn);
    }

    //使用相机
    public void showCameraPhoto() {
        // 激活相机
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The camera writes its photo to head.jpg at the root of external storage rather than
        // returning it in the intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                .getExternalStorageDirectory(), "head.jpg")));
        startActivityForResult(intent, ACTIVITY_RESULT_CODE_SHOP_CAMERA);
    }

    //显示相机或者相册
    public void showAlertDialog() {
        // Going by the callbacks, sureClick opens the camera and cancelClick opens the gallery,
        // each after a permission check.
        CommonUtils.showPhotoDialog(this, "提示", "选择图片路径", "相册", "拍照", new CommonUtils.SelectDialogCallBack() {
            @Override
            public void sureClick() {
                //用户点击了相机
                //相机
                PermissionsChecker mPermissionsChecker = new PermissionsChecker(ShopEditActivity.this);
                // A non-null array lists the missing camera permissions, which are requested
                // through PermissionsActivity; otherwise the camera opens at once.
                String[] arryPermissions = mPermissionsChecker.lacksPermissionsArray(VIPConstant.PERMISSIONS_CAMERA);
                if (arryPermissions != null) {
                    PermissionsActivity.startActivityForResult(ShopEditActivity.this, 9999, arryPermissions);
                } else {
                    showCameraPhoto();
                }
            }

            @Override
            public void cancelClick() {
                //选择相册，缺少读写存储权限时先申请权限
                PermissionsChecker mPermissionsChecker = new PermissionsChecker(ShopEditActivity.this);
                // Same pattern for storage access before the gallery opens.
                String[] arryPermissions = mPermissionsChecker.lacksPermissionsArray(VIPConstant.PERMISSIONS_WRITE_EXTERNAL_STORAGE);
                if (arryPermissions != null) {
                    PermissionsActivity.startActivityForResult(ShopEditActivity.this, 9998, arryPermissions);
                } else {
                    showPhotoData(ACTIVITY_RESULT_CODE_SHOP_TYPE);
                }

            }

            @Override
            public void backClick() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap;
        // Every branch requires RESULT_OK, so a cancelled pick or edit leaves the fields and views
        // unchanged.
        if (requestCode == ACTIVITY_RESULT_CODE_SHOP_TYPE && resultCode == RESULT_OK) {
            typeId = data.getStringExtra("type_id");
            String typeName = data.getStringExtra("type_name");
            tv_activity_edit_shop_info_type_name.setText(typeName);
        } else if (requestCode == ACTIVITY_RESULT_CODE_SHOP_NOTICE && resultCode == RESULT_OK) {
            notice = data.getStringExtra("text");
            // An empty notice shows the placeholder "点击编辑", while the field keeps the empty value
            // that save will send.
            if (notice != null && notice.length() > 0) {
                tv_activity_edit_shop_info_notice_text.setText(notice);
            } else {
                tv_activity_edit_shop_info_notice_text.setText("点击编辑");
            }
        } else if (requestCode == ACTIVITY_RESULT_CODE_SHOP_PHOTO_BANNER && resultCode == RESULT_OK) {

            //裁剪结果输出到该文件
            Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/banner.jpg"));
            // The picked banner is not shown directly; it goes to the crop screen, which writes
            // banner.jpg, and request code 7 finishes the job.
            cropPhoto(data.getData(), uri);

        } else if (requestCode == ACTIVITY_RESULT_CODE_SHOP_PHOTO_LOGO && resultCode == RESULT_OK) {
            //获取到图片的信息
            Uri uri = data.getData();
            // The picked logo is scaled by getSmallBitmap with 800 by 800 bounds, shown, and
            // turned into the shop_pic string.
            bitmap = AppUtils.getSmallBitmap(this, uri, 800, 800);
            iv_activity_edit_shop_info_logo_image.setImageBitmap(bitmap);
            image = AppUtils.getBitmapByte(bitmap);
        } else if (requestCode == ACTIVITY_RESULT_CODE_SHOP_PHOTO_QRCODE && resultCode == RESULT_OK) {
            //获取到图片的信息
            Uri uri = data.getData();
            bitmap = AppUtils.getSmallBitmap(this, uri, 800, 800);
            iv_activity_edit_shop_info_qrcode_image.setImageBitmap(bitmap);
            iv_activity_edit_shop_info_qrcode_image.setVisibility(View.VISIBLE);
            // Same steps for the QR code, which also makes the QR view visible in case no QR code
            // was loaded.
            qrcode = AppUtils.getBitmapByte(bitmap);
        } else if (requestCode == ACTIVITY_RESULT_CODE_SHOP_CROP && resultCode == RESULT_OK) {
            // Because the crop is asked for no returned data, the result is read back from the
            // file path passed in cropPhoto, and both paths must match.
            if (data != null) {
                Bitmap bd = AppUtils.getSmallBitmap(Environment.getExternalStorageDirectory() + "/banner.jpg", 800, 800);
                iv_activity_edit_shop_info_banner.setImageBitmap(bd);
                iv_activity_edit_shop_info_camera.setVisibility(View.GONE);
                // The scaled cropped bitmap becomes the shop_banner string.
                banner = AppUtils.getBitmapByte(bd);
            }
        }

    }

    /**
     * 保存数据到服务器
     */
    private void saveShop() {
        // The trimmed name must have 1 to 20 characters: an empty name and a 21-character name are
        // both refused with a toast, and no request is sent.
        name = et_activity_edit_shop_info_name.getText().toString().trim();
        if (name == null || name.length() == 0) {
            Toast.makeText(mContext, "请填写店铺名称", Toast.LENGTH_SHORT).show();
        } else if (name.length() > 20) {
            Toast.makeText(mContext, "店铺名称过长", Toast.LENGTH_SHORT).show();
        } else {
            CommonUtils.showLoadingDialog(mContext);
            // POST request with cmd=1003; the token is in the URL and is added again among the
            // posted parameters.
            String postshopinfourl = VIPConstant.ROOT_URL + "shopOperate.htm?tokenid=" + tokenid + "&cmd=1003";
            Map<String, String> params = new HashMap<String, String>();
            params.put("shop_name", name);

            // Each optional value is sent as an empty string when its field is null, so every key
            // is always present.
            if (image != null) {
                params.put("shop_pic", image);
            } else {
                params.put("shop_pic", "");
            }

            if (notice != null) {
                params.put("shop_notice", notice);
            } else {
                params.put("shop_notice", "");
            }

            if (address != null) {
                params.put("shop_addr", address);
            } else {
                params.put("shop_addr", "");
            }

            if (typeId != null) {
                params.put("shop_type_id", typeId);
            } else {
                params.put("shop_type_id", "");
            }

            // Phone and QQ are read from their EditTexts at save time, not when they are loaded.
            phone = et_activity_edit_shop_info_phone.getText().toString().trim();
            if (phone != null) {
                params.put("shop_tel", phone);
            } else {
                params.put("shop_tel", "");
            }

            if (qrcode != null) {
                params.put("shop_qrcode", qrcode);
            } else {
                params.put("shop_qrcode", "");
            }

            qq = et_activity_edit_shop_info_qq.getText().toString().trim();
            if (qq != null) {
                params.put("shop_qq", qq);
            } else {
                params.put("shop_qq", "");
            }

            params.put("tokenid=", tokenid);

            // A missing or empty shopid sends an empty shop_id.
            if (shopid != null && shopid.length() > 0) {
                params.put("shop_id", shopid);
            } else {
                params.put("shop_id", "");
            }

            //店铺相册
            params.put("shop_banner", banner);

            // The params map is passed as the last argument and forms the POST body.
            NetworkUtils.getNetWorkDataPost(mContext, postshopinfourl, PostShopInfoBean.class, new NetWorkCallBack() {
                @Override
                public void callBack(Object bean) {
                    if (bean instanceof PostShopInfoBean) {
                        PostShopInfoBean data = (PostShopInfoBean) bean;
                        if ("0".equals(data.getCode())) {

                            Toast.makeText(mContext, data.getMessage(), Toast.LENGTH_SHORT).show();

                            // On success the returned shop id is stored through AppUtils.putShopId
                            // before the screen closes.
                            AppUtils.putShopId(ShopEditActivity.this, data.getData().getSHOP_ID());

                            //直接销毁该页面
                            finish();
                        } else if ("9".equals(data.getCode())) {
                            AppUtils.tokenExpired(ShopEditActivity.this);
                        } else {
                            Toast.makeText(mContext, data.getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        CommonUtils.dismissLoadingDialog(mContext);
                    }
                }

                @Override
                public void callBackWithException(Exception exception, String exc) {

                    // Same error-to-message mapping as in the load.
                    CommonUtils.dismissLoadingDialog(mContext);

                    String exception1 = "连接异常";
                    if (exception instanceof TimeoutError) {
                        exception1 = "请求超时，请重试";
                    } else if (exception instanceof ServerError) {
                        exception1 = "服务器错误";
                    }
                    Toast.makeText(mContext, exception1, Toast.LENGTH_SHORT).show();

                }
            }, params);
        }

    }

    //保存相片
    private void setPicToView(Bitmap mBitmap) {
        // Runs only while external storage is mounted; it creates HEAD_PATH if needed and
        // overwrites head.jpg there with a quality-100 JPEG.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            OutputStream outputStream = null;
            File fileDir = new File(VIPConstant.HEAD_PATH);// 目录
            if (!fileDir.exists()) {// 如果目录不存在进行创建
                fileDir.mkdirs();
            }
            String fileName = VIPConstant.HEAD_PATH + "head.jpg";// 图像的名字
            try {
                outputStream = new FileOutputStream(fileName);// 文件输出流
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);// 进行保存
            } catch (FileNotFoundException e) {
                // A failure to open the file is only logged, and the method returns without
                // saving.
                e.printStackTrace();
            } finally {
                try {
                    if (outputStream != null) {
                        // Flushing and closing happen in finally, so the stream is released even
                        // when compress throws.
                        outputStream.flush();
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 复制单个文件
    public void copyFile(String oldPath) {
        // Copies oldPath to HEAD_PATH/head.jpg, replacing any earlier copy, and only while
        // external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File fileDir = new File(VIPConstant.HEAD_PATH);// 目录
            if (!fileDir.exists()) {// 如果目录不存在进行创建
                fileDir.mkdirs();
            }
            String newPath = VIPConstant.HEAD_PATH + "head.jpg";// 图像的名字
            int bytesum = 0; // 字节数 文件大小
            int byteread = 0; // 读取的字节数
            InputStream in = null;
            OutputStream out = null;
            try {
                File oldfile = new File(oldPath);
                // A missing source file leaves both streams null and copies nothing.
                if (oldfile.exists()) { // 文件存在时
                    in = new FileInputStream(oldPath); // 读入原文件
                    out = new FileOutputStream(newPath);
                    // Copies in 5120-byte chunks; a 12000-byte file is read as 5120, 5120 and 1760
                    // bytes before read returns -1.
                    byte[] buffer = new byte[1024 * 5];
                    while ((byteread = in.read(buffer)) != -1) {
                        bytesum += byteread;
                        out.write(buffer, 0, byteread);
                    }
                }
            } catch (Exception e) {
                // Any error while copying is printed, and the finally block still closes whichever
                // streams were opened.
                System.out.println("复制单个文件操作出错");
                e.printStackTrace();
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 裁减图片
     */
    public void cropPhoto(Uri uri, Uri tempuri) {
        // Asks the system crop activity for a 3:2 selection of uri and has it write the result to
        // tempuri.
        Intent intent = new Intent("com.android.camera.action.CROP");//启动调用裁切功能
        intent.setDataAndType(uri, "image/*");//设置数据源
        intent.putExtra("crop", "true");//设置可裁切
        // 裁剪框比例
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        // With no bitmap returned in the result intent, the handler for request code 7 reads the
        // cropped image from tempuri's file.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempuri);//设置输出到指定Uri路径
        startActivityForResult(intent, ACTIVITY_RESULT_CODE_SHOP_CROP);
    }
}
