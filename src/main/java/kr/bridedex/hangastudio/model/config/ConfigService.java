/*
 * Service contract for listing configuration rows matching a ConfigBean filter.
 */
package kr.bridedex.hangastudio.model.config;

import java.util.List;

public interface ConfigService {
    
    public List<ConfigBean> getConfigList(ConfigBean configBean) throws Exception;
}
