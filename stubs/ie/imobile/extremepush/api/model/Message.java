// A stand-in for the XtremePush SDK, which is not served: a push message with the key-value data
// its campaign sent along.
package ie.imobile.extremepush.api.model;

import java.util.HashMap;
import java.util.Map;

public class Message {

    public Map<String, String> data = new HashMap<>();
}
