package obg.content.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A legal text as its items, in reading order; each form of the text (terms, new-form terms,
 * privacy policy) keeps its items in its own shape.
 */
public abstract class BaseTermsAndConditions {

    /**
     * The shown forms return a new list that is empty, never null, when the answer lacks its
     * items.
     */
    public abstract List<TextContentItem> getTextContentItems();

    /** One item of a legal text; its body holds the item's HTML. */
    public static class TextContentItem {
        /**
         * Gson leaves this null when the JSON item has no body.
         */
        @SerializedName("body")
        public String[] body;

        public String[] getBody() {
            return body;
        }
    }
}
