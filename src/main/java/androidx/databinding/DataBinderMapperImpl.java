/*
 * Registers the com.galravan.androidmobile mapper so the merged lookup consults it.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.galravan.androidmobile.DataBinderMapperImpl());
  }
}
