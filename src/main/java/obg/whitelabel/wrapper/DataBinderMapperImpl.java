/*
 * Maps the app's three activity layouts to their binding classes for Android data binding. A
 * layout resource id is first turned into a small local constant. The view's tag, of the form
 * "layout/<name>_0", must then match before a binding is built. Layouts unknown here return null,
 * and collectDependencies lists the mappers of other modules that can handle them. Two inner
 * lookups turn tags back into layout ids and property ids back into names.
 */
package obg.whitelabel.wrapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AppDataBinderMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import obg.whitelabel.wrapper.databinding.ActivitySplashBindingImpl;
import obg.whitelabel.wrapper.databinding.ActivityWebBindingImpl;
import obg.whitelabel.wrapper.databinding.ActivityWebContainerBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYSPLASH = 1;

  private static final int LAYOUT_ACTIVITYWEB = 2;

  private static final int LAYOUT_ACTIVITYWEBCONTAINER = 3;

  /**
   * Maps resource id to local constant. SparseIntArray.get returns 0 for a missing key, which is
   * why the local constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_container, LAYOUT_ACTIVITYWEBCONTAINER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout does not belong to this module, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with no tag fails at once, because the binding is chosen by its tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSPLASH: {
          // Only the tag for variant 0 is accepted; any other tag for this layout throws.
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBCONTAINER: {
          if ("layout/activity_web_container_0".equals(tag)) {
            return new ActivityWebContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_container is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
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
    // Null or unknown tags give 0 instead of throwing. For example, "layout/activity_web_0" gives
    // R.layout.activity_web.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 24 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the fourteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new AppDataBinderMapper());
    result.add(new obg.appconfiguration.DataBinderMapperImpl());
    result.add(new obg.authentication.service.DataBinderMapperImpl());
    result.add(new obg.common.core.DataBinderMapperImpl());
    result.add(new obg.common.ui.DataBinderMapperImpl());
    result.add(new obg.content.DataBinderMapperImpl());
    result.add(new obg.customer.login.ui.DataBinderMapperImpl());
    result.add(new obg.customers.DataBinderMapperImpl());
    result.add(new obg.games.DataBinderMapperImpl());
    result.add(new obg.global.core.DataBinderMapperImpl());
    result.add(new obg.i18n.DataBinderMapperImpl());
    result.add(new obg.tracking.adjust.DataBinderMapperImpl());
    result.add(new obg.tracking.gtm.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds the same ids and names as the BR constants. This nested holder class is only
     * initialised on first use of convertBrIdToString.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(26);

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
      sKeys.put(11, "title");
      sKeys.put(12, "value");
      sKeys.put(13, "sgaUpdatedSummaryText");
      sKeys.put(14, "touchDisabled");
      sKeys.put(15, "pinConfirmation");
      sKeys.put(16, "sgaUpdatedText");
      sKeys.put(17, "errorMessage");
      sKeys.put(18, "sgaUpdateSummaryVisibility");
      sKeys.put(19, "showPasswordText");
      sKeys.put(20, "pin");
      sKeys.put(21, "buttonVisibility");
      sKeys.put(22, "sgaUpdateVisibility");
      sKeys.put(23, "text");
      sKeys.put(24, "email");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag. It is initialised on first use of
     * getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_web_container_0", R.layout.activity_web_container);
    }
  }
}
