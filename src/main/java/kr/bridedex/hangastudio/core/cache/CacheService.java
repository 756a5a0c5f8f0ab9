package kr.bridedex.hangastudio.core.cache;

/**
 * 캐시 사용을 위해 구현해야 하는 메서드 선언 인터페이스
 */
public interface CacheService {

	/**
	 * <p>캐시 객체를 리턴한다.</p>
	 *
	 * @param key - 캐시 객체명
	 * @return 캐시 객체
	 */
	public CacheMap get(String key) throws Exception;

	/**
	 * <p>캐시에 담긴 데이터를 리턴한다.</p>
	 *
	 * @param key - 캐시 객체명
	 * @param key2 - 키2
	 * @return 캐시 데이터
	 */
	public Object get(String key, String key2) throws Exception;

	/**
	 * <p>캐시 데이터를 삭제한다.</p>
	 *
	 * @param key - 캐시 객체명
	 */
	public void remove(String key) throws Exception;

	/**
	 * <p>캐시 객체를 리셋한다.</p>
	 *
	 * @param key - 캐시 객체명
	 */
	public void flush(String key) throws Exception;

	/**
	 * <p>저장된 모든 캐시 데이터를 리셋한다.</p>
	 */
	public void flushAll() throws Exception;

}
