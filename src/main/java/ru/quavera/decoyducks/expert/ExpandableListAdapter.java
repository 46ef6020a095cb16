/*
 * Feeds an expandable list whose groups are header strings and whose children are SoundClass
 * entries, found by looking each header up in the map. Group rows show the header in bold white.
 * Child rows show the sound title with two buttons. The add button inserts an ExpertData row for
 * the expert title through DBConnector, then shows a snackbar whose action reloads that row by its
 * returned id and opens ESettingTrackActivity with it. The play button opens FragmentPlayDialog
 * for the sound.
 */
package ru.quavera.decoyducks.expert;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.List;

import ru.quavera.decoyducks.R;
import ru.mivitro.decoy.FragmentPlayDialog;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.data.SoundClass;
import ru.mivitro.decoy.expert.DBConnector;
import ru.mivitro.decoy.expert.ExpertData;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> listDataHeader;
    /**
     * Keyed by header text, so every header in listDataHeader is expected to be a key here; group
     * i's children are listDataChild.get(listDataHeader.get(i)).
     */
    private final HashMap<String, List<SoundClass>> listDataChild;
    /**
     * Stored on every ExpertData row the add button inserts.
     */
    private final Long mExpertTitleId;

    public ExpandableListAdapter(Context context, List<String> listDataHeader, HashMap<String,
            List<SoundClass>> listChildData, Long ExpertTitleId) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
        mExpertTitleId = ExpertTitleId;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Resolves the position to a header first, then indexes that header's list; for example,
        // group 1 and child 2 give the third sound under the second header.
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the position, so it changes if the lists change; hasStableIds reports
        // false to match.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        String childText = ((SoundClass)getChild(groupPosition, childPosition)).getTitleSound(context);

        // A recycled row is reused and only a missing one is inflated; both listeners are set
        // again on every bind, so a reused row acts on the current positions.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_add_edata, null);
        }

        TextView txtListChild = convertView
                .findViewById(R.id.lblListItem);

        ImageView btAdd = convertView.findViewById(R.id.iaed_add_img);
        btAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Looked up again at click time from the captured group and child positions, not
                // taken from the childText computed during binding.
                SoundClass soundClass = listDataChild
                        .get(listDataHeader.get(groupPosition))
                        .get(childPosition);

                DBConnector connector = new DBConnector(context);
                // The returned row id is kept so the snackbar action can reload exactly this row;
                // the other constructor arguments are stored as given.
                long idData = connector.insert(new ExpertData(0, mExpertTitleId,
                        DataSound.GetTrackEntryName(context, soundClass.getIdSound()), 1, 0, 0));

                Snackbar.make(view, context.getString(R.string.sb_txt_add) + " : " +
                        listDataHeader.get(groupPosition) + " (" +
                        soundClass.getTitleSound(context) + ")", Snackbar.LENGTH_LONG)
                        .setAction(context.getString(R.string.sb_bt_set), new View.OnClickListener(){
                            @Override
                            public void onClick(View view) {
                                // Reads the row back from the database, so the settings screen
                                // receives the stored record rather than the object built above.
                                ExpertData expertData = new DBConnector(context).select(idData);
                                Intent intent = new Intent(context, ESettingTrackActivity.class);
                                intent.putExtra("CLASS_DATA_EXPERT", expertData);
                                context.startActivity(intent);
                            }
                        }).show();
            }
        });

        ImageView btPlay = convertView.findViewById(R.id.iaed_play_img);
        btPlay.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                SoundClass soundClass = listDataChild
                        .get(listDataHeader.get(groupPosition))
                        .get(childPosition);

                // The cast requires the adapter's context to be a FragmentActivity, since the
                // dialog needs its support fragment manager.
                FragmentPlayDialog.CallOutside(
                        ((FragmentActivity)context).getSupportFragmentManager(),
                                context,
                        soundClass.getTitleSound(context),
                        soundClass.getIdSound());
            }
        });

        txtListChild.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_group_add_edata, null);
        }

        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);

        // Passing a null typeface keeps the default family and only applies the bold style.
        lblListHeader.setTypeface(null, Typeface.BOLD);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(headerTitle);
        // The span runs from 0 to the header length, so the whole title is white.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, headerTitle.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        lblListHeader.setText(stringBuilder);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False because getGroupId and getChildId return plain positions.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports itself as selectable.
        return true;
    }
}
