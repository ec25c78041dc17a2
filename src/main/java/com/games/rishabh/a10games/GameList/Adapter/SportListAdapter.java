/*
 * Renders each game entry as a RecyclerView card and, on a tap, starts MainGameActivity carrying
 * that game's URL, orientation and script. onCreateViewHolder inflates a card, and
 * GameListViewHolder finds its views once. onBindViewHolder populates them from the entry at a
 * position and sets the click handler. getItemCount shows the full list with no cap.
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

public class SportListAdapter extends RecyclerView.Adapter<SportListAdapter.GameListViewHolder> {
    List<GameListPOJO> data;
    Context context;

    public SportListAdapter(Context context, List<GameListPOJO> data) {
        this.context = context;
        this.data=data;
    }

    @NonNull
    @Override
    public GameListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is not attached here; RecyclerView adds it, and the parent only provides layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item_layout, parent, false);
        return new GameListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameListViewHolder holder, int position) {


        final GameListPOJO gamelist = data.get(position);

        Picasso.get().load(gamelist.getImageurl()).into(holder.game_image);
        holder.name.setText(gamelist.getName());

        try {
            // The label value is passed through Integer.valueOf and applied as a visibility flag
            // (VISIBLE 0, INVISIBLE 4, GONE 8); a failed conversion is silently caught, leaving
            // the label's current visibility.
            holder.lable.setVisibility(Integer.valueOf(gamelist.getLable()));
        } catch (Exception e){

        }


        // A recycled card gets a fresh listener bound to its current entry each time it is bound.
        holder.game_item_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MainGameActivity.class);
                intent.putExtra("game_url",gamelist.getGameurl());
                intent.putExtra("game_orientation",gamelist.getOrientation());
                intent.putExtra("game_script",gamelist.getScript());
                // Needed so the launch works when the Context is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        try {
            // The count equals the list size; a null list makes size() throw, and that is turned
            // into 0.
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
