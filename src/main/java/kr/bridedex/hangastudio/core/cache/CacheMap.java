package kr.bridedex.hangastudio.core.cache;

import com.ibatis.sqlmap.client.SqlMapClient;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;

import org.apache.struts2.ServletActionContext;
import org.springframework.context.ApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 캐시를 구성하는 맵의 최상위 기준 클래스
 */
public abstract class CacheMap {

	/**
	 * Shared by all subclasses; only used when no Struts action context is available.
	 */
	private static ServletContext staticServletContext = null;

	public static void setServletContext(ServletContext servletContext) {
		staticServletContext = servletContext;
	}

	/**
	 * 캐시 데이터를 초기화한다.
	 *
	 * @throws Exception
	 */
	public abstract void initCache() throws Exception;

	/**
	 * 캐시 저장 공간
	 */
	private final Map<String, Object> cacheMap = Collections.synchronizedMap(new HashMap<String, Object>());

	/**
	 * <p>캐시 데이터를 리턴한다.</p>
	 *
	 * @param key 키
	 * @return Object 캐시 데이터
	 */
	public Object get(String key) {
		return cacheMap.get(key);
	}

	/**
	 * <p>캐시에 데이터를 저장한다.</p>
	 *
	 * @param key 키
	 * @param value 저장할 값
	 */
	public void put(String key, Object value) {
		remove(key);
		cacheMap.put(key, value);
	}

	/**
	 * <p>캐시에서 데이터를 삭제한다.</p>
	 *
	 * @param key - 캐시의 키
	 */
	public void remove(String key) {
		if (cacheMap.containsKey(key)) {
			cacheMap.remove(key);
		}
	}

	/**
	 * <p>캐시에서 데이터 전체를 삭제한다.</p>
	 */
	public void clear() {
		cacheMap.clear();
	}

	/**
	 * SQL Map 클라이언트를 리턴한다.
	 *
	 * @return SQL Map 클라이언트
	 */
	protected SqlMapClient getSqlMapClient() {
		// Inside a request the action context is used; outside one, the static context set at
		// startup.
		ServletContext servletContext = ServletActionContext.getServletContext();
		if (servletContext == null) {
			servletContext = staticServletContext;
		}

		ApplicationContext appContext = WebApplicationContextUtils.getWebApplicationContext(servletContext);
		servletContext = null;

		// Requires a bean named "sqlMapClient" in the Spring web application context.
		return (SqlMapClient) appContext.getBean("sqlMapClient");
	}
}
