package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads by this name; the app module's mapper brings
 * in the other modules' mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.telvavex.wuyezhu.DataBinderMapperImpl());
    }
}
