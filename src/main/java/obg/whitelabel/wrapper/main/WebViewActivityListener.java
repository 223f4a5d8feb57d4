/*
 * Callbacks a hosted fragment uses to show an error page or leave the app.
 */
package obg.whitelabel.wrapper.main;

public interface WebViewActivityListener {

        void displayErrorPage();
        void displayErrorPage(String errorMessage);
        void exitApplication();
}
