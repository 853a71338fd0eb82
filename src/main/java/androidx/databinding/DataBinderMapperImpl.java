/*
 * Builds a merged binding mapper whose only source is the app's own mapper, which the constructor
 * adds.
 */
package androidx.databinding;

/** The mapper that DataBindingUtil loads: it hands every lookup to the app's own mapper. */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.rallemex.lifedots.DataBinderMapperImpl());
  }
}
