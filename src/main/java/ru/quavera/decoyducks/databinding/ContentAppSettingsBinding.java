/*
 * Holds references into the content_app_settings layout: a LinearLayout root with four check
 * boxes, two progress bars and four text views. Callers get an instance from inflate, which
 * inflates detached, optionally adds the view to the parent and delegates to bind, or they call
 * bind on a view they already have. bind resolves the ten children in a fixed order and fails on
 * the first that is absent, so a returned instance has every field non-null.
 */
package ru.quavera.decoyducks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quavera.decoyducks.R;

/**
 * Привязка к представлениям макета content_app_settings.
 */
public final class ContentAppSettingsBinding implements ViewBinding {
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout attributes are not resolved against a container; the
        // caller decides where the returned root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentAppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root itself; addView then attaches
        // it, keeping bind's argument the root in both cases.
        View root = inflater.inflate(R.layout.content_app_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentAppSettingsBinding bind(@NonNull View rootView) {
        // Первое отсутствующее представление прерывает блок, id хранит его идентификатор.
        int id;
        missingId:
        {
            // id is reassigned before each lookup so that, on a break, it identifies the view that
            // was not found; e.g. if cb_not_ad_global is missing, the first three check boxes are
            // found and discarded and the message names cb_not_ad_global.
            id = R.id.cb_dim;
            CheckBox cbDim = ViewBindings.findChildViewById(rootView, id);
            if (cbDim == null) {
                break missingId;
            }

            id = R.id.cb_ibo;
            CheckBox cbIbo = ViewBindings.findChildViewById(rootView, id);
            if (cbIbo == null) {
                break missingId;
            }

            id = R.id.cb_not_ad;
            CheckBox cbNotAd = ViewBindings.findChildViewById(rootView, id);
            if (cbNotAd == null) {
                break missingId;
            }

            id = R.id.cb_not_ad_global;
            CheckBox cbNotAdGlobal = ViewBindings.findChildViewById(rootView, id);
            if (cbNotAdGlobal == null) {
                break missingId;
            }

            id = R.id.pb_not_ad;
            ProgressBar pbNotAd = ViewBindings.findChildViewById(rootView, id);
            if (pbNotAd == null) {
                break missingId;
            }

            id = R.id.pb_not_ad_global;
            ProgressBar pbNotAdGlobal = ViewBindings.findChildViewById(rootView, id);
            if (pbNotAdGlobal == null) {
                break missingId;
            }

            // The view with id textView is required like the rest, so a layout without it fails
            // binding.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_set_not_ad;
            TextView tvSetNotAd = ViewBindings.findChildViewById(rootView, id);
            if (tvSetNotAd == null) {
                break missingId;
            }

            id = R.id.tv_set_not_ad_global;
            TextView tvSetNotAdGlobal = ViewBindings.findChildViewById(rootView, id);
            if (tvSetNotAdGlobal == null) {
                break missingId;
            }

            id = R.id.tvVersionApp;
            TextView tvVersionApp = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionApp == null) {
                break missingId;
            }

            // The root cast is unchecked; the root must be a LinearLayout or this throws
            // ClassCastException even though all children were found.
            return new ContentAppSettingsBinding((LinearLayout) rootView, cbDim, cbIbo, cbNotAd, cbNotAdGlobal, pbNotAd,
                    pbNotAdGlobal, textView, tvSetNotAd, tvSetNotAdGlobal, tvVersionApp);
        }
        // Runs only after a break, turning the remaining id into a package:type/name string for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final CheckBox cbDim;

    public final CheckBox cbIbo;

    public final CheckBox cbNotAd;

    public final CheckBox cbNotAdGlobal;

    public final ProgressBar pbNotAd;

    public final ProgressBar pbNotAdGlobal;

    public final TextView textView;

    public final TextView tvSetNotAd;

    public final TextView tvSetNotAdGlobal;

    public final TextView tvVersionApp;

    /**
     * Private; bind is the only caller, and it passes only views it has checked for null.
     */
    private ContentAppSettingsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDim, @NonNull CheckBox cbIbo,
                                      @NonNull CheckBox cbNotAd, @NonNull CheckBox cbNotAdGlobal,
                                      @NonNull ProgressBar pbNotAd, @NonNull ProgressBar pbNotAdGlobal,
                                      @NonNull TextView textView, @NonNull TextView tvSetNotAd,
                                      @NonNull TextView tvSetNotAdGlobal, @NonNull TextView tvVersionApp) {
        this.rootView = rootView;
        this.cbDim = cbDim;
        this.cbIbo = cbIbo;
        this.cbNotAd = cbNotAd;
        this.cbNotAdGlobal = cbNotAdGlobal;
        this.pbNotAd = pbNotAd;
        this.pbNotAdGlobal = pbNotAdGlobal;
        this.textView = textView;
        this.tvSetNotAd = tvSetNotAd;
        this.tvSetNotAdGlobal = tvSetNotAdGlobal;
        this.tvVersionApp = tvVersionApp;
    }

    private final LinearLayout rootView;

}
