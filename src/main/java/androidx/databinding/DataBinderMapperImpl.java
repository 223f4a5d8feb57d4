package androidx.databinding;

/**
 * The root of the mapper chain that DataBindingUtil asks: the application's mapper, which names
 * every module's mapper in turn.
 *
 * It is added by name (looked up on first use) because its chain reaches
 * obg.customer.login.ui.DataBinderMapperImpl, which is not in the build yet; once it is, this
 * becomes addMapper(new com.obvato.android.betsafe.DataBinderMapperImpl()).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.obvato.android.betsafe");
    }
}
