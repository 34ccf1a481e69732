package android.databinding;

/**
 * Written by hand in place of the class the data-binding compiler generates (no annotation
 * processor runs here). DataBindingUtil instantiates it; it holds the app's mapper, which brings in
 * the library's base-adapters mapper through collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.brarano.driver.DataBinderMapperImpl());
  }
}
