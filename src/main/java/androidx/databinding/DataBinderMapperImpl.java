package androidx.databinding;

/**
 * The mapper DataBindingUtil creates. It hands every lookup to the app's own mapper, which in turn
 * adds the base adapters mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.misalia.portrainphotospiral.DataBinderMapperImpl());
  }
}
