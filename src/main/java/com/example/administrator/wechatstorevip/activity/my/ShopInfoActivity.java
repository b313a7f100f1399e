/*
 * Shop info screen: each row opens its own screen, and the avatar row runs a pick, crop and save
 * chain. showAlertDialog offers album or camera, first sending any missing permissions to
 * PermissionsActivity (request 9998 or 9999) and otherwise starting the picker or camera (request
 * 1 or 2). onActivityResult passes either result to cropPhoto, and the crop result (request 3) is
 * shown in both circle views and written to head.jpg under VIPConstant.HEAD_PATH by setPicToView
 * or copyFile. Pull-to-refresh loads nothing and only stops its spinner after two seconds.
 */
package com.example.administrator.wechatstorevip.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.activity.some.PermissionsActivity;
import com.example.administrator.wechatstorevip.activity.spread.ShopTypeActivity;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.myview.CircleImageView;
import com.example.administrator.wechatstorevip.myview.VpSwipeRefreshLayout;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.PermissionsChecker;
import com.example.administrator.wechatstorevip.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 商铺信息
 */
public class ShopInfoActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,View.OnClickListener{
    /**
     * Request codes used with onActivityResult: 1 album pick, 2 camera, 3 crop, 9998 and 9999
     * permission screens.
     */
    private ImageView forget_back;
    private TextView top_text_center;


    private RelativeLayout rl_user_head;
    private RelativeLayout rl_shop_language;
    private RelativeLayout rl_shop_color;
    private RelativeLayout rl_shop_Species;
    private RelativeLayout rl_shop_vip;
    private RelativeLayout rl_shop_tell_me;

    /**
     * Both circle views receive the same cropped avatar together in onActivityResult.
     */
    private CircleImageView img_head;
    private CircleImageView iv_circle;

