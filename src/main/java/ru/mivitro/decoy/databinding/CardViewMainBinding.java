/*
 * Binds the card_view_main layout to typed fields for its CardView root and five children: two
 * ImageViews, a ConstraintLayout and two TextViews. inflate produces the view tree and forwards
 * its root to bind. bind resolves each child by ID and passes them all to the private constructor.
 * mcvCardPrey and rootView refer to one object. Any absent child stops binding with a
 * NullPointerException that names the missing ID.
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

public final class CardViewMainBinding implements ViewBinding {
    /**
     * getRoot returns this field, and mcvCardPrey holds the same CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView ivProtected;

    @NonNull
    public final CardView mcvCardPrey;

    @NonNull
    public final ConstraintLayout mcvCl;

    @NonNull
    public final TextView mcvPreyLat;

    @NonNull
    public final TextView mcvPreyName;

    @NonNull
    public final ImageView mcvPreyPhoto;

    private CardViewMainBinding(@NonNull CardView rootView, @NonNull ImageView ivProtected,
        @NonNull CardView mcvCardPrey, @NonNull ConstraintLayout mcvCl,
        @NonNull TextView mcvPreyLat, @NonNull TextView mcvPreyName,
        @NonNull ImageView mcvPreyPhoto) {
        this.rootView = rootView;
        this.ivProtected = ivProtected;
        this.mcvCardPrey = mcvCardPrey;
        this.mcvCl = mcvCl;
        this.mcvPreyLat = mcvPreyLat;
        this.mcvPreyName = mcvPreyName;
        this.mcvPreyPhoto = mcvPreyPhoto;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardViewMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardViewMainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached, so the inflater never adds it, but with a parent it
        // still takes that parent's layout params. addView then attaches it when asked, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.card_view_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardViewMainBinding bind(@NonNull View rootView) {

        int id;
        // Lookups run in the order iv_protected, mcv_cl, mcv_prey_lat, mcv_prey_name,
        // mcv_prey_photo. id is assigned before each one, so a break leaves the failing ID in it.
        missingId: {
            id = R.id.iv_protected;
            ImageView ivProtected = ViewBindings.findChildViewById(rootView, id);
            if (ivProtected == null) {
                break missingId;
            }

            // If iv_protected is found, a root that is not a CardView throws ClassCastException
            // here. If iv_protected is missing, the missing-view exception comes first.
            CardView mcvCardPrey = (CardView) rootView;

            id = R.id.mcv_cl;
            ConstraintLayout mcvCl = ViewBindings.findChildViewById(rootView, id);
            if (mcvCl == null) {
                break missingId;
            }

            id = R.id.mcv_prey_lat;
            TextView mcvPreyLat = ViewBindings.findChildViewById(rootView, id);
            if (mcvPreyLat == null) {
                break missingId;
            }

            id = R.id.mcv_prey_name;
            TextView mcvPreyName = ViewBindings.findChildViewById(rootView, id);
            if (mcvPreyName == null) {
                break missingId;
            }

            id = R.id.mcv_prey_photo;
            ImageView mcvPreyPhoto = ViewBindings.findChildViewById(rootView, id);
            if (mcvPreyPhoto == null) {
                break missingId;
            }

            return new CardViewMainBinding((CardView) rootView, ivProtected, mcvCardPrey, mcvCl,
                mcvPreyLat, mcvPreyName, mcvPreyPhoto);
        }
        // This point is reachable only by a break. The int ID is turned into its resource name for
        // the message, for example one ending in mcv_prey_photo when only the photo is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
