/*
 * Holds typed references to the word view's root LinearLayout and its three required children: a
 * content frame, a cover image and a flash view. inflate inflates the layout without attaching it,
 * optionally adds it to parent, and passes it to bind. bind resolves the children in order and
 * throws a NullPointerException naming the first missing id.
 */
package com.belnorex.captcha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;
import resources.ViewIds;

public final class WordViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout wordFlContent;

  @NonNull
  public final ImageView wordIvCover;

  @NonNull
  public final View wordVFlash;

  private WordViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout wordFlContent,
      @NonNull ImageView wordIvCover, @NonNull View wordVFlash) {
    this.rootView = rootView;
    this.wordFlContent = wordFlContent;
    this.wordIvCover = wordIvCover;
    this.wordVFlash = wordVFlash;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A null parent is allowed only when attachToParent is false, since addView would otherwise be
    // called on null.
    View root = inflater.inflate(ResourceIds.wordView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every failed lookup, and id tells which lookup
    // failed.
    missingId: {
      id = ViewIds.wordFlContent;
      FrameLayout wordFlContent = ViewBindings.findChildViewById(rootView, id);
      if (wordFlContent == null) {
        break missingId;
      }

      id = ViewIds.wordIvCover;
      ImageView wordIvCover = ViewBindings.findChildViewById(rootView, id);
      if (wordIvCover == null) {
        break missingId;
      }

      id = ViewIds.wordVFlash;
      View wordVFlash = ViewBindings.findChildViewById(rootView, id);
      if (wordVFlash == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new WordViewBinding((LinearLayout) rootView, wordFlContent, wordIvCover, wordVFlash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
