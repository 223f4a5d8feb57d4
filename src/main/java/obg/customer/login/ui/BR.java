/*
 * Data-binding property ids for the login UI. Each constant is the int that binding change
 * notifications use for the bindable property of the same name. DataBinderMapperImpl.InnerBrLookup
 * maps the same ids back to those names.
 */
package obg.customer.login.ui;

public class BR {
  /**
   * Id 0 stands for every property at once, so notifying a change with it refreshes all binding
   * expressions.
   */
  public static final int _all = 0;

  public static final int buttonVisibility = 21;

  public static final int email = 24;

  public static final int errorMessage = 17;

  public static final int password = 2;

  public static final int pin = 20;

  public static final int pinConfirmation = 15;

  public static final int sgaUpdateSummaryVisibility = 18;

  public static final int sgaUpdateVisibility = 22;

  public static final int sgaUpdatedSummaryText = 13;

  public static final int sgaUpdatedText = 16;

  public static final int text = 23;

  public static final int touchDisabled = 14;

  public static final int viewModel = 7;

  public static final int observer = 1;

  public static final int backgroundColor = 3;

  public static final int signinButtonColor = 4;

  public static final int hint = 5;

  public static final int icon = 6;

  public static final int foregroundColor = 8;

  public static final int label = 9;

  public static final int userName = 10;

  public static final int title = 11;

  public static final int value = 12;

  public static final int showPasswordText = 19;
}
