package com.pelvatix.diancaibao.v2.home.ui.viewmodel;

import java.util.List;
import java.util.Objects;

/**
 * The home page tile layout as saved in AppConfig (JSON through Gson).
 */
public class AppConfigModel {

    private List<HomeViewModel> appConfig;

    public List<HomeViewModel> getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(List<HomeViewModel> appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * One tile: position is the action it fires (HomeButtonEvent), name and icon index
     * AppConfig.NAME and AppConfig.ICON, showAtHome is 1 for the home page and 0 for the more
     * page. Two tiles are equal when all four values are.
     */
    public static class HomeViewModel {
        private int position;
        private int name;
        private int icon;
        private int showAtHome;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getName() {
            return name;
        }

        public void setName(int name) {
            this.name = name;
        }

        public int getIcon() {
            return icon;
        }

        public void setIcon(int icon) {
            this.icon = icon;
        }

        public int getShowAtHome() {
            return showAtHome;
        }

        public void setShowAtHome(int showAtHome) {
            this.showAtHome = showAtHome;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof HomeViewModel)) {
                return false;
            }
            HomeViewModel that = (HomeViewModel) o;
            return position == that.position && name == that.name && icon == that.icon
                    && showAtHome == that.showAtHome;
        }

        @Override
        public int hashCode() {
            return Objects.hash(position, name, icon, showAtHome);
        }
    }
}
