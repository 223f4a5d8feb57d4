/*
 * Lombok @Data bean for the JSON app key and sender id.
 */
package obg.push.xtremepush.impl;

import lombok.Data;

@Data
class XtremePushConfiguration {
    private String appKey;
    private String senderId;
}
