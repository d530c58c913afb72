package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it adds the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The app module's layouts resolve only through the mapper added here.
   */
  DataBinderMapperImpl() {
    addMapper(new com.selrirex.videotools.DataBinderMapperImpl());
  }
}
