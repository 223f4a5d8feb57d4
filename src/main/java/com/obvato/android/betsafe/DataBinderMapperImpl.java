/*
 * Follows the same mapper shape but has no layouts of its own. Both layout tables are empty, so
 * both getDataBinder overloads always return null without reading a tag, and getLayoutId returns 0
 * for every tag. What remains is listing two dependency mappers and naming 26 binding ids.
 */
package com.obvato.android.betsafe;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Nothing is ever put here, so every lookup returns 0 and no tag check below is reached.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);

          @Override
          public List<DataBinderMapper> collectDependencies() {
            // A new list and two new mapper instances are built on each call.
            ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new obg.whitelabel.wrapper.DataBinderMapperImpl());
            return result;
          }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Always 0 with the empty table, so this falls straight to return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns null before views[0] could be read.
    if(views == null || views.length == 0) {
       return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map is empty, so any non-null tag also ends as 0.
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 25 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * The numbering differs from the other mapper's table: foregroundColor is 6 here but 2 there,
     * so an id only has meaning with the mapper that assigned it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

    static {
        // Names are in ASCII order, so "sgaUpdateVisibility" (15) comes before
        // "sgaUpdatedSummaryText" (16) because uppercase sorts before lowercase.
        sKeys.put(0, "_all");
        sKeys.put(1, "backgroundColor");
        sKeys.put(2, "buttonVisibility");
        sKeys.put(3, "email");
        sKeys.put(4, "errorMessage");
        sKeys.put(5, "errorTitle");
        sKeys.put(6, "foregroundColor");
        sKeys.put(7, "hint");
        sKeys.put(8, "icon");
        sKeys.put(9, "label");
        sKeys.put(10, "observer");
        sKeys.put(11, "password");
        sKeys.put(12, "pin");
        sKeys.put(13, "pinConfirmation");
        sKeys.put(14, "sgaUpdateSummaryVisibility");
        sKeys.put(15, "sgaUpdateVisibility");
        sKeys.put(16, "sgaUpdatedSummaryText");
        sKeys.put(17, "sgaUpdatedText");
        sKeys.put(18, "showPasswordText");
        sKeys.put(19, "signinButtonColor");
        sKeys.put(20, "text");
        sKeys.put(21, "title");
        sKeys.put(22, "touchDisabled");
        sKeys.put(23, "userName");
        sKeys.put(24, "value");
        sKeys.put(25, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Empty with capacity 0, matching the empty layoutIds table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
  }
}
