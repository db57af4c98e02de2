/*
 * Holds typed references to the seven views of a layout with a toolbar, a tab strip, two image
 * buttons, two plain views and an RTL view pager, so callers reach them as public final fields
 * instead of looking them up by id. A subclass supplies every view once through the protected
 * constructor and handles binding updates.
 */
package com.garvitor.live.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.booking.rtlviewpager.RtlViewPager;
import com.garvitor.live.widget.flyco.FlycoTabLayout;

public abstract class AbstractMainTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView clear;

  @NonNull
  public final ImageView service;

  @NonNull
  public final FlycoTabLayout tabLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final View touchBlockView;

  @NonNull
  public final View vBlack;

  @NonNull
  public final RtlViewPager viewPager;

  /**
   * Views arrive in the same order as the field declarations; localFieldCount goes unchanged to
   * ViewDataBinding, and the subclass passes 0.
   */
  protected AbstractMainTabBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ImageView clear, ImageView service, FlycoTabLayout tabLayout, ConstraintLayout toolbar,
      View touchBlockView, View vBlack, RtlViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.clear = clear;
    this.service = service;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.touchBlockView = touchBlockView;
    this.vBlack = vBlack;
    this.viewPager = viewPager;
  }
}
