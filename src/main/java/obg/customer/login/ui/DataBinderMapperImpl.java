/*
 * Maps the login UI module's layout resources to their binding classes for Android data binding. A
 * layout resource id is first turned into a local index through INTERNAL_LAYOUT_ID_LOOKUP. The
 * root view's tag is then checked against the expected "layout/<name>_0" string before the
 * matching binding is built. getLayoutId runs the other way, from a tag to a resource id, and
 * convertBrIdToString turns a BR id into its property name. collectDependencies lists the mappers
 * of other modules, which the data binding runtime consults alongside this one.
 */
package obg.customer.login.ui;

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

import obg.customer.login.ui.databinding.FragmentEnablePinBindingImpl;
import obg.customer.login.ui.databinding.FragmentErrorBindingImpl;
import obg.customer.login.ui.databinding.FragmentLegacyTermsAndConditionsBindingImpl;
import obg.customer.login.ui.databinding.FragmentLoginContainerBindingImpl;
import obg.customer.login.ui.databinding.FragmentLoginPasswordBindingImpl;
import obg.customer.login.ui.databinding.FragmentLoginPinBindingImpl;
import obg.customer.login.ui.databinding.FragmentPinCreatedBindingImpl;
import obg.customer.login.ui.databinding.FragmentResetPasswordBindingImpl;
import obg.customer.login.ui.databinding.FragmentResetPasswordSuccessBindingImpl;
import obg.customer.login.ui.databinding.FragmentTermsAndConditionsBindingImpl;
import obg.customer.login.ui.databinding.FragmentTwoFactorAuthenticationOTPBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes used as switch cases. They start at 1 because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder reads 0 as a layout this module does not own.
   */
  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 1;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORDWITHTOKEN = 2;

  private static final int LAYOUT_FRAGMENTCREATEPIN = 3;

  private static final int LAYOUT_FRAGMENTENABLEPIN = 4;

  private static final int LAYOUT_FRAGMENTENABLEPINFULLSCREEN = 5;

  private static final int LAYOUT_FRAGMENTERROR = 6;

  private static final int LAYOUT_FRAGMENTLOGINCONTAINER = 7;

  private static final int LAYOUT_FRAGMENTLOGINPASSWORD = 8;

  private static final int LAYOUT_FRAGMENTLOGINPIN = 9;

  private static final int LAYOUT_FRAGMENTPINCREATED = 10;

  private static final int LAYOUT_FRAGMENTRESETPASSWORD = 11;

  private static final int LAYOUT_FRAGMENTRESETPASSWORDSUCCESS = 12;

  private static final int LAYOUT_FRAGMENTTERMSANDCONDITIONS = 13;

  private static final int LAYOUT_FRAGMENTVERIFYACCOUNT = 14;

  private static final int LAYOUT_FRAGMENTLEGACYTERMSANDCONDITIONS = 15;

  private static final int LAYOUT_FRAGMENTTWOFACTORAUTHENTICATIONOTP = 16;

  /**
   * Keys are R.layout ids and values are the local indexes above. Only layouts put here can be
   * bound by getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_enable_pin, LAYOUT_FRAGMENTENABLEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error, LAYOUT_FRAGMENTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_container, LAYOUT_FRAGMENTLOGINCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_password, LAYOUT_FRAGMENTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_pin, LAYOUT_FRAGMENTLOGINPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pin_created, LAYOUT_FRAGMENTPINCREATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password, LAYOUT_FRAGMENTRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reset_password_success, LAYOUT_FRAGMENTRESETPASSWORDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms_and_conditions, LAYOUT_FRAGMENTTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_legacy_terms_and_conditions, LAYOUT_FRAGMENTLEGACYTERMSANDCONDITIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_two_factor_authentication_otp, LAYOUT_FRAGMENTTWOFACTORAUTHENTICATIONOTP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, skips the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Bindings are matched by tag, so a root view without the tag that data binding writes
      // cannot be bound and fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTENABLEPIN: {
          // Each layout here accepts exactly one tag, ending in _0. A known layout whose view
          // carries any other tag throws instead of returning null.
          if ("layout/fragment_enable_pin_0".equals(tag)) {
            return new FragmentEnablePinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enable_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTERROR: {
          if ("layout/fragment_error_0".equals(tag)) {
            return new FragmentErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINCONTAINER: {
          if ("layout/fragment_login_container_0".equals(tag)) {
            return new FragmentLoginContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPASSWORD: {
          if ("layout/fragment_login_password_0".equals(tag)) {
            return new FragmentLoginPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPIN: {
          if ("layout/fragment_login_pin_0".equals(tag)) {
            return new FragmentLoginPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPINCREATED: {
          if ("layout/fragment_pin_created_0".equals(tag)) {
            return new FragmentPinCreatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pin_created is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORD: {
          if ("layout/fragment_reset_password_0".equals(tag)) {
            return new FragmentResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESETPASSWORDSUCCESS: {
          if ("layout/fragment_reset_password_success_0".equals(tag)) {
            return new FragmentResetPasswordSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reset_password_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMSANDCONDITIONS: {
          if ("layout/fragment_terms_and_conditions_0".equals(tag)) {
            return new FragmentTermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLEGACYTERMSANDCONDITIONS: {
          if ("layout/fragment_legacy_terms_and_conditions_0".equals(tag)) {
            return new FragmentLegacyTermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_legacy_terms_and_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTWOFACTORAUTHENTICATIONOTP: {
          if ("layout/fragment_two_factor_authentication_otp_0".equals(tag)) {
            return new FragmentTwoFactorAuthenticationOTPBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_two_factor_authentication_otp is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP, since every known index
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload receives several root views for one layout, and the tag is read from the
    // first. A null or empty array has no view to carry a tag, so it yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a layout known to this module still returns null here once its
      // tag check passes.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_error_0" returns R.layout.fragment_error. A tag not in the map
    // gets null from the HashMap, and the null check turns that into 0 instead of failing on
    // unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so an id outside 0 to 24, such as 25 or any
    // negative id, returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the ten mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The list holds the base adapters mapper, the app-level mapper and each other module's
    // generated mapper, in the order added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new AppDataBinderMapper());
    result.add(new obg.appconfiguration.DataBinderMapperImpl());
    result.add(new obg.authentication.service.DataBinderMapperImpl());
    result.add(new obg.common.core.DataBinderMapperImpl());
    result.add(new obg.common.ui.DataBinderMapperImpl());
    result.add(new obg.content.DataBinderMapperImpl());
    result.add(new obg.customers.DataBinderMapperImpl());
    result.add(new obg.global.core.DataBinderMapperImpl());
    result.add(new obg.i18n.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Mirrors BR, with each key a BR constant and each value that field's name. For example, 13
     * maps to "sgaUpdatedSummaryText", as BR.sgaUpdatedSummaryText is 13. Any edit to BR has to be
     * matched here, or convertBrIdToString returns the wrong name or null.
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
     * The inverse of the tag checks in getDataBinder: each tag string maps to the layout resource
     * whose root carries it. Because it sits in a nested class, the map is built only when
     * getLayoutId first reads it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/fragment_enable_pin_0", R.layout.fragment_enable_pin);
      sKeys.put("layout/fragment_error_0", R.layout.fragment_error);
      sKeys.put("layout/fragment_login_container_0", R.layout.fragment_login_container);
      sKeys.put("layout/fragment_login_password_0", R.layout.fragment_login_password);
      sKeys.put("layout/fragment_login_pin_0", R.layout.fragment_login_pin);
      sKeys.put("layout/fragment_pin_created_0", R.layout.fragment_pin_created);
      sKeys.put("layout/fragment_reset_password_0", R.layout.fragment_reset_password);
      sKeys.put("layout/fragment_reset_password_success_0", R.layout.fragment_reset_password_success);
      sKeys.put("layout/fragment_terms_and_conditions_0", R.layout.fragment_terms_and_conditions);
      sKeys.put("layout/fragment_legacy_terms_and_conditions_0", R.layout.fragment_legacy_terms_and_conditions);
      sKeys.put("layout/fragment_two_factor_authentication_otp_0", R.layout.fragment_two_factor_authentication_otp);
    }
  }
}
