/*
 * Reads configuration rows through Spring's iBATIS template, passing the bean to
 * config.selectConfigList, the statement ConfigCacheMap runs with a null parameter.
 */
package kr.bridedex.hangastudio.model.config;

import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class ConfigDaoImplSqlMap extends SqlMapClientDaoSupport implements ConfigDao {
	

    public List<ConfigBean> getConfigList(ConfigBean configBean) throws Exception {
    	

        return (List<ConfigBean>)this.getSqlMapClientTemplate().queryForList("config.selectConfigList", configBean);
    }
}
