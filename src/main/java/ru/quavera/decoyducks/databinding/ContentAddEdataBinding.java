/*
 * Binds the content_add_edata layout, whose ConstraintLayout root holds a single required
 * ExpandableListView. inflate creates the view detached, optionally adds it to the parent and
 * passes it to bind, which either returns a holder with both references or throws.
 */
package ru.quavera.decoyducks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quavera.decoyducks.R;

/**
 * Привязка к представлениям макета content_add_edata.
 */
public final class ContentAddEdataBinding implements ViewBinding {
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentAddEdataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentAddEdataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.content_add_edata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentAddEdataBinding bind(@NonNull View rootView) {
        // With only one required child there is no labeled block; a failed lookup throws directly,
        // naming aed_exp_list's resource in the NullPointerException message.
        int id = R.id.aed_exp_list;
        ExpandableListView aedExpList = ViewBindings.findChildViewById(rootView, id);
        if (aedExpList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root cast is unchecked, so binding a view whose root is not a ConstraintLayout fails
        // with ClassCastException after the list is found.
        return new ContentAddEdataBinding((ConstraintLayout) rootView, aedExpList);
    }

    public final ExpandableListView aedExpList;

    private ContentAddEdataBinding(@NonNull ConstraintLayout rootView, @NonNull ExpandableListView aedExpList) {
        this.rootView = rootView;
        this.aedExpList = aedExpList;
    }

    private final ConstraintLayout rootView;

}
