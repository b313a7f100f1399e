/*
 * Shows the shop pictures in a grid, one image cell per entry, each with a delete marker whose
 * visibility follows one adapter-wide flag. Cells are never recycled: every getView call inflates
 * head_picture_item again. setIsShowDeleteHead changes the flag and refreshes the grid. Picasso
 * loads each image from the entry's URL with its DATA_MSG appended.
 */
package com.example.administrator.wechatstorevip.adapter.fouradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.FindTgDataBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HeadPictureAdapter extends BaseAdapter {
    private ArrayList<FindTgDataBean.DataBean.ShopPicBean> myHeadList;
    private Context mContext;
    /**
     * Reassigned by every getView call, so after a pass it holds only the last cell's image view.
     */
    private ImageView img;
    private View deleteView;
    private boolean isShowDeletehead = false;

    public HeadPictureAdapter(Context context, ArrayList<FindTgDataBean.DataBean.ShopPicBean> bitmap) {
        this.mContext = context;
        myHeadList = bitmap;
    }
    /**
     * Refreshing here is what makes a toggle of the marker visible without any new data being
     * supplied.
     */
    public void setIsShowDeleteHead(boolean isShowDeletehead) {
        this.isShowDeletehead = isShowDeletehead;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // The list is the caller's own instance, so entries it adds or removes are counted on the
        // next refresh.
        return myHeadList.size();
    }

    @Override
    public Object getItem(int position) {
        return myHeadList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.head_picture_item, null);
        img = (ImageView) v.findViewById(R.id.img);
        deleteView = v.findViewById(R.id.delete_markView);
        // The same flag applies to every cell, so the markers cannot differ from one picture to
        // the next.
        deleteView.setVisibility(isShowDeletehead ? View.VISIBLE : View.GONE);
        // A null or blank URL skips loading entirely. For a URL of "base/" and a DATA_MSG of
        // "b.png", Picasso fetches "base/b.png" and shows the placeholder until it is done.
        if(myHeadList.get(position).getURL()!=null&&!myHeadList.get(position).getURL().equals("")&&!myHeadList.get(position).getURL().isEmpty()){
            Picasso.with(mContext).load(myHeadList.get(position).getURL()+myHeadList.get(position).getDATA_MSG()).
                    placeholder(R.mipmap.ic_haibao_zanwei).into(img);
        }

        return v;
    }
}
