/*
 * Holds the error text that data binding shows. setErrorMessage swaps null for the app's generic
 * error string and then notifies BR.errorMessage.
 */
package obg.customer.login.ui.viewmodel;

import android.app.Application;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import obg.customer.login.ui.BR;
import obg.customer.login.ui.R;
import obg.customer.login.ui.ioc.CustomerLoginUiDependencyProvider;

/**
 * View Model with the error message to be shown
 *
 * @see BaseObservable
 */

public class ErrorViewModel extends BaseObservable {

    /**
     * Starts empty, so the bound view shows no text until setErrorMessage is called.
     */
    private String errorMessage = "";

    public ErrorViewModel() {
        CustomerLoginUiDependencyProvider.get().inject(this);
    }

    /**
     * Set by injection in the constructor. It is read only when setErrorMessage receives null, so
     * it must be present by then.
     */
    Application application;

    @Bindable
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage == null ? application.getString(R.string.customer_something_went_wrong) : errorMessage;
        notifyPropertyChanged(BR.errorMessage);
    }

}
