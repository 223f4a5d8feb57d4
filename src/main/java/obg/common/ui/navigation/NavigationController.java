package obg.common.ui.navigation;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import obg.common.ui.iconify.iconfont.IconFont;

/**
 * Lets a screen change the main content and the toolbar of the activity that hosts it without
 * knowing that activity; the host attaches itself when it is created.
 */
public class NavigationController {

    private static final Logger log = LoggerFactory.getLogger(NavigationController.class);

    private AppCompatActivity host;
    private int containerId;
    private Runnable toolbarUpAction;

    /**
     * The activity whose container the main content goes into; a later host replaces an earlier.
     */
    public void attach(AppCompatActivity host, int containerId) {
        this.host = host;
        this.containerId = containerId;
    }

    public void setMainContent(NavigationTransaction transaction) {
        if (host == null || host.isFinishing()) {
            log.warn("No host for {}", transaction.fragment.getClass().getSimpleName());
            return;
        }
        FragmentTransaction ft = host.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(transaction.enterAnimation, transaction.exitAnimation,
                        0, 0)
                .replace(containerId, transaction.fragment);
        if (transaction.addToBackStack) {
            ft.addToBackStack(null);
        }
        ft.commitAllowingStateLoss();
    }

    public void popBackStack() {
        if (host != null) {
            host.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Shows the up button; the icon is the toolbar's own arrow for IconFont.back.
     */
    public void setToolbarIcon(IconFont icon) {
        ActionBar actionBar = host == null ? null : host.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(icon != null);
        }
    }

    public void setToolbarUpAction(Runnable toolbarUpAction) {
        this.toolbarUpAction = toolbarUpAction;
    }

    /**
     * Called by the host when the toolbar's up button is pressed; false when no screen set an
     * action.
     */
    public boolean onToolbarUp() {
        if (toolbarUpAction == null) {
            return false;
        }
        toolbarUpAction.run();
        return true;
    }
}
