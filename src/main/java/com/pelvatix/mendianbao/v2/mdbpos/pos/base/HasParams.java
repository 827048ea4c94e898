package com.pelvatix.mendianbao.v2.mdbpos.pos.base;

/**
 * 基本参数
 */
public interface HasParams {

}
