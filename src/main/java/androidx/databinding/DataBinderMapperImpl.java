package androidx.databinding;

/**
 * The root of the mapper chain that DataBindingUtil asks: the application's mapper, which names
 * every module's mapper in turn.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Every module whose layouts DataBindingUtil must resolve needs its mapper added here.
        addMapper(new com.obvato.android.betsafe.DataBinderMapperImpl());
    }
}
