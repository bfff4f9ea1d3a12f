package com.quaroza.jnhy.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quaroza.jnhy.widget.WechatTextView;

/**
 * Base binding for the fake WeChat receipt page (no variables); the bottom image and the title
 * text passed to the constructor are not kept as fields.
 */
public abstract class FragmentFakeWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnWithdrawRecord;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentFakeWithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bottom, ImageView btnWithdrawRecord, ImageView image,
      RecyclerView recyclerView, WechatTextView wechatText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWithdrawRecord = btnWithdrawRecord;
    this.image = image;
    this.recyclerView = recyclerView;
  }
}
