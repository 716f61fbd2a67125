package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands each layout to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * This constructor is package-private, so only code in androidx.databinding can create the
   * mapper.
   */
  DataBinderMapperImpl() {
    addMapper(new com.altalia.contractor.DataBinderMapperImpl());
  }
}
