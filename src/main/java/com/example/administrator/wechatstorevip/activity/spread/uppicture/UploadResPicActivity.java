/*
 * Lets the user pick a picture category, gather pictures from the album screen or the camera, and
 * post them to the server's saveImageData.htm endpoint. The picked pictures live in the static
 * list Bimp.tempSelectBitmap, which other screens share: the camera result appends to it here, the
 * grid's delete buttons remove from it, and onResume redraws the grid from it. Each time the grid
 * draws a cell, GridAdapter.getView turns the listed files into the strings image1 to image4, and
 * uploadImgAndWord sends them with an option code taken from the category label. The category text
 * survives visits to other screens through Bimp.content, which onPause saves and onResume
 * restores, and onDestroy releases and clears this shared state.
 */
package com.example.administrator.wechatstorevip.activity.spread.uppicture;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.activity.some.PermissionsActivity;
import com.example.administrator.wechatstorevip.app.MyApplication;
import com.example.administrator.wechatstorevip.bean.FindTGBean;
import com.example.administrator.wechatstorevip.bean.uppicturebean.ImageItem;
import com.example.administrator.wechatstorevip.constant.VIPConstant;
import com.example.administrator.wechatstorevip.interfaces.NetWorkCallBack;
import com.example.administrator.wechatstorevip.utils.AppUtils;
import com.example.administrator.wechatstorevip.utils.CommonUtils;
import com.example.administrator.wechatstorevip.utils.CustomToast;
import com.example.administrator.wechatstorevip.utils.NetworkUtils;
import com.example.administrator.wechatstorevip.utils.PermissionsChecker;
import com.example.administrator.wechatstorevip.utils.uppictureutils.Bimp;
import com.example.administrator.wechatstorevip.utils.uppictureutils.FileUtils;
import com.example.administrator.wechatstorevip.utils.uppictureutils.PublicWay;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 推广--上传资源图片
 */
public class UploadResPicActivity extends BaseActivity implements View.OnClickListener{

