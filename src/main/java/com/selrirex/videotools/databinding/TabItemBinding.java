/*
 * Holds typed references to the views of the tab_item layout. inflate builds the view tree and
 * passes its root to bind. bind looks up the required text view by ID and either returns a binding
 * or throws with the resource name of the missing ID. The root itself serves as llTabItem.
 */
package com.selrirex.videotools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrirex.videotools.R;

public final class TabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llTabItem;

  @NonNull
  public final TextView txtTabItem;

  private TabItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llTabItem,
      @NonNull TextView txtTabItem) {
    this.rootView = rootView;
    this.llTabItem = llTabItem;
    this.txtTabItem = txtTabItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then calling addView means bind always gets the layout's own root,
    // not the parent.
    View root = inflater.inflate(R.layout.tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout llTabItem = (RelativeLayout) rootView;

      id = R.id.txtTabItem;
      TextView txtTabItem = ViewBindings.findChildViewById(rootView, id);
      if (txtTabItem == null) {
        // Leaves the block while id still holds the failed ID, which the message below resolves to
        // a name.
        break missingId;
      }

      return new TabItemBinding((RelativeLayout) rootView, llTabItem, txtTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
