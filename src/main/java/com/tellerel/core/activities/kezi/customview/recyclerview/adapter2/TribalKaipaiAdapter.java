/*
 * Fills the cells of the nested game grid that GameCardAdapter builds for each tribe, one cell per
 * game with its icon and name. Clicks are not handled here; GameCardAdapter sets them on the
 * LRecyclerViewAdapter that wraps this adapter.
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
import com.tellerel.core.activities.home.model.TribeResponse;

import java.util.List;

public class TribalKaipaiAdapter extends RecyclerView.Adapter<TribalKaipaiAdapter.TribalKaipaiViewHolder> {

    /**
     * This is the game list of one tribe, shared by reference with GameCardAdapter's click
     * handler.
     */
    private List<TribeResponse.TribeList.Tribe.Game> items;
    private Context context;

    public TribalKaipaiAdapter(List<TribeResponse.TribeList.Tribe.Game> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // An empty game list gives an empty grid; a null list throws here.
        return items.size();
    }

    @Override
    public void onBindViewHolder(TribalKaipaiAdapter.TribalKaipaiViewHolder holder, int position) {
        // Glide is started with the context GameCardAdapter passes in, which is that adapter's own
        // context.
        Glide.with(context).load(items.get(position).getIcon()).into(holder.icon);
        holder.contentText.setText(items.get(position).getName());
    }

    @NonNull
    @Override
    public TribalKaipaiAdapter.TribalKaipaiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tribalkaipai_adapater_tjh, parent, false);
        return new TribalKaipaiViewHolder(view);
    }

    static class TribalKaipaiViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        TextView contentText;

        /**
         * Both views are looked up once per holder and reused across binds.
         */
        public TribalKaipaiViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            contentText = itemView.findViewById(R.id.gamecontent);

        }
    }
}
