/*
 * Displays every game entry in its list as a RecyclerView card and opens MainGameActivity for the
 * tapped one, passing its URL, orientation and script. onCreateViewHolder inflates a card, and
 * GameListViewHolder keeps references to its image, name, label and card views. onBindViewHolder
 * fills them from the entry at a position and attaches the tap handler. Unlike the capped lists,
 * getItemCount reports the whole list.
 */
package com.games.rishabh.a10games.GameList.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.games.rishabh.a10games.GameList.POJO.GameListPOJO;
import com.games.rishabh.a10games.MainGameActivity.MainGameActivity;
import com.games.rishabh.a10games.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HyperCausalListAdapter extends RecyclerView.Adapter<HyperCausalListAdapter.GameListViewHolder> {
    List<GameListPOJO> data;
    Context context;

    public HyperCausalListAdapter(Context context, List<GameListPOJO> data) {
        this.context = context;
        this.data=data;
    }

    @NonNull
    @Override
    public GameListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView adds the card to the list itself, so it is inflated with attachToRoot
        // false, using the parent only for layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item_layout, parent, false);
        return new GameListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameListViewHolder holder, int position) {


        final GameListPOJO gamelist = data.get(position);

        Picasso.get().load(gamelist.getImageurl()).into(holder.game_image);
        holder.name.setText(gamelist.getName());

        try {
            // Integer.valueOf converts the label value into a visibility flag (VISIBLE 0,
            // INVISIBLE 4, GONE 8); when that throws, nothing changes and the label keeps its
            // earlier state.
            holder.lable.setVisibility(Integer.valueOf(gamelist.getLable()));
        } catch (Exception e){

        }

        // A new listener is set on every bind, so a reused card launches the entry it shows now.
        holder.game_item_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MainGameActivity.class);
                intent.putExtra("game_url",gamelist.getGameurl());
                intent.putExtra("game_orientation",gamelist.getOrientation());
                intent.putExtra("game_script",gamelist.getScript());
                // Without this flag, starting an activity from a Context that is not an Activity
                // is rejected.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        try {
            // Every entry gets a row; if data is null, the thrown exception is caught and 0 is
            // returned.
            return data.size();
        } catch (Exception e){
            return 0;
        }

    }

    public static class GameListViewHolder extends RecyclerView.ViewHolder{
        View game_item_card,lable;
        ImageView game_image;
        TextView name;
        public GameListViewHolder(View view) {
            super(view);
            game_item_card = view.findViewById(R.id.game_item_card);
            game_image=view.findViewById(R.id.game_image);
            name=view.findViewById(R.id.name);
            lable=view.findViewById(R.id.lable);
        }
    }




}
