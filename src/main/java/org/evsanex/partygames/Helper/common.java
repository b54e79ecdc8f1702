package org.evsanex.partygames.Helper;

import org.evsanex.partygames.Remote.IMenuRequest;

/**
 * Hands out the menu service that the setup screens keep.
 */
public class common {
    public static IMenuRequest getMenuRequest() {
        // Each call builds a new empty instance, so two callers never share one.
        return new IMenuRequest() {
        };
    }
}
