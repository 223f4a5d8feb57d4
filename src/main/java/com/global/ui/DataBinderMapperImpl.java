/*
 * Picks the data binding class for three layouts, and names the binding ids this module uses.
 * getDataBinder turns a layout resource id into a small local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string, and builds the matching binding. getLayoutId goes the other way, from tag to resource
 * id, through InnerLayoutIdLookup. collectDependencies returns two further mappers for the library
 * to combine with this one.
 */
package com.global.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.ui.R;
import app.databinding.ImageTextBindingImpl;
import app.databinding.TextBindingImpl;
import app.databinding.WebViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is kept
   * to mean "not one of these layouts".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_line_list_item, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.single_line_list_item_with_image, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_popup_activity, 3);
  }

          @Override
          public List<DataBinderMapper> collectDependencies() {
            // A new list and new mapper instances are built on every call; the capacity of 2
            // matches the two adds.
            ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new obg.global.core.DataBinderMapperImpl());
            return result;
          }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutResId) {
    // An id that is not in the table gives 0, so the method skips to return null and leaves the
    // layout to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutResId);
    if(localizedLayoutId > 0) {
      // The tag names the exact layout that was inflated; a known layout without a tag throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
    case  1: {
	// The tag must match exactly, including the "_0" suffix, and a mismatch on a known layout
	// throws rather than falling through to null.
	if("layout/single_line_list_item_0".equals(tag)) {
    return new  TextBindingImpl(bindingComponent, view);
}
  throw new IllegalArgumentException("The tag for single_line_list_item is invalid. Received: " + tag);
      }
    case  2: {
	if("layout/single_line_list_item_with_image_0".equals(tag)) {
    return new  ImageTextBindingImpl(bindingComponent, view);
}
  throw new IllegalArgumentException("The tag for single_line_list_item_with_image is invalid. Received: " + tag);
      }
    case  3: {
	if("layout/web_popup_activity_0".equals(tag)) {
    return new  WebViewBindingImpl(bindingComponent, view);
}
  throw new IllegalArgumentException("The tag for web_popup_activity is invalid. Received: " + tag);
      }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutResId) {
    // Null or empty input returns null before views[0] is read.
    if(views == null || views.length == 0) {
       return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutResId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the three layouts has a case here, so a known id with a tagged first view still
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.idsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 10 have no entry and give null.
    String tmpVal = InnerBrLookup.names.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Ids run densely from 0 to 10, matching the capacity of 11.
     */
    static final SparseArray<String> names = new SparseArray<String>(11);

    static {
        names.put(0, "_all");
        names.put(1, "backgroundColor");
        names.put(2, "foregroundColor");
        names.put(3, "hint");
        names.put(4, "icon");
        names.put(5, "label");
        names.put(6, "observer");
        names.put(7, "password");
        names.put(8, "signinButtonColor");
        names.put(9, "userName");
        names.put(10, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Must list the same three layouts as INTERNAL_LAYOUT_ID_LOOKUP so tag and id lookups agree.
     */
    static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(3);

    static {
        // Each key is the same string that getDataBinder compares against the view tag for that
        // layout.
        idsByTag.put("layout/single_line_list_item_0", R.layout.single_line_list_item);
        idsByTag.put("layout/single_line_list_item_with_image_0", R.layout.single_line_list_item_with_image);
        idsByTag.put("layout/web_popup_activity_0", R.layout.web_popup_activity);
    }
  }
}
