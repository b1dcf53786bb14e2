/*
 * Shows a caller-owned comment list, one row per comment with avatar, username, content and time.
 * The list is read live on every count and bind, so each change to it must be followed by a notify
 * call. The holder looks up its four views once per inflated row.
 */
package com.tellerel.core.activities.kezi.customview.recyclerview.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.R;
import com.tellerel.core.activities.home.model.CommentResponse;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    private List<CommentResponse.CommentPage.Comment> items;
    private Context context;

    public CommentAdapter(List<CommentResponse.CommentPage.Comment> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override //绑定数据
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        // Glide loads the avatar asynchronously, and on a recycled row it replaces the earlier
        // request for that image view.
        Glide.with(context).load(items.get(position).getAvatar()).into(holder.avatar);
        // The view held in reply receives the comment's time, not a reply text.
        holder.reply.setText(items.get(position).getTime());
        holder.content.setText(items.get(position).getContent());
        holder.username.setText(items.get(position).getUsername());
    }

    @NonNull
    @Override//创建视图
    public CommentAdapter.CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_adapter_tjh,parent,false);
        CommentAdapter.CommentViewHolder holder = new CommentAdapter.CommentViewHolder(v);
        return holder;
    }

    /**
     * All fields except avatar are package-private; all four are filled once in the constructor
     * from the comment layout's ids.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        TextView username;
        TextView content;
        TextView reply;
        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.iv_avater);
            username = itemView.findViewById(R.id.tv_comment_username);
            content = itemView.findViewById(R.id.tv_comment_content);
            reply = itemView.findViewById(R.id.tv_comment_reply);
        }
    }
}
