package obg.common.ui.navigation;

import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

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
    private Runnable backPressedAction;

    /**
     * The activity whose container the main content goes into; a later host replaces an earlier.
     */
    public void attach(AppCompatActivity host, int containerId) {
        this.host = host;
        this.containerId = containerId;
    }

    public void setMainContent(NavigationTransaction transaction) {
        // A finishing host would take a commit into a dying activity, so the transaction is
        // dropped with a warning instead.
        if (host == null || host.isFinishing()) {
            log.warn("No host for {}", transaction.fragment.getClass().getSimpleName());
            return;
        }
        // Pop animations are 0, so going back plays no animation.
        FragmentTransaction ft = host.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(transaction.enterAnimation, transaction.exitAnimation,
                        0, 0)
                .replace(containerId, transaction.fragment);
        if (transaction.addToBackStack) {
            // A null entry name means the entry can only be popped in order, not by name.
            ft.addToBackStack(null);
        }
        // the back action belongs to the screen being replaced; the new one sets its own
        backPressedAction = null;
        // This lets the commit run after onSaveInstanceState, but the change may be lost if the
        // activity is later restored from state.
        ft.commitAllowingStateLoss();
    }

    public void popBackStack() {
        // Cleared first, as the action belonged to the screen that is leaving.
        backPressedAction = null;
        if (host != null) {
            // popBackStack is asynchronous, so the pop happens after this returns.
            host.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Shows the up button; the icon is the toolbar's own arrow for IconFont.back.
     */
    public void setToolbarIcon(IconFont icon) {
        ActionBar actionBar = host == null ? null : host.getSupportActionBar();
        if (actionBar != null) {
            // Any non-null icon shows the same up arrow; null hides it.
            actionBar.setDisplayHomeAsUpEnabled(icon != null);
        }
    }

    /**
     * Shows or hides the host's toolbar (its action bar), playing the given animation on it; a
     * toolbar that leaves is hidden once its animation has played.
     */
    public void setToolbarVisibility(final int visibility, int animation) {
        final ActionBar actionBar = host == null ? null : host.getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // Null when the host's layout has no such view; the toolbar is then shown or hidden
        // without animation.
        View toolbar = host.findViewById(androidx.appcompat.R.id.action_bar_container);
        if (visibility == View.VISIBLE) {
            // Shown before the animation, so an entering toolbar is visible while it plays.
            actionBar.show();
        }
        if (toolbar == null || animation == 0) {
            // With nothing to animate, a leaving toolbar is hidden at once.
            if (visibility != View.VISIBLE) actionBar.hide();
            return;
        }
        Animation toolbarAnimation = AnimationUtils.loadAnimation(host, animation);
        toolbarAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // Hidden only at the end, so the leaving animation stays visible while it plays.
                if (visibility != View.VISIBLE) actionBar.hide();
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        toolbar.startAnimation(toolbarAnimation);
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

    /** The host's app bar is its action bar: expanded is shown. */
    public void expandAppBar(boolean expanded, boolean animate) {
        // Animation 0 means the bar shows or hides at once.
        setToolbarVisibility(expanded ? View.VISIBLE : View.GONE, 0);
    }

    /**
     * The animation that expands the host's login container over the screen before it closes;
     * the login host fills the screen already, so there is none and screens close at once.
     */
    public AnimatorSet getExitAnimation() {
        return null;
    }

    /** What the back key does while the current screen is shown, instead of going back. */
    public void setBackPressedAction(Runnable backPressedAction) {
        this.backPressedAction = backPressedAction;
    }

    /**
     * Called by the host on the back key; runs the current screen's back action once and returns
     * true, or false when no screen set one.
     */
    public boolean onBackPressed() {
        // Cleared before it runs, so a second back press does not repeat the action, and an action
        // that sets a new one keeps it.
        Runnable action = backPressedAction;
        backPressedAction = null;
        if (action == null) {
            return false;
        }
        action.run();
        return true;
    }
}
