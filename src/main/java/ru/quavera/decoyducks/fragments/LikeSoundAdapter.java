/*
 * Binds a list of sound records to cards that show the title, prey name, length, a play/stop icon
 * and a like icon. Each view holder keeps the record it was bound to last, and its click handlers
 * read that record. Tapping the card starts the playback service with that track plus playback
 * settings from saved preferences. Tapping the like icon toggles the stored like status and
 * broadcasts a change. The adapter never modifies the list it is given; play flags and list
 * contents are changed by MainFragment's receivers, which then call notifyDataSetChanged.
 */
package ru.quavera.decoyducks.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.quavera.decoyducks.R;
import ru.mivitro.decoy.PlayService;
import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.data.SoundClass;

public class LikeSoundAdapter extends RecyclerView.Adapter<LikeSoundAdapter.PreyViewHolder> {

    private final List<SoundClass> soundClasses;
    private final Context context;

    //Действие BroadcastReceiver
    public static final String BROADCAST_CHANGE_STATUS_FAVORITES = "CHANGE_STATUS_FAVORITES";
    /**
     * A single Intent, built once for the class, is reused for every like-change broadcast;
     * MainFragment listens for this action and drops the first track that is no longer liked from
     * its list.
     */
    private final static Intent intentBroadcastStatus = new Intent(BROADCAST_CHANGE_STATUS_FAVORITES);


    public LikeSoundAdapter(List<SoundClass> soundClasses, Context context){
        this.soundClasses = soundClasses;
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @NonNull
    @Override
    public PreyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_view_main_sound, viewGroup, false);
        return new PreyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PreyViewHolder preyViewHolder, int i) {
        // Icons are set in both branches because holders are recycled; leaving out the else branch
        // would keep a stale play or like icon from the previous item.
        SoundClass sc = soundClasses.get(i);

        //Проигрывается трек или нет
        if (soundClasses.get(i).isSoundPlay()) {
            preyViewHolder.mscv_info_play.setImageResource(R.mipmap.ic_stop);
        } else {
            preyViewHolder.mscv_info_play.setImageResource(R.mipmap.ic_play);
        }
        //нравится или нет
        if(soundClasses.get(i).isLike()){
            preyViewHolder.mscv_like.setImageResource(R.mipmap.ic_like);
        } else {
            preyViewHolder.mscv_like.setImageResource(R.mipmap.ic_unlike);
        }

        preyViewHolder.mscv_sound_title.setText(soundClasses.get(i).getTitleSound(context));
        preyViewHolder.mscv_prey_name.setText(DataPrey.GetMainTitle(context, soundClasses.get(i).getIdTitlePrey()));
        preyViewHolder.mscv_time.setText(soundClasses.get(i).getSoundLength());
        // The holder keeps this record so its click listeners, created once in the constructor,
        // act on the item currently bound rather than the first one it showed.
        preyViewHolder.soundClass = sc;
    }

    @Override
    public int getItemCount() {
        return soundClasses.size();
    }

    public static class PreyViewHolder extends RecyclerView.ViewHolder{

        View view;
        TextView mscv_sound_title;
        TextView mscv_prey_name;
        TextView mscv_time;
        CardView mscv_card_prey;
        ImageView mscv_like;
        ImageView mscv_info_play;
        SoundClass soundClass;
        /**
         * The preferences file named PlaySetup supplies the loop, delay and repeat-count settings,
         * which are read on each card tap.
         */
        SharedPreferences mSettings;

        PreyViewHolder(View itemView) {
            super(itemView);
            mSettings = itemView.getContext().getSharedPreferences("PlaySetup", Context.MODE_PRIVATE);
            view = itemView;

            mscv_card_prey = itemView.findViewById(R.id.mscv_card_prey);
            mscv_sound_title = itemView.findViewById(R.id.mscv_sound_title);
            mscv_prey_name = itemView.findViewById(R.id.mscv_prey_name);
            mscv_time = itemView.findViewById(R.id.mscv_time);
            mscv_info_play = itemView.findViewById(R.id.mscv_info_play);
            mscv_like = itemView.findViewById(R.id.mscv_like);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemOnClick(v);
                }
            });

            mscv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the stored status by sound id, then redraws the icon from
                    // soundClass.isLike(), so the icon shows whatever that record reports after
                    // the call.
                    DataSound.ChangeStatusLike(view.getContext(), soundClass.getIdSound());

                    if(soundClass.isLike()){
                        mscv_like.setImageResource(R.mipmap.ic_like);
                    } else {
                        mscv_like.setImageResource(R.mipmap.ic_unlike);
                    }

                    //Уведомление об изменении статуса фаворитов
                    v.getContext().sendBroadcast(intentBroadcastStatus);

                }
            });
        }

        /**
         * Builds the service intent from the bound record: the image id and prey title id come
         * from the prey id, and the track id and its display title come from the sound.
         */
        void ItemOnClick(View view){
            Intent mServiceIntent = new Intent(this.view.getContext(), PlayService.class);

            mServiceIntent.putExtra("PREY_IMAGE_INT_ID", DataPrey.GetIdSmallImage(view.getContext(), soundClass.getIdTitlePrey()));
            mServiceIntent.putExtra("TRACK_INT_ID", soundClass.getIdSound());
            mServiceIntent.putExtra("PREY_TITLE_INT_ID", soundClass.getIdTitlePrey());
            mServiceIntent.putExtra("TRACK_TITLE_STRING", soundClass.getTitleSound(view.getContext()));

            // Defaults apply when nothing is saved: no loop, a delay of 0 and a play count of 1,
            // so an unset configuration plays the track once.
            mServiceIntent.putExtra("REPEAT_TREK", mSettings.getBoolean("EnableLoop", false));
            mServiceIntent.putExtra("DELAY_BETWEEN_REPEAT_TIME", mSettings.getInt("DelayTime", 0));
            mServiceIntent.putExtra("MAX_COUNT_PLAY_TREK", mSettings.getInt("MAX_COUNT_PLAY_TREK", 1));
            mServiceIntent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);

            // Each tap sends a new start request that carries the full set of extras.
            this.view.getContext().startService(mServiceIntent);
        }
    }
}
