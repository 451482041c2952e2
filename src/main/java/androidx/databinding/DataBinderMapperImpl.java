/*
 * Construction adds the app package's mapper, so merged lookups reach the app's layouts.
 */
package androidx.databinding;

/** The mapper DataBindingUtil loads: the app's mapper, and through it the libraries'. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.syvodor.cabo.DataBinderMapperImpl());
  }
}
