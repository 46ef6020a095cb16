/*
 * Binds the views of the content_author layout, whose root is a NestedScrollView, into one object
 * that holds a final field for each child view. Callers either use an inflate method, which
 * inflates the layout and hands the new root to bind, or pass an already inflated root straight to
 * bind. bind looks up each child by resource ID in a fixed order and builds the object only when
 * all fifteen are found. The first child that is missing stops the search with a
 * NullPointerException that names its ID.
 */
package ru.mivitro.ivlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.ivlib.R;

public final class ContentAuthorBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as NestedScrollView
   * rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field holds a child found by bind, so none of them is null on a constructed
   * instance.
   */
  @NonNull
  public final TextView debug;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSite;

  @NonNull
  public final ImageView ivTg;

  @NonNull
  public final ImageView ivVk;

  @NonNull
  public final LinearLayout llPayGlobal;

  @NonNull
  public final LinearLayout llPayRu;

  @NonNull
  public final LinearLayout mybtGift1;

  @NonNull
  public final LinearLayout mybtGift2;

  @NonNull
  public final LinearLayout mybtGift4;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvPrice4;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private ContentAuthorBinding(@NonNull NestedScrollView rootView, @NonNull TextView debug,
      @NonNull ImageView ivMoney, @NonNull ImageView ivShare, @NonNull ImageView ivSite,
      @NonNull ImageView ivTg, @NonNull ImageView ivVk, @NonNull LinearLayout llPayGlobal,
      @NonNull LinearLayout llPayRu, @NonNull LinearLayout mybtGift1,
      @NonNull LinearLayout mybtGift2, @NonNull LinearLayout mybtGift4, @NonNull TextView tvLog,
      @NonNull TextView tvPrice1, @NonNull TextView tvPrice2, @NonNull TextView tvPrice4) {
    this.rootView = rootView;
    this.debug = debug;
    this.ivMoney = ivMoney;
    this.ivShare = ivShare;
    this.ivSite = ivSite;
    this.ivTg = ivTg;
    this.ivVk = ivVk;
    this.llPayGlobal = llPayGlobal;
    this.llPayRu = llPayRu;
    this.mybtGift1 = mybtGift1;
    this.mybtGift2 = mybtGift2;
    this.mybtGift4 = mybtGift4;
    this.tvLog = tvLog;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPrice4 = tvPrice4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater returns the layout root itself; a non-null parent
    // still supplies the layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.content_author, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAuthorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Every lookup breaks out of this block on a null result, and only a full pass reaches the
    // return, so leaving the block always means a view is missing.
    missingId: {
      id = R.id.debug;
      // Searches the children of rootView for this ID; null means the layout has no view with it.
      TextView debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      id = R.id.iv_money;
      ImageView ivMoney = ViewBindings.findChildViewById(rootView, id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_site;
      ImageView ivSite = ViewBindings.findChildViewById(rootView, id);
      if (ivSite == null) {
        break missingId;
      }

      id = R.id.iv_tg;
      ImageView ivTg = ViewBindings.findChildViewById(rootView, id);
      if (ivTg == null) {
        break missingId;
      }

      id = R.id.iv_vk;
      ImageView ivVk = ViewBindings.findChildViewById(rootView, id);
      if (ivVk == null) {
        break missingId;
      }

      id = R.id.ll_pay_global;
      LinearLayout llPayGlobal = ViewBindings.findChildViewById(rootView, id);
      if (llPayGlobal == null) {
        break missingId;
      }

      id = R.id.ll_pay_ru;
      LinearLayout llPayRu = ViewBindings.findChildViewById(rootView, id);
      if (llPayRu == null) {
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

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new ContentAuthorBinding((NestedScrollView) rootView, debug, ivMoney, ivShare, ivSite,
          ivTg, ivVk, llPayGlobal, llPayRu, mybtGift1, mybtGift2, mybtGift4, tvLog, tvPrice1,
          tvPrice2, tvPrice4);
    }
    // Turns the numeric ID left by the failed lookup into its resource name for the message; for
    // example, a missing tv_log gives a name ending in id/tv_log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
