package androidx.databinding;

/** The Android Gradle plugin generates this class in every app; DataBindingUtil instantiates it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.core.DataBinderMapperImpl());
    }
}
