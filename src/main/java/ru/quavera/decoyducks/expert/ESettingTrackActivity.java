/*
 * Edits one track entry of a sequence: it shows the entry's prey and sound card, or a pause label,
 * and lets the user set the repeat count and the pause after the track with three seek bars. The
 * entry arrives as a serialized extra and seeds the seek bars. The listeners only refresh the
 * number labels beside the bars. On Up or Back the bar positions are read back, written into the
 * entry, stored through DBConnector, and the activity finishes with RESULT_OK.
 */
package ru.quavera.decoyducks.expert;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import ru.quavera.decoyducks.R;
import ru.quavera.decoyducks.base_util.BaseActivity;
import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.data.SoundClass;
import ru.quavera.decoyducks.databinding.ActivityEsettingTrackBinding;
import ru.mivitro.decoy.expert.DBConnector;
import ru.mivitro.decoy.expert.ExpertData;

public class ESettingTrackActivity extends BaseActivity {

    /**
     * Entry being edited, taken from the intent in onCreate and written to the database in
     * ReturnResultAndFinishActivity.
     */
    private ExpertData expertData;

    private ActivityEsettingTrackBinding root;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        root = ActivityEsettingTrackBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());

        setSupportActionBar(root.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        Intent intent = getIntent();
        // The extra "CLASS_DATA_EXPERT" must be present, because expertData is dereferenced
        // straight away below.
        expertData = (ExpertData) intent.getSerializableExtra("CLASS_DATA_EXPERT");

        // A pause entry has no repeat count to edit, so its repeat row is hidden.
        if(expertData.getNameTrack().equals(DataSound.CONST_PAUSE))
            root.idContentEsettingTrack.llCountRe.setVisibility(View.GONE);

        if (expertData.getNameTrack().equals(DataSound.CONST_PAUSE)) {
            root.idContentEsettingTrack.idCardViewEsettingsTrack.cvestPreyName.setText(getString(R.string.txt_pause));
            root.idContentEsettingTrack.idCardViewEsettingsTrack.cvestSoundTitle.setText("");
            root.idContentEsettingTrack.idCardViewEsettingsTrack.cvestTime.setText("");
        } else {

            // A real track is looked up by its stored name to get its prey image, titles and
            // length.
            SoundClass soundClass = DataSound.GetTrack(this, expertData.getNameTrack());

            root.idContentEsettingTrack.idCardViewEsettingsTrack.cvestPreyPhoto.setImageResource(DataPrey.GetIdSmallImage(this, soundClass.getIdTitlePrey()));
            root.idContentEsettingTrack.idCardViewEsettingsTrack.cvestPreyName.setText(DataPrey.GetMainTitle(this, soundClass.getIdTitlePrey()));
            root.idContentEsettingTrack.idCardViewEsettingsTrack.cvestSoundTitle.setText(soundClass.getTitleSound(this));
            root.idContentEsettingTrack.idCardViewEsettingsTrack.cvestTime.setText(soundClass.getSoundLength());
        }

        //------ SEEK BAR 'COUNT REPEAT'

        root.idContentEsettingTrack.tvCountReplay.setText(Long.toString(expertData.getCountRepeat()));

        // Progress 0..19 stands for 1..20 repeats, so the stored count is shifted by one each way:
        // 5 repeats gives progress 4.
        root.idContentEsettingTrack.sbCountReplay.setMax(19); //  0 .. 19 -> (0 + 1) .. (19 + 1)
        root.idContentEsettingTrack.sbCountReplay.setProgress(expertData.getCountRepeat() - 1);

        //------ SEEK BAR 'COUNT MINUTE'

        root.idContentEsettingTrack.tvCountMinute.setText(Long.toString(expertData.getPauseBetweenTrack() / 60));

        // The pause is stored in whole seconds and split over two bars: 135 s gives 2 on this
        // minute bar (0..9) and 15 on the second bar (0..59).
        root.idContentEsettingTrack.sbCountMinute.setMax(9);
        root.idContentEsettingTrack.sbCountMinute.setProgress(expertData.getPauseBetweenTrack() / 60);

        //------ SEEK BAR 'COUNT SEC'

        root.idContentEsettingTrack.tvCountSec.setText(Long.toString(expertData.getPauseBetweenTrack() % 60));

        root.idContentEsettingTrack.sbCountSec.setMax(59);
        root.idContentEsettingTrack.sbCountSec.setProgress(expertData.getPauseBetweenTrack() % 60);

        // The listeners only update the labels; the values are read from the bars when the screen
        // is left.
        root.idContentEsettingTrack.sbCountReplay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                root.idContentEsettingTrack.tvCountReplay.setText(String.valueOf(progress + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        root.idContentEsettingTrack.sbCountMinute.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                root.idContentEsettingTrack.tvCountMinute.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        root.idContentEsettingTrack.sbCountSec.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                root.idContentEsettingTrack.tvCountSec.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        // The toolbar Up arrow saves and finishes exactly like Back, and the event is still passed
        // on to the superclass.
        if(item.getItemId() == android.R.id.home)
            ReturnResultAndFinishActivity();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds the entry with its id, title id, track name and sorting unchanged. Repeat count
     * becomes progress + 1, and the pause becomes minutes * 60 + seconds, so bars at 2 and 15
     * store 135. That object goes to CopyOptions on the held entry, which is then saved with
     * update.
     */
    void ReturnResultAndFinishActivity()
    {
        DBConnector connector = new DBConnector(this);

        expertData.CopyOptions(new ExpertData(
                expertData.getID(),
                expertData.getIdTitle(),
                expertData.getNameTrack(),
                root.idContentEsettingTrack.sbCountReplay.getProgress() + 1,
                root.idContentEsettingTrack.sbCountMinute.getProgress() * 60 + root.idContentEsettingTrack.sbCountSec.getProgress(),
                expertData.getSorting()));

        connector.update(expertData);

        // RESULT_OK reaches the launcher that ExpertListActivity used to open this screen.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onBackPressed() { //BACK BUTTON

        // Saving happens before the default Back handling, so edits are never dropped when leaving
        // with Back.
        ReturnResultAndFinishActivity();
        super.onBackPressed();
    }
}
