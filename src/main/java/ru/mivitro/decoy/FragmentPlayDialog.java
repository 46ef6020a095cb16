/*
 * Shows a dialog that plays one raw audio resource once, with its title and a progress bar, and
 * closes when the clip ends or Stop is tapped. CallOutside packs the title and resource id into
 * the fragment arguments, and onCreate reads them back. onCreateDialog starts playback and
 * schedules a 50 ms timer task that polls the player's position into the bar. onDestroyView stops
 * the timer and then releases the player, which both the dialog code and the timer thread share.
 */
package ru.mivitro.decoy;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Timer;
import java.util.TimerTask;

import ru.mivitro.ivlib.display.SizeDialog;

public class FragmentPlayDialog extends DialogFragment {
    private Context context;
    private String title;
    private int idResource;
    private MediaPlayer Player=null;
    /**
     * Created once per fragment instance: after cancel() in onDestroyView a java.util.Timer
     * accepts no new tasks, so this instance cannot schedule again.
     */
    private final Timer time = new Timer();
    private ProgressBar progressBar=null;

    /**
     * Kept empty and public so the framework can recreate the fragment; all inputs travel through
     * the arguments Bundle instead.
     */
    public FragmentPlayDialog(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context=requireContext();
        // requireArguments() throws when no arguments were set, so the fragment has to be created
        // through CallOutside or be given the same two keys.
        this.title=requireArguments().getString("title");
        this.idResource=requireArguments().getInt("idResource");
    }

    @Override
    public void onStart() {
        super.onStart();
        SizeDialog.preset(this, SizeDialog.WidthDialogType.FourFifthsContent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_play_expert, null);
        TextView tvTitle=view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        // MediaPlayer.create returns null when the resource cannot be opened; the null checks
        // below then leave the dialog showing with no playback.
        Player=MediaPlayer.create(context, idResource);
        try{
            if(Player!=null) Player.start();
        }
        catch (Exception ignore) { }
        progressBar=view.findViewById(R.id.pbTreack);
        // The bar's maximum is the duration in milliseconds, so getCurrentPosition() values can be
        // used as progress directly.
        if(Player!=null) progressBar.setMax(Player.getDuration());
        builder.setView(view);
        TextView tvStop=view.findViewById(R.id.btStop);
        tvStop.setOnClickListener(v -> dismiss());
        // Runs immediately and then every 50 ms on the Timer's own thread, not on the main thread.
        time.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    if(Player!=null && progressBar!=null) {
                        // The animated setProgress(int, boolean) overload exists only from API 24
                        // (N).
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                            progressBar.setProgress(Player.getCurrentPosition(), true);
                        else
                            progressBar.setProgress(Player.getCurrentPosition());
                        // Closes at the end of the clip: for a 12000 ms clip, the dialog closes on
                        // the first tick that reads a position of 12000 or more.
                        if(Player.getCurrentPosition()>=progressBar.getMax())
                            dismiss();
                    }
                }
                catch (Exception e) {
                    // Any exception from the player or the bar closes the dialog, but only while
                    // the player field is still set.
                    if(Player!=null)dismiss();
                }
            }
        }, 0, 50);

        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled before release, and the field is cleared afterwards, so the
        // task's null check skips a released player.
        time.cancel();
        if(Player!=null)Player.release();
        Player=null;
    }

    /**
     * Returns the fragment right away; show() commits the transaction, so the dialog appears
     * later, once the fragment manager runs it.
     */
    public static FragmentPlayDialog CallOutside(@NonNull FragmentManager fragmentManager, Context context, String title, int idResource){
        /// Фрагмент
        final String TAG = "play";
        Bundle arguments=new Bundle();
        arguments.putString("title", title);
        arguments.putInt("idResource", idResource);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        FragmentPlayDialog fragment = new FragmentPlayDialog();
        fragment.setArguments(arguments);
        fragment.show(ft, TAG);
        return fragment;
    }
}
