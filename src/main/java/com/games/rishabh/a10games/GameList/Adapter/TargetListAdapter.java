/*
 * Maps game entries to RecyclerView cards; tapping a card launches MainGameActivity with the
 * game's URL, orientation and script in the intent. onCreateViewHolder creates a card, and
 * GameListViewHolder stores its views after one lookup. onBindViewHolder sets the image, name and
 * label visibility from the entry at a position and wires the tap. getItemCount returns the size
 * of the whole list.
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

public class TargetListAdapter extends RecyclerView.Adapter<TargetListAdapter.GameListViewHolder> {
    List<GameListPOJO> data;
    Context context;

    public TargetListAdapter(Context context, List<GameListPOJO> data) {
        this.context = context;
        this.data=data;
    }

    @NonNull
    @Override
    public GameListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView handles attaching; the parent is used only to
        // build layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_list_item_layout, parent, false);
        return new GameListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GameListViewHolder holder, int position) {


        final GameListPOJO gamelist = data.get(position);

        Picasso.get().load(gamelist.getImageurl()).into(holder.game_image);
        holder.name.setText(gamelist.getName());

        try {
            // The label value converted by Integer.valueOf is applied as a visibility constant (0
            // visible, 4 invisible, 8 gone); if that throws, it is swallowed and the previous
            // visibility stays.
            holder.lable.setVisibility(Integer.valueOf(gamelist.getLable()));
        } catch (Exception e){

        }


        // Each bind replaces the card's listener, so a reused card starts the entry it displays.
        holder.game_item_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MainGameActivity.class);
                intent.putExtra("game_url",gamelist.getGameurl());
                intent.putExtra("game_orientation",gamelist.getOrientation());
                intent.putExtra("game_script",gamelist.getScript());
                // Android refuses a start from a non-Activity Context unless this flag is present.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        try {
            // All entries are shown; a null list raises an exception that is caught to return 0.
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
