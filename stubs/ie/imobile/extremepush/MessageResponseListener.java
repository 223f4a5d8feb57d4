// A stand-in for the XtremePush SDK, which is not served: what the app implements to hear of
// the user's responses to its push messages.
package ie.imobile.extremepush;

import android.content.Context;

import ie.imobile.extremepush.api.model.Message;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public interface MessageResponseListener {

    /**
     * @param responseData what the user did with the message; "type" is "click" for a tap
     */
    void messageResponseReceived(Message message, HashMap<String, String> responseData, WeakReference<Context> contextReference);
}
