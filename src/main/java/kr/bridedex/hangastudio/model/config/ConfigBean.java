/*
 * Bean pairing a configuration code with its string value; both start null, and it adds nothing
 * else to BaseBean.
 */
package kr.bridedex.hangastudio.model.config;

import kr.bridedex.hangastudio.core.bean.BaseBean;

public class ConfigBean extends BaseBean {

	private String configCode = null;
	private String value = null;

	public String getConfigCode() {
		return configCode;
	}
	public void setConfigCode(String configCode) {
		this.configCode = configCode;
	}

	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}

}
