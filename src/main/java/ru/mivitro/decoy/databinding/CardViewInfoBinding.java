/*
 * Binds the card_view_info layout to public final fields: a CardView root holding a ChipsView, two
 * ImageViews, a ConstraintLayout and two TextViews. Either inflate overload inflates the layout
 * and delegates to bind. bind finds each child under the root by ID and builds the binding only if
 * all six are present. The root CardView is stored twice, as rootView for getRoot and as
 * icvCardInfo.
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
import ru.mivitro.ivlib.component.ChipsView;

public final class CardViewInfoBinding implements ViewBinding {
    /**
     * This is the root of the inflated tree and the same instance as icvCardInfo.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ChipsView chipsView;

    @NonNull
    public final CardView icvCardInfo;

    @NonNull
    public final ImageView icvInfoPlay;

    @NonNull
    public final ImageView icvLike;

    @NonNull
    public final ConstraintLayout icvRl;

    @NonNull
    public final TextView icvSoundTitle;

    @NonNull
    public final TextView icvTime;

    private CardViewInfoBinding(@NonNull CardView rootView, @NonNull ChipsView chipsView,
        @NonNull CardView icvCardInfo, @NonNull ImageView icvInfoPlay, @NonNull ImageView icvLike,
        @NonNull ConstraintLayout icvRl, @NonNull TextView icvSoundTitle,
        @NonNull TextView icvTime) {
        this.rootView = rootView;
        this.chipsView = chipsView;
        this.icvCardInfo = icvCardInfo;
        this.icvInfoPlay = icvInfoPlay;
        this.icvLike = icvLike;
        this.icvRl = icvRl;
        this.icvSoundTitle = icvSoundTitle;
        this.icvTime = icvTime;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardViewInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the same as the three-argument overload with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardViewInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater. The root is added with addView
        // afterwards, which needs a non-null parent, and bind runs after the add in both cases.
        View root = inflater.inflate(R.layout.card_view_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardViewInfoBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // A break out of this block leaves id set to the lookup that failed. The ID reported
            // is the first one missing, in the order chipsView, icv_info_play, icv_like, icv_rl,
            // icv_sound_title, icv_time.
            id = R.id.chipsView;
            ChipsView chipsView = ViewBindings.findChildViewById(rootView, id);
            if (chipsView == null) {
                break missingId;
            }

            // This cast comes after the chipsView lookup. A root that is not a CardView and also
            // lacks chipsView therefore fails with the missing-view exception, not
            // ClassCastException.
            CardView icvCardInfo = (CardView) rootView;

            id = R.id.icv_info_play;
            ImageView icvInfoPlay = ViewBindings.findChildViewById(rootView, id);
            if (icvInfoPlay == null) {
                break missingId;
            }

            id = R.id.icv_like;
            ImageView icvLike = ViewBindings.findChildViewById(rootView, id);
            if (icvLike == null) {
                break missingId;
            }

            id = R.id.icv_rl;
            ConstraintLayout icvRl = ViewBindings.findChildViewById(rootView, id);
            if (icvRl == null) {
                break missingId;
            }

            id = R.id.icv_sound_title;
            TextView icvSoundTitle = ViewBindings.findChildViewById(rootView, id);
            if (icvSoundTitle == null) {
                break missingId;
            }

            id = R.id.icv_time;
            TextView icvTime = ViewBindings.findChildViewById(rootView, id);
            if (icvTime == null) {
                break missingId;
            }

            return new CardViewInfoBinding((CardView) rootView, chipsView, icvCardInfo,
                icvInfoPlay, icvLike, icvRl, icvSoundTitle, icvTime);
        }
        // This point is reached only by a break. The resource name makes the message readable; for
        // example, it names icv_time if that view alone is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
