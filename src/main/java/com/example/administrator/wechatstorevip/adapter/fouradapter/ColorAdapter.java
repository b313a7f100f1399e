/*
 * Shows the key pictures as a grid of images, each overlaid with a delete marker. Every getView
 * call inflates a new cell and ignores convertView. The one flag set through setIsShowDeleteColor
 * shows or hides the marker on every cell at once. Each image is loaded with Picasso from the
 * entry's URL joined with its DATA_MSG.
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

public class ColorAdapter extends BaseAdapter {
    private ArrayList<FindTgDataBean.DataBean.KeyPicBean> myColorList;
    private Context mContext;
    /**
     * Overwritten on each getView call, so it only ever refers to the image of the cell built most
     * recently.
     */
    private ImageView img;
    private View deleteView;
    private boolean isShowDeletecolor = false;

    public ColorAdapter(Context context, ArrayList<FindTgDataBean.DataBean.KeyPicBean> bitmap) {
        this.mContext = context;
        myColorList = bitmap;
    }
    /**
     * Calls notifyDataSetChanged so that the visible cells are rebuilt and show or hide the marker
     * straight away.
     */
    public void setIsShowDeleteColor(boolean isShowDeletecolor) {
        this.isShowDeletecolor = isShowDeletecolor;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return myColorList.size();
    }

    @Override
    public Object getItem(int position) {
        return myColorList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh inflate each time means no old image or marker state can carry over from another
        // position.
        View v = LayoutInflater.from(mContext).inflate(R.layout.color_item, null);
        img = (ImageView) v.findViewById(R.id.img);
        deleteView = v.findViewById(R.id.delete_markView);
        deleteView.setVisibility(isShowDeletecolor ? View.VISIBLE : View.GONE);
        // An entry with a null or empty URL gets no load call at all, so its cell shows whatever
        // the layout defines. Otherwise a URL of "base/" with a DATA_MSG of "a.jpg" loads
        // "base/a.jpg", and the placeholder is shown until that image arrives.
        if(myColorList.get(position).getURL()!=null&&!myColorList.get(position).getURL().equals("")&&!myColorList.get(position).getURL().isEmpty()){
            Picasso.with(mContext).load(myColorList.get(position).getURL()+myColorList.get(position).getDATA_MSG()).
                    placeholder(R.mipmap.ic_haibao_zanwei).into(img);
        }
        return v;
    }
}
