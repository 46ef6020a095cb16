/*
 * Lists the track entries of one title in a RecyclerView, showing prey and track names, the repeat
 * count and the pause as mm:ss. Tapping a row opens ESettingTrackActivity through the host's
 * result launcher, and each row's popup menu either starts sort mode or deletes the entry. Sort
 * mode is the static sortingItemId, where 0 means off. UpItem and DownItem swap the sorting value
 * of that entry with its neighbour in the database, then reload the whole list. The context must
 * be an ExpertListActivity, because it is cast to one for the launcher and the arrow controls.
 */
package ru.quavera.decoyducks.expert;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import ru.quavera.decoyducks.R;
import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.data.SoundClass;
import ru.mivitro.decoy.expert.DBConnector;
import ru.mivitro.decoy.expert.ExpertData;

public class ExpertDataAdapter extends RecyclerView.Adapter<ExpertDataAdapter.ETitleViewHolder> {

    private List<ExpertData> expertDatas;
    private final Context context;
    private final Long idETitle;
    /**
     * Formatting in UTC makes a seconds count print as a duration without any time zone offset:
     * 135 s becomes 02:15.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
    /**
     * ID of the entry being moved, or 0 when not sorting. Because the field is static, every
     * adapter instance shares it and it outlives the adapter until ResetSelectItem clears it.
     */
    private static long sortingItemId = 0;

    class ETitleViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set at the end of onBindViewHolder so the click handler knows which entry to send to the
         * editor.
         */
        ExpertData expertData; // Данный объект (TAG), для требуемого элемента ETitle (в БД)

        TextView preyTitle;
        TextView trackTitle;
        ImageView edcv_menu;
        /**
         * Shows the sort value and the database id as plain text.
         */
        TextView idInBD; //debug info

        TextView countRep;
        TextView timePause;
        ImageView ivCountRep;
        ImageView ivTimePause;

