// Stand-in for the android.arch.lifecycle class of this name, which the registry does not serve at the
// version support 28 asks for; it holds only what the support library calls.
package android.arch.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStore store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    /**
     * Anonymous classes pass here; the library throws for them.
     */
    public <T extends ViewModel> T get(Class<T> modelClass) {
        ViewModel model = store.models.get(modelClass.getName());
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass);
            store.models.put(modelClass.getName(), model);
        }
        return modelClass.cast(model);
    }
}
