/*
 * Shows every expert list from the database as an expandable group whose children are readable
 * track labels, for picking a list for one channel of an expert-plus record. onCreate reads the
 * record id, title and channel from the intent. prepareListData then loads the groups and builds
 * each group's label list. The data, the record id and the channel flag go to
 * ExpandableEPListAdapter, which is bound to the layout's expandable list.
 */
package ru.quavera.decoyducks.expert.plus;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.quavera.decoyducks.R;
import ru.quavera.decoyducks.base_util.BaseActivity;
import ru.quavera.decoyducks.fragments.ExpertFragment;
import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.data.SoundClass;
import ru.quavera.decoyducks.databinding.ActivityAddEdataBinding;
import ru.mivitro.decoy.expert.DBConnector;
import ru.mivitro.decoy.expert.ExpertData;
import ru.mivitro.decoy.expert.ExpertTitle;

public class AddListExpertActivity extends BaseActivity {

    private boolean leftChanel = true;
    private ActivityAddEdataBinding root;

    private Long mIdTitlePlus;
    private String mTitlePlus;

    private List<ExpertTitle> listDataHeader;
    private HashMap<ExpertTitle, List<String>> listDataChild;
    private ExpandableEPListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        root = ActivityAddEdataBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());

        setSupportActionBar(root.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // A missing extra yields 0 as the record id.
        mIdTitlePlus = getIntent().getLongExtra("ID_TITLE_EXPERT_PLUS", 0);
        mTitlePlus = getIntent().getStringExtra("TITLE_EXPERT_PLUS");
        int chanel = getIntent().getIntExtra(ExpertFragment.EXPERT_PLUS_CHANEL, ExpertFragment.EP_CHANEL_LEFT);
        // Any channel value other than EP_CHANEL_LEFT, including EP_CHANEL_RIGHT, makes leftChanel
        // false; a missing extra defaults to left.
        leftChanel = chanel == ExpertFragment.EP_CHANEL_LEFT;

        // Must run before the adapter is built, because it fills listDataHeader and listDataChild.
        prepareListData();

        listAdapter = new ExpandableEPListAdapter(this, listDataHeader, listDataChild,
                mIdTitlePlus, leftChanel);
        root.idContentAddEdata.aedExpList.setAdapter(listAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Up closes this screen, and the call still falls through to super.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void prepareListData() {
        DBConnector mDBConnector = new DBConnector(this);

        listDataHeader = mDBConnector.selectAll();

        listDataChild = new HashMap<>();

        for (int i = 0; i < listDataHeader.size(); i++) {
            List<String> trackTitles = new ArrayList<>();
            // One track query per group, so n lists cost n+1 database queries in total.
            List<ExpertData> tracks = mDBConnector.selectAllTracks(listDataHeader.get(i).getID());
            for (int n = 0; n < tracks.size(); n++) {
                // Pause entries have no sound to look up, so they get the localized pause text
                // instead.
                if (tracks.get(n).getNameTrack().equals(DataSound.CONST_PAUSE))
                    trackTitles.add(getString(R.string.txt_pause));
                else {
                    SoundClass sc = DataSound.GetTrack(this, tracks.get(n).getNameTrack());
                    // Each label is the prey title, a colon and the sound title: a track with prey
                    // title A and sound title B becomes "A : B".
                    trackTitles.add(DataPrey.GetMainTitle(this, sc.getIdTitlePrey())
                            + " : " + sc.getTitleSound(this));
                }
            }
            listDataChild.put(listDataHeader.get(i), trackTitles);
        }
    }
}
