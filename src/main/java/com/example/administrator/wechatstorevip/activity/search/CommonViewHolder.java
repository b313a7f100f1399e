package com.example.administrator.wechatstorevip.activity.search;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A row's views, found once and kept by id. The ListView form keeps the holder in the row's tag so
 * a recycled row reuses it; the RecyclerView form is a plain ViewHolder.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View itemView;

    private CommonViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    /** ListView form: inflates layoutId for a new row, or takes the holder of the recycled one. */
    public static CommonViewHolder getViewHolder(View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            CommonViewHolder holder = new CommonViewHolder(view);
            view.setTag(holder);
            return holder;
        }
        return (CommonViewHolder) convertView.getTag();
    }

    /** RecyclerView form. */
    public static CommonViewHolder getViewHolder(ViewGroup parent, int layoutId) {
        return new CommonViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public View getItemView() {
        return itemView;
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public CommonViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /** Loads a picture URL with Glide. */
    public CommonViewHolder setImage(int viewId, String url) {
        ImageView iv = getView(viewId);
        Glide.with(iv.getContext()).load(url).into(iv);
        return this;
    }

    public CommonViewHolder setImage(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setImageBackground(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /** The picture above a RadioButton's (or TextView's) text. */
    public CommonViewHolder setRadioDrawableTop(int viewId, int resId) {
        TextView tv = getView(viewId);
        Drawable top = ContextCompat.getDrawable(tv.getContext(), resId);
        tv.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        return this;
    }

    public CommonViewHolder setViewClick(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
