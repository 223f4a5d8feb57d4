package obg.common.ui.iconify.iconfont;

/**
 * The icons of the app's icon font that screens put in the toolbar.
 */
public enum IconFont {
    back
}
