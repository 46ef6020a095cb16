/*
 * Shows one duck chosen by the PREY_TITLE_INT_ID extra: its title and names, Latin name, a photo
 * that opens a full image view, its protection text, a like toggle in the menu and the list of its
 * sounds. The sound list is one List shared with the adapter. A PlayButtons subclass drives the
 * service buttons, marks which of these sounds are playing, and then refreshes the adapter. Before
 * sounds play, callFromOutside routes a notifications permission request through an explaining
 * dialog.
 */
package ru.quavera.decoyducks.info;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.mivitro.decoy.PermissionNotification;
import ru.mivitro.decoy.PlayService;
import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.data.DecoyClass;
import ru.mivitro.decoy.data.SoundClass;
import ru.mivitro.decoy.data.TypeProtectedPrey;
import ru.quavera.decoyducks.R;
import ru.quavera.decoyducks.base_util.BaseActivity;
import ru.quavera.decoyducks.base_util.PlayButtons;
import ru.quavera.decoyducks.databinding.ActivityInfoScrollingBinding;
import ru.quavera.decoyducks.image_view.ImageViewActivity;

/**
 * Карточка утки: фото, названия, охранный статус и ее звуки
 */
public class InfoScrollingActivity extends BaseActivity {
    private ActivityInfoScrollingBinding root;
    private InfoAdapter adapter;
    private List<SoundClass> soundClasses;
    private int idTitlePrey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivityInfoScrollingBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        setSupportActionBar(root.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing extra gives 0. The same id picks the photo, the sounds and the like status.
        idTitlePrey = getIntent().getIntExtra("PREY_TITLE_INT_ID", 0);
        DecoyClass prey = DataPrey.GetDecoyClass(this, idTitlePrey);
        root.toolbarLayout.setTitle(prey.getTitle());
        root.tvTitleName.setText(String.join(", ", prey.getAllTitle(this)));
        root.tvLatName.setText(prey.getIdLatinice());
        root.ivPreyPhoto.setImageResource(prey.getIdBigImage());
        root.ivPreyPhoto.setOnClickListener(v -> startActivity(new Intent(this, ImageViewActivity.class)
                .putExtra(ImageViewActivity.ID_IMAGE_PREY, idTitlePrey)));
        // For a duck that is not protected, both the status text and the icon beside it,
        // imageView2, are hidden.
        if (prey.isProtected()) {
            root.tvRedBook.setText(getRedBookText(prey));
        } else {
            root.tvRedBook.setVisibility(View.GONE);
            root.imageView2.setVisibility(View.GONE);
        }

        // setPlay changes these same objects, so the adapter shows the play state without
        // reloading.
        soundClasses = DataSound.GetAllSounds(this, idTitlePrey);
        adapter = new InfoAdapter(soundClasses, this, this);
        RecyclerView recyclerView = findViewById(R.id.ci_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setDependentControl(recyclerView);

        // состояние проигрывания от службы: какие звуки играют, пауза, остановка
        new PlayButtons(this, root.fabStopService, root.fabPauseService, root.fabContinueService) {
            @Override
            public void onReceive(Context context, Intent intent) {
                // super updates the buttons first; the lines below change only this screen's list.
                super.onReceive(context, intent);
                int status = intent.getIntExtra(PlayService.PARAM_STATUS, 0);
                if (status == PlayService.STATUS_START) setPlay(intent.getIntExtra("ID_TRACK", 0), true);
                // STATUS_PLAY carries all current ids as an int array, unlike START and
                // COMPLETION, which carry one int. The stored play state is therefore reset before
                // the listed ids are marked.
                if (status == PlayService.STATUS_PLAY) {
                    DataSound.ResetStatusPlay(context);
                    int[] ids = intent.getIntArrayExtra("ID_TRACK");
                    // A missing array leaves nothing marked after the reset.
                    if (ids != null) for (int id : ids) setPlay(id, true);
                }
                if (status == PlayService.STATUS_COMPLETION) setPlay(intent.getIntExtra("ID_TRACK", 0), false);
                if (status == PlayService.STATUS_FINISH_ALL) DataSound.ResetStatusPlay(context);
                // Runs for every broadcast, even for a status that changed nothing.
                adapter.notifyDataSetChanged();
            }
        };
    }

    /// Перед проигрыванием: без разрешения на уведомления сначала объясняем, зачем оно
    @Override
    public void callFromOutside(Intent intent) {
        // When the dialog path is taken, any other permissions named in the extras are not
        // requested by this call.
        if (intent.hasExtra(Manifest.permission.POST_NOTIFICATIONS)
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            PermissionNotification.OpenInfoDialog(this, mPermissionLauncher);
        else
            super.callFromOutside(intent);
    }

    private void setPlay(int idSound, boolean play) {
        // Every sound with the id is changed. An id that is not one of this duck's sounds changes
        // nothing.
        for (SoundClass soundClass : soundClasses)
            if (soundClass.getIdSound() == idSound) soundClass.setSoundPlay(play);
    }

    private String getRedBookText(DecoyClass prey) {
        int status = prey.getMaskProtected();
        int idText = R.string.rb_near_threatened;
        // Compares with one flag exactly. A mask of 8 (T_Endangered) gives rb_endangered, while
        // any value not listed, including a combination of flags, keeps the near-threatened text.
        if (status == TypeProtectedPrey.T_Vulnerable) idText = R.string.rb_vulnerable;
        else if (status == TypeProtectedPrey.T_Endangered) idText = R.string.rb_endangered;
        else if (status == TypeProtectedPrey.T_CriticallyEndangered) idText = R.string.rb_critically_endangered;
        else if (status == TypeProtectedPrey.T_ExtinctInTheWild) idText = R.string.rb_extinct_in_the_wild;
        else if (status == TypeProtectedPrey.T_Extinct) idText = R.string.rb_extinct;
        return getString(idText);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_info_scrolling, menu);
        setLikeIcon(menu.findItem(R.id.action_like), DataPrey.GetLikeStatus(this, idTitlePrey));
        return true;
    }

    private void setLikeIcon(MenuItem item, boolean like) {
        item.setIcon(like ? R.mipmap.ic_like : R.mipmap.ic_unlike);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this screen instead of navigating to a parent.
            finish();
            return true;
        }
        if (item.getItemId() == R.id.action_like) {
            // ChangeStatusLike returns the new status, which picks the icon.
            setLikeIcon(item, DataPrey.ChangeStatusLike(this, idTitlePrey));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
