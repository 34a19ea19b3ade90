package androidx.databinding;

/**
 * The mapper DataBindingUtil creates when it loads. It holds this app's mapper, which in turn
 * brings in the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melsanor.kaoyan.DataBinderMapperImpl());
  }
}
