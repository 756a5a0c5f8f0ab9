/*
 * Holds one common code group: its key, name, description, use flag and audit fields, plus two
 * derived members, the group's codes and a map from code key to value. The cache loader fills
 * commCodeList from a joined query and then sets commCodeValueMap from it with CommCodeUtil. The
 * map therefore reflects the list only as of that moment.
 */
package kr.bridedex.hangastudio.model.commcode;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CommCodeGroupBean implements Serializable
{
    private String commGroupCode = null;
    private String name = null;
    private String description = null;
    private Boolean use = null;
    private Date regDt = null;
    private String regAdm = null;
    private Date modiDt = null;
    private String modiAdm = null;
    /**
     * Null unless the loading query fills it; CommCodeUtil needs it to be non-null.
     */
    private List<CommCodeBean> commCodeList = null;
    /**
     * Derived from commCodeList; setting the list again does not rebuild this map.
     */
    private Map<String, String> commCodeValueMap = null;

    public String getCommGroupCode()
    {
        return this.commGroupCode;
    }

    public void setCommGroupCode(String commGroupCode)
    {
        this.commGroupCode = commGroupCode;
    }

    public String getName()
    {
        return this.name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public Boolean getUse()
    {
        return this.use;
    }

    public void setUse(Boolean use)
    {
        this.use = use;
    }

    public Date getRegDt()
    {
        return this.regDt;
    }

    public void setRegDt(Date regDt)
    {
        this.regDt = regDt;
    }

    public String getRegAdm()
    {
        return this.regAdm;
    }

    public void setRegAdm(String regAdm)
    {
        this.regAdm = regAdm;
    }

    public Date getModiDt()
    {
        return this.modiDt;
    }

    public void setModiDt(Date modiDt)
    {
        this.modiDt = modiDt;
    }

    public String getModiAdm()
    {
        return this.modiAdm;
    }

    public void setModiAdm(String modiAdm)
    {
        this.modiAdm = modiAdm;
    }

    public List<CommCodeBean> getCommCodeList()
    {
        return this.commCodeList;
    }

    public void setCommCodeList(List<CommCodeBean> commCodeList)
    {
        this.commCodeList = commCodeList;
    }

    public Map<String, String> getCommCodeValueMap()
    {
        return this.commCodeValueMap;
    }

    public void setCommCodeValueMap(Map<String, String> commCodeValueMap)
    {
        this.commCodeValueMap = commCodeValueMap;
    }
}
