/*
 * Converts data-layer discovery entities into domain ServerDiscoveryModel objects, either one at a
 * time or as a list. The list form calls the single form for each element and keeps their order.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.serverdiscovery.ServerDiscoveryModel;
import com.pelvatix.mendianbao.mdbdata.entity.hpos.multicast.ServerDiscoveryEntity;

import java.util.ArrayList;
import java.util.List;

public class ServerDiscoveryModelMapper {

    /**
     * A null input gives null, not an empty list. A null element becomes a null entry, because the
     * single transform returns null for it.
     */
    public static List<ServerDiscoveryModel> transform(List<ServerDiscoveryEntity> entities) {
        List<ServerDiscoveryModel> models = null;
        if (entities != null) {
            models = new ArrayList<>(entities.size());
            for (ServerDiscoveryEntity e : entities) {
                models.add(transform(e));
            }
        }
        return models;
    }

    /**
     * Copies all six values, with the entity's mServer and mSuccess going to server and success.
     */
    public static ServerDiscoveryModel transform(ServerDiscoveryEntity serverDiscoveryEntity) {
        ServerDiscoveryModel serverDiscoveryModel = null;
        if (serverDiscoveryEntity != null) {
            serverDiscoveryModel = new ServerDiscoveryModel();
            serverDiscoveryModel.setHttpServerPort(serverDiscoveryEntity.getHttpServerPort());
            serverDiscoveryModel.setServer(serverDiscoveryEntity.getmServer());
            serverDiscoveryModel.setSuccess(serverDiscoveryEntity.ismSuccess());
            serverDiscoveryModel.setShopName(serverDiscoveryEntity.getShopName());
            serverDiscoveryModel.setHttpServerIP(serverDiscoveryEntity.getHttpServerIP());
            serverDiscoveryModel.setShopID(serverDiscoveryEntity.getShopID());
        }
        return serverDiscoveryModel;
    }
}
