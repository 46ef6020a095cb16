package ru.quavera.decoyducks.expert.plus;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.quavera.decoyducks.R;
import ru.quavera.decoyducks.base_util.BaseActivity;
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

        mIdTitlePlus = getIntent().getLongExtra("ID_TITLE_EXPERT_PLUS", 0);
        mTitlePlus = getIntent().getStringExtra("TITLE_EXPERT_PLUS");
        int chanel = getIntent().getIntExtra("EXPERT_PLUS_CHANEL", 0);
        leftChanel = chanel == 0;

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
            List<String> lista = new ArrayList<>();
            List<ExpertData> listt = mDBConnector.selectAllTracks(listDataHeader.get(i).getID());
            for (int n = 0; n < listt.size(); n++) {
                if (listt.get(n).getNameTrack().equals("PAUSE"))
                    lista.add(getString(R.string.txt_pause));
                else {
                    SoundClass sc = DataSound.GetTrack(this, listt.get(n).getNameTrack());
                    lista.add(DataPrey.GetMainTitle(this, sc.getIdTitlePrey())
                            + " : " + sc.getTitleSound(this));
                }
            }
            listDataChild.put(listDataHeader.get(i), lista);
        }
    }
}
