/*
 * Single access point that hands out the cloud and SaaS repositories behind their interfaces.
 */
package com.pelvatix.mendianbao.mdbdata.repository;

import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;
import com.pelvatix.mendianbao.mdbdata.repository.saas.SaasRepository;

/**
 * DESCRIBE：所有 Repository 的工厂类
 */
public interface RepositoryFactory {

    CloudRepository getCloudRepository();

    SaasRepository getSaasRepository();
}
