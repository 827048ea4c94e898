/*
 * Builds both repositories once, from one shared RestClient, and every getter returns those same
 * instances.
 */
package com.pelvatix.mendianbao.mdbdata.repository;

import com.pelvatix.mendianbao.mdbdata.net.RestClient;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepository;
import com.pelvatix.mendianbao.mdbdata.repository.cloud.CloudRepositoryImpl;
import com.pelvatix.mendianbao.mdbdata.repository.saas.SaasRepository;
import com.pelvatix.mendianbao.mdbdata.repository.saas.SaasRepositoryImpl;

public class RepositoryFactoryImpl implements RepositoryFactory {


    private CloudRepository mCloudRepository;

    private SaasRepository mSaasRepository;


    /**
     * Both repositories are created eagerly here and receive the same client; the getters never
     * create new objects, so all callers share state held by these instances.
     */
    public RepositoryFactoryImpl(RestClient client) {
        mCloudRepository = new CloudRepositoryImpl(client);
        mSaasRepository = new SaasRepositoryImpl(client);
    }

    @Override
    public CloudRepository getCloudRepository() {
        return mCloudRepository;
    }

    @Override
    public SaasRepository getSaasRepository() {
        return mSaasRepository;
    }

}
