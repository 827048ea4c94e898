/*
 * Event holding a single int page type. The constructor sets it, the setter can replace it later,
 * and no check ties it to the inherited codes.
 */
package com.pelvatix.diancaibao.v2.home.event;

import com.pelvatix.diancaibao.v2.home.BaseHomeEvent;

//主页界面按钮响应类型事件
public class HomePageEvent extends BaseHomeEvent {

  private int mHomePageType;

  public void setHomePageType(int homePageType) {
    this.mHomePageType = homePageType;
  }

  public int getHomePageType() {
    return this.mHomePageType;
  }

  public HomePageEvent(int newHomePageType) {
    mHomePageType = newHomePageType;
  }
}
