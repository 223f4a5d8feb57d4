package obg.authentication.model.request;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/** The body of a forgot-password request: the address the reset link goes to. */
@Data
public class Email {

    @SerializedName("email")
    private final String email;
}
