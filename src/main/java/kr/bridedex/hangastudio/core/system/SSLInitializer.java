package kr.bridedex.hangastudio.core.system;

import com.sun.net.ssl.internal.ssl.Provider;

import java.security.Security;

import org.apache.log4j.Logger;

/**
 * <b>SSL 초기화 클래스<b><br/>
 * <pre>
 * 	클래스가 로드될 때 SSL Security Provider를 등록합니다.
 * 	init()를 호출하면 클래스 로드를 유도할 수 있습니다.
 * </pre>
 */
public class SSLInitializer {
	private static Logger logger = Logger.getLogger(SSLInitializer.class);
	
	/**
	 * 인스턴스 생성이 불가능하도록 Private Access modifier 지정
	 */
	private SSLInitializer() {}
	
	/**
	 * Empty on purpose: calling it only forces class loading, so the static block registers the
	 * provider once per class loader.
	 */
	public static void init() {}
	
	/**
	 * 클래스가 로드될 때 SSL Security Provider를 추가한다.
	 */
	static {
		Security.addProvider(new Provider());
		
		if(logger.isDebugEnabled())
			logger.debug("SSL Initialized");
	}
}
