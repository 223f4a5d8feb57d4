package obg.common.ui.navigation;

import androidx.fragment.app.Fragment;

/**
 * One change of the main content: the screen to show, its animations and whether back returns to
 * the screen it replaces.
 */
public class NavigationTransaction {

    /**
     * Set only here; the other fields stay at their defaults (0, false) until a chained setter
     * changes them.
     */
    final Fragment fragment;
    int enterAnimation;
    int exitAnimation;
    boolean addToBackStack;

    public NavigationTransaction(Fragment fragment) {
        this.fragment = fragment;
    }

    public NavigationTransaction enterAnimation(int enterAnimation) {
        this.enterAnimation = enterAnimation;
        return this;
    }

    public NavigationTransaction exitAnimation(int exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }

    /**
     * False by default, so back returns to the replaced screen only when this is called with true.
     */
    public NavigationTransaction addToBackStack(boolean addToBackStack) {
        this.addToBackStack = addToBackStack;
        return this;
    }
}
