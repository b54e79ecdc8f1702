// Stand-in for the android.arch.lifecycle class of this name, which the registry does not serve at the
// version support 28 asks for; it holds only what the support library calls.
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
