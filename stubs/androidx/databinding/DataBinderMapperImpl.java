// Written by hand in the form that the data binding compiler generates into the app (it is not in any library):
// the mapper that DataBindingUtil loads, merging the modules' mappers (the Yammer module's brings in its dependencies).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new dk.alririo.biyammerstandard.DataBinderMapperImpl());
    }
}
