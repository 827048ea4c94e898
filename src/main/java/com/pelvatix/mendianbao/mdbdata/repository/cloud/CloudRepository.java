/*
 * Combines the remote cloud service calls and the local cloud data store behind one interface.
 */
package com.pelvatix.mendianbao.mdbdata.repository.cloud;

import com.pelvatix.mendianbao.mdbdata.local.cloud.LocalCloudServiceDataStore;
import com.pelvatix.mendianbao.mdbdata.net.service.cloud.CloudService;

public interface CloudRepository extends CloudService, LocalCloudServiceDataStore {
}
