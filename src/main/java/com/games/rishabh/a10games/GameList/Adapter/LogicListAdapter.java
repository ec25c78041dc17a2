/*
 * Lays out game entries as RecyclerView cards, and a tap on one starts MainGameActivity with that
 * game's URL, orientation and script. onCreateViewHolder inflates each card, and
 * GameListViewHolder resolves its child views a single time. onBindViewHolder writes the entry at
 * a position into those views and installs the click handler. getItemCount caps how many entries
 * appear.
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

public class LogicListAdapter extends RecyclerView.Adapter<LogicListAdapter.GameListViewHolder> {
    List<GameListPOJO> data;
    Context context;

    public LogicListAdapter(Context context, List<GameListPOJO> data) {
        this.context = context;
        this.data=data;
    }

    @NonNull
    @Override
    public GameListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot stays false because RecyclerView
        // attaches the card.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item_layout, parent, false);
        return new GameListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameListViewHolder holder, int position) {


        final GameListPOJO gamelist = data.get(position);

        Picasso.get().load(gamelist.getImageurl()).into(holder.game_image);
        holder.name.setText(gamelist.getName());

        try {
            // The label value becomes an Integer used straight as a visibility flag (0, 4 or 8 for
            // visible, invisible, gone); an exception during conversion is ignored, so the label
            // keeps its prior visibility.
            holder.lable.setVisibility(Integer.valueOf(gamelist.getLable()));
        } catch (Exception e){

        }


        // The handler holds the entry from this bind, and a later rebind swaps in a new handler,
        // so taps follow the entry currently shown.
        holder.game_item_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MainGameActivity.class);
                intent.putExtra("game_url",gamelist.getGameurl());
                intent.putExtra("game_orientation",gamelist.getOrientation());
                intent.putExtra("game_script",gamelist.getScript());
                // This flag is needed because the stored Context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        // shows at most 6 games
        try {
            // A list of 12 yields 6 rows, and a list of 2 yields 2; a null list ends up in the
            // catch and gives 0.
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
