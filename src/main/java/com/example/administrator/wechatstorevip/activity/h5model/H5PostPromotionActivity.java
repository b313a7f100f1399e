/*
 * Collects the inputs for a poster promotion: a square icon picked from the gallery or camera and
 * then cropped, a title, a body text, and a category chosen on H5CateChooseActivity. Picking
 * passes through a permission check, then the gallery or camera, then the system crop activity.
 * Each step is started with startActivityForResult and continued in onActivityResult by request
 * code: 1 gallery, 2 camera, 3 crop, 100 category, and 9998 and 9999 permission results. The
 * cropped bitmap is written to a JPEG under VIPConstant.SHARE_PATH, and its path is kept in
 * imgUrl. Once every field is filled, the next step passes all values plus the incoming PT_ID and
 * EP_ID to H5InterfaceRequirementsActivity and closes this screen.
 */
package com.example.administrator.wechatstorevip.activity.h5model;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.activity.some.PermissionsActivity;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.PermissionsChecker;
import com.example.administrator.wechatstorevip.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class H5PostPromotionActivity extends BaseActivity implements View.OnClickListener {
    private ImageView topback;
    /**
     * Holds the latest cropped bitmap, which is also shown in img_choose_header; it is recycled in
     * onDestroy.
     */
    private Bitmap head;
    private TextView toptext_center;
    private ImageView img_choose_header;//推广图标
    private EditText et_title;//标题
    private TextView tv_product_class_state;//类型
    private EditText et_content;//内容
    private Button btn_next_step;
    private RelativeLayout btn_to_cate;
    /**
     * An empty string means "not chosen yet". The next-step check relies on imgUrl and cate
     * staying empty until a crop is saved and a category comes back. cateId is filled together
     * with cate.
     */
    private String imgUrl="",cateId="",cate="";
    private String PT_ID="";
    private String EP_ID="";
    private RelativeLayout linear_all;//整个的布局

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_post_promotion);
        initView();
    }

    private void initView() {
        //得到头部控件的实例
        toptext_center = (TextView) findViewById(R.id.login_tittle);
        toptext_center.setText("推广海报");
        topback = (ImageView) findViewById(R.id.forget_back);
        topback.setVisibility(View.VISIBLE);
        img_choose_header = (ImageView) findViewById(R.id.img_choose_header);
        et_title= (EditText) findViewById(R.id.et_title);
        tv_product_class_state= (TextView) findViewById(R.id.tv_product_class_state);
        et_content= (EditText) findViewById(R.id.et_content);
        btn_next_step= (Button) findViewById(R.id.btn_next_step);
        btn_to_cate= (RelativeLayout) findViewById(R.id.btn_to_cate);
        linear_all= (RelativeLayout) findViewById(R.id.linear_all);
        // These values are only passed on to the next screen. If the extras are absent they become
        // null, replacing the "" defaults.
        PT_ID=getIntent().getStringExtra("PT_ID");
        EP_ID=getIntent().getStringExtra("EP_ID");

        initClick();
    }

    private void initClick() {
        topback.setOnClickListener(this);
        img_choose_header.setOnClickListener(this);
        btn_next_step.setOnClickListener(this);
        btn_to_cate.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_choose_header:
                showAlertDialog(linear_all);
                break;
            case R.id.btn_to_cate:
                Intent cateIntent=new Intent(mContext, H5CateChooseActivity.class);
                startActivityForResult(cateIntent,100);
                break;
            case R.id.btn_next_step:
                Intent intent;
                String title=et_title.getText().toString().trim();
                String content=et_content.getText().toString().trim();
                // Validation runs in the order icon, title, content, category, and only the first
                // missing item is reported. Title and content are trimmed, so input made only of
                // whitespace counts as empty.
                if(TextUtils.isEmpty(imgUrl)){
                    Toast.makeText(mContext,"请选择推广图标",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(title)){
                    Toast.makeText(mContext,"请输入推广标题",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(content)){
                    Toast.makeText(mContext,"请输入推广内容",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(cate)){
                    Toast.makeText(mContext, "请选择推广类型", Toast.LENGTH_SHORT).show();
                }else{
                    intent=new Intent(mContext,H5InterfaceRequirementsActivity.class);
                    // 跳转到制定推广要求的界面
                    intent.putExtra("imgUrl",imgUrl);
                    intent.putExtra("title",title);
                    intent.putExtra("content",content);
                    intent.putExtra("cate",cate);
                    intent.putExtra("PT_ID",PT_ID);
                    intent.putExtra("EP_ID",EP_ID);
                    startActivity(intent);
                    // Finishing after startActivity removes this screen from the back stack, so
                    // going back from the next screen skips it.
                    finish();
                }
                break;
            case R.id.forget_back:
                this.finish();
                break;
        }
    }

    //选择推广图标：相册或拍照
    public void showAlertDialog(View v) {
        // cancelClick runs the album path and sureClick runs the camera path. Each first asks
        // PermissionsChecker which permissions are missing. If any are missing, it launches
        // PermissionsActivity with 9998 or 9999, and that result in onActivityResult starts the
        // same pick again.
        CommonUtils.showPhotoDialog(this, "提示", "选择图片路径",
                "相册", "拍照", new CommonUtils.SelectDialogCallBack() {
                    @Override
                    public void cancelClick() {
                        PermissionsChecker mPermissionsChecker = new PermissionsChecker(H5PostPromotionActivity.this);
                        String[] arryPermissions = mPermissionsChecker
                                .lacksPermissionsArray(VIPConstant.PERMISSIONS_WRITE_EXTERNAL_STORAGE);
                        if (arryPermissions != null) {
                            PermissionsActivity.startActivityForResult(H5PostPromotionActivity.this, 9998, arryPermissions);
                        } else {
                            showPhotoData();
                        }
                    }

                    // Dismissing the dialog this way takes no action.
                    @Override
                    public void backClick() {

                    }

                    @Override
                    public void sureClick() {
                        PermissionsChecker mPermissionsChecker = new PermissionsChecker(H5PostPromotionActivity.this);
                        String[] arryPermissions = mPermissionsChecker
                                .lacksPermissionsArray(VIPConstant.PERMISSIONS_CAMERA);
                        if (arryPermissions != null) {
                            PermissionsActivity.startActivityForResult(H5PostPromotionActivity.this, 9999, arryPermissions);
                        } else {
                            showCameraPhoto();
                        }
                    }
                });

    }

    /**
     * Opens the system picker for images; the chosen item's URI comes back under request code 1.
     */
    public void showPhotoData() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);

        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,

                "image/*");

        startActivityForResult(intent, 1);

    }

    public void showCameraPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full photo to head.jpg at the external storage root. Case 2 in
        // onActivityResult rebuilds the same path to crop it, so the two paths must stay the same.
        Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        startActivityForResult(intent, 2);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            case 1:// 相册选取
                // Only RESULT_OK continues; a cancelled pick leaves imgUrl and the shown icon as
                // they were.
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    cropPhoto(uri);
                }
                break;
            case 2:// 拍照
                if (resultCode == Activity.RESULT_OK) {
                    File temp = new File(Environment.getExternalStorageDirectory()
                            + "/head.jpg");
                    cropPhoto(Uri.fromFile(temp));// 裁剪图片
                }

                break;
            case 3://裁剪后的结果
                // With return-data the cropped bitmap arrives in the "data" extra and is saved to
                // a file, whose path becomes imgUrl. Otherwise the image at the returned URI is
                // decoded and saved the same way.
                if (data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The crop was requested with return-data, so the bitmap normally arrives
                        // here in the "data" extra.
                        head = extras.getParcelable("data");
                        if (head != null) {
                            // setPicToView returns "" when storage is unavailable or the file
                            // cannot be created. imgUrl then becomes empty and the next step asks
                            // for an icon again, even though the bitmap is still shown.
                            imgUrl = setPicToView(head);
                            img_choose_header.setImageBitmap(head);
                        }
                    } else {
                        String imgPath = data.getDataString();
                        if (StringUtils.isNotEmpty(imgPath)) {
                            Bitmap cropped = null;
                            try {
                                InputStream in = getContentResolver().openInputStream(Uri.parse(imgPath));
                                if (in != null) {
                                    cropped = BitmapFactory.decodeStream(in);
                                    in.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (cropped != null) {
                                head = cropped;
                                imgUrl = setPicToView(head);
                                img_choose_header.setImageBitmap(head);
                            }
                        }
                    }
                }
                break;
            case 100:
                // 500 is the result code this screen expects when a category is returned. Any
                // other code leaves the previous category in place.
                if(resultCode==500){
                    cateId=data.getStringExtra("id");
                    cate=data.getStringExtra("cate");
                    tv_product_class_state.setText(cate);
                }
                break;
            case 9998://读写权限
                // A result of 0 from PermissionsActivity is treated as granted here, and the pick
                // that was blocked is started again.
                if (resultCode == 0) {
                    showPhotoData();
                }
                break;
            case 9999://相机权限返回
                if (resultCode == 0) {
                    showCameraPhoto();
                }
                break;
        }

        // super is called after the request codes are handled, so the base class still receives
        // every result.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Saves the bitmap as a quality-100 JPEG named after the current millisecond time under
     * SHARE_PATH, creating the folder first if needed. It returns the file path, or "" if external
     * storage is not mounted or the file cannot be created.
     */
    private String setPicToView(Bitmap mBitmap) {
        String sdStatus = Environment.getExternalStorageState();
        String fileName = "";
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            return fileName;
        }
        FileOutputStream b = null;
        File file = new File(VIPConstant.SHARE_PATH);
        if (!file.exists()) {
            file.mkdirs();// 创建文件夹
        }
        fileName = VIPConstant.SHARE_PATH + System.currentTimeMillis() + ".jpg";// 图片名字
        try {
            b = new FileOutputStream(fileName);

            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The path is reset so that a failed open is not reported to the caller as a usable
            // file.
            fileName = "";
        } finally {
            try {
                // 关闭流
                if (b != null) {
                    // Flush and close happen in finally, so the stream is released whether or not
                    // compress succeeded.
                    b.flush();
                    b.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileName;
    }

    /**
     * Asks the crop activity for a 1:1 selection scaled to 150 by 150, and through return-data for
     * the bitmap in the result extras. The result comes back under request code 3.
     */
    public void cropPhoto(Uri uri) {
// 裁剪图片意图
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
// 裁剪框的比例，1：1
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
// 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);

        intent.putExtra("return-data", true);

        startActivityForResult(intent, 3);// 启动剪切

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the bitmap's pixels, and head is set to null so it cannot be recycled
        // twice.
        if (null != head) {
            head.recycle();
            head = null;
        }
    }


}
