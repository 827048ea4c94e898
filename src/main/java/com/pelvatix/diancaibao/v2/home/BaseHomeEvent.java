/*
 * Declares two sets of int event codes whose values overlap: 0 to 2 and 0 to 3. Which set a code
 * belongs to depends only on the event class that carries it.
 */
package com.pelvatix.diancaibao.v2.home;

public class BaseHomeEvent {
  public static final int EVENT_TABLE = 0;//桌台点击
  public static final int EVENT_MENU = 1;//菜单点击
  public static final int EVENT_CONFIRM = 2;//完成按钮点击

  public static final int EVENT_PAGE_HOME = 0;//主按钮点击
  public static final int EVENT_PAGE_MORE = 1;//更多按钮点击
  public static final int EVENT_PAGE_EDIT = 2;//编辑按钮点击
  public static final int EVENT_PAGE_SAVE = 3;//保存按钮点击
}
