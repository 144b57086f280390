/*
 * Lists SceneBean entries as rows with a title and a rounded image loaded by Glide. Tapping a row
 * opens ImageActivity with a copy of the whole list and the tapped position, so that screen can
 * start on the chosen image. The Context given to the constructor is used both for Glide and for
 * starting the activity.
 */
package com.talronor.dysx.wearch.weather.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talronor.dysx.R;
import com.talronor.dysx.wearch.util.views.ImageActivity;
import com.talronor.dysx.wearch.util.views.RoundImageView;
import com.ytwl.fhtq.model.SceneBean;

import java.util.ArrayList;
import java.util.List;

public class ReleaseListAdapter extends RecyclerView.Adapter<ReleaseListAdapter.ReleaseViewHolder>{

    /**
     * Held by reference, so the item count and bound rows follow whatever the caller puts in this
     * list.
     */
    private List<SceneBean> scenes;
    private Context context;
    public ReleaseListAdapter(List<SceneBean> scenes, Context context) {
        this.scenes = scenes;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ReleaseViewHolder holder, int position) {
        if (scenes.size()>0 && scenes!= null){
            holder.title.setText(scenes.get(position).getName());
            // 获取图片控件的宽高
            int width = holder.image.getWidth();
            int height = holder.image.getHeight();

            Glide.with(context)
                    .load(scenes.get(position).getImgUrl())
                    .override(width, height)
                    .centerCrop()
                    .error(R.drawable.bg_beijing)
                    .placeholder(R.drawable.bg_beijing)
                    .into(holder.image);

            // The lambda captures the position at bind time; since a new listener replaces the old
            // one on every bind, it matches the row's position as of its latest bind.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, ImageActivity.class);
                // A new ArrayList copies the element references into a Serializable list type that
                // putExtra accepts.
                intent.putExtra("sceneList",new ArrayList<>(scenes)); // Pass the image list to the activity
                intent.putExtra("startPosition", position); // Pass the clicked position as the starting position
                context.startActivity(intent);
            });
        }

    }

    @Override
    public int getItemCount() {
        return scenes.size();
    }

    @NonNull
    @Override
    public ReleaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载列表项布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_releselist, parent, false);
        return new ReleaseViewHolder(view);
    }
    /**
     * Looks up the image and title once per holder so binds only set data.
     */
    class ReleaseViewHolder extends RecyclerView.ViewHolder{
        RoundImageView image;
        TextView title;
        ReleaseViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_release);
            title = itemView.findViewById(R.id.text_title);
        }
    }
}
