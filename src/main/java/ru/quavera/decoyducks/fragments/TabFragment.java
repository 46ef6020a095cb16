/*
 * Builds one tab's grid of decoy entries. onCreateView reads an optional type from the arguments
 * and inflates the layout. It sets a grid whose column count comes from
 * GlobalFunctionStatic.GetCountColumn, then fills decoyClasses and wraps it in a MainAdapter.
 * initializeData must run before initializeAdapter, because the adapter is built from the list it
 * fills.
 */
package ru.quavera.decoyducks.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.quavera.decoyducks.R;
import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.DecoyClass;
import ru.mivitro.decoy.data.TypeDataPrey;
import ru.mivitro.ivlib.GlobalFunctionStatic;
import ru.mivitro.ivlib.LocaleManager;

public class TabFragment extends Fragment {
    private List<DecoyClass> decoyClasses;
    private RecyclerView recyclerView;
    private MainAdapter adapter;
//Добавляем необходимые значения в RecyclerView
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // If there are no arguments, or the key is absent, T_DEF is kept, and T_DEF shows every
        // entry.
        int dp_type = TypeDataPrey.T_DEF;
        if (getArguments() != null)
            if (getArguments().containsKey(TypeDataPrey.TYPE_DATA_PREY))
                dp_type = getArguments().getInt(TypeDataPrey.TYPE_DATA_PREY, TypeDataPrey.T_DEF);

        View view = inflater.inflate(R.layout.fragment_main_page, container, false);
        recyclerView = view.findViewById(R.id.fm_recycle_view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), GlobalFunctionStatic.GetCountColumn(requireActivity()));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        initializeData(dp_type);
        initializeAdapter();
        return view;
    }

    private void initializeData( int dp_type) {
        decoyClasses = new ArrayList<>();
        // T_DEF takes the full list from DataPrey.GetData. Any other type keeps only entries whose
        // isBelongsType returns true, so a type that no entry belongs to yields an empty grid.
        if (dp_type == TypeDataPrey.T_DEF) {
            decoyClasses = DataPrey.GetData(requireContext());
        }else{
            List<DecoyClass> dcl = DataPrey.GetData(requireContext());
            for (int i = 0; i < dcl.size(); i++) {
                if (dcl.get(i).isBelongsType(dp_type))
                    decoyClasses.add(dcl.get(i));
            }
        }
    }

    private void initializeAdapter() {
        // The adapter gets the context returned by LocaleManager.setLocale instead of the
        // fragment's own context.
        adapter = new MainAdapter(decoyClasses, LocaleManager.setLocale(requireContext()));
        recyclerView.setAdapter(adapter);
    }

}
