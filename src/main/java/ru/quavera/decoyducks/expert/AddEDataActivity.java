/*
 * Lets the user add sounds to an expert list. The expandable list groups sounds under each species
 * that has at least one sound. The list's id and title come from the intent. prepareListData
 * builds the group titles and a map from each title to its sounds, and onCreate hands both, with
 * the id, to ExpandableListAdapter.
 */
package ru.quavera.decoyducks.expert;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.data.DecoyClass;
import ru.mivitro.decoy.data.SoundClass;
import ru.quavera.decoyducks.base_util.BaseActivity;
import ru.quavera.decoyducks.databinding.ActivityAddEdataBinding;

/**
 * Добавление звуков в экспертный лист: утки и их звуки, прослушать и добавить
 */
public class AddEDataActivity extends BaseActivity {
    private ActivityAddEdataBinding root;

    /**
     * Group titles in display order; listDataChild below uses the same titles as keys.
     */
    private List<String> listDataHeader;
    /**
     * If two species share a title, the later one's sounds replace the earlier ones, while the
     * header list holds the title twice.
     */
    private HashMap<String, List<SoundClass>> listDataChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        root = ActivityAddEdataBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());

        setSupportActionBar(root.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // A missing ID_TITLE_EXPERT extra gives 0.
        Long idTitle = getIntent().getLongExtra("ID_TITLE_EXPERT", 0);
        // A missing TITLE_EXPERT extra gives a null title.
        setTitle(getIntent().getStringExtra("TITLE_EXPERT"));

        prepareListData();

        root.idContentAddEdata.aedExpList.setAdapter(new ExpandableListAdapter(this, listDataHeader, listDataChild, idTitle));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes this screen; the call still goes on to super below.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    // утки, у которых есть звуки, и их звуки
    private void prepareListData() {
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();

        for (DecoyClass decoyClass : DataPrey.GetData(this)) {
            List<SoundClass> sounds = DataSound.GetAllSounds(this, decoyClass.getIdTitle());
            // Species with no sounds get no group at all.
            if (sounds.isEmpty())
                continue;
            listDataHeader.add(decoyClass.getTitle());
            listDataChild.put(decoyClass.getTitle(), sounds);
        }
    }
}
