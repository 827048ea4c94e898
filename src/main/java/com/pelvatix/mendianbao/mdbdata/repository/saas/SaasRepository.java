/*
 * Exposes the SaaS service calls unchanged as a repository type.
 */
package com.pelvatix.mendianbao.mdbdata.repository.saas;

import com.pelvatix.mendianbao.mdbdata.net.service.service.SaasService;

public interface SaasRepository extends SaasService {
}
