/*
 * Declares data access for common code groups and their codes: fetching one or a list, inserting,
 * updating and deleting. Update and delete return an int that CommCodeServiceImpl treats as the
 * affected row count. One group-list variant also loads each group's codes.
 */
package kr.bridedex.hangastudio.model.commcode;

import java.util.List;

public interface CommCodeDao
{
    // CommGroupCode
    public CommCodeGroupBean getCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception;

    public List<CommCodeGroupBean> getCommCodeGroupList(CommCodeGroupBean commCodeGroup) throws Exception;

    /**
     * Unlike getCommCodeGroupList, this variant is expected to return groups with their
     * commCodeList filled.
     */
    public List<CommCodeGroupBean> getCommCodeGroupListWithCommCodeList(CommCodeGroupBean commCodeGroup)
            throws Exception;

    public void insertCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception;

    public int updateCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception;

    public int deleteCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception;

    // CommCode
    public CommCodeBean getCommCode(CommCodeBean commCode) throws Exception;

    public List<CommCodeBean> getCommCodeList(CommCodeBean commCode) throws Exception;

    public void insertCommCode(CommCodeBean commCode) throws Exception;

    public int updateCommCode(CommCodeBean commCode) throws Exception;

    public int deleteCommCode(CommCodeBean commCode) throws Exception;
}
