/*
 * Supplies full-size image pages for a RecyclerView-based pager, one page per SceneBean entry.
 * Pages are plain ImageViews built in code that fill the parent and center-crop. Glide loads each
 * entry's image URL into them, showing the same drawable while loading and on error. One click
 * listener, set through setOnItemClickListener, is shared by every page.
 */
package com.talronor.dysx.wearch.weather.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talronor.dysx.R;
import com.ytwl.fhtq.model.SceneBean;

import java.util.List;

public class ImagePagerAdapter extends RecyclerView.Adapter<ImagePagerAdapter.ImageViewHolder> {
    private List<SceneBean> scenes;
    private View.OnClickListener itemClickListener;

    public ImagePagerAdapter(List<SceneBean> scenes) {
        this.scenes = scenes;
    }

    /**
     * The listener is attached in onBindViewHolder, so pages already bound get it only when they
     * are bound again.
     */
    public void setOnItemClickListener(View.OnClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public ImagePagerAdapter.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No layout file is used: the ImageView itself is the holder's item view, which
        // ImageViewHolder relies on when it casts.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImagePagerAdapter.ImageViewHolder holder, int position) {
        if (scenes.size() > 0 && scenes != null) {
            // 获取图片控件的宽高
            int width = holder.imageView.getWidth();
            int height = holder.imageView.getHeight();

            Glide.with(holder.itemView.getContext())
                    .load(scenes.get(position).getImgUrl())
                    .override(width, height)
                    .centerCrop()
                    .error(R.drawable.bg_beijing)
                    .placeholder(R.drawable.bg_beijing)
                    .into(holder.imageView);

            // 设置单击事件
            if (itemClickListener != null) {
                // Every page gets the same listener object; it receives the clicked view, not its
                // position.
                holder.itemView.setOnClickListener(itemClickListener);
            }
        }

    }


    @Override
    public int getItemCount() {
        // One page per entry; an empty list gives no pages and onBindViewHolder is not called.
        return scenes.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }

}
