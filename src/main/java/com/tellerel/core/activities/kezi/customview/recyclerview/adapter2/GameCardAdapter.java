/*
 * Shows a list of tribes, one row per tribe with its name and a nested three-column grid of that
 * tribe's games. onBindViewHolder builds a new TribalKaipaiAdapter for the row's games, wraps it
 * in an LRecyclerViewAdapter and sets it on the row's LRecyclerView. Tapping a game opens
 * CommentActivity with that game's name and id, which CommentActivity reads back as title_name and
 * comment_id.
 */
package com.tellerel.core.activities.kezi.customview.recyclerview.adapter2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.tellerel.core.activities.home.model.TribeResponse;
import com.tellerel.core.activities.kezi.ui.activity.CommentActivity;

import java.util.List;

public class GameCardAdapter extends RecyclerView.Adapter<GameCardAdapter.GameCardViewHolder> {

    private List<TribeResponse.TribeList.Tribe> tribes;
    private Context context;
    /**
     * Reassigned on every bind, so it holds the wrapper of the row bound most recently; the click
     * listener below is attached through it before another bind can replace it.
     */
    com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter gameAdapter;
    LRecyclerView gameList;

    public GameCardAdapter(List<TribeResponse.TribeList.Tribe> tribes, Context context) {
        this.tribes = tribes;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return tribes.size();
    }

    @Override
    public void onBindViewHolder(GameCardViewHolder holder, int position) {
        holder.gameName.setText(tribes.get(position).getName());

        // A new layout manager and adapter are made on each bind, so a recycled row never keeps
        // the previous tribe's games.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.cardRecycler.setLayoutManager(gridLayoutManager);
        TribalKaipaiAdapter tribalKaipaiAdapter = new TribalKaipaiAdapter(tribes.get(position).getSpecs(), context);
        gameAdapter = new com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter(tribalKaipaiAdapter);
        holder.cardRecycler.setAdapter(gameAdapter);
        holder.cardRecycler.setPullRefreshEnabled(false);

        // Kept in a final local so the anonymous listener can capture this row's game list.
        final List<TribeResponse.TribeList.Tribe.Game> finalSpecs = tribes.get(position).getSpecs();

        gameAdapter.removeFooterView();

        gameAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, CommentActivity.class);
                intent.putExtra("title_name", finalSpecs.get(position).getName());
                // The id is turned into a String because CommentActivity reads comment_id with
                // getStringExtra.
                intent.putExtra("comment_id", finalSpecs.get(position).getId()+"");
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public GameCardAdapter.GameCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tribal_content_tjh, parent, false);
        return new GameCardViewHolder(view);
    }

    static class GameCardViewHolder extends RecyclerView.ViewHolder {

        public TextView gameName;
        LRecyclerView cardRecycler;

        public GameCardViewHolder(@NonNull View itemView) {
            super(itemView);
            gameName = itemView.findViewById(R.id.list_Game);
            cardRecycler = itemView.findViewById(R.id.card_recycler);

        }
    }
}
