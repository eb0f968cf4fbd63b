// The app-level mapper the data binding compiler generates for the application module, written
// here by hand. DataBindingUtil instantiates it by this fixed name.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.telberex.tamkeen.DataBinderMapperImpl());
  }
}
