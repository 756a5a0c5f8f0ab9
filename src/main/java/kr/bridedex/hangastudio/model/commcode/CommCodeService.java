/*
 * Declares business operations on common code groups and codes; update and delete return nothing,
 * so a caller learns of a problem only through an exception.
 */
package kr.bridedex.hangastudio.model.commcode;

import java.util.List;

public interface CommCodeService
{
    // CommGroupCode
    public CommCodeGroupBean getCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception;

    /**
     * commCodeListYn chooses whether each returned group also carries its code list.
     */
    public List<CommCodeGroupBean> getCommCodeGroupList(CommCodeGroupBean commCodeGroup, boolean commCodeListYn)
            throws Exception;

    public void insertCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception;

    public void updateCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception;

    public void deleteCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception;

    // CommCode
    public CommCodeBean getCommCode(CommCodeBean commCode) throws Exception;

    public List<CommCodeBean> getCommCodeList(CommCodeBean commCode) throws Exception;

    public void insertCommCode(CommCodeBean commCode) throws Exception;

    public void updateCommCode(CommCodeBean commCode) throws Exception;

    public void deleteCommCode(CommCodeBean commCode) throws Exception;
}
