package obg.common.ui.theme.model;

/**
 * The entries of the app's colour scheme; each is a colour resource of the same name, which
 * ThemeFactory reads.
 */
public enum ColorSchemeType {
    /**
     * Names must match colour resource names exactly; renaming one breaks its lookup.
     */
    ButtonPrimary001,
    Dialog002
}
