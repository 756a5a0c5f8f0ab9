/*
 * Loads every common code group, together with its codes, into a cache map, and offers static
 * lookups by group key and by group plus code key. initCache runs one query, builds each group's
 * code-to-value map and stores the group under its group code. The static methods read back
 * through the CacheManager singleton, using this class's fully qualified name as the cache name.
 * Lookups for an unknown group return null rather than throwing.
 */
package kr.bridedex.hangastudio.model.commcode;

import java.util.Iterator;
import java.util.List;

import kr.bridedex.hangastudio.core.cache.CacheManager;
import kr.bridedex.hangastudio.core.cache.CacheMap;

@SuppressWarnings("rawtypes")
public class CommCodeCacheMap extends CacheMap {
    @Override
    public void initCache() throws Exception
    {
        // Each element must be a CommCodeGroupBean with its code list filled, or the cast below
        // fails.
        List commCodeGroupList = getSqlMapClient().queryForList(
                "commcode.selectCommCodeGroupListWithCommCodeList",
                null);

        for (Iterator ite = commCodeGroupList.iterator(); ite.hasNext();)
        {
            CommCodeGroupBean commCodeGroup = (CommCodeGroupBean) ite.next();

            // The value map is built before the group is stored, so a cached group already has it;
            // a group whose code list is null makes CommCodeUtil throw NullPointerException, which
            // stops the load.
            commCodeGroup.setCommCodeValueMap(
                    CommCodeUtil.getCommCodeValueMap(commCodeGroup.getCommCodeList()));

            this.put(commCodeGroup.getCommGroupCode(), commCodeGroup);
        }
    }

    private static CommCodeGroupBean getCommCodeGroup(String commCodeGroup) throws Exception
    {
        // Reads the cache registered under this class's name; the cast assumes the entries were
        // put there by initCache.
        return (CommCodeGroupBean) CacheManager.getInstance().get(
                CommCodeCacheMap.class.getName(), commCodeGroup);
    }

    public static List<CommCodeBean> getCommCodeList(String commCodeGroup) throws Exception
    {
        CommCodeGroupBean commCodeGroupObj = getCommCodeGroup(commCodeGroup);

        return (commCodeGroupObj != null) ? commCodeGroupObj.getCommCodeList() : null;
    }

    public static String getCommCodeValue(String commCodeGroup, String commCode) throws Exception
    {
        CommCodeGroupBean commCodeGroupObj = getCommCodeGroup(commCodeGroup);

        // Returns null both when the group is missing and when the code is absent from the group's
        // map.
        return (commCodeGroupObj != null) ? commCodeGroupObj.getCommCodeValueMap().get(commCode) : null;
    }
}
