package app.base.ui.nav.tab.config;

import app.tab.model.DefaultTab;
import app.tab.model.TabItem;

/**
 * The tab configuration in force. The state of a tab type is the vest value ("v") of its entry in
 * the configuration, 0 when the type is not listed.
 */
public final class TabConfig {
    private static final TabConfig INSTANCE = new TabConfig();

    private DefaultTab config;

    public static TabConfig getInstance() {
        return INSTANCE;
    }

    public void setConfig(DefaultTab config) {
        this.config = config;
    }

    public int getState(int tabType) {
        if (config != null && config.getData() != null) {
            for (TabItem item : config.getData()) {
                if (item.getType() == tabType) {
                    return item.getVest();
                }
            }
        }
        return 0;
    }
}
