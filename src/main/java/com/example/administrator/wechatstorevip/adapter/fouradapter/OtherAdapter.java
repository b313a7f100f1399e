/*
 * Fills a grid with the "other" pictures. Each cell is inflated from other_item on every call, its
 * delete marker is shown or hidden according to one shared flag, and its image is loaded by
 * Picasso from the URL plus DATA_MSG. Calling setIsShowDeleteOther flips the flag for all cells
 * and asks the grid to redraw.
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

public class OtherAdapter extends BaseAdapter {
    private ArrayList<FindTgDataBean.DataBean.OtherPicBean> myOtherList;
    private Context mContext;
    /**
     * Only the latest cell's image view is kept here, because each getView call replaces it.
     */
    private ImageView img;
    private View deleteView;
    private boolean isShowDeleteother=false;

    public OtherAdapter(Context context, ArrayList<FindTgDataBean.DataBean.OtherPicBean> bitmap) {
        this.mContext = context;
        myOtherList = bitmap;
    }

    /**
     * notifyDataSetChanged reruns getView for the visible cells, and that is where the new flag is
     * applied.
     */
    public void setIsShowDeleteOther(boolean isShowDeleteother) {
        this.isShowDeleteother = isShowDeleteother;
        this.notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // The count is read live from the caller's list, so an empty list gives an empty grid.
        return myOtherList.size();
    }

    @Override
    public Object getItem(int position) {
        return myOtherList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never used, so each cell starts from a freshly inflated layout.
        View v = LayoutInflater.from(mContext).inflate(R.layout.other_item, null);
        img = (ImageView) v.findViewById(R.id.img);
        deleteView = v.findViewById(R.id.delete_markView);
        deleteView.setVisibility(isShowDeleteother ? View.VISIBLE : View.GONE);
        // A load is started only when the URL is non-null and non-empty. For example, "base/"
        // followed by "c.jpg" is fetched as "base/c.jpg", with the placeholder shown until then.
        if(myOtherList.get(position).getURL()!=null&&!myOtherList.get(position).getURL().equals("")&&!myOtherList.get(position).getURL().isEmpty()){
            Picasso.with(mContext).load(myOtherList.get(position).getURL()+myOtherList.get(position).getDATA_MSG()).
                    placeholder(R.mipmap.ic_haibao_zanwei).into(img);
        }
        return v;
    }
}
