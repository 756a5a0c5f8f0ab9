/*
 * Passes configuration listing straight to the ConfigDao injected through setConfigDao.
 */
package kr.bridedex.hangastudio.model.config;

import java.util.List;

public class ConfigServiceImpl implements ConfigService {
    
    /**
     * Null until set; getConfigList needs it injected first.
     */
    private ConfigDao configDao = null;
    
    public void setConfigDao(ConfigDao configDao) {
        this.configDao = configDao;
    }

    public List<ConfigBean> getConfigList(ConfigBean configBean) throws Exception {
        return this.configDao.getConfigList(configBean);
    }
}
