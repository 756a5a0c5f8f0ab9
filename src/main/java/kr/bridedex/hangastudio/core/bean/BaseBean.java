package kr.bridedex.hangastudio.core.bean;

import java.io.Serializable;
import java.net.URLEncoder;

import kr.bridedex.hangastudio.constants.Constants;

/**
 * 비즈니스에서 최상위 기준 클래스
 */
public class BaseBean implements Serializable {

	/**
	 * URL 의 값을 UTF-8로 인코딩
	 * @param str URL 값
	 * @return 인코딩된 URL 값
	 * @throws Exception
	 */
	protected String getUrl(String str) throws Exception {
		// Spaces become "+", other reserved characters %XX from UTF-8 bytes.
		return URLEncoder.encode(str, Constants.APP_ENCODING);
	}
}
