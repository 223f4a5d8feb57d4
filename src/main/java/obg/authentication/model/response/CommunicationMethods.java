package obg.authentication.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

/** A channel a two-factor code can go to, with its masked address for display. */
@Data
public class CommunicationMethods implements Serializable {

    /**
     * Null when the body has no channel, and in the empty fallback getPrimaryCommunicationMethod
     * returns.
     */
    @SerializedName("channel")
    private String channel;

    @SerializedName("details")
    private String details;
}
