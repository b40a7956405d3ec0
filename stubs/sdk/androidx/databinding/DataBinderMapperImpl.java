// Stand-in for androidx.databinding.DataBinderMapperImpl, the class that the data-binding compiler
// generates in each app and that DataBindingUtil creates (no registry serves it). The generated one adds
// the app's mapper (cn.belnorex.supery.DataBinderMapperImpl), which is out of the build with most module
// mappers; this one adds the module mappers that are in the build: the va module's (crypto detail).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.belnorex.va.DataBinderMapperImpl());
    }
}
