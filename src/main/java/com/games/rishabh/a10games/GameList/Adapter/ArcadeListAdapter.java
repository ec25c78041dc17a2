/*
 * Turns a list of game entries into RecyclerView cards and, when a card is tapped, opens
 * MainGameActivity with that game's URL, orientation and script. onCreateViewHolder inflates a
 * card, and GameListViewHolder looks up its views once. onBindViewHolder fills those views from
 * the entry at the given position and attaches the tap handler. getItemCount caps how many entries
 * are shown.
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

public class ArcadeListAdapter extends RecyclerView.Adapter<ArcadeListAdapter.GameListViewHolder> {
    List<GameListPOJO> data;
    Context context;

    public ArcadeListAdapter(Context context, List<GameListPOJO> data) {
        this.context = context;
        this.data=data;
    }

    @NonNull
    @Override
    public GameListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the card itself; the parent is still
        // passed so the card's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item_layout, parent, false);
        return new GameListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameListViewHolder holder, int position) {


        final GameListPOJO gamelist = data.get(position);

        Picasso.get().load(gamelist.getImageurl()).into(holder.game_image);
        holder.name.setText(gamelist.getName());

        try {
            // The label value is turned into an Integer and used as a View visibility flag
            // (VISIBLE 0, INVISIBLE 4, GONE 8); if the conversion throws, the exception is dropped
            // and the label keeps whatever visibility it already had.
            holder.lable.setVisibility(Integer.valueOf(gamelist.getLable()));
        } catch (Exception e){

        }


        // The listener captures this bind's entry, and each rebind of a recycled card replaces it,
        // so a tap opens the entry bound last.
        holder.game_item_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MainGameActivity.class);
                intent.putExtra("game_url",gamelist.getGameurl());
                intent.putExtra("game_orientation",gamelist.getOrientation());
                intent.putExtra("game_script",gamelist.getScript());
                // Android requires this flag when an activity is started from a Context that is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        // shows at most 6 games
        try {
            // With 10 entries this gives 6 rows, and with 4 entries it gives 4; a null list throws
            // here and is reported as 0.
            return Math.min(6, data.size());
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
