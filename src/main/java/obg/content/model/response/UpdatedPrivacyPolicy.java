package obg.content.model.response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Data;
import r4.c_2;

@Data
public class UpdatedPrivacyPolicy extends BaseTermsAndConditions {
    @c_2("id")
    public String id;
    @c_2("documents")
    public Documents documents;

    Documents getPPDocuments() {
        return documents;
    }

    @Override
    public List<TextContentItem> getTextContentItems() {
        // Never returns null: a missing documents object or section array yields an empty list,
        // and null sections or sections without content are skipped, so the list keeps only the
        // non-null items in array order.
        List<TextContentItem> textContentItems = new ArrayList<>();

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
        @c_2("privacyPolicyContentSection")
        public ContentSection[] contentSection;
    }

    @Data
    public static class ContentSection {
        @c_2("documentKey")
        public String documentKey;
        @c_2("content")
        public TextContentItem content;
    }
}
