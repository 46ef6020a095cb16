/*
 * Wraps an inflated card_view_main_sound card so callers reach its root CardView and six child
 * views through final fields instead of repeated lookups. Both inflate overloads inflate the
 * layout without attaching, add the result to the parent only if asked, then hand it to bind,
 * which looks up each required child by id and builds the instance. A missing child stops binding
 * with a NullPointerException naming that id's resource, so a holder either gets every field set
 * or is not created.
 */
package ru.quavera.decoyducks.databinding;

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

import ru.quavera.decoyducks.R;

/**
 * Привязка к представлениям макета card_view_main_sound.
 */
public final class CardViewMainSoundBinding implements ViewBinding {
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the XML root's layout attributes are not resolved against a
     * container and the view is left detached for the caller to place.
     */
    @NonNull
    public static CardViewMainSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardViewMainSoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToRoot is always false here; attaching is done by addView below so that bind
        // receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.card_view_main_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardViewMainSoundBinding bind(@NonNull View rootView) {
        // Первое отсутствующее представление прерывает блок, id хранит его идентификатор.
        int id;
        missingId:
        {
            // The root itself is the card, so this field and getRoot return the same object; the
            // cast runs before any lookup, so a root of another type fails with ClassCastException
            // instead of the missing-id error.
            CardView mscvCardPrey = (CardView) rootView;

            // Lookups run in this fixed order; e.g. if mscv_like is absent, id still holds
            // R.id.mscv_like when the break leaves the block, and the message names it even if
            // later views are missing too.
            id = R.id.mscv_info_play;
            ImageView mscvInfoPlay = ViewBindings.findChildViewById(rootView, id);
            if (mscvInfoPlay == null) {
                break missingId;
            }

            id = R.id.mscv_like;
            ImageView mscvLike = ViewBindings.findChildViewById(rootView, id);
            if (mscvLike == null) {
                break missingId;
            }

            id = R.id.mscv_prey_name;
            TextView mscvPreyName = ViewBindings.findChildViewById(rootView, id);
            if (mscvPreyName == null) {
                break missingId;
            }

            id = R.id.mscv_rl;
            ConstraintLayout mscvRl = ViewBindings.findChildViewById(rootView, id);
            if (mscvRl == null) {
                break missingId;
            }

            id = R.id.mscv_sound_title;
            TextView mscvSoundTitle = ViewBindings.findChildViewById(rootView, id);
            if (mscvSoundTitle == null) {
                break missingId;
            }

            id = R.id.mscv_time;
            TextView mscvTime = ViewBindings.findChildViewById(rootView, id);
            if (mscvTime == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded, so every @NonNull field is set.
            return new CardViewMainSoundBinding((CardView) rootView, mscvCardPrey, mscvInfoPlay, mscvLike, mscvPreyName,
                    mscvRl, mscvSoundTitle, mscvTime);
        }
        // Reached only via a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final CardView mscvCardPrey;

    public final ImageView mscvInfoPlay;

    public final ImageView mscvLike;

    public final TextView mscvPreyName;

    public final ConstraintLayout mscvRl;

    public final TextView mscvSoundTitle;

    public final TextView mscvTime;

    /**
     * Private, so instances come only from bind, which guarantees the non-null arguments.
     */
    private CardViewMainSoundBinding(@NonNull CardView rootView, @NonNull CardView mscvCardPrey,
                                     @NonNull ImageView mscvInfoPlay, @NonNull ImageView mscvLike,
                                     @NonNull TextView mscvPreyName, @NonNull ConstraintLayout mscvRl,
                                     @NonNull TextView mscvSoundTitle, @NonNull TextView mscvTime) {
        this.rootView = rootView;
        this.mscvCardPrey = mscvCardPrey;
        this.mscvInfoPlay = mscvInfoPlay;
        this.mscvLike = mscvLike;
        this.mscvPreyName = mscvPreyName;
        this.mscvRl = mscvRl;
        this.mscvSoundTitle = mscvSoundTitle;
        this.mscvTime = mscvTime;
    }

    private final CardView rootView;

}
