/*
 * Builds a lookup map from code key to value out of a list of code beans.
 */
package kr.bridedex.hangastudio.model.commcode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CommCodeUtil {
    public static Map<String, String> getCommCodeValueMap(List<CommCodeBean> commCodeList)
    {
        Map<String, String> commCodeValueMap = new HashMap<String, String>();
        CommCodeBean commCodeObj = null;

        // A null list throws NullPointerException, and an empty one gives an empty map; a
        // duplicate code key keeps the last value, so codes A=x then A=y leave A=y.
        for (Iterator<CommCodeBean> ite = commCodeList.iterator(); ite.hasNext();)
        {
            commCodeObj = ite.next();
            // A null code or value is stored as it is, since HashMap accepts null keys and values.
            commCodeValueMap.put(commCodeObj.getCommCode(), commCodeObj.getValue());
        }

        return commCodeValueMap;
    }
}
