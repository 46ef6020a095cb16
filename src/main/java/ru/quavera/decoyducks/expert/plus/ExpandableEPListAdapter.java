/*
 * Shows an expandable list whose group headers are ExpertTitle entries and whose children are the
 * strings mapped to each header. Each header row has an add image. Tapping it loads the
 * ExpertPlusTitle row for the stored id, sets that row's left or right channel id to the tapped
 * header's ID, writes the row back to the database and shows a confirming snackbar. The leftChanel
 * flag, fixed at construction, decides which channel field is written.
 */
package ru.quavera.decoyducks.expert.plus;

import android.content.Context;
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

import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.List;

import ru.quavera.decoyducks.R;
import ru.mivitro.decoy.expert.DBConnector;
import ru.mivitro.decoy.expert.ExpertPlusTitle;
import ru.mivitro.decoy.expert.ExpertTitle;

public class ExpandableEPListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<ExpertTitle> listDataHeader; // заголовки
    /**
     * Child lists are keyed by the header objects themselves. Every header in listDataHeader needs
     * an entry here, or getChild and getChildrenCount throw NullPointerException.
     */
    private final HashMap<ExpertTitle, List<String>> listDataChild; // данные
    /**
     * When true, the add click sets the left channel id; otherwise it sets the right one.
     */
    private final boolean leftChanel;
    /**
     * Id of the ExpertPlusTitle row that every add click loads and updates.
     */
    private final Long expertPlusTitleId;

    public ExpandableEPListAdapter(Context context, List<ExpertTitle> listDataHeader, HashMap<ExpertTitle, List<String>> listChildData,
                            Long expertPlusTitleId, boolean leftChanel) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listChildData;
        this.expertPlusTitleId = expertPlusTitleId;
        this.leftChanel = leftChanel;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which is why hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // A recycled row is reused as is; a new one is inflated only when none is passed in.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null root means the parent's layout params are not applied to the
            // new row.
            convertView = infalInflater.inflate(R.layout.item_add_elist, null);
        }

        TextView txtListChild = convertView.findViewById(R.id.lblListItem);
        txtListChild.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this.listDataChild.get(this.listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition).getTitle();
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // getGroup returns the header's title, so this cast relies on getTitle giving a String.
        final String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.item_group_add_elist, null);
        }

        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);
        // Bold is set on every bind, because a recycled view may arrive in any state.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        Spannable text = new SpannableStringBuilder(headerTitle);
        // The span covers the whole title. An empty title gives a zero-length span.
        text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, headerTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        lblListHeader.setText(text);

        ImageView igaelAdd = convertView.findViewById(R.id.igael_add_img);

        // A new listener replaces the old one on every bind, so a recycled view acts on this
        // bind's groupPosition.
        igaelAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new DBConnector is created for each click.
                DBConnector mDBConnector = new DBConnector(context);

                ExpertPlusTitle ept = mDBConnector.selectExpertPlusTitle(expertPlusTitleId);

                // Example: with leftChanel true, tapping the header at position 2 whose ID is 7
                // calls setLeftChanelId(7) and leaves the right channel as it was.
                if (leftChanel)
                    ept.setLeftChanelId(listDataHeader.get(groupPosition).getID());
                else
                    ept.setRightChanelId(listDataHeader.get(groupPosition).getID());

                // Only this call saves the change. Without it the edited record would exist only
                // in memory.
                mDBConnector.update(ept);

                Snackbar.make(view,
                        context.getString(R.string.sb_txt_add) + " : " + listDataHeader.get(groupPosition).getTitle(),
                        Snackbar.LENGTH_LONG).show();
            }
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, and positions can shift when the data changes, so they are not
        // stable.
        return false;
    }
}
