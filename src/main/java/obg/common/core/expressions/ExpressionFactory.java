package obg.common.core.expressions;

/**
 * Fills {{placeholder}} templates from the settings (web endpoint, deposit/sign-up links) with
 * values known only at run time, such as the language.
 */
public class ExpressionFactory {

    /**
     * A fresh builder each time, so values bound for one URL never leak into another.
     */
    public Expression create() {
        // Expression's constructor is package-private, so this is the only route from other
        // packages.
        return new Expression();
    }
}
