/*
 * Contract for starting push messaging and registering a message listener.
 */
package obg.push.xtremepush;

import ie.imobile.extremepush.MessageResponseListener;

public interface XtremePushService {

    void setup();

    void addMessageResponseListener(MessageResponseListener listener);

}
