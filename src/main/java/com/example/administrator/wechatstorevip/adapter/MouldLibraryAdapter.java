/*
 * Binds the caller's list of poster template records to cells that each show a picture, loaded by
 * Picasso, and the template's EP_NAME. Cells are recycled through a ViewHolder kept in the view
 * tag, so every bind has to reset both the picture and the name.
 */
package com.example.administrator.wechatstorevip.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.wechatstorevip.R;
import com.example.administrator.wechatstorevip.bean.FiPosterExampleGroupBean;
import com.example.administrator.wechatstorevip.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows the poster templates of one group: picture and name. Taps are handled by the screen.
 */
public class MouldLibraryAdapter extends BaseAdapter {

    private Context mContex;
    private List<FiPosterExampleGroupBean.DataBean.PosterExampleGroupBean> mList;

    public MouldLibraryAdapter(Context context, List<FiPosterExampleGroupBean.DataBean.PosterExampleGroupBean> list) {
        mContex = context;
        // Held by reference; the caller refills it and notifies.
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero cells.
        return mList==null||mList.size()==0?0:mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A cell is inflated only when there is none to reuse.
        if (convertView==null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContex, R.layout.mould_library_item, null);
            viewHolder.iv_haibao = (ImageView)convertView.findViewById(R.id.iv_mould_library_haibao);
            viewHolder.tv_name = (TextView)convertView.findViewById(R.id.tv_mould_library_name);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        FiPosterExampleGroupBean.DataBean.PosterExampleGroupBean map = mList.get(position);
        // A non-empty URL is loaded with the placeholder shown until the picture arrives.
        if(map.getURL()!=null && !map.getURL().isEmpty()){
            Picasso.with(mContex).load(StringUtils.NullToStr(map.getURL())).placeholder(R.mipmap.ic_haibao_zanwei).into(viewHolder.iv_haibao);
        }else {
            // Cancels any load still pending for this reused cell, so an earlier row's picture
            // cannot land over the placeholder later.
            Picasso.with(mContex).cancelRequest(viewHolder.iv_haibao);
            viewHolder.iv_haibao.setImageResource(R.mipmap.ic_haibao_zanwei);
        }
        // The name is set on every bind so a reused cell drops the previous template's name.
        viewHolder.tv_name.setText(StringUtils.NullToStr(map.getEP_NAME()));
        return convertView;
    }

    class ViewHolder{
        private ImageView iv_haibao;
        private TextView tv_name;
    }
}
