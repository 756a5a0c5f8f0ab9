/*
 * Contract for reading configuration rows filtered by a ConfigBean.
 */
package kr.bridedex.hangastudio.model.config;

import java.util.List;

public interface ConfigDao {   

    public List<ConfigBean> getConfigList(ConfigBean configBean) throws Exception;
}
