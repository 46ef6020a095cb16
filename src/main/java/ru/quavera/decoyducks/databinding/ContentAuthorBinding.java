/*
 * Binds the content_author layout, whose root is a NestedScrollView, exposing a button, three
 * LinearLayout containers and five text views as final fields. inflate creates the tree detached,
 * attaches it to the parent only on request and then calls bind, which checks nine children in
 * declaration order. The first absent child ends the search and a NullPointerException carrying
 * that child's resource name is thrown, so no partly filled holder is returned.
 */
package ru.quavera.decoyducks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quavera.decoyducks.R;

/**
 * Привязка к представлениям макета content_author.
 */
public final class ContentAuthorBinding implements ViewBinding {
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with neither a parent nor attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflating with attachToRoot false keeps the return value the layout root; addView
        // afterwards attaches it without changing what bind receives.
        View root = inflater.inflate(R.layout.content_author, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentAuthorBinding bind(@NonNull View rootView) {
        // Первое отсутствующее представление прерывает блок, id хранит его идентификатор.
        int id;
        missingId:
        {
            // Each step stores the id before looking it up; if mybt_gift2 is missing, for example,
            // btStartExam, debug and mybtGift1 have been found but the break carries
            // R.id.mybt_gift2 to the error below.
            id = R.id.btStartExam;
            Button btStartExam = ViewBindings.findChildViewById(rootView, id);
            if (btStartExam == null) {
                break missingId;
            }

            id = R.id.debug;
            TextView debug = ViewBindings.findChildViewById(rootView, id);
            if (debug == null) {
                break missingId;
            }

            id = R.id.mybt_gift1;
            LinearLayout mybtGift1 = ViewBindings.findChildViewById(rootView, id);
            if (mybtGift1 == null) {
                break missingId;
            }

            id = R.id.mybt_gift2;
            LinearLayout mybtGift2 = ViewBindings.findChildViewById(rootView, id);
            if (mybtGift2 == null) {
                break missingId;
            }

            id = R.id.mybt_gift4;
            LinearLayout mybtGift4 = ViewBindings.findChildViewById(rootView, id);
            if (mybtGift4 == null) {
                break missingId;
            }

            id = R.id.tv_log;
            TextView tvLog = ViewBindings.findChildViewById(rootView, id);
            if (tvLog == null) {
                break missingId;
            }

            id = R.id.tvPrice1;
            TextView tvPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice1 == null) {
                break missingId;
            }

            id = R.id.tvPrice2;
            TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice2 == null) {
                break missingId;
            }

            id = R.id.tvPrice4;
            TextView tvPrice4 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice4 == null) {
                break missingId;
            }

            // Only reached once all nine lookups returned non-null; the root cast is unchecked and
            // throws ClassCastException if the root is not a NestedScrollView.
            return new ContentAuthorBinding((NestedScrollView) rootView, btStartExam, debug, mybtGift1, mybtGift2,
                    mybtGift4, tvLog, tvPrice1, tvPrice2, tvPrice4);
        }
        // Converts the id of the first missing view into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final Button btStartExam;

    public final TextView debug;

    public final LinearLayout mybtGift1;

    public final LinearLayout mybtGift2;

    public final LinearLayout mybtGift4;

    public final TextView tvLog;

    public final TextView tvPrice1;

    public final TextView tvPrice2;

    public final TextView tvPrice4;

    /**
     * Private; instances come only from bind, which passes views already checked for null.
     */
    private ContentAuthorBinding(@NonNull NestedScrollView rootView, @NonNull Button btStartExam, @NonNull TextView debug,
                                 @NonNull LinearLayout mybtGift1, @NonNull LinearLayout mybtGift2,
                                 @NonNull LinearLayout mybtGift4, @NonNull TextView tvLog, @NonNull TextView tvPrice1,
                                 @NonNull TextView tvPrice2, @NonNull TextView tvPrice4) {
        this.rootView = rootView;
        this.btStartExam = btStartExam;
        this.debug = debug;
        this.mybtGift1 = mybtGift1;
        this.mybtGift2 = mybtGift2;
        this.mybtGift4 = mybtGift4;
        this.tvLog = tvLog;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPrice4 = tvPrice4;
    }

    private final NestedScrollView rootView;

}
