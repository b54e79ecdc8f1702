// Stand-in for the android.arch.lifecycle class of this name, which the registry does not serve at the
// version support 28 asks for; it holds only what the support library calls.
package android.arch.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    final Map<String, ViewModel> models = new HashMap<>();

    public final void clear() {
        for (ViewModel model : models.values()) {
            model.onCleared();
        }
        models.clear();
    }
}
