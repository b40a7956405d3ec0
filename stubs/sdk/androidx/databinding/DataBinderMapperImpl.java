// Stand-in for androidx.databinding.DataBinderMapperImpl, the class that the data-binding compiler
// generates in each app and that DataBindingUtil creates (no registry serves it). Like the generated
// one, it adds the app's mapper (cn.belnorex.supery.DataBinderMapperImpl), which collects every
// module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.belnorex.supery.DataBinderMapperImpl());
    }
}
