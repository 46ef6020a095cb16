/*
 * Shows a list of titles in a RecyclerView, and the typeExpert flag switches the whole adapter
 * between two modes: plain expert titles and expert-plus titles. The flag decides which activity a
 * tapped row opens, which DBConnector methods delete, rename and reload rows, and which dialog
 * strings appear. Each row's overflow menu offers delete or rename through an AlertDialog. After a
 * confirmed change, UpdateContent reloads the list from the database and redraws every row.
 */
package ru.quavera.decoyducks.expert;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.quavera.decoyducks.R;
import ru.quavera.decoyducks.expert.plus.ExpertPlusActivity;
import ru.mivitro.decoy.expert.DBConnector;
import ru.mivitro.decoy.expert.ExpertPlusTitle;
import ru.mivitro.decoy.expert.ExpertTitle;

public class ExpertTitleAdapter extends RecyclerView.Adapter<ExpertTitleAdapter.ETitleViewHolder>{
    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Not final because UpdateContent swaps in a fresh list from the database instead of changing
     * this one in place.
     */
    private List<ExpertTitle> expertTitles;
    /**
     * True for expert titles, false for expert-plus titles; fixed for the life of the adapter.
     */
    private final boolean typeExpert;

    class ETitleViewHolder extends RecyclerView.ViewHolder {
        TextView etcv_title;
        ImageView etcv_menu;
        /**
         * The row's current item, set in onBindViewHolder, so a tap on a recycled view opens the
         * title it now shows.
         */
        ExpertTitle expertTitle;

        ETitleViewHolder(View itemView) {
            super(itemView);
            etcv_title = itemView.findViewById(R.id.etcv_title);
            etcv_menu = itemView.findViewById(R.id.etcv_menu);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ItemOnClick(v);
                }
            });
        }

        /**
         * Sends the title and its ID to the next screen under keys that depend on the mode, so
         * each activity reads its own pair of extras.
         */
        void ItemOnClick(View v) {
            if (typeExpert) {
                Intent intent = new Intent(v.getContext(), ExpertListActivity.class);
                intent.putExtra("TITLE_EXPERT", expertTitle.getTitle());
                intent.putExtra("ID_TITLE_EXPERT", expertTitle.getID());
                v.getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(v.getContext(), ExpertPlusActivity.class);
                intent.putExtra("TITLE_EXPERT_PLUS", expertTitle.getTitle());
                intent.putExtra("ID_TITLE_EXPERT_PLUS", expertTitle.getID());
                v.getContext().startActivity(intent);
            }
        }
    }

    public ExpertTitleAdapter(List<ExpertTitle> expertTitles, Context context, LayoutInflater layoutInflater, boolean typeExpert) {
        this.expertTitles = expertTitles;
        this.context = context;
        this.layoutInflater = layoutInflater;
        this.typeExpert = typeExpert;
    }

    @NonNull
    @Override
    public ETitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params apply.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_ex_title, parent, false);
        return new ETitleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ETitleViewHolder holder, int position) {
        ExpertTitle itemList = expertTitles.get(position);

        holder.etcv_title.setText(itemList.getTitle());

        // A new listener is set on each bind, replacing the one from the row's earlier item, so
        // the menu always acts on the item bound at this position.
        holder.etcv_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(context, holder.etcv_menu);
                popupMenu.inflate(R.menu.context_menu_expert_title);
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.cmet_item_delete:
                                showDeleteTitleDialog(itemList.getID(), itemList.getTitle());
                                break;
                            case R.id.cmet_item_edit:
                                showChangeTitleDialog(itemList.getID(), itemList.getTitle());
                                break;
                        }
                        // Returning false after either action tells PopupMenu the click was not
                        // consumed here.
                        return false;
                    }
                });
                popupMenu.show();
            }
        });

        holder.expertTitle = expertTitles.get(position);
    }

    @Override
    public int getItemCount() {
        return expertTitles.size();
    }

    /**
     * Clears the list it holds first, so a list passed to the constructor is left empty, then
     * points at the list the database returns for the current mode. notifyDataSetChanged is needed
     * because rows may have been removed or renamed anywhere.
     */
    public void UpdateContent() {
        DBConnector dbConnector = new DBConnector(context);
        expertTitles.clear();

        if (typeExpert) {
            expertTitles = dbConnector.selectAll();
        } else {
            expertTitles = dbConnector.selectAllExpertPlusTitle();
        }

        notifyDataSetChanged();
    }

    /**
     * The message puts the title first, then a mode-specific prompt, for example "Ducks - "
     * followed by the delete text. Only the positive button deletes by ID and reloads; the
     * negative button just closes the dialog.
     */
    private void showDeleteTitleDialog(Long ID, String msgDialog){
        AlertDialog.Builder builder= new AlertDialog.Builder(context);
        String txtDialog ;
        if (typeExpert) {
            txtDialog = context.getString(R.string.dialog_txt_title_del);
        } else {
            txtDialog = context.getString(R.string.dialog_txt_title_del_ep);
        }
        builder.setMessage(msgDialog + " - " + txtDialog)
                .setPositiveButton(R.string.dialog_bt_del_yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        DBConnector dbConnector = new DBConnector(context);
                        if (typeExpert) {
                            dbConnector.deleteExpertTitle(ID);
                        } else {
                            dbConnector.deleteExpertPlusTitle(ID);
                        }
                        UpdateContent();
                    }
                })
                .setNegativeButton(R.string.dialog_bt_no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert= builder.create();
        alert.show();
    }

    /**
     * Opens an edit box prefilled with the current name, with the cursor placed at its end.
     */
    public void showChangeTitleDialog(Long ID, String TitleName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // The view is inflated with a null parent because the dialog supplies its own container.
        View viewAD = layoutInflater.inflate(R.layout.dialog_new_title_expert, null);
        builder.setView(viewAD);

        EditText edt = viewAD.findViewById(R.id.ed_title_expert);
        edt.setText(TitleName);
        edt.setSelection(TitleName.length());

        builder.setPositiveButton(context.getString(R.string.dialog_bt_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String TitleName = edt.getText().toString();

                // An empty field is not stored as an empty name; a mode-specific default string is
                // saved instead.
                if (TitleName.length() == 0) {
                    if (typeExpert) {
                        TitleName = context.getString(R.string.dialog_ed_list);
                    } else {
                        TitleName = context.getString(R.string.dialog_edit_ep);
                    }
                }

                // Update builds a new title object from the kept ID and the new name, so the row
                // keeps its identity and only its text changes.
                DBConnector dbConnector = new DBConnector(context);
                if (typeExpert) {
                    dbConnector.update(new ExpertTitle(ID, TitleName));
                } else {
                    dbConnector.updateTitle(new ExpertPlusTitle(ID, TitleName));
                }

                // Reloads from the database, so the list shows the stored name, including any
                // default that was used in place of an empty field.
                UpdateContent();
            }
        });
        builder.setNegativeButton(context.getString(R.string.dialog_bt_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