    private TextView top_text_center;
    private TextView mSend;
    private RelativeLayout rl_classify;
    private TextView tv_classify_name;
    private TextView tv_haibao_toutu;
    private TextView tv_head_toutu;
    private TextView tv_very_cocler;
    private TextView tv_wechat_toutu;
    private TextView tv_other_toutu;
    /**
     * Static, so it outlives any one screen; the only handling in this class is the recycle and
     * reset in onDestroy.
     */
    public static Bitmap bimap ;
    private GridView mGridview;
    private ImageView mSelectPhoto;
    private ImageView mCamera;
    private GridAdapter adapter;//自定义适配器
    /**
     * Written only by GridAdapter.getView and the delete handler, so they stay null until a cell
     * has been drawn or a delete empties the list.
     */
    private String image1,image2,image3,image4;//上传的图片数据
    /**
     * Set by uploadImgAndWord from the category label just before each upload.
     */
    private String data_option;
    /**
     * Read once in initView and appended to the upload URL as the tokenid query parameter.
     */
    private String tokenid;
    protected ImageLoader imageLoader;
    private ImageView forget_back;
    /**
     * Request code for the system camera, matched in onActivityResult.
     */
    private static final int TAKE_PICTURE = 1;  // 拍摄照片
    private String tempFileName; // 拍摄照片时的临时图片文件名
    private int aiid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_res_pic);
        // initView creates the adapter and binds tv_classify_name, and onResume uses both, so it
        // has to run here in onCreate.
        initView();
        // A screen recreated while the camera was in front gets back the name of its capture.
        if (savedInstanceState != null) {
            tempFileName = savedInstanceState.getString("tempFileName");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onCreate. Without it, a screen recreated while the camera was
        // open would have tempFileName null when the capture result arrives, and onActivityResult
        // would have no file to open.
        outState.putString("tempFileName", tempFileName);
    }

    private void initView() {
        tokenid = AppUtils.getTokenId(mContext);
        // The grid's displayImage calls rely on the shared loader having been initialised, which
        // happens here with default settings each time the screen is created.
        imageLoader = ImageLoader.getInstance();
        //创建默认的ImageLoader配置参数.
        ImageLoaderConfiguration configuration=ImageLoaderConfiguration.createDefault(this);
        //Initialize ImageLoader with configuration.全局初始化此配置
        imageLoader.init(configuration);
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("上传资源图片");
        top_text_center.setVisibility(View.VISIBLE);
        mSend = (TextView) findViewById(R.id.top_save);
        mSend.setVisibility(View.VISIBLE);
        mSend.setText("发送");
        mSend.setTextColor(getResources().getColor(R.color.white));
        rl_classify = (RelativeLayout) findViewById(R.id.rl_classify);
        tv_classify_name = (TextView) findViewById(R.id.tv_classify_name);
        tv_haibao_toutu = (TextView) findViewById(R.id.tv_haibao_toutu);
        tv_head_toutu = (TextView) findViewById(R.id.tv_head_toutu);
        tv_very_cocler = (TextView) findViewById(R.id.tv_very_cocler);
        tv_wechat_toutu = (TextView) findViewById(R.id.tv_wechat_toutu);
        tv_other_toutu = (TextView) findViewById(R.id.tv_other_toutu);
        mSelectPhoto = (ImageView) findViewById(R.id.iv_select_photo);
        mCamera = (ImageView) findViewById(R.id.iv_camera);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);

        mGridview = (GridView) findViewById(R.id.noScrollgridview);
        mGridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);//对GridView进行适配
        // update calls loading, which records the current list size in Bimp.max and refreshes the
        // grid.
        adapter.update();//更新展示的图片
        mGridview.setAdapter(adapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
            }
        });
        initClick();
    }
    private void initClick() {
        forget_back.setOnClickListener(this);
        mSend.setOnClickListener(this);
        tv_haibao_toutu.setOnClickListener(this);
        tv_head_toutu.setOnClickListener(this);
        tv_very_cocler.setOnClickListener(this);
        tv_wechat_toutu.setOnClickListener(this);
        tv_other_toutu.setOnClickListener(this);
        mSelectPhoto.setOnClickListener(this);
        mCamera.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // The five category labels only change the text in tv_classify_name; uploadImgAndWord
        // later maps that text back to an option code.
        switch (v.getId()){
            case R.id.iv_select_photo://选择相册
                // The code treats a null array as nothing missing and opens the album directly;
                // otherwise the missing permissions go to PermissionsActivity first.
                PermissionsChecker mPermissionsChecker = new PermissionsChecker(mContext);
                // 缺少权限时，进入权限配置页面
                String arryPermissions[];
                arryPermissions = mPermissionsChecker.lacksPermissionsArray(VIPConstant.PERMISSIONS_WRITE_EXTERNAL_STORAGE);
                if (arryPermissions != null) {
                    // Request code 9998 is matched in onActivityResult, where result code 0 opens
                    // the album.
                    PermissionsActivity.startActivityForResult(this,
                            9998, arryPermissions);
                } else {
                    showPhotoData();
                }
                break;
            case R.id.iv_camera://拍照
                PermissionsChecker mPermissionsCheckertwo = new PermissionsChecker(mContext);
                // 缺少权限时，进入权限配置页面
                String arryPermissionstwo[];
                arryPermissionstwo = mPermissionsCheckertwo.lacksPermissionsArray(VIPConstant.PERMISSIONS_CAMERA);
                if (arryPermissionstwo != null) {
                    // Request code 9999 is matched in onActivityResult, where result code 0
                    // starts the camera.
                    PermissionsActivity.startActivityForResult(this,
                            9999, arryPermissionstwo);
                } else {
                    doCamera();
                }
                break;
            case R.id.tv_haibao_toutu:
                tv_classify_name.setText("海报头图");
                break;
            case R.id.tv_head_toutu:
                tv_classify_name.setText("头像图片");
                break;
            case R.id.tv_very_cocler:
                tv_classify_name.setText("特色图片");
                break;
            case R.id.tv_wechat_toutu:
                tv_classify_name.setText("微信二维码图片");
                break;
            case R.id.tv_other_toutu:
                tv_classify_name.setText("其他图片");
                break;
            case R.id.top_save:
                uploadImgAndWord();
                break;
            case R.id.forget_back:
                finish();
                break;
        }
    }
    /**
     * Started without a result code; pictures chosen there come back through Bimp.tempSelectBitmap
     * and show up when onResume refreshes the grid.
     */
    public void showPhotoData(){
        Intent intent=new Intent(mContext,ImageFileActivity.class);
        startActivity(intent);
    }
    public void doCamera() {
        //启动系统相机
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name is the current time in milliseconds plus "_big". If currentTimeMillis returned
        // 12345, the camera would write HEAD_PATH + "12345_big.jpg".
        tempFileName  = String.valueOf(System.currentTimeMillis()+"_big");
        Uri uri = Uri
                .fromFile(new File(VIPConstant.HEAD_PATH + tempFileName + ".jpg"));
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(openCameraIntent, TAKE_PICTURE);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes 1 and 2 repeat the album and camera starts from onClick once the first
        // listed permission is granted; the camera branch follows the same steps as doCamera.
        if (requestCode == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent=new Intent(mContext,ImageFileActivity.class);
            startActivity(intent);
        }

        if (requestCode == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            //启动系统相机
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            tempFileName  = String.valueOf(System.currentTimeMillis()+"_big");
            Uri uri = Uri
                    .fromFile(new File(VIPConstant.HEAD_PATH + tempFileName + ".jpg"));
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(openCameraIntent, TAKE_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case TAKE_PICTURE:
                // A cancelled capture leaves the list unchanged, even though a file name was
                // already reserved.
                if (resultCode == RESULT_OK) {
                    // The limit counts pictures already listed: with three listed, a capture is
                    // added as the fourth, and with four listed the over-limit toast shows
                    // instead.
                    if (Bimp.tempSelectBitmap.size() < 4) {
                        try {
                            FileInputStream is = new FileInputStream(VIPConstant.HEAD_PATH + tempFileName + ".jpg");
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = false;
                            // Each side is halved, so a 4000 by 3000 photo decodes to 2000 by
                            // 1500, a quarter of the pixels.
                            options.inSampleSize = 2; // 宽高设为原来的二分之一
                            Bitmap bm = BitmapFactory.decodeStream(is, null, options);
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // This drops the "_big" suffix added in doCamera, so "12345_big"
                            // becomes "12345". tempFileName holds the value set before the camera
                            // was started, kept across a recreation by onSaveInstanceState.
                            String fileName = tempFileName.substring(0, tempFileName.indexOf("_"));
                            // The halved bitmap is saved under the shortened name, and the item's
                            // path uses that same name with a .JPEG extension rather than the
                            // camera's _big.jpg file; getView later decodes and displays that
                            // path.
                            FileUtils.saveBitmap(bm, fileName, true);

                            ImageItem takePhoto = new ImageItem();
                            takePhoto.setBitmap(bm);
                            takePhoto.setImagePath(VIPConstant.HEAD_PATH + fileName + ".JPEG");
                            // onActivityResult runs before onResume, so the onResume that follows
                            // redraws the grid with this new item.
                            Bimp.tempSelectBitmap.add(takePhoto);

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            CustomToast.showCustomToast(mContext, "图片读取失败！", CustomToast.eLength.SHORT);
                        }
                    } else {
                        CustomToast.showCustomToast(mContext, "图片数量超出最大限制！", CustomToast.eLength.SHORT);
                    }
                }
                break;
            case 9998:
                // A result code of 0 from PermissionsActivity is taken as the go-ahead to open the
                // album; any other code does nothing.
                if (resultCode == 0) {
                    showPhotoData();
                }
                break;
            case 9999:
                if (resultCode == 0) {
                    doCamera();
                }
                break;
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the chosen category while another screen, such as the album picker, is in front.
        Bimp.content = tv_classify_name.getText().toString();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The grid is refreshed before the null check below, and this is safe because getCount and
        // loading both treat a null list as empty.
        adapter.update();
        tv_classify_name.setText(Bimp.content);
        tv_classify_name.setFocusable(true);
        ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        if (Bimp.tempSelectBitmap == null) {
            // Recreates the shared list if onDestroy of an earlier screen set it to null, so the
            // camera path and the album have a list to add to.
            Bimp.tempSelectBitmap = new ArrayList<ImageItem>();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clearing the shared state here means the next opening of this screen starts with no
        // category and no pictures.
        Bimp.content = null;
        if (bimap != null) {
            bimap.recycle();
            bimap = null;
        }
        if (Bimp.tempSelectBitmap != null) {
            // Release errors are swallowed so that a failure on one item still lets every later
            // item be released.
            for (int i = 0; i < Bimp.tempSelectBitmap.size(); i++) {
                try {

                    Bimp.tempSelectBitmap.get(i).release();
                } catch (Exception e) {
                }
            }
            Bimp.tempSelectBitmap = null;
        }
        // 重置 max
        Bimp.max = 0;
        // Finishes each non-null activity recorded in PublicWay.activityList, closing screens that
        // were opened while this one was active.
        for (int i = 0; i < PublicWay.activityList.size(); i++) {
            if (null != PublicWay.activityList.get(i)) {
                PublicWay.activityList.get(i).finish();
            }
        }
    }

    /**
     * 读取文件的内容String
     * @param fullFilename 路径
     * @return 读取的内容
     */
    public static String readFileContentStr(File fullFilename) {
        // Reads the whole file into one byte array sized from File.length and decodes it as UTF-8.
        // Any failure to open or read returns null after a debug log, so callers must handle null.
        String readOutStr;
        DataInputStream dis;
        try {
            //创建文件字符流
            dis = new DataInputStream(new FileInputStream(fullFilename));

        } catch (IOException e) {
            readOutStr = null;
            Log.d("readFileContentStr", "Fail to read out string from file " + fullFilename);
            return readOutStr;
        }

        try {
            // The inner try closes the stream even when the read fails, and the outer try turns
            // either failure into a null result.
            try {
                //读取文件内容
                long len = fullFilename.length();
                // A byte array cannot be longer than Integer.MAX_VALUE, so a larger file is
                // rejected through the same IOException path and yields null.
                if (len > Integer.MAX_VALUE) {
                    throw new IOException("File " + fullFilename + " too large, was " + len + " bytes.");
                }
                byte[] bytes = new byte[(int) len];
                // readFully throws if the file has fewer bytes than its reported length, for
                // example if it shrank after length was read; that is caught below and gives null.
                dis.readFully(bytes);
                readOutStr = new String(bytes, "UTF-8");

            } finally {
                //关闭流,释放资源
                dis.close();
            }
        } catch (IOException e) {
            readOutStr = null;
            Log.d("readFileContentStr", "Fail to read out string from file " + fullFilename);
            return readOutStr;
        }

        Log.d("readFileContentStr", "Successfully to read out string from file " + fullFilename);

        return readOutStr;
    }


    /**
     * 获取所有选中的图片数据显示
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        /**
         * Stores the position set through setSelectedPosition; -1 means no position has been set.
         */
        private int selectedPosition = -1;
        /**
         * Only stored and returned by the getter and setter.
         */
        private boolean shape;

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public void update() {
            loading();
        }

        /**
         * A null shared list counts as zero cells, so the grid stays empty after onDestroy has
         * nulled it.
         */
        public int getCount() {
            if (Bimp.tempSelectBitmap == null) {
                return 0;
            }
            return (Bimp.tempSelectBitmap.size());
        }

        /**
         * getItem and getItemId carry no data; getView reads each cell directly from
         * Bimp.tempSelectBitmap by position.
         */
        public Object getItem(int arg0) {

            return null;
        }

        public long getItemId(int arg0) {

            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled cell keeps its ViewHolder in the tag, so findViewById runs only when a
            // new cell is inflated.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                holder.delete = (ImageView) convertView
                        .findViewById(R.id.iv_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ImageLoader.getInstance().displayImage("file://" + Bimp.tempSelectBitmap.get(position).getImagePath(), holder.image, MyApplication.getsImgOpts(0));

            // The four upload strings are rebuilt from the shared list every time a cell is drawn.
            // A list of 1 to 4 fills that many slots in order and blanks the rest (an empty list
            // draws nothing: the delete below blanks image1). uploadImgAndWord sends these.
            if (Bimp.tempSelectBitmap.size() == 1) {
                // Every cell drawn decodes all listed files again. With three pictures, drawing
                // the three cells decodes nine bitmaps, and the strings from the last cell drawn
                // are the ones that get uploaded.
                image1 = AppUtils.getBitmapByte(BitmapFactory.decodeFile(Bimp.tempSelectBitmap.get(0).getImagePath()));
                image2 = "";
                image3 = "";
                image4 = "";
            } else if (Bimp.tempSelectBitmap.size() == 2) {
                image1 = AppUtils.getBitmapByte(BitmapFactory.decodeFile(Bimp.tempSelectBitmap.get(0).getImagePath()));
                image2 = AppUtils.getBitmapByte(BitmapFactory.decodeFile(Bimp.tempSelectBitmap.get(1).getImagePath()));
                image3 = "";
                image4 = "";
            } else if (Bimp.tempSelectBitmap.size() == 3) {
                image1 = AppUtils.getBitmapByte(BitmapFactory.decodeFile(Bimp.tempSelectBitmap.get(0).getImagePath()));
                image2 = AppUtils.getBitmapByte(BitmapFactory.decodeFile(Bimp.tempSelectBitmap.get(1).getImagePath()));
                image3 = AppUtils.getBitmapByte(BitmapFactory.decodeFile(Bimp.tempSelectBitmap.get(2).getImagePath()));
                image4 = "";
            } else if (Bimp.tempSelectBitmap.size() == 4) {
                image1 = AppUtils.getBitmapByte(BitmapFactory.decodeFile(Bimp.tempSelectBitmap.get(0).getImagePath()));
                image2 = AppUtils.getBitmapByte(BitmapFactory.decodeFile(Bimp.tempSelectBitmap.get(1).getImagePath()));
                image3 = AppUtils.getBitmapByte(BitmapFactory.decodeFile(Bimp.tempSelectBitmap.get(2).getImagePath()));
                image4 = AppUtils.getBitmapByte(BitmapFactory.decodeFile(Bimp.tempSelectBitmap.get(3).getImagePath()));
            } else {
                {
                    image1 = "";
                    image2 = "";
                    image3 = "";
                    image4 = "";
                }
            }

            // The listener captures this draw's position. After a removal, notifyDataSetChanged
            // redraws the cells so each delete button is bound to its new position.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A failed release is ignored so that the item is still removed from the
                        // list.
                        Bimp.tempSelectBitmap.get(position).release();
                    } catch (Exception e) {
                    }
                    Bimp.tempSelectBitmap.remove(position);
                    // With no cell left to draw, getView would keep the removed picture in image1.
                    if (Bimp.tempSelectBitmap.isEmpty()) {
                        image1 = "";
                    }
                    adapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
            public ImageView delete;
        }

        /**
         * Bimp.max mirrors the list size, and onDestroy resets it to 0. The adapter field used
         * here is the same instance that initView created.
         */
        public void loading() {
            if (Bimp.tempSelectBitmap != null) {

                Bimp.max = Bimp.tempSelectBitmap.size();
                adapter.notifyDataSetChanged();
            }
        }
    }
    private void uploadImgAndWord() {
        // The loading dialog opened here is closed in both callbacks below.
        CommonUtils.showLoadingDialog(mContext);
        String saveimagedataurl = VIPConstant.ROOT_URL + "saveImageData.htm"; // 上传图片和数据
        Map<String, String> params = new HashMap<String, String>();
        // The trimmed label is matched against the five category names. Any other text, including
        // an empty label before a choice has been made, falls through to SHOP_OTHER_PIC.
        if (tv_classify_name.getText().toString().trim().equals("海报头图")) {
            data_option = "SHOP_BANNER_PIC";
        } else if (tv_classify_name.getText().toString().trim().equals("头像图片")) {
            data_option = "SHOP_PIC";
        } else if (tv_classify_name.getText().toString().trim().equals("特色图片")) {
            data_option = "SHOP_KEY_PIC";
        } else if (tv_classify_name.getText().toString().trim().equals("微信二维码图片")) {
            data_option = "SHOP_WEIXIN_PIC";
        } else if (tv_classify_name.getText().toString().trim().equals("其他图片")) {
            data_option = "SHOP_OTHER_PIC";
        } else {
            data_option = "SHOP_OTHER_PIC";
        }
        params.put("data_option", data_option);
        // Slots that getView left blank are sent as empty strings, so the server always gets all
        // four keys.
        params.put("data_pic1", image1);
        params.put("data_pic2", image2);
        params.put("data_pic3", image3);
        params.put("data_pic4", image4);
        // The token goes in the query string, and the option and picture fields are passed to
        // getNetWorkDataPost as the parameter map.
        NetworkUtils.getNetWorkDataPost(mContext, saveimagedataurl + "?tokenid=" + tokenid, FindTGBean.class, new NetWorkCallBack() {
            @Override
            public void callBack(Object obj) {
                // The dialog is dismissed only when the response is a FindTGBean; any other object
                // leaves it open.
                if (obj instanceof FindTGBean) {
                    FindTGBean goodsOperateBean = (FindTGBean) obj;
                    // Code "0" closes the screen, whose onDestroy then clears the shared pictures.
                    // Code "9" goes to the token-expired handler, and any other code shows the
                    // server's message.
                    if ("0".equals(goodsOperateBean.getCode())) {
                        finish();
                    } else if ("9".equals(goodsOperateBean.getCode())) {
                        AppUtils.tokenExpired(UploadResPicActivity.this);
                    } else {
                        Toast toast = Toast.makeText(mContext, goodsOperateBean.getMessage(), Toast.LENGTH_SHORT);
                        toast.show();
                    }
                    CommonUtils.dismissLoadingDialog(mContext);
                }
            }

            @Override
            public void callBackWithException(Exception ex, String message) {
                CommonUtils.dismissLoadingDialog(mContext);
                Toast toast;
                // Timeouts and server errors get their own messages; every other failure shows a
                // generic connection message.
                if (ex instanceof TimeoutError) {
                    toast = Toast.makeText(mContext, "请求超时，请重试", Toast.LENGTH_SHORT);
                } else if (ex instanceof ServerError) {
                    toast = Toast.makeText(mContext, "服务器错误", Toast.LENGTH_SHORT);
                } else {
                    toast = Toast.makeText(mContext, "连接异常", Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        }, params);
    }
}
