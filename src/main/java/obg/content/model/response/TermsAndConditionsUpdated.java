/*
 * Holds one text value that Gson fills from the JSON key
 * "sga-terms-and-conditions.updated-content". Equality and hashing depend on that text alone.
 */
package obg.content.model.response;

import com.google.gson.annotations.SerializedName;

public class TermsAndConditionsUpdated {
    @SerializedName("sga-terms-and-conditions.updated-content")
    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Subclasses can override this to refuse equality. equals asks the other object to accept this
     * one, so a.equals(b) and b.equals(a) agree.
     */
    protected boolean canEqual(Object o) {
        return o instanceof TermsAndConditionsUpdated;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TermsAndConditionsUpdated)) {
            return false;
        }
        TermsAndConditionsUpdated other = (TermsAndConditionsUpdated) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String thisText = getText();
        String otherText = other.getText();
        return thisText == null ? otherText == null : thisText.equals(otherText);
    }

    @Override
    public int hashCode() {
        String thisText = getText();
        // A null text hashes to 59. Equal texts give equal hashes, as equals requires.
        return 59 + (thisText == null ? 0 : thisText.hashCode());
    }

    @Override
    public String toString() {
        return "TermsAndConditionsUpdated(text=" + getText() + ")";
    }
}
