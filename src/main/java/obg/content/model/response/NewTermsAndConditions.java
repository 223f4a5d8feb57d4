/*
 * Reads the new-form terms from JSON: an id plus a sections array that becomes the text's item
 * list.
 */
package obg.content.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The terms in their new form: a document of sections.
 */
public class NewTermsAndConditions extends BaseTermsAndConditions {
    @SerializedName("id")
    public String id;
    @SerializedName("sections")
    public TextContentItem[] sections;

    @Override
    public List<TextContentItem> getTextContentItems() {
        // Returns a new modifiable list on each call. The list is empty when sections is absent;
        // otherwise it is a copy in array order, so callers may change it without touching
        // sections.
        return sections == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(sections));
    }
}
