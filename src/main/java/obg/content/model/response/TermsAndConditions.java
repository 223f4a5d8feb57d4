package obg.content.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The terms in their classic form, one item; the legacy terms come in this form too.
 */
public class TermsAndConditions extends BaseTermsAndConditions {
    /**
     * The key holds a dot and a hyphen, which no Java field name can, so it is mapped by name.
     */
    @SerializedName("terms-and-conditions.content")
    public TextContentItem content;

    @Override
    public List<TextContentItem> getTextContentItems() {
        List<TextContentItem> items = new ArrayList<>();
        if (content != null) {
            items.add(content);
        }
        return items;
    }
}
