/*
 * Holds one common code row: its group key, code key, value and description, sort order, use flag,
 * and registration and modification audit data. CommCodeUtil maps getCommCode to getValue when it
 * builds a group's lookup map. The DAO passes instances as statement parameters and casts
 * single-row results to this type.
 */
package kr.bridedex.hangastudio.model.commcode;

import java.io.Serializable;
import java.util.Date;

public class CommCodeBean implements Serializable
{
    private String commGroupCode = null;
    /**
     * Key within its group; in the group's value map, a duplicate key keeps only the value seen
     * last.
     */
    private String commCode = null;
    private String value = null;
    private String description = null;
    /**
     * Kept as a String rather than a number, so any text comparison orders "10" before "9".
     */
    private String sortOrder = null;
    /**
     * Nullable Boolean; BooleanUtil.booleanValue reads null as false.
     */
    private Boolean use = null;
    /**
     * regDt and regAdm describe creation, modiDt and modiAdm the last change; all start null and
     * are filled only through setters.
     */
    private Date regDt = null;
    private String regAdm = null;
    private Date modiDt = null;
    private String modiAdm = null;

    public String getCommGroupCode()
    {
        return this.commGroupCode;
    }

    public void setCommGroupCode(String commGroupCode)
    {
        this.commGroupCode = commGroupCode;
    }

    public String getCommCode()
    {
        return this.commCode;
    }

    public void setCommCode(String commCode)
    {
        this.commCode = commCode;
    }

    public String getValue()
    {
        return this.value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getDescription()
    {
        return this.description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getSortOrder()
    {
        return this.sortOrder;
    }

    public void setSortOrder(String sortOrder)
    {
        this.sortOrder = sortOrder;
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
}
