/*
 * Loads every configuration row into a cache map keyed by config code, then serves lookups through
 * the shared CacheManager, using this class's name as the cache key. initCache must have filled
 * the cache before getMap or getConfigValue can return anything.
 */
package kr.bridedex.hangastudio.model.config;

import java.util.List;
import java.util.Map;

import kr.bridedex.hangastudio.core.cache.CacheManager;
import kr.bridedex.hangastudio.core.cache.CacheMap;

public class ConfigCacheMap extends CacheMap {

    @SuppressWarnings("unchecked")
    public void initCache() throws Exception {
        
    	List<ConfigBean> configList = (List<ConfigBean>)this.getSqlMapClient().queryForList("config.selectConfigList", null);


        for(final ConfigBean configBean : configList){
            this.put(configBean.getConfigCode(), configBean);
        }
    }
    
    @SuppressWarnings("unchecked")
    public static Map<String, ConfigBean> getMap() throws Exception {
        return (Map<String, ConfigBean>)CacheManager.getInstance().get(ConfigCacheMap.class.getName());
    }
    
    
    public static String getConfigValue(String configCode) throws Exception {
        // Assumes the code is cached and maps to a non-null bean.
        ConfigBean configBean = (ConfigBean)CacheManager.getInstance().get(ConfigCacheMap.class.getName(), configCode);
        return configBean.getValue();
    }
}
