package com.pelvatix.diancaibao.v2.base;

/**
 * A data centre shared by several screens: create builds what it holds, init sets it up, destroy
 * releases it.
 */
public interface ICenter {

    void create();

    void init();

    void destroy();
}
