// Stand-in for the android.arch.lifecycle class of this name, which the registry does not serve at the
// version support 28 asks for; it holds only what the support library calls.
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private final Map<Observer<T>, LifecycleOwner> observers = new LinkedHashMap<>();

    public void observe(LifecycleOwner owner, Observer<T> observer) {
        if (observers.put(observer, owner) == null && observers.size() == 1) {
            onActive();
        }
    }

    public void removeObserver(Observer<T> observer) {
        if (observers.remove(observer) != null && observers.isEmpty()) {
            onInactive();
        }
    }

    public boolean hasActiveObservers() {
        return !observers.isEmpty();
    }

    /**
     * Stores nothing, unlike the library, so later-started observers never get it.
     */
    protected void setValue(T value) {
        for (Map.Entry<Observer<T>, LifecycleOwner> entry : new ArrayList<>(observers.entrySet())) {
            if (entry.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                entry.getKey().onChanged(value);
            }
        }
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }
}
