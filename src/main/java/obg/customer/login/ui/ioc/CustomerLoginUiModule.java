/*
 * Factory methods for the login UI's keyboard manager, navigation controller, dialog factory and
 * animation factory.
 */
package obg.customer.login.ui.ioc;

import obg.common.ui.anim.AnimationFactory;
import obg.common.ui.dialog.DialogFactory;
import obg.common.ui.navigation.NavigationController;
import obg.customer.login.ui.feature.KeyboardManager;

/**
 * Provides the login module's own objects; the root component keeps one of each.
 */
public class CustomerLoginUiModule {

    public KeyboardManager provideKeyboardManager() {
        return new KeyboardManager();
    }

    /**
     * Each call builds a new controller, so screens share one only when the component caches the
     * result.
     */
    public NavigationController provideNavigationController() {
        return new NavigationController();
    }

    public DialogFactory provideDialogFactory() {
        return new DialogFactory();
    }

    public AnimationFactory provideAnimationFactory() {
        return new AnimationFactory();
    }
}
