/*
 * Shows a list of DecoyClass items as cards in a RecyclerView. onCreateViewHolder inflates the
 * card layout and PreyViewHolder looks up its views once, then onBindViewHolder fills them from
 * the item at the given position and stores that item in the holder. A tap on a card reads the
 * stored item and opens InfoScrollingActivity with the item's title id.
 */
package ru.quavera.decoyducks.fragments;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.quavera.decoyducks.R;
import ru.quavera.decoyducks.info.InfoScrollingActivity;
import ru.mivitro.decoy.data.DecoyClass;
import ru.mivitro.ivlib.display.TintIcons;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.PreyViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder always read the caller's
     * current list contents.
     */
    private final List<DecoyClass> decoyClassList;
    /**
     * Used only to turn the Latin-name resource id into text.
     */
    private final Context context;

    MainAdapter(List<DecoyClass> decoyClassList, Context context){
        this.decoyClassList = decoyClassList;
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public PreyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the view itself, while the parent still
        // supplies layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_view_main, viewGroup, false);
        return new PreyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PreyViewHolder decoyViewHolder, int i) {
        DecoyClass sc = decoyClassList.get(i);


        decoyViewHolder.mcv_prey_name.setText(decoyClassList.get(i).getTitle());
        // getIdLatinice yields a string resource id, which is resolved here through the context.
        decoyViewHolder.mcv_prey_lat.setText(context.getString(decoyClassList.get(i).getIdLatinice()));
        TintIcons.roundImageView(decoyViewHolder.mcv_prey_photo,decoyClassList.get(i).getIdSmallImage());

        //Изображение защиты
        if(decoyClassList.get(i).isProtected()){
            decoyViewHolder.iv_protected.setVisibility(View.VISIBLE);
        } else {
            // Both branches are needed because holders are recycled: a holder last bound to a
            // protected item would otherwise keep its icon visible. INVISIBLE keeps the icon's
            // space, so the card layout does not shift.
            decoyViewHolder.iv_protected.setVisibility(View.INVISIBLE);
        }


        // The click listener is created once per holder, so it reads this field to open whichever
        // item is bound now.
        decoyViewHolder.decoyClass = sc;
    }

    @Override
    public int getItemCount() {
        return decoyClassList.size();
    }

    static class PreyViewHolder extends RecyclerView.ViewHolder{
        private final TextView mcv_prey_name;
        private final TextView mcv_prey_lat;
        private final ImageView mcv_prey_photo;
        private final ImageView iv_protected;

        private DecoyClass decoyClass;

        PreyViewHolder(View v) {
            super(v);

            mcv_prey_name = v.findViewById(R.id.mcv_prey_name);
            mcv_prey_lat = v.findViewById(R.id.mcv_prey_lat);
            mcv_prey_photo = v.findViewById(R.id.mcv_prey_photo);
            iv_protected = v.findViewById(R.id.iv_protected);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(view.getContext(), InfoScrollingActivity.class);
                    // The receiving activity must read the same "PREY_TITLE_INT_ID" key.
                    intent.putExtra("PREY_TITLE_INT_ID", decoyClass.getIdTitle());
                    view.getContext().startActivity(intent);
                }
            });

        }
    }
}
