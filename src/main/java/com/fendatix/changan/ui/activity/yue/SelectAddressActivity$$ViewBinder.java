/*
 * Wires SelectAddressActivity's views for ButterKnife. bind looks up each required view by id in
 * source, casts it to the target field's type and stores it, and routes clicks on the favourites
 * and map entries to target.onClick. unbind clears the same ten fields.
 */
package com.fendatix.changan.ui.activity.yue;

import android.view.View;

import butterknife.ButterKnife;

import com.fendatix.changan.R;

public class SelectAddressActivity$$ViewBinder<T extends com.fendatix.changan.ui.activity.yue.SelectAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder,final T target,Object source){
    target.mTitle=finder.castView((View)finder.findRequiredView(source,R.id.view_title,"field 'mTitle'"),R.id.view_title,"field 'mTitle'");
    target.txt_searchWord=finder.castView((View)finder.findRequiredView(source,R.id.edit_searchWord,"field 'txt_searchWord'"),R.id.edit_searchWord,"field 'txt_searchWord'");
    target.layoutSearch=finder.castView((View)finder.findRequiredView(source,R.id.layout_search,"field 'layoutSearch'"),R.id.layout_search,"field 'layoutSearch'");
    target.layoutHistory=finder.castView((View)finder.findRequiredView(source,R.id.layout_history,"field 'layoutHistory'"),R.id.layout_history,"field 'layoutHistory'");
    target.mLvResult=finder.castView((View)finder.findRequiredView(source,R.id.history_result_list_view,"field 'mLvResult'"),R.id.history_result_list_view,"field 'mLvResult'");
    View view;
    // locationFromFav is both a field and a click target, so the view is fetched once into the
    // shared local and reused for the cast and the listener.
    view=finder.findRequiredView(source,R.id.location_from_fav,"field 'locationFromFav' and method 'onClick'");
    target.locationFromFav=finder.castView(view,R.id.location_from_fav,"field 'locationFromFav'");
    // Both listeners forward to the same onClick, which tells the two entries apart by view id.
    view.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View p0){
        target.onClick(p0);
      }
    });
    // locationDurView is declared as a plain View, so it is stored without a cast.
    target.locationDurView=finder.findRequiredView(source,R.id.location_dur,"field 'locationDurView'");
    target.mLvResultSearch=finder.castView((View)finder.findRequiredView(source,R.id.search_result_list_view,"field 'mLvResultSearch'"),R.id.search_result_list_view,"field 'mLvResultSearch'");
    target.loadLayout=finder.castView((View)finder.findRequiredView(source,R.id.search_load_layout,"field 'loadLayout'"),R.id.search_load_layout,"field 'loadLayout'");
    target.noResultLayout=finder.castView((View)finder.findRequiredView(source,R.id.search_noresult_layout,"field 'noResultLayout'"),R.id.search_noresult_layout,"field 'noResultLayout'");
    // location_from_map has only a click handler and no field, which is why unbind has no line for
    // it.
    view=finder.findRequiredView(source,R.id.location_from_map,"method 'onClick'");
    view.setOnClickListener(new View.OnClickListener(){
      @Override
      public void onClick(View p0){
        target.onClick(p0);
      }
    });
  }
  @Override
  public void unbind(T target){
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.mTitle=null;
    target.txt_searchWord=null;
    target.layoutSearch=null;
    target.layoutHistory=null;
    target.mLvResult=null;
    target.locationFromFav=null;
    target.locationDurView=null;
    target.mLvResultSearch=null;
    target.loadLayout=null;
    target.noResultLayout=null;
  }
}
