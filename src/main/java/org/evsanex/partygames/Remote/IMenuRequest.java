package org.evsanex.partygames.Remote;

/**
 * The menu service kept by the setup screens; nothing calls it yet, so it has no members.
 */
public interface IMenuRequest {
}
