/*
 * Shows sound tracks as cards, each with a title, a length, play/stop and like icons, and one chip
 * per sound type in the track's mask. Tapping a card starts PlayService with the track's ids and
 * titles and the loop settings saved in the "PlaySetup" preferences. Tapping the like icon toggles
 * the like through DataSound and redraws only that icon. On Android 13 and later, the card tap
 * first hands the activity a notification-permission request.
 */
package ru.quavera.decoyducks.info;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.quavera.decoyducks.R;
import ru.mivitro.decoy.PlayService;
import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.data.SoundClass;
import ru.mivitro.decoy.data.TypeDataSound;
import ru.mivitro.ivlib.component.ChipsView;
import ru.mivitro.ivlib.display.CommonActivity;

class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.PreyViewHolder> {

	private final List<SoundClass> soundClasses;
	private final Context context;
	private final CommonActivity activity;

	@Override
	public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
	}

	InfoAdapter(List<SoundClass> soundClasses, Context context,CommonActivity activity) {
		this.soundClasses = soundClasses;
		this.context = context;
		this.activity=activity;
	}


	@NonNull
	@Override
	public PreyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_info, parent, false);
		return new PreyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull PreyViewHolder holder, final int position) {
		SoundClass dc = soundClasses.get(position);
		// Holders are recycled, so chips left from a previously bound track must be cleared before
		// new ones are added.
		holder.chipsView.ClearChips();
		// The play and like icons show the track's state at bind time, so they change only when
		// the row is bound again or, for like, when tapped.
		if (soundClasses.get(position).isSoundPlay()) {
			holder.icv_info_play.setImageResource(R.mipmap.ic_stop);
		} else {
			holder.icv_info_play.setImageResource(R.mipmap.ic_play);
		}
		if (soundClasses.get(position).isLike()) {
			holder.icv_like.setImageResource(R.mipmap.ic_like);
		} else {
			holder.icv_like.setImageResource(R.mipmap.ic_unlike);
		}

		holder.icv_sound_title.setText(soundClasses.get(position).getTitleSound(context));
		holder.icv_time.setText(soundClasses.get(position).getSoundLength());

		// A mask of zero or less adds no chips. Otherwise GetAllTypes returns the type numbers for
		// the mask, and each becomes one chip labelled by GetTypeName.
		if (dc.getMaskType()>0){
			List<Integer> type_number=TypeDataSound.GetAllTypes(dc.getMaskType());
			for (int i = 0; i < type_number.size(); i++) {
				holder.chipsView.AddChips(TypeDataSound.GetTypeName(context, type_number.get(i)));
			}
		}



		// The click listeners are created once per holder, so this field is how they reach the
		// track currently bound to the row.
		holder.soundClass = dc;
	}


	@Override
	public int getItemCount() {
		return soundClasses.size();
	}

	class PreyViewHolder extends RecyclerView.ViewHolder {
		ImageView icv_info_play;
		TextView icv_sound_title;
		ImageView icv_like;
		TextView icv_time;
		View view;
		SoundClass soundClass;
		SharedPreferences mSettings;
		ChipsView chipsView;

		PreyViewHolder(View itemView) {
			super(itemView);

			// The preferences are read again on every tap, so changes to loop, delay or count
			// apply to the next play started from this list.
			mSettings = itemView.getContext().getSharedPreferences("PlaySetup", Context.MODE_PRIVATE);
			view = itemView;

			icv_sound_title = itemView.findViewById(R.id.icv_sound_title);
			icv_time = itemView.findViewById(R.id.icv_time);
			icv_info_play = itemView.findViewById(R.id.icv_info_play);
			icv_like = itemView.findViewById(R.id.icv_like);
			chipsView = itemView.findViewById(R.id.chipsView);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ItemOnClick(view);
				}
			});
			icv_like.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// After the toggle, isLike is read from soundClass to pick the icon, so the
					// icon follows whatever that object reports after the call.
					DataSound.ChangeStatusLike(PreyViewHolder.this.view.getContext(), soundClass.getIdSound());

					if (soundClass.isLike()) {
						icv_like.setImageResource(R.mipmap.ic_like);
					} else {
						icv_like.setImageResource(R.mipmap.ic_unlike);
					}
				}
			});
		}

		void ItemOnClick(View view) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				// The activity receives an Intent holding the POST_NOTIFICATIONS permission name
				// with value 1. What happens next is decided in callFromOutside, and playback is
				// started regardless of the result.
				activity.callFromOutside(new Intent().putExtra(Manifest.permission.POST_NOTIFICATIONS,1));
			}
			Intent intent = new Intent(this.view.getContext(), PlayService.class);
			intent.putExtra("PREY_IMAGE_INT_ID", DataPrey.GetIdSmallImage(view.getContext(), soundClass.getIdTitlePrey()));
			intent.putExtra("TRACK_INT_ID", soundClass.getIdSound());
			intent.putExtra("PREY_TITLE_INT_ID", soundClass.getIdTitlePrey());
			intent.putExtra("TRACK_TITLE_STRING", soundClass.getTitleSound(view.getContext()));
			// With nothing saved, the defaults are no looping, zero delay and a single play.
			intent.putExtra("REPEAT_TREK", mSettings.getBoolean("EnableLoop", false));
			intent.putExtra("DELAY_BETWEEN_REPEAT_TIME", mSettings.getInt("DelayTime", 0));
			intent.putExtra("MAX_COUNT_PLAY_TREK", mSettings.getInt("MAX_COUNT_PLAY_TREK", 1));
			// The intent names PlayService by class, so the service is chosen by class and this
			// action string just travels with the intent.
			intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
			this.view.getContext().startService(intent);


		}
	}

}
