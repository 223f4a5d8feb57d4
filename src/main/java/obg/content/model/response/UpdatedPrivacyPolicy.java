/*
 * Holds the Gson-mapped privacy policy response, with Lombok generating accessors.
 * getTextContentItems flattens the nested document sections into the flat list of text items that
 * the base terms type exposes.
 */
package obg.content.model.response;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import com.google.gson.annotations.SerializedName;

@Data
public class UpdatedPrivacyPolicy extends BaseTermsAndConditions {
    @SerializedName("id")
    public String id;
    @SerializedName("documents")
    public Documents documents;

    Documents getPPDocuments() {
        return documents;
    }

    @Override
    public List<TextContentItem> getTextContentItems() {
        List<TextContentItem> textContentItems = new ArrayList<>();

        // If the documents or their section array are missing, the result is an empty list, not
        // null. Null sections and sections without content are skipped, so three sections with one
        // null content give two items.
        if (getPPDocuments() != null && getPPDocuments().getContentSection() != null) {
            for (ContentSection contentSection : getPPDocuments().getContentSection()) {
                if (contentSection == null || contentSection.getContent() == null) continue;
                textContentItems.add(contentSection.getContent());
            }
        }
        return textContentItems;
    }

    @Data
    public static class Documents {
        @SerializedName("privacyPolicyContentSection")
        public ContentSection[] contentSection;
    }

    @Data
    public static class ContentSection {
        @SerializedName("documentKey")
        public String documentKey;
        @SerializedName("content")
        public TextContentItem content;
    }
}
