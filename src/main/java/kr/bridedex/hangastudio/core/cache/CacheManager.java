package kr.bridedex.hangastudio.core.cache;

/**
 * 인터페이스에 따라 CacheService 구현 클래스 결정
 */
public class CacheManager {

	/**
	 * 생성자
	 */
	private CacheManager() {
	}

	/**
	 * SingletonHolder 클래스
	 */
	private static class SingletonHolder {

		/**
		 * 캐시 서비스 변수
		 */
		private static CacheService instance = new CacheServiceImplOSCache(); // 캐시 서비스 객체
	}

	/**
	 * <p>캐시 인터페이스를 리턴한다.</p>
	 *
	 * @return CacheService
	 */
	public static CacheService getInstance() {
		// The holder class is initialised on first call, so the instance is created lazily and
		// exactly once.
		return SingletonHolder.instance;
	}
}