    private VpSwipeRefreshLayout mSwipeLayout; //下拉刷新

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info);

        initView();
    }

    private void initView() {
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("商铺信息");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        mSwipeLayout = (VpSwipeRefreshLayout) findViewById(R.id.swipe_container);
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        mSwipeLayout.setDistanceToTriggerSync(400);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        mSwipeLayout.setProgressBackgroundColor(R.color.white); // 设定下拉圆圈的背景
        mSwipeLayout.setSize(SwipeRefreshLayout.LARGE); // 设置圆圈的大小


        rl_user_head= (RelativeLayout) findViewById(R.id.rl_user_head);
        rl_shop_language= (RelativeLayout) findViewById(R.id.rl_shop_language);
        rl_shop_color= (RelativeLayout) findViewById(R.id.rl_shop_color);
        rl_shop_Species= (RelativeLayout) findViewById(R.id.rl_shop_Species);
        rl_shop_vip= (RelativeLayout) findViewById(R.id.rl_shop_vip);
        rl_shop_tell_me= (RelativeLayout) findViewById(R.id.rl_shop_tell_me);


        img_head = (CircleImageView)findViewById(R.id.iv_Head);
        img_head.setBorderWidth(1);//设置边框宽度
        img_head.setBorderColor(getResources().getColor(R.color.light_gray));//设置边框颜色

        iv_circle= (CircleImageView) findViewById(R.id.iv_circle);
        iv_circle.setBorderWidth(1);    // 设置圆环的宽度
        iv_circle.setBorderColor(getResources().getColor(R.color.light_gray));  // 设置圆环的颜色

        initClick();
    }

    /**
     * No data is reloaded here. The Handler is made on the UI thread where onRefresh runs, so its
     * Runnable clears the spinner on the main thread 2000 ms after the pull.
     */
    @Override
    public void onRefresh() {
        // UI Thread
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 两秒后结束刷新
                mSwipeLayout.setRefreshing(false);

            }
        }, 2000);
    }


    private void initClick() {
        forget_back.setOnClickListener(this);
        rl_user_head.setOnClickListener(this);
        rl_shop_color.setOnClickListener(this);
        rl_shop_language.setOnClickListener(this);
        rl_shop_Species.setOnClickListener(this);
        rl_shop_vip.setOnClickListener(this);
        rl_shop_tell_me.setOnClickListener(this);
    }

    /**
     * Each row starts its screen with startActivity, passing no extras and expecting no result.
     * Only the avatar row stays on this screen, opening the image source dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_user_head:
                showAlertDialog(v);

                break;
            case R.id.rl_shop_language:
                Intent intentlanguage=new Intent();
                intentlanguage.setClass(mContext,ShopLanguageActivity.class);
                startActivity(intentlanguage);

                break;
            case R.id.rl_shop_color:
                Intent intentcolor=new Intent();
                intentcolor.setClass(mContext,ShopColorActivity.class);
                startActivity(intentcolor);

                break;
            case R.id.rl_shop_Species:
                Intent intentspe=new Intent();
                intentspe.setClass(mContext,ShopTypeActivity.class);
                startActivity(intentspe);

                break;
            case R.id.rl_shop_vip:
                Intent intenthandlevip=new Intent();
                intenthandlevip.setClass(mContext,IwantVipActivity.class);
                startActivity(intenthandlevip);
                break;
            case R.id.rl_shop_tell_me:
                Intent intentbuyer=new Intent();
                intentbuyer.setClass(mContext,BuyerTellMeActivity.class);
                startActivity(intentbuyer);
                break;
            case R.id.forget_back:
                finish();//结束此activity
            default:
                break;
        }
    }

    /**
     * In this dialog cancelClick leads to the album and sureClick leads to the camera. backClick
     * does nothing, so dismissing the dialog leaves the avatar unchanged.
     */
    public void showAlertDialog(View view) {
        CommonUtils.showPhotoDialog(ShopInfoActivity.this,
                "提示", "选择图片路径","相册","拍照",
                new CommonUtils.SelectDialogCallBack() {
                    @Override
                    public void cancelClick() {
                        PermissionsChecker mPermissionsChecker = new PermissionsChecker(ShopInfoActivity.this);
                        // 缺少权限时, 进入权限配置页面
                        String[] arryPermissions = mPermissionsChecker.lacksPermissionsArray(VIPConstant.PERMISSIONS_WRITE_EXTERNAL_STORAGE);
                        // A non-null array lists the storage permissions still missing and is sent
                        // to PermissionsActivity. Null means none are missing, so the album opens
                        // at once.
                        if (arryPermissions != null) {
                            // 9998 must match the album case in onActivityResult, or the picker
                            // never reopens after permissions are granted.
                            PermissionsActivity.startActivityForResult(ShopInfoActivity.this, 9998,arryPermissions);
                        }else {
                            showPhotoData();
                        }
                    }

                    @Override
                    public void backClick() {

                    }

                    @Override
                    public void sureClick() {
                        PermissionsChecker mPermissionsChecker = new PermissionsChecker(ShopInfoActivity.this);
                        // 缺少权限时, 进入权限配置页面
                        String[] arryPermissions = mPermissionsChecker.lacksPermissionsArray(VIPConstant.PERMISSIONS_CAMERA);
                        // This is the same check for the camera permission; the camera intent
                        // starts only once nothing is missing.
                        if (arryPermissions != null) {
                            // 9999 must match the camera case in onActivityResult.
                            PermissionsActivity.startActivityForResult(ShopInfoActivity.this, 9999,arryPermissions);
                        }else {
                            showCameraPhoto();
                        }
                    }
                });
    }

    // 显示从相册选择图片
    public void showPhotoData() {

        // The picked image comes back as request 1, with its Uri in data.getData().
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, 1);

    }

    // 显示拍照拍摄图片
    public void showCameraPhoto() {

        // EXTRA_OUTPUT below names the file, so the camera writes the photo there. Case 2 of
        // onActivityResult rebuilds that same path instead of reading the returned Intent, so the
        // two paths must stay equal.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);


        // 下面这句指定调用相机拍照后的照片存储的路径
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),"head.jpg")));
        startActivityForResult(cameraIntent, 2);
    }

    /**
     * Holds the last bitmap returned inline by the crop screen.
     */
    private Bitmap head;// 头像Bitmap

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Requests 1 and 2 both lead into cropPhoto, whose result returns as request 3. Requests
        // 9998 and 9999 resume the action that was waiting on permissions.
        switch (requestCode) {
            case 1: // 相册
                // Any result other than RESULT_OK, such as backing out of the picker, leaves the
                // avatar unchanged.
                if (resultCode == RESULT_OK) {
                    // 从相册返回的数据
                    cropPhoto(data.getData());
                }

                break;
            case 2: // 相机
                if (resultCode == RESULT_OK) {
                    // 从相机返回的数据
                    File temp = new File(Environment.getExternalStorageDirectory() + "/head.jpg");
                    cropPhoto(Uri.fromFile(temp));
                }
                break;
            case 3: // 截取

                // resultCode is not consulted here; only a null data Intent skips the update.
                if (data != null) {

                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The bitmap sits under the "data" extra because cropPhoto asks for
                        // return-data. It is saved to storage before being shown in both views.
                        head = extras.getParcelable("data");
                        if (head != null) {
                            setPicToView(head);// 保存在SD卡中
                            img_head.setImageBitmap(head);// 用ImageView显示出来
                            iv_circle.setImageBitmap(head);
                        }

                    } else {
                        // 没有返回图片数据时，从返回的文件路径加载图片
                        String imgPath = data.getDataString();

                        if (StringUtils.isNotEmpty(imgPath)) {
                            imgPath = imgPath.replace("file://", "");
                            copyFile(imgPath);

                            // Both views decode the original path, not the copy under HEAD_PATH,
                            // so what is displayed does not depend on the copy succeeding.
                            img_head.setImageBitmap(BitmapFactory.decodeFile(imgPath));// imagview显示的图片对其处理
                            iv_circle.setImageBitmap(BitmapFactory.decodeFile(imgPath));// imagview显示的图片对其处理

                            }

                    }

                }
                break;
            case 9998:// 权限申请
                // A result code of 0 from PermissionsActivity reopens the album; any other code
                // leaves the screen as it is.
                if (resultCode == 0) {
                    showPhotoData();
                }
                break;
            case 9999:// 权限申请
                if (resultCode == 0) {
                    showCameraPhoto();
                }
                break;
            default:
                break;
        }
        // super runs after every case, whether handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 调用系统裁剪图片
     * @param uri
     */
    public void cropPhoto(Uri uri) {
        // Uses the crop action with return-data set to true, so the 150 by 150 square bitmap comes
        // back inside the result's extras. Case 3 checks those extras before trying a path.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);

    }

    /**
     * 保存裁剪之后的图片数据
     * @param mBitmap
     */
    private void setPicToView(Bitmap mBitmap) {
        // When external storage is not mounted, nothing is written and no message shows, though
        // the caller still displays the bitmap.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 检测sd是否可用
            FileOutputStream b = null;
            File file = new File(VIPConstant.HEAD_PATH);
            if (!file.exists()) {
                // If the folder cannot be made, the open below fails with FileNotFoundException
                // and the save-failed toast appears.
                file.mkdirs();// 创建文件夹
            }

            // HEAD_PATH is joined to the file name with no separator, so it must end in one. Each
            // save overwrites the previous head.jpg.
            String fileName = VIPConstant.HEAD_PATH + "head.jpg";// 图片名字
            try {
                b = new FileOutputStream(fileName);
                // Quality 100 is the JPEG maximum, so the 150 by 150 crop is stored with the least
                // loss.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(ShopInfoActivity.this, "头像保存失败", Toast.LENGTH_SHORT).show();
            } finally {
                // Flush and close run in finally, so an opened stream is released whether or not
                // compress succeeded.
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
     * @param oldPath String 原文件路径
     */
    public void copyFile(String oldPath) {
        // Writes to the same head.jpg as setPicToView, so whichever crop branch ran last decides
        // the saved avatar.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 检测sd是否可用
            File file = new File(VIPConstant.HEAD_PATH);
            if (!file.exists()) {
                file.mkdirs();// 创建文件夹
            }

            String fileName = VIPConstant.HEAD_PATH + "head.jpg";// 图片名字   filePath
            InputStream inStream = null;
            FileOutputStream fs = null;
            int byteread = 0; // 读取的字节数
            try {
                int bytesum = 0;
                File oldfile = new File(oldPath);
                // A missing source file copies nothing and shows no toast.
                if (oldfile.exists()) { //文件存在时
                    inStream = new FileInputStream(oldPath); //读入原文件
                    fs = new FileOutputStream(fileName);
                    // Each pass writes exactly the byteread bytes just read, so the last partial
                    // chunk is not padded. A 12,000-byte file is read as 5,120, 5,120 and 1,760
                    // bytes, then read returns -1 and bytesum equals 12,000.
                    byte[] buffer = new byte[1024 * 5];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        bytesum += byteread; //字节数 文件大小
                        fs.write(buffer, 0, byteread);
                    }
                }
            } catch (Exception e) {
                System.out.println("复制单个文件操作出错");
                Toast.makeText(ShopInfoActivity.this, "头像保存失败", Toast.LENGTH_SHORT).show();
                e.printStackTrace();

            }finally {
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
