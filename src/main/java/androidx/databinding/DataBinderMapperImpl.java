package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads; the data-binding compiler would write it. It
 * hands on to the app's mapper, which collects the relation module's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.co.telvitia.hiraku.DataBinderMapperImpl());
    }
}
