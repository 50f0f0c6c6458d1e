// Written by hand in the form that the data binding compiler generates into the app (it is not in any library):
// the component that gives binding adapters their instances; the app's binding adapters are all static, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
