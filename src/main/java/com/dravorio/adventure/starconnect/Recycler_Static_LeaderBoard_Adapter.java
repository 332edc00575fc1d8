/*
 * Binds LeaderboardEntry items into static_user_list_adapter rows like the other leaderboard
 * adapter, but the number column comes from the row position instead of the entry, and each bind
 * logs the entry's b. A row whose d equals the given user id gets 25 sp text, a gradient and
 * shadows; every other row is set back to 18 sp with none; afterwards each TextView in the row
 * gets the BANANASP.TTF font.
 */
package com.dravorio.adventure.starconnect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.LeaderboardEntry;

public class Recycler_Static_LeaderBoard_Adapter extends RecyclerView.Adapter<Recycler_Static_LeaderBoard_Adapter.ViewHolder> {
    public String PACKAGE_NAME;
    private ArrayList<LeaderboardEntry> itemsData;
    Context mContext;
    String u_id;

    /**
     * id must not be null, because onBindViewHolder calls equals on it directly for every row.
     */
    public Recycler_Static_LeaderBoard_Adapter(ArrayList<LeaderboardEntry> itemsData, String id, Context context) {
        this.itemsData = itemsData;
        mContext = context;
        this.u_id = id;
    }
    /**
     * Depth-first over the row's views; each TextView gets a freshly created Typeface, and
     * exceptions are silently dropped.
     */
    private void overrideFonts(final Context context, final View v) {
        try {
            if (v instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) v;
                for (int i = 0; i < vg.getChildCount(); i++) {
                    View child = vg.getChildAt(i);
                    overrideFonts(context, child);
                }
            } else if (v instanceof TextView) {
                ((TextView) v).setTypeface(Typeface.createFromAsset(context.getAssets(), "BANANASP.TTF"));
            }
        } catch (Exception e) {
        }
    }


    @Override
    public int getItemCount() {
        return itemsData.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        Log.e("======", "" + itemsData.get(position).b);
        // The shown number is position + 1, so position 0 shows "1" and position 9 shows "10"; it
        // follows list order, not any value carried by the entry.
        holder.txt_no.setText("" + (position + 1));
        holder.txt_name.setText(itemsData.get(position).a);
        holder.txt_level.setText(itemsData.get(position).b);

        // Applied on every bind regardless of the highlight.
        holder.img.setBackgroundResource(R.drawable.pattern);
        // The row is highlighted when u_id equals the item's d value, and reset otherwise so
        // that a recycled holder does not keep the highlight.
        if (u_id.equals(itemsData.get(position).d)) {
            holder.txt_name.setTextSize(25);
            holder.txt_level.setTextSize(25);

            holder.color.setBackgroundResource(R.drawable.gradient_2);
            // Same shadow as the other adapter: radius 4, offset 5, 5, black at alpha 0x8e (142 of
            // 255).
            holder.txt_name.setShadowLayer(4, 5, 5, Color.parseColor("#8e000000"));
            holder.txt_level.setShadowLayer(4, 5, 5, Color.parseColor("#8e000000"));
            holder.txt_no.setShadowLayer(4, 5, 5, Color.parseColor("#8e000000"));

        } else {
            holder.txt_name.setTextSize(18);
            holder.txt_level.setTextSize(18);
            // 0 clears any gradient left by an earlier highlighted bind of this holder.
            holder.color.setBackgroundResource(0);
            holder.txt_name.setShadowLayer(0, 0, 0, 0);
            holder.txt_level.setShadowLayer(0, 0, 0, 0);
            holder.txt_no.setShadowLayer(0, 0, 0, 0);
        }
        // Fonts are applied last, after every text and style change.
        overrideFonts(mContext, holder.main_rel);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.static_user_list_adapter, parent, false);
        PACKAGE_NAME = parent.getContext().getPackageName();

        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_name;
        public ImageView imgViewIcon;
        public TextView txt_no;
        public TextView txt_level;
        public RelativeLayout img;
        public RelativeLayout color;
        public RelativeLayout main_rel;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);

            txt_no = itemLayoutView.findViewById(R.id.txt_no);
            txt_name = itemLayoutView.findViewById(R.id.txt_name);
            txt_level = itemLayoutView.findViewById(R.id.txt_level);
            color = itemLayoutView.findViewById(R.id.random_color);
            img = itemLayoutView.findViewById(R.id.random_bg);
            main_rel = itemLayoutView.findViewById(R.id.main_rel);

        }

    }

}
