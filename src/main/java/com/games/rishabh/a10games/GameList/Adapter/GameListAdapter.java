/*
 * Shows game entries as RecyclerView cards; tapping a card launches MainGameActivity with the
 * game's URL, orientation and script as extras. Each card is inflated in onCreateViewHolder, and
 * its views are found once in GameListViewHolder. onBindViewHolder copies the entry at a position
 * into those views and sets the click handler. getItemCount limits the number of rows.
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

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameListViewHolder> {
    List<GameListPOJO> data;
    Context context;

    public GameListAdapter(Context context, List<GameListPOJO> data) {
        this.context = context;
        this.data=data;
    }

    @NonNull
    @Override
    public GameListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated against the parent for its layout params but not attached, since
        // RecyclerView adds it when needed.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item_layout, parent, false);
        return new GameListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameListViewHolder holder, int position) {


        final GameListPOJO gamelist = data.get(position);

        Picasso.get().load(gamelist.getImageurl()).into(holder.game_image);
        holder.name.setText(gamelist.getName());

        try {
            // Whatever the label value is, it is converted with Integer.valueOf and used as a
            // visibility flag (0 visible, 4 invisible, 8 gone); any exception is swallowed, so the
            // label keeps its previous visibility.
            holder.lable.setVisibility(Integer.valueOf(gamelist.getLable()));
        } catch (Exception e){

        }


        // Because the listener closes over the entry bound here, a recycled card always launches
        // the game it currently shows.
        holder.game_item_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MainGameActivity.class);
                intent.putExtra("game_url",gamelist.getGameurl());
                intent.putExtra("game_orientation",gamelist.getOrientation());
                intent.putExtra("game_script",gamelist.getScript());
                // Starting an activity from a non-Activity Context fails without this flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        // shows at most 6 games
        try {
            // For example, 9 entries give 6 rows and 3 give 3; a null list throws and the catch
            // returns 0.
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
