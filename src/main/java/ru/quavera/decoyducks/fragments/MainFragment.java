package ru.quavera.decoyducks.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.quavera.decoyducks.R;
import ru.mivitro.decoy.PlayService;
import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.data.DecoyClass;
import ru.mivitro.decoy.data.SoundClass;
import ru.mivitro.ivlib.GlobalFunctionStatic;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MainFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MainFragment extends Fragment {
    /**
     * These are the argument keys written by newInstance and read back in onCreate.
     */
    private static final String CONST_IS_LIKED = "CONST_IS_LIKED";
    private static final String CONST_PARAM = "CONST_PARAM";

    //Параметр для работы в виде избранное, для отображения измени данных
    private boolean mUpdateFragmentLike = false;
    //Вкладка избранное
    private boolean mIsLiked = false;
    //Специальный параметр для вкладки избранное
    private String mTextConstant = "";


    //данные в виде класса дикой дичи
    private List<DecoyClass> decoyClasses;
    //данные в виде класса звуков
    private List<SoundClass> soundClasses;

    // Это RecyclerView, который хранит карточки
    private RecyclerView recyclerView;
    // Адаптер который выгружает из рессурсов данные
    private MainAdapter adapter;
    /**
     * Stays null unless the fragment runs in SOUND_LIKE mode. The status methods check for null
     * before notifying.
     */
    private LikeSoundAdapter adapterLike = null;

    // Приемник действий от службы
    private BroadcastReceiver brActionService;
    // Приемник уведоления о удалении трека
    private BroadcastReceiver brChangedStatusFavorites;
    private OnFragmentInteractionListener mListener;

    public MainFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MainFragment.
     */
    public static MainFragment newInstance(boolean like, String param) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putBoolean(CONST_IS_LIKED, like);
        args.putString(CONST_PARAM, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIsLiked = getArguments().getBoolean(CONST_IS_LIKED);
            // mTextConstant must end up non-null, because initializeAdapter and onResume call
            // equals on it.
            mTextConstant = getArguments().getString(CONST_PARAM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_main, null);

        // Находим RecyclerView
        recyclerView = view.findViewById(R.id.fm_recycle_view);

        // Создаем сетку столбцов
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),
                GlobalFunctionStatic.GetCountColumn(requireActivity()));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        // Инициализация данных
        initializeData();
        // Инициализация адаптера
        initializeAdapter();

        // Приемник для получения изменения данных
        brActionService = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing status reads as 0. Status values not tested below are ignored.
                int param = intent.getIntExtra(PlayService.PARAM_STATUS, 0);
                if (param == PlayService.STATUS_START) {
                    // For START and COMPLETION the ID_TRACK extra is a single int. For PLAY it is
                    // an int array, so each branch must read the matching type.
                    int id = intent.getIntExtra("ID_TRACK", 0);
                    setStatusPlay(id);
                }
                if (param == PlayService.STATUS_PLAY) {
                    int[] ids = intent.getIntArrayExtra("ID_TRACK");
                    setStatusPlay(ids);
                }

                //Работа останавливается
                if (param == PlayService.STATUS_COMPLETION) {
                    int id = intent.getIntExtra("ID_TRACK", 0);
                    setStatusStop(id);
                }
                //Работа остановлена полностью в службе
                if (param == PlayService.STATUS_FINISH_ALL) {
                    setStatusStopAll();
                }
            }
        };


        // Removes at most one entry per broadcast: the first one whose stored status is no longer
        // liked. Each like toggle sends its own broadcast.
        brChangedStatusFavorites = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {


                //Проверяем в данных SQL статус избранного и удаляем первый неизбранный трек из массива
                for (int i = 0; i < soundClasses.size(); i++) {
                    if(!DataSound.isLike(context, soundClasses.get(i).getIdSound())){
                        soundClasses.remove(i);
                        break;
                    }
                }

                if(adapterLike != null){
                    adapterLike.notifyDataSetChanged();
                }

            }
        };

        //Подещиваем фильтр на получение сообщений о работе проигрывателя
        IntentFilter intentFilter_1 = new IntentFilter("ACTION_PLAY_SERVICE_DECOY");
        IntentFilter intentFilter_2 = new IntentFilter(LikeSoundAdapter.BROADCAST_CHANGE_STATUS_FAVORITES);
        // Android 13 added the exported-flag overload. Older versions only accept the two-argument
        // form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both receivers are registered on the base context, and onDestroyView must unregister
            // them from that same context.
            getActivity().getBaseContext().registerReceiver(brActionService, intentFilter_1, Context.RECEIVER_EXPORTED);
            getActivity().getBaseContext().registerReceiver(brChangedStatusFavorites, intentFilter_2, Context.RECEIVER_EXPORTED);
        } else {
            getActivity().getBaseContext().registerReceiver(brActionService, intentFilter_1);
            getActivity().getBaseContext().registerReceiver(brChangedStatusFavorites, intentFilter_2);
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // In SOUND_LIKE mode the list is kept current by the receivers, so a redraw is enough
        // here.
        if(mTextConstant.equals("SOUND_LIKE")){
            adapterLike.notifyDataSetChanged();
        } else if (mIsLiked) {
            if (mUpdateFragmentLike) {
                //Обновляем данные избранного
                DataPrey.SynchronizeDataLike(getActivity(), decoyClasses);
                adapter.notifyDataSetChanged();
            } else {
                // The first resume follows onCreateView, which has just loaded the data, so the
                // sync is skipped once and done on later resumes.
                mUpdateFragmentLike = true;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in onCreateView. Each new view registers a fresh pair
        // of receivers.
        getActivity().getBaseContext().unregisterReceiver(brActionService);
        getActivity().getBaseContext().unregisterReceiver(brChangedStatusFavorites);
    }

    //************************************ Вспомогательные методы ************************************

    /**
     * Метод инициализации начальных данных
     */
    private void initializeData() {

        //Получаем список избранной дичи, либо весь список
        if (mIsLiked){
            decoyClasses = DataPrey.GetDataLike(getActivity());
        } else {
            decoyClasses = DataPrey.GetData(getActivity());
        }

        //Получаем классы звуков
        soundClasses = DataSound.GetDataLike(getActivity());
    }

    /**
     * Метод инициализации адаптера
     */
    private void initializeAdapter() {
        if(mTextConstant.equals("SOUND_LIKE")){
            adapterLike = new LikeSoundAdapter(soundClasses, getActivity());
            recyclerView.setAdapter(adapterLike);
        } else {
            adapter = new MainAdapter(decoyClasses, getActivity());
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Метод установки статуса играет
     * Возвращает true, если трек с таким ID найден в списке
     */
    private boolean setStatusPlay(int id) {
        boolean found = false;
        for (int i = 0; i < soundClasses.size(); i++) {
            if (soundClasses.get(i).getIdSound() == id) {
                soundClasses.get(i).setSoundPlay(true);
                found = true;
            }
        }
        if(adapterLike != null) {
            adapterLike.notifyDataSetChanged();
        }
        return found;
    }

    /**
     * Метод установки статуса не играет
     */
    private boolean setStatusStop(int id) {
        boolean found = false;
        for (int i = 0; i < soundClasses.size(); i++) {
            if (soundClasses.get(i).getIdSound() == id) {
                soundClasses.get(i).setSoundPlay(false);
                found = true;
            }
        }
        if(adapterLike != null) {
            adapterLike.notifyDataSetChanged();
        }
        return found;
    }

    /**
     * Метод установки статуса играет для списка треков, остальные не играют
     */
    private void setStatusPlay(int[] ids) {
        if (ids == null)
            return;

        for (int i = 0; i < soundClasses.size(); i++) {
            //проходим по массиву id
            boolean isFind = false;
            for (int id : ids) {
                if (soundClasses.get(i).getIdSound() == id) {
                    soundClasses.get(i).setSoundPlay(true);
                    isFind = true;
                    break;
                }
            }
            //Если позиция не найдена то и не играет
            if (!isFind) {
                soundClasses.get(i).setSoundPlay(false);
            }
        }
        if(adapterLike != null) {
            adapterLike.notifyDataSetChanged();
        }
    }

    /**
     * Метод полной остановки воспроизведения
     */
    private void setStatusStopAll() {
        // Clears the play flag on every entry, whatever its id.
        for (int i = 0; i < soundClasses.size(); i++) {
            soundClasses.get(i).setSoundPlay(false);
        }
        if(adapterLike != null) {
            adapterLike.notifyDataSetChanged();
        }
    }





    /**
     * Интерфейс взаимодействия фрагмента с активностью
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
