package obg.push.xtremepush;

import e6.f_2;

/**
 * Push setup; a listener must be added before setup() to take effect.
 */
public interface XtremePushService {

    void setup();

    void addMessageResponseListener(f_2 listener);

}
