package kr.bridedex.hangastudio.core.cache;

import com.opensymphony.oscache.base.NeedsRefreshException;
import com.opensymphony.oscache.general.GeneralCacheAdministrator;
import com.opensymphony.oscache.util.ClassLoaderUtil;

/**
 * CacheService 인터페이스 구현체
 */
public class CacheServiceImplOSCache implements CacheService {

	/**
	 * 캐시 매니저
	 */
	private static final GeneralCacheAdministrator osCache = new GeneralCacheAdministrator();

	/**
	 * <p>캐시객체를 생성한다.</p>
	 *
	 * @param className - 클래스명
	 * @return CacheMap
	 */
	private CacheMap newInstance(String className) throws Exception {
		// key is both the cache entry name and the fully qualified CacheMap subclass name.
		Class<?> classObj = ClassLoaderUtil.loadClass(className, getClass());
		// The subclass needs a public no-argument constructor.
		CacheMap cacheMap = (CacheMap) classObj.newInstance();
		cacheMap.initCache();
		return cacheMap;
	}

	/**
	 * <p>캐시 객체를 리턴한다.</p>
	 *
	 * @param key - 캐시 객체명
	 * @return 캐시 객체
	 */
	@Override
	public CacheMap get(String key) throws Exception {
		try {
			return (CacheMap) osCache.getFromCache(key);
		} catch (NeedsRefreshException ne) {
			// After a miss, OSCache requires putInCache or cancelUpdate for this key, or other
			// threads waiting on it stay blocked.
			try {
				CacheMap cacheMap = this.newInstance(key);
				osCache.putInCache(key, cacheMap);
				return cacheMap;
			} catch (Exception e) {
				osCache.cancelUpdate(key);
				throw e;
			}
		}
	}

	/**
	 * <p>캐시에 담긴 데이터를 리턴한다.</p>
	 *
	 * @param key - 캐시 객체명
	 * @param key2 - 키2
	 * @return 캐시 데이터
	 */
	@Override
	public Object get(String key, String key2) throws Exception {
		CacheMap cacheMap = this.get(key);

		if (cacheMap != null) {
			return cacheMap.get(key2);
		}

		return null;
	}

	/**
	 * <p>캐시 데이터를 삭제한다.</p>
	 *
	 * @param key - 캐시 객체명
	 */
	@Override
	public void remove(String key) throws Exception {
		// A missing entry is built and cached by get before being removed.
		if (this.get(key) != null) {
			osCache.removeEntry(key);
		}
	}

	/**
	 * <p>캐시 객체를 리셋한다.</p>
	 *
	 * @param key - 캐시 객체명
	 */
	@Override
	public void flush(String key) throws Exception {
		// The entry becomes stale; the next get rebuilds it through newInstance and initCache.
		osCache.flushEntry(key);
	}

	/**
	 * <p>저장된 모든 캐시 데이터를 리셋한다.</p>
	 */
	@Override
	public void flushAll() throws Exception {
		osCache.flushAll();
	}

}
