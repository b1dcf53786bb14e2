/*
 * Lists the user's gifts, loading each icon with Glide and filling the title, game and code text
 * of a row. Each row's copy button puts that gift's code on the system clipboard and shows a long
 * toast confirming the copy.
 */
package com.tellerel.core.activities.kezi.customview.recyclerview.adapter2;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.R;
import com.tellerel.core.activities.home.model.MyGiftResponse;

import java.util.List;

/**
 * Binds each MyGiftResponse.GiftList.Gift entry to one row showing an image, a title, a category
 * line and a code with a copy button.
 */
public class MyGiftAdapter extends RecyclerView.Adapter<MyGiftAdapter.GiftViewHolder> {

    private List<MyGiftResponse.GiftList.Gift> giftList;
    private Context context;

    public MyGiftAdapter(List<MyGiftResponse.GiftList.Gift> giftList, Context context) {
        this.giftList = giftList;
        this.context = context;
    }
    @Override
    public int getItemCount() {
        return giftList.size();
    }

    @Override
    public void onBindViewHolder(GiftViewHolder holder, final int position) {
        // Glide is started with the adapter's context, not the row's view.
        Glide.with(context).load(giftList.get(position).getIcon()).into(holder.icon);
        holder.titleText.setText(giftList.get(position).getName());
        // The same getCode() value is shown with a prefix here and copied without the prefix on
        // click.
        holder.cdkText.setText("礼包码："+giftList.get(position).getCode());
        // The game name goes into the view held as categoryText.
        holder.categoryText.setText(giftList.get(position).getGame());

        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is read from giftList when the button is tapped, at the position
                // captured during binding.
                ClipboardManager cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(giftList.get(position).getCode());
                Toast.makeText(context, "复制成功，马上领取了。", Toast.LENGTH_LONG).show();
            }
        });
    }

    @NonNull
    @Override
    public MyGiftAdapter.GiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_gift_xml_tjh, parent, false);
        return new GiftViewHolder(view);
    }

    /**
     * Holds the five row views, looked up once when the holder is made.
     */
    static class GiftViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        TextView titleText;
        TextView cdkText;
        TextView categoryText;
        TextView copyButton;

        public GiftViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.list_icon);
            titleText = itemView.findViewById(R.id.title_content);
            categoryText = itemView.findViewById(R.id.category);
            cdkText = itemView.findViewById(R.id.gift_cdk);
            copyButton = itemView.findViewById(R.id.copy_cdk);
        }
    }
}
