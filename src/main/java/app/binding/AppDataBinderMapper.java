/*
 * Maps layout resource ids and view tags to generated binding classes for three layouts, and turns
 * binding property ids into names. A layout id is first turned into a small local number through a
 * sparse table, and that number picks the switch branch. The view's tag must then equal that
 * layout's exact tag string before a binding is built. getLayoutId goes the other way, from tag
 * string to layout id.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means an
   * unknown layout.
   */
  private static final int LAYOUT_SINGLE_LINE_LIST_ITEM = 1;

  private static final int LAYOUT_SINGLE_LINE_LIST_ITEM_WITH_IMAGE = 2;

  private static final int LAYOUT_WEBPOPUPACTIVITY = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.single_line_list_item, LAYOUT_SINGLE_LINE_LIST_ITEM);

    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.single_line_list_item_with_image, LAYOUT_SINGLE_LINE_LIST_ITEM_WITH_IMAGE);

    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.web_popup_activity, LAYOUT_WEBPOPUPACTIVITY);

  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new obg.global.core.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Keys 0 to 10 are filled, and any other id gives null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, LayoutIds.web_popup_activity yields 3, so the tag must be
    // "layout/web_popup_activity_0" and a WebViewBindingImpl is returned; an id not in the table
    // yields 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws only for known layouts; a tag that is present but different throws
      // IllegalArgumentException naming the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SINGLE_LINE_LIST_ITEM: {
          if("layout/single_line_list_item_0".equals(tag)) {
            return new app.databinding.TextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for single_line_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLE_LINE_LIST_ITEM_WITH_IMAGE: {
          if("layout/single_line_list_item_with_image_0".equals(tag)) {
            return new app.databinding.ImageTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for single_line_list_item_with_image is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBPOPUPACTIVITY: {
          if("layout/web_popup_activity_0".equals(tag)) {
            return new app.databinding.WebViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for web_popup_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, since views[0] would not exist.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and even for the three known layouts this method
      // returns null rather than a binding.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Inverse of the tag checks in getDataBinder: a null or unknown tag gives 0, the same value
    // that marks no layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Kept in a nested class so the map is filled only when getLayoutId first reads it, at that
   * class's first initialization.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/single_line_list_item_0", LayoutIds.single_line_list_item);
      sKeys.put("layout/single_line_list_item_with_image_0", LayoutIds.single_line_list_item_with_image);
      sKeys.put("layout/web_popup_activity_0", LayoutIds.web_popup_activity);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "observer");
      sKeys.put(2, "password");
      sKeys.put(3, "backgroundColor");
      sKeys.put(4, "signinButtonColor");
      sKeys.put(5, "hint");
      sKeys.put(6, "icon");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "foregroundColor");
      sKeys.put(9, "label");
      sKeys.put(10, "userName");
    }
  }
}
