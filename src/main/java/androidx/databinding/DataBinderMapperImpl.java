package androidx.databinding;

/**
 * The app's data binding mapper, which DataBindingUtil creates: it hands each layout to the
 * mapper of the package that holds its binding.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only data binding's classes in this package construct it. A layout whose
     * module has no mapper in this list finds no binding.
     */
    DataBinderMapperImpl() {
        addMapper(new ai.prinolix.ads.DataBinderMapperImpl());
        addMapper(new ai.prinolix.analytics.DataBinderMapperImpl());
        addMapper(new ai.prinolix.background.DataBinderMapperImpl());
        addMapper(new ai.prinolix.custom.DataBinderMapperImpl());
        addMapper(new ai.prinolix.custom.data.DataBinderMapperImpl());
        addMapper(new ai.prinolix.framework.DataBinderMapperImpl());
        addMapper(new ai.prinolix.gallery.DataBinderMapperImpl());
        addMapper(new ai.prinolix.gsearch.DataBinderMapperImpl());
        addMapper(new ai.prinolix.photoeditor.remove.DataBinderMapperImpl());
    }
}
