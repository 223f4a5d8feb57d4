/*
 * Turns a touch-disabled flag into a view visibility for data binding. setTouchDisabled stores the
 * flag and notifies BR.touchDisabled, and getTouchDisabled maps true to VISIBLE and false to GONE.
 */
package obg.customer.login.ui.viewmodel;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import obg.customer.login.ui.BR;

/**
 * View Model with visibility params
 *
 * @see BaseObservable
 */

public class LoginViewModel extends BaseObservable {

    private boolean isTouchDisabled = false;

    @Bindable
    public int getTouchDisabled() {
        return isTouchDisabled ? View.VISIBLE : View.GONE;
    }

    public void setTouchDisabled(boolean touchDisabled) {
        this.isTouchDisabled = touchDisabled;
        notifyPropertyChanged(BR.touchDisabled);
    }

}
