/*
 * Declares creation of a use case instance from its class.
 */
package com.pelvatix.mendianbao.mdbcore.core;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.MdbUseCase;

public interface UseCaseFactory {

    <T extends MdbUseCase> T create(Class<T> useCase);
    

}
