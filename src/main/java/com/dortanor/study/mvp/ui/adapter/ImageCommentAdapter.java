/*
 * Shows a list of image sources as square thumbnails, each with a delete button, backed by a list
 * of strings the caller supplies through setData. Every bind sizes the cell to a third of the
 * screen width minus 75 dp and loads the image with Glide at low priority. It reports delete and
 * cell taps to an ImageItemListener by adapter position. setData only swaps the list reference, so
 * the caller must notify the adapter afterwards for the RecyclerView to redraw.
 */
package com.dortanor.study.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.dortanor.study.R;
import com.dortanor.study.mvp.ui.utils.DensityUtils;
import com.dortanor.study.mvp.ui.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class ImageCommentAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so getItemCount returns 0 before setData is called.
     */
    private List<String> data = new ArrayList<>();
    private Context context;
    private ImageItemListener itemClickListener;

    public ImageCommentAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    /**
     * Mutates the view's existing LayoutParams, so the view must already have them, as views
     * inflated with a parent do. Width and height get the same value to keep the cell square.
     */
    private void setViewSize(View view, int size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = size;
        params.height = size;
        view.setLayoutParams(params);
    }

    public void setOnItemClickListener(ImageItemListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes made through it or through
     * getData show up at the next bind.
     */
    public void setData(List<String> data) {
        this.data = data;
    }

    public List<String> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // If the screen is 1080 px wide and dp2px(75) gives 225, each cell is (1080 - 225) / 3 =
        // 285 px square. Integer division drops any remainder.
        int width = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(75.0F);
        int itemSize = width / 3;
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        setViewSize(viewHolder.layout, itemSize);
        // DiskCacheStrategy.RESOURCE stores the decoded, transformed image on disk rather than the
        // source data, so rebinding the same source at the same size can skip decoding.
        Glide.with(context)
                .load(data.get(position))
                .priority(Priority.LOW)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .into(viewHolder.image);

        // Each bind replaces the listeners, and clicks report the holder's current adapter
        // position.
        viewHolder.deleteButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                int current = viewHolder.getAdapterPosition();
                if (itemClickListener != null && current != RecyclerView.NO_POSITION) {
                    itemClickListener.onDeleteClick(current);
                }
            }
        });

        viewHolder.layout.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                int current = viewHolder.getAdapterPosition();
                if (itemClickListener != null && current != RecyclerView.NO_POSITION) {
                    itemClickListener.onItemClick(view, current);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(
                LayoutInflater.from(context)
                        .inflate(R.layout.item_image_comment, parent, false));
    }

    private class ImageViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout layout;
        private ImageView image;
        private ImageView deleteButton;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.rl_img_layout);
            image = itemView.findViewById(R.id.riv_img);
            deleteButton = itemView.findViewById(R.id.iv_del);
        }
    }

    /**
     * Both methods receive the adapter position current at tap time, never NO_POSITION.
     */
    public interface ImageItemListener {
        void onDeleteClick(int position);

        void onItemClick(View view, int position);
    }
}
