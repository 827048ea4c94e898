/*
 * Event holding a single int button type. The constructor sets it and the setter can change it
 * later, and nothing checks it against the inherited constants.
 */
package com.pelvatix.diancaibao.v2.home.event;

import com.pelvatix.diancaibao.v2.home.BaseHomeEvent;

//主页按钮事件
public class HomeButtonEvent extends BaseHomeEvent {

  private int mHomeButtonType;

  public void setHomeButtonType(int homeButtonType) {
    this.mHomeButtonType = homeButtonType;
  }

  public int getHomeButtonType() {
    return this.mHomeButtonType;
  }

  public HomeButtonEvent(int newHomeButtonType) {
    mHomeButtonType = newHomeButtonType;
  }

}
