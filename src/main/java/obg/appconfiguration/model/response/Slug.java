/*
 * Gson model that reads the JSON field "slug" into slugValue.
 */
package obg.appconfiguration.model.response;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class Slug {

    @SerializedName(value = "slug")
    private String slugValue;

}
