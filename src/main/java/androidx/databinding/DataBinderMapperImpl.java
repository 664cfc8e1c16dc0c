/*
 * Its constructor adds the app module's mapper, so the merged lookups reach that module's
 * bindings.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it merges the mapper of the app's module.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new li.yapp.sdk.DataBinderMapperImpl());
  }
}
