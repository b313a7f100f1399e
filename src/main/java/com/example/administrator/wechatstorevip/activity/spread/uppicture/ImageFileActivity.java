/*
 * Lets the user pick pictures from the device's media store and hands the picks to the shared
 * Bimp.tempSelectBitmap list. initView wires up the grid, then initData fills mPathList with image
 * file paths, newest first. The inner adapter draws each path from that list and shows a check
 * mark when the path is also in mSelectList. A tap toggles a path in mSelectList, refused once the
 * pictures already in Bimp plus this session's picks reach four. Only the 完成 button copies the
 * picks into Bimp as ImageItems; back closes without touching Bimp.
 */
package com.example.administrator.wechatstorevip.activity.spread.uppicture;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.activity.some.BaseActivity;
import com.example.administrator.wechatstorevip.app.MyApplication;
import com.example.administrator.wechatstorevip.bean.uppicturebean.ImageItem;
import com.example.administrator.wechatstorevip.utils.CustomToast;
import com.example.administrator.wechatstorevip.utils.uppictureutils.Bimp;
import com.example.administrator.wechatstorevip.utils.uppictureutils.PublicWay;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广--上传资源图片--相册选图
 * 列出系统媒体库中的图片，勾选后点"完成"加入 Bimp.tempSelectBitmap（连同已选的最多4张）
 */
public class ImageFileActivity extends BaseActivity implements View.OnClickListener {

    private TextView top_text_center;
    private TextView mFinish;
    private ImageView forget_back;
    private GridView mGridView;
    private ImageFileAdapter adapter;
    /**
     * Backs the grid directly, so a grid position is an index into this list.
     */
    private List<String> mPathList = new ArrayList<>();// 相册图片路径
    /**
     * Picks made on this screen only; the toggle in onItemClick keeps each path in here at most
     * once.
     */
    private List<String> mSelectList = new ArrayList<>();// 本次勾选的图片路径

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_file);
        // Paired with the removal in onDestroy, so the shared list holds this activity only while
        // it exists.
        PublicWay.activityList.add(this);
        initView();
    }

    private void initView() {
        top_text_center = (TextView) findViewById(R.id.login_tittle);
        top_text_center.setText("选择图片");
        top_text_center.setVisibility(View.VISIBLE);
        forget_back = (ImageView) findViewById(R.id.forget_back);
        forget_back.setVisibility(View.VISIBLE);
        mFinish = (TextView) findViewById(R.id.top_save);
        mFinish.setVisibility(View.VISIBLE);
        mFinish.setText("完成");
        mGridView = (GridView) findViewById(R.id.gv_image_file);
        // Must exist before initData runs, because initData calls notifyDataSetChanged on it.
        adapter = new ImageFileAdapter(this);
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mPathList.get(position);
                // Checked before the limit, so a picked path can always be unpicked even when the
                // total is at four.
                if (mSelectList.contains(path)) {
                    mSelectList.remove(path);
                } else if (Bimp.tempSelectBitmap.size() + mSelectList.size() >= 4) {
                    // Example: with 3 pictures already in Bimp, the first pick makes 3 + 1 = 4, so
                    // the next tap on an unpicked path ends up here.
                    CustomToast.showCustomToast(mContext, "图片数量超出最大限制！", CustomToast.eLength.SHORT);
                } else {
                    mSelectList.add(path);
                }
                // Redraws every cell so the check marks follow the new state of mSelectList.
                adapter.notifyDataSetChanged();
            }
        });
        forget_back.setOnClickListener(this);
        mFinish.setOnClickListener(this);
        // Runs last because it needs the adapter that was set up above.
        initData();
    }

    /**
     * 查询系统媒体库中的图片，新的在前
     */
    private void initData() {
        // Cleared first so that a repeat call does not add every path twice.
        mPathList.clear();
        // Fetches only the file path column, ordered by DATE_ADDED descending so the newest
        // pictures come first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves mPathList empty, and the grid then shows no cells.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                if (path != null && !path.isEmpty()) {
                    mPathList.add(path);
                }
            }
            // Closed only after the loop has read every row.
            cursor.close();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_save://完成
                // Picks are appended in the order they were tapped; this is the only place they
                // reach Bimp.
                for (String path : mSelectList) {
                    ImageItem item = new ImageItem();
                    item.setImagePath(path);
                    Bimp.tempSelectBitmap.add(item);
                }
                finish();
                break;
            case R.id.forget_back:
                // Leaving by back discards this session's picks, since mSelectList is never
                // copied.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        PublicWay.activityList.remove(this);
    }

    /**
     * 相册图片，勾选的带选中标记
     */
    public class ImageFileAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public ImageFileAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Reads the activity's list directly, so it has no copy of its own to keep in sync.
            return mPathList.size();
        }

        @Override
        public Object getItem(int position) {
            return mPathList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new cell is inflated only when there is none to reuse; reused cells carry their
            // ViewHolder in the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.image_file_item, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.iv_image_file_pic);
                holder.check = (ImageView) convertView.findViewById(R.id.iv_image_file_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = mPathList.get(position);
            ImageLoader.getInstance().displayImage("file://" + path, holder.image, MyApplication.getsImgOpts(0));
            // Set on every bind because a reused cell still shows the check state of the row it
            // held before.
            holder.check.setVisibility(mSelectList.contains(path) ? View.VISIBLE : View.GONE);
            return convertView;
        }

        /**
         * Holds the two views looked up once per inflated cell.
         */
        public class ViewHolder {
            public ImageView image;
            public ImageView check;
        }
    }
}
