// Stand-in for the data-binding runtime: the component handed to bindings. This app's binding
// adapters are all static, so a component has nothing to give.
package androidx.databinding;

public interface DataBindingComponent {
}
