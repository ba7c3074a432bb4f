package com.dratania.lsps.os;

/**
 * The role service, registered as a remote component; nothing calls members of it yet.
 */
public interface RoleService {
}
