/*
 * Replaces a map entry by removing it and then putting it. The new key object is stored, and an
 * insertion-ordered map moves the entry to the end.
 */
package kr.bridedex.hangastudio.core.util;

import java.util.Map;

public class MapUtil
{
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static void overwrite(Map map, Object key, Object value)
    {
        map.remove(key);
        map.put(key, value);
    }
}
