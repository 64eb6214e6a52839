package androidx.databinding;

/** The app-level mapper the data-binding build generates: merges the mappers of the app's modules. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.sysato.taurus.DataBinderMapperImpl());
        addMapper(new com.sysato.taurus_base.BaseDataBinderMapper());
        addMapper(new com.sysato.taurus_common.CommonDataBinderMapper());
        addMapper(new com.sysato.taurus_login.LoginDataBinderMapper());
        addMapper(new com.sysato.taurus_main.MainDataBinderMapper());
    }
}
