/*
 * Turns a list of LeaderboardEntry items into rows of user_list_adapter, with each ViewHolder
 * looking up its views once. onBindViewHolder sets the three text views, applies one of two full
 * styles depending on whether the entry's d matches the user id from the constructor, and then
 * walks the row's view tree to give every TextView the BANANASP.TTF font. The adapter keeps the
 * list it is given, so getItemCount reflects that list's current size.
 */
package com.dravorio.adventure.starconnect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

import unnamed.LeaderboardEntry;

/**
 * Shows leaderboard rows from LeaderboardEntry items and enlarges and shadows the row whose id matches the
 * given user id.
 */
public class RecyclerView_Adapter extends RecyclerView.Adapter<RecyclerView_Adapter.ViewHolder> {
    Random mRandom;
    public String PACKAGE_NAME;
    public String URL = "http://api.example/leaderboard/Api_leaderboard/get_leaderboard_user_list";
    int prevoius = 0;
    private ArrayList<LeaderboardEntry> itemsData;
    Context mContext;
    /**
     * May be null; onBindViewHolder checks for that, and a null id leaves every row in the plain
     * style.
     */
    String u_id;


    public RecyclerView_Adapter(ArrayList<LeaderboardEntry> itemsData, String id, Context context) {
        this.itemsData = itemsData;
        mContext = context;
        this.u_id = id;
    }

    /**
     * Recurses through each ViewGroup and sets the font on every TextView leaf, creating a new
     * Typeface from the asset for each TextView on each bind; any exception, such as a missing
     * asset, is caught and dropped so binding goes on.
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
        // An empty list gives zero rows.
        return itemsData.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Fields are read as c into the rank column, a into the name and b into the level,
        // matching how SplashActivity builds LeaderboardEntry from lb_rank, lb_username and lb_level.
        holder.txt_no.setText(itemsData.get(position).c);
        holder.txt_name.setText(itemsData.get(position).a);
        holder.txt_level.setText(itemsData.get(position).b);
        // Set on every bind, outside the highlight choice, so all rows share this background.
        holder.img.setBackgroundResource(R.drawable.pattern);

        // The user's row is enlarged and shadowed; every other row is reset, so a recycled holder
        // that once showed the user's row does not keep the highlight.
        if (u_id != null && u_id.equals(itemsData.get(position).d)) {
            holder.txt_name.setTextSize(25);
            holder.txt_level.setTextSize(25);

            holder.color.setBackgroundResource(R.drawable.gradient_2);
            // Shadow radius 4 with a 5, 5 offset; in #8e000000 the alpha byte 0x8e is 142 of 255,
            // about 56% opaque black.
            holder.txt_name.setShadowLayer(4, 5, 5, Color.parseColor("#8e000000"));
            holder.txt_level.setShadowLayer(4, 5, 5, Color.parseColor("#8e000000"));
            holder.txt_no.setShadowLayer(4, 5, 5, Color.parseColor("#8e000000"));

        } else {
            holder.txt_name.setTextSize(18);
            holder.txt_level.setTextSize(18);
            // Resource id 0 clears the gradient a previous highlighted bind may have left.
            holder.color.setBackgroundResource(0);
            // A radius of 0 removes the shadow layer.
            holder.txt_name.setShadowLayer(0, 0, 0, 0);
            holder.txt_level.setShadowLayer(0, 0, 0, 0);
            holder.txt_no.setShadowLayer(0, 0, 0, 0);
        }

        // Runs after the text is set, on main_rel, so every TextView inside the row gets the font.
        overrideFonts(mContext, holder.main_rel);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_list_adapter, parent, false);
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
