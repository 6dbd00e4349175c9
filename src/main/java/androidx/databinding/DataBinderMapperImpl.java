package androidx.databinding;

/** The app-level mapper that DataBindingUtil instantiates (normally generated): the app's own mapper, merged. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.welveno.novel.DataBinderMapperImpl());
    }
}
