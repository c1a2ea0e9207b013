/*
 * Shows a list of image file paths in a RecyclerView; the special entry "add" is drawn as an add
 * icon with no delete mark. Taps on an image and on its delete mark go to separate listeners with
 * the item's current position. The adapter itself never changes the list.
 */
package com.quaberio.kjjl.ui.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.education.qihuivideo.R;

import java.io.File;
import java.util.List;

/**
 * The picked images, each with a delete mark, and "add" (the entry that picks more).
 */
public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnDelListener {
        void onDel(int position);
    }

    private final Context context;
    private final List<String> images;
    private OnItemClickListener onItemClickListener;
    private OnDelListener onDelListener;

    public ImageSelectAdapter(Context context, List<String> images) {
        this.context = context;
        // The caller's list is kept by reference, so the owner edits it and then notifies the
        // adapter.
        this.images = images;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnDelListener(OnDelListener listener) {
        onDelListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_image_select, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The literal string "add" is the marker; any other entry is taken as a local file path
        // and loaded by Glide.
        boolean add = "add".equals(images.get(position));
        if (add) {
            holder.image.setImageResource(R.drawable.ic_qa_add_image);
        } else {
            Glide.with(context).load(new File(images.get(position))).into(holder.image);
        }
        holder.del.setVisibility(add ? View.GONE : View.VISIBLE);
        // Listeners are set on every bind, replacing those of a recycled holder, and a null
        // listener makes the tap do nothing. The position is read at click time, so it stays right
        // after moves, and it may be RecyclerView.NO_POSITION if the item is gone.
        holder.image.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(holder.getAdapterPosition());
        });
        holder.del.setOnClickListener(v -> {
            if (onDelListener != null) onDelListener.onDel(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView del;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.ivImage);
            del = view.findViewById(R.id.ivDel);
        }
    }
}
