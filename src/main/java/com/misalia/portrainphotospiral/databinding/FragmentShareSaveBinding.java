/*
 * Exposes the views of the share-and-save layout as public final fields and offers static
 * factories that either inflate that layout or attach to an already inflated tree. The constructor
 * only copies the views it receives; a subclass supplies them after locating each one in the
 * inflated hierarchy. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_share_save. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so the view fields
 * are all a caller gets.
 */
package com.misalia.portrainphotospiral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.misalia.portrainphotospiral.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

@SuppressWarnings("unchecked")
public abstract class FragmentShareSaveBinding extends ViewDataBinding {
  @NonNull
  public final View bgRate;

  @NonNull
  public final ImageView btnRate;

  @NonNull
  public final Guideline gdBottom;

  @NonNull
  public final Guideline gdTop;

  @NonNull
  public final Guideline gdTopTwo;

  /**
   * A ConstraintLayout Group: setting its visibility applies it to every view the Group references
   * in the layout, all at once.
   */
  @NonNull
  public final Group groupRate;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgShareFacebook;

  @NonNull
  public final ImageView imgShareInsta;

  @NonNull
  public final ImageView imgShareMsg;

  @NonNull
  public final ImageView imgShareTwitter;

  @NonNull
  public final TextView imgTextShareFaceBook;

  @NonNull
  public final TextView imgTextShareInsta;

  @NonNull
  public final TextView imgTextShareLocal;

  @NonNull
  public final TextView imgTextShareMsg;

  @NonNull
  public final TextView imgTextShareTw;

  /**
   * Typed as the rating bar from the materialratingbar library rather than a plain View, so
   * callers can read or set the rating without a cast.
   */
  @NonNull
  public final MaterialRatingBar rdRate;

  @NonNull
  public final TextView textBtnRate;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final View vRate;

  @NonNull
  public final View viewHeader;

  @NonNull
  public final View viewLayoutShare;

  protected FragmentShareSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgRate, ImageView btnRate, Guideline gdBottom, Guideline gdTop, Guideline gdTopTwo,
      Group groupRate, ImageView imgHome, ImageView imgMore, ImageView imgPreview,
      ImageView imgShareFacebook, ImageView imgShareInsta, ImageView imgShareMsg,
      ImageView imgShareTwitter, TextView imgTextShareFaceBook, TextView imgTextShareInsta,
      TextView imgTextShareLocal, TextView imgTextShareMsg, TextView imgTextShareTw,
      MaterialRatingBar rdRate, TextView textBtnRate, TextView tvRate, View vRate, View viewHeader,
      View viewLayoutShare) {
    // The local field count is passed on for observable fields; the assignments after it only
    // store the views, matching the parameter list one to one.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgRate = bgRate;
    this.btnRate = btnRate;
    this.gdBottom = gdBottom;
    this.gdTop = gdTop;
    this.gdTopTwo = gdTopTwo;
    this.groupRate = groupRate;
    this.imgHome = imgHome;
    this.imgMore = imgMore;
    this.imgPreview = imgPreview;
    this.imgShareFacebook = imgShareFacebook;
    this.imgShareInsta = imgShareInsta;
    this.imgShareMsg = imgShareMsg;
    this.imgShareTwitter = imgShareTwitter;
    this.imgTextShareFaceBook = imgTextShareFaceBook;
    this.imgTextShareInsta = imgTextShareInsta;
    this.imgTextShareLocal = imgTextShareLocal;
    this.imgTextShareMsg = imgTextShareMsg;
    this.imgTextShareTw = imgTextShareTw;
    this.rdRate = rdRate;
    this.textBtnRate = textBtnRate;
    this.tvRate = tvRate;
    this.vRate = vRate;
    this.viewHeader = viewHeader;
    this.viewLayoutShare = viewLayoutShare;
  }

  @NonNull
  public static FragmentShareSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters; the
    // caller adds the root view itself, as a fragment's onCreateView usually does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_share_save, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentShareSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShareSaveBinding>inflateInternal(inflater, R.layout.fragment_share_save, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShareSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout parameters declared on the root element are not applied until
    // the view is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_share_save, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentShareSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShareSaveBinding>inflateInternal(inflater, R.layout.fragment_share_save, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout, for example one inflated without data
   * binding.
   */
  public static FragmentShareSaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentShareSaveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree came from fragment_share_save; the layout id tells the
    // library which binding class to build for it.
    return (FragmentShareSaveBinding)bind(component, view, R.layout.fragment_share_save);
  }
}
