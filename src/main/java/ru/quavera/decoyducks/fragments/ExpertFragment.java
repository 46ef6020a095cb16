/*
 * Shows one of two lists of titles from a local database in a grid and lets the user add a new
 * title through a dialog. The list type comes from the fragment arguments in onCreate and sets the
 * expert flag, which picks both the database query and the kind of record inserted. onCreateView
 * builds the database connector and the adapter that showNewTitleDialog later uses, so the dialog
 * should only be opened after the view has been created.
 */
package ru.quavera.decoyducks.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.quavera.decoyducks.R;
import ru.quavera.decoyducks.expert.ExpertTitleAdapter;
import ru.mivitro.decoy.expert.DBConnector;
import ru.mivitro.decoy.expert.ExpertPlusTitle;
import ru.mivitro.decoy.expert.ExpertTitle;
import ru.mivitro.ivlib.GlobalFunctionStatic;

public class ExpertFragment extends Fragment {

    public final static String TYPE_LIST = "TYPE_LIST";
    /**
     * True for the first list type and false for the second; it stays true when the fragment has
     * no arguments, so a bare constructor gives the first list.
     */
    private boolean expert = true;

    public final static int TYPE_EXPERT = 0;
    public final static int TYPE_EXPERT_PLUS = 1;


    public static final String TITLE_EXPERT = "TITLE_EXPERT";
    public static final String TITLE_EXPERT_PLUS = "TITLE_EXPERT_PLUS";
    public static final String ID_TITLE_EXPERT = "ID_TITLE_EXPERT";
    public static final String ID_TITLE_EXPERT_PLUS = "ID_TITLE_EXPERT_PLUS";

    public static final String EXPERT_PLUS_CHANEL = "EXPERT_PLUS_CHANEL";
    public static final int EP_CHANEL_LEFT = 0;
    public static final int EP_CHANEL_RIGHT = 1;


    //данные для формирования списка
    private ArrayList<ExpertTitle> expertTitles;
    // DB Class to perform DB related operations
    private DBConnector mDBConnector;
    private RecyclerView recyclerView;
    private ExpertTitleAdapter expertTitleAdapter;

    public  final static String CONST_PAUSE = "PAUSE";

    public  final  static String CLASS_DATA_EXPERT = "CLASS_DATA_EXPERT";


    public ExpertFragment() {
        // Required empty public constructor
    }


    /**
     * The list type is stored in the arguments bundle rather than in a field, so the choice
     * survives the system recreating the fragment through the empty constructor.
     */
    public static ExpertFragment newInstance(int typeList) {
        ExpertFragment fragment = new ExpertFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE_LIST, typeList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Any value other than TYPE_EXPERT gives false: TYPE_EXPERT_PLUS (1) or, say, 5 both
            // select the second list, while a bundle without the key reads 0 and selects the
            // first.
            expert = getArguments().getInt(TYPE_LIST) == TYPE_EXPERT;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main, null);

        // This is the RecyclerView which displays the list
        recyclerView = view.findViewById(R.id.fm_recycle_view);

        // Instantiating DBConnector
        mDBConnector = new DBConnector(getActivity());

        // The column count comes from the library helper for the current activity and is decided
        // once each time the view is created.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity().getBaseContext(),
                GlobalFunctionStatic.GetCountColumn(getActivity()));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        // Getting all tasks from database
        if(expert) {
            // Both queries return a list that is handed straight to the adapter; the same
            // connector is kept for the inserts made later from the dialog.
            expertTitles = mDBConnector.selectAll();
        } else {
            expertTitles = mDBConnector.selectAllExpertPlusTitle();
        }
        // Initializing Adapter
        expertTitleAdapter = new ExpertTitleAdapter(expertTitles, getActivity(), getActivity().getLayoutInflater(), expert);
        recyclerView.setAdapter(expertTitleAdapter);




        return view;
    }


    /**
     * Relies on mDBConnector and expertTitleAdapter, which are assigned only in onCreateView;
     * calling this before the view exists leaves them null.
     */
    public void showNewTitleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_new_title_expert, null);
        builder.setView(view);
        final EditText edt = view.findViewById(R.id.ed_title_expert);
        if(expert) {
            edt.setText(getString(R.string.dialog_ed_list));
        } else {
            edt.setText(getString(R.string.dialog_edit_ep));
        }
        // Puts the cursor after the prefilled default text, so typing appends to it instead of
        // inserting at the start.
        edt.setSelection(edt.getText().length());
        if(expert) {
            builder.setTitle(getString(R.string.dialog_txt_title));
        } else {
            builder.setTitle(getString(R.string.dialog_txt_title_ep));
        }
        builder.setPositiveButton(getString(R.string.dialog_bt_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String title = edt.getText().toString();
                //Если строка пустая, то отдаем строку по умолчанию
                if (title.length() == 0){
                    if(expert) {
                        title = getString(R.string.dialog_ed_list);
                    } else {
                        title = getString(R.string.dialog_edit_ep);
                    }
                }
                if(expert) {
                    // Id 0 is passed for the new record, and the connector decides what is
                    // actually stored.
                    mDBConnector.insert(new ExpertTitle(0, title));
                } else {
                    mDBConnector.insert(new ExpertPlusTitle(0, title));
                }
                // Refreshes the adapter after the insert so the grid shows the new title without
                // recreating the fragment.
                expertTitleAdapter.UpdateContent();
            }
        });
        builder.setNegativeButton(getString(R.string.dialog_bt_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
