/*
 * Holds the session's token, SSO token and state in volatile fields and implements Observable by
 * hand through a CallbackRegistry. Each setter writes its field and then notifies every registered
 * callback on the setter's own thread. Views bound to the session therefore re-read the new values
 * inside that notification.
 */
package obg.authentication.service.impl;

import androidx.databinding.CallbackRegistry;
import androidx.databinding.Observable;

import obg.authentication.service.BR;
import obg.authentication.service.Session;

/**
 * The one session of the app. Every change notifies with BR._all, so bound views re-read all of
 * it: token, SSO token and state change together at login and logout.
 */
public class SessionImpl implements Session {

    /**
     * The notifier only forwards sender and property id to each callback; the Void argument
     * carries nothing.
     */
    private final CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks =
            new CallbackRegistry<>(new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int propertyId, Void unused) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            });

    private volatile String token;
    private volatile String ssoSessionToken;
    /**
     * Starts as LOGGED_OUT, so getState returns a value before any setter runs.
     */
    private volatile State state = State.LOGGED_OUT;

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public void setToken(String token) {
        this.token = token;
        // The field is written before notifying, so a callback that calls getToken sees the new
        // value; setting an unchanged value still notifies.
        callbacks.notifyCallbacks(this, BR._all, null);
    }

    @Override
    public String getSsoSessionToken() {
        return ssoSessionToken;
    }

    @Override
    public void setSsoSessionToken(String ssoSessionToken) {
        this.ssoSessionToken = ssoSessionToken;
        callbacks.notifyCallbacks(this, BR._all, null);
    }

    @Override
    public State getState() {
        return state;
    }

    @Override
    public void setState(State state) {
        this.state = state;
        // setState notifies even when the state is unchanged, for example LOGGED_OUT set again.
        callbacks.notifyCallbacks(this, BR._all, null);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // Callbacks stay registered until removed, so the session keeps a reference to each
        // listener until then.
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }
}
