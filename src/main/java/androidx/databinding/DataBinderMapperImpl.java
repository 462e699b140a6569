package androidx.databinding;

/**
 * Generated in the app by a normal build: the mapper DataBindingUtil uses. It adds the app's mapper,
 * whose collectDependencies brings the libraries'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gartara.building.DataBinderMapperImpl());
  }
}
