/*
 * Binds the card_view_ex_title layout to typed fields. Either inflate overload builds the view
 * tree from the layout and passes its root to bind, which looks up each required child by ID and
 * hands them all to the private constructor. The root CardView fills both rootView and
 * ecvCardTitle, so the two always refer to the same object. If a child is missing, bind throws
 * instead of returning a partial binding.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.decoy.R;

public final class CardViewExTitleBinding implements ViewBinding {
    /**
     * This is the same instance as ecvCardTitle, and getRoot returns it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView ecvCardTitle;

    @NonNull
    public final ImageView etcvMenu;

    @NonNull
    public final ConstraintLayout etcvRl;

    @NonNull
    public final TextView etcvTitle;

    private CardViewExTitleBinding(@NonNull CardView rootView, @NonNull CardView ecvCardTitle,
        @NonNull ImageView etcvMenu, @NonNull ConstraintLayout etcvRl,
        @NonNull TextView etcvTitle) {
        this.rootView = rootView;
        this.ecvCardTitle = ecvCardTitle;
        this.etcvMenu = etcvMenu;
        this.etcvRl = etcvRl;
        this.etcvTitle = etcvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardViewExTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the view is inflated without layout params from a container and is
        // not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardViewExTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that suit it. Attaching is left
        // to addView below, so when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.card_view_ex_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardViewExTitleBinding bind(@NonNull View rootView) {

        // If rootView is not a CardView, this cast throws ClassCastException before any child
        // lookup runs.
        CardView ecvCardTitle = (CardView) rootView;

        int id;
        // Each step stores the ID before its lookup. A break therefore leaves id naming the first
        // missing view, checked in the order menu, rl, title.
        missingId: {
            id = R.id.etcv_menu;
            ImageView etcvMenu = ViewBindings.findChildViewById(rootView, id);
            if (etcvMenu == null) {
                break missingId;
            }

            id = R.id.etcv_rl;
            ConstraintLayout etcvRl = ViewBindings.findChildViewById(rootView, id);
            if (etcvRl == null) {
                break missingId;
            }

            id = R.id.etcv_title;
            TextView etcvTitle = ViewBindings.findChildViewById(rootView, id);
            if (etcvTitle == null) {
                break missingId;
            }

            return new CardViewExTitleBinding(
                (CardView) rootView,
                ecvCardTitle,
                etcvMenu,
                etcvRl,
                etcvTitle);
        }
        // getResourceName turns the int ID into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
