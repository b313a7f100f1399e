/*
 * Fills a grid with banner pictures from the caller's list. Each cell has a delete mark whose
 * visibility follows one flag, isShowDeletebanner, shared by every cell. setIsShowDelete flips
 * that flag and redraws. getView builds each cell from scratch, so the flag is read again every
 * time a cell is drawn.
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

/**
 * Grid of poster banner pictures, each cell with a delete mark that is shown or hidden for all
 * cells together.
 */
public class HaiBaoBannerAdapter extends BaseAdapter {
    /**
     * Held by reference; the caller adds or removes banners and then notifies.
     */
    private ArrayList<FindTgDataBean.DataBean.BannerPicBean> myBannerList;
    private Context mContext;
    private ImageView img;
    private View deleteView;
    /**
     * Starts false, so delete marks stay hidden until setIsShowDelete(true) is called.
     */
    private boolean isShowDeletebanner = false;

    public HaiBaoBannerAdapter(Context context, ArrayList<FindTgDataBean.DataBean.BannerPicBean> bitmap) {
        this.mContext = context;
        myBannerList = bitmap;
    }
    /**
     * Redraws every cell so the new delete-mark visibility takes effect immediately.
     */
    public void setIsShowDelete(boolean isShowDeletebanner) {
        this.isShowDeletebanner = isShowDeletebanner;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list is not checked for here; the caller passes a list.
        return myBannerList.size();
    }

    @Override
    public Object getItem(int position) {
        return myBannerList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call and convertView is not reused, so no state
        // carries over from another row.
        View v = LayoutInflater.from(mContext).inflate(R.layout.haibao_banner_item, null);
        // These fields end up pointing at the views of the most recently built cell.
        img = (ImageView) v.findViewById(R.id.img);
        deleteView = v.findViewById(R.id.delete_markView);
        // Every cell reads the same flag, so the marks are either all shown or all hidden.
        deleteView.setVisibility(isShowDeletebanner ? View.VISIBLE : View.GONE);
        // The request address is URL followed by DATA_MSG.
        if(myBannerList.get(position).getURL()!=null&&!myBannerList.get(position).getURL().equals("")&&!myBannerList.get(position).getURL().isEmpty()){
            // Example: URL "u/" and DATA_MSG "p.jpg" load "u/p.jpg"; when URL is empty, nothing is
            // loaded and the cell keeps the image its layout declares.
            Picasso.with(mContext).load(myBannerList.get(position).getURL()+myBannerList.get(position).getDATA_MSG()).
                    placeholder(R.mipmap.ic_haibao_zanwei).into(img);
        }
        return v;
    }
}