        ETitleViewHolder(View itemView) {
            super(itemView);

            preyTitle = itemView.findViewById(R.id.edcv_title_pray);
            trackTitle = itemView.findViewById(R.id.edcv_title_track);
            idInBD = itemView.findViewById(R.id.edcv_id);
            countRep = itemView.findViewById(R.id.edcv_count_rep);
            timePause = itemView.findViewById(R.id.edcv_pause_time);

            ivCountRep = itemView.findViewById(R.id.iv_count_rep);
            ivTimePause = itemView.findViewById(R.id.iv_pause_time);

            edcv_menu = itemView.findViewById(R.id.edcv_menu);

            itemView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    ItemOnClick(view);
                }
            });
        }

        /**
         * While sort mode is on, a tap only leaves sort mode and hides the arrows; otherwise it
         * opens the editor for this row's entry.
         */
        void ItemOnClick(View view){
            if (sortingItemId != 0) { // Режим сортировки -> Отменяем...
                sortingItemId = 0;
                notifyDataSetChanged();
                ((ExpertListActivity)context).HideArrows();
                return;
            }

            Intent intent = new Intent(view.getContext(), ESettingTrackActivity.class);
            intent.putExtra("CLASS_DATA_EXPERT", expertData);
            ((ExpertListActivity)context).activityResultLauncher.launch(intent);
        }
    }

    /**
     * idTitle is kept so UpdateAllContent can query this title's tracks again.
     */
    ExpertDataAdapter(List<ExpertData> expertDatas, Context context, Long idTitle){
        this.expertDatas = expertDatas;
        this.context = context;
        idETitle = idTitle;
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public @NotNull ETitleViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_ex_data, parent, false);
        return new ETitleViewHolder(v);
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onBindViewHolder(final @NotNull ETitleViewHolder holder, int position) {

        // The holder's current adapter position is used instead of the position parameter to pick
        // the entry.
        ExpertData expertData = expertDatas.get(holder.getAdapterPosition());

        if(expertData.getNameTrack().equals(DataSound.CONST_PAUSE)){

            holder.preyTitle.setText("");
            holder.trackTitle.setText(context.getString(R.string.txt_pause));
        }else{

            SoundClass soundClass = DataSound.GetTrack(context, expertData.getNameTrack());

            holder.preyTitle.setText(DataPrey.GetMainTitle(context, soundClass.getIdTitlePrey()));
            holder.trackTitle.setText(soundClass.getTitleSound(context));
        }

        holder.idInBD.setText("sort = " + String.valueOf(expertData.getSorting()) +
                "     id = " + String.valueOf(expertData.getID()));

        holder.countRep.setText(String.valueOf(expertData.getCountRepeat()));
        // The seconds are cast to long before multiplying by 1000 to get the milliseconds that
        // Date expects.
        holder.timePause.setText(simpleDateFormat.format(new Date((long)expertData.getPauseBetweenTrack() * 1000)));

        holder.edcv_menu.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

                // Инициализация объекта PopupMenu
                PopupMenu popupMenu = new PopupMenu(context, holder.edcv_menu);
                // добавляем файл меню
                popupMenu.inflate(R.menu.context_menu_expert_data);

                // обработка нажатий
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {

                        switch (menuItem.getItemId()) {
                            // Marks this row's entry as the one to move, rebinds all rows, and
                            // shows the up and down arrows in the host.
                            case R.id.cmed_item_sort:
                                sortingItemId = expertDatas.get(holder.getAdapterPosition()).getID();
                                notifyDataSetChanged(); // для перерисовки контекста отображения текущего сортируемого item
                                ((ExpertListActivity)context).ShowArrows();

                                break;

                            // Deleting ends sort mode, removes the row by its id, and reloads the
                            // list so positions match the database.
                            case R.id.cmed_item_delete:
                                sortingItemId = 0;
                                ((ExpertListActivity)context).HideArrows();
                                DBConnector connector = new DBConnector(context);
                                connector.deleteData(expertDatas.get(holder.getAdapterPosition()).getID());
                                UpdateAllContent();
                                break;
                        }
                        return false;
                    }
                });
                // отображаем меню
                popupMenu.show();
            }
        });

        holder.expertData = expertDatas.get(holder.getAdapterPosition());
    }

    @Override
    public int getItemCount() {
        return expertDatas.size();
    }

    /**
     * Empties the current list object and then replaces the reference with a fresh query for this
     * title, so positions and sorting values match the database again.
     */
    void UpdateAllContent(){

        DBConnector connector = new DBConnector(context);
        expertDatas.clear();
        expertDatas = connector.selectAllTracks(idETitle);

        notifyDataSetChanged(); // для перерисовки контекста всех item
    }

    /**
     * Sorting values run from 1 at the top. The moved entry is read fresh from the database, and
     * the entry above it is taken from the in-memory list, falling back to the first item. The two
     * sorting values are then swapped: if the moved entry is 3 and the one above is 2, they become
     * 2 and 3.
     */
    public void UpItem() {
        if(sortingItemId != 0 && expertDatas.size() > 1) {
            DBConnector connector = new DBConnector(context);

            ExpertData exd0 = connector.select(sortingItemId); // Текущий сортируемый элемент

            if (exd0.getSorting() == 1) // Уже максимально ВВЕРХ
                return;

            ExpertData exd1 = expertDatas.get(0); // Элемент ВЫШЕ (Далее - по умолчанию первый в списке, наихудший вариант)

            for (int i = 1; i < expertDatas.size(); i++) // Ищем '2 - ой' элемент в списке (первый уже в зачёте)
                if (expertDatas.get(i).getID() == sortingItemId) {
                    exd1 = expertDatas.get(i - 1);
                    break;
                }

            exd1.setSorted(exd0.getSorting());
            exd0.setSorted(exd0.getSorting() - 1);

            connector.update(exd1);
            connector.update(exd0);

            UpdateAllContent();
        }
    }

    /**
     * Mirror of UpItem. The bottom entry's sorting equals the list size, so that entry cannot
     * move. Otherwise the entry below takes the moved entry's value, and the moved entry takes its
     * value plus one: 2 and 3 become 3 and 2.
     */
    public void DownItem() {
        if(sortingItemId != 0 && expertDatas.size() > 1) {
            DBConnector connector = new DBConnector(context);

            ExpertData exd0 = connector.select(sortingItemId); // Текущий сортируемый элемент

            if (exd0.getSorting() == expertDatas.size()) // Уже максимально ВНИЗ
                return;

            ExpertData exd1 = expertDatas.get(expertDatas.size() - 1); // Элемент НИЖЕ (Далее - по умолчанию последний в списке, наихудший вариант)

            for (int i = 0; i < expertDatas.size()-1; i++) // Ищем '2-ой с конца' элемент в списке (последний уже в зачёте)
                if (expertDatas.get(i).getID() == sortingItemId) {
                    exd1 = expertDatas.get(i + 1);
                    break;
                }

            exd1.setSorted(exd0.getSorting());
            exd0.setSorted(exd0.getSorting() + 1);

            connector.update(exd1);
            connector.update(exd0);

            UpdateAllContent();
        }
    }

    /**
     * Only clears sort mode; the rows are not redrawn here.
     */
    public void ResetSelectItem() {
        sortingItemId = 0;
    }
}
