/*
 * Implements the common code DAO on iBATIS through Spring's SqlMapClientDaoSupport, mapping each
 * method to one named statement in the commcode namespace. The argument bean is passed unchanged
 * as the statement parameter, and results are cast to the bean types, with the unchecked list
 * casts suppressed. A SqlMapClient has to be injected before any call, because
 * getSqlMapClientTemplate relies on it.
 */
package kr.bridedex.hangastudio.model.commcode;

import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

@SuppressWarnings("unchecked")
public class CommCodeDaoImplSqlMap extends SqlMapClientDaoSupport implements CommCodeDao {
    public CommCodeGroupBean getCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception
    {
        // queryForObject yields null when no row matches and raises an error if more than one row
        // comes back.
        return (CommCodeGroupBean) getSqlMapClientTemplate().queryForObject(
                "commcode.selectCommCodeGroup",
                commCodeGroup);
    }

    public List<CommCodeGroupBean> getCommCodeGroupList(CommCodeGroupBean commCodeGroup) throws Exception
    {
        return getSqlMapClientTemplate().queryForList("commcode.selectCommCodeGroupList",
                commCodeGroup);
    }

    public List<CommCodeGroupBean> getCommCodeGroupListWithCommCodeList(CommCodeGroupBean commCodeGroup)
            throws Exception
    {
        // Runs the same statement that CommCodeCacheMap.initCache uses, here with a filter bean as
        // the parameter.
        return getSqlMapClientTemplate().queryForList(
                "commcode.selectCommCodeGroupListWithCommCodeList", commCodeGroup);
    }

    public void insertCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception
    {
        // The value returned by insert, such as a generated key, is discarded.
        getSqlMapClientTemplate().insert("commcode.insertCommCodeGroup", commCodeGroup);
    }

    public int updateCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception
    {
        // Returns the affected row count, which the service requires to be exactly one.
        return getSqlMapClientTemplate().update("commcode.updateCommCodeGroup", commCodeGroup);
    }

    public int deleteCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception
    {
        // Returns the deleted row count, which the service checks against zero and one.
        return getSqlMapClientTemplate().delete("commcode.deleteCommCodeGroup", commCodeGroup);
    }

    public CommCodeBean getCommCode(CommCodeBean commCode) throws Exception
    {
        return (CommCodeBean) getSqlMapClientTemplate().queryForObject(
                "commcode.selectCommCode",
                commCode);
    }

    public List<CommCodeBean> getCommCodeList(CommCodeBean commCode) throws Exception
    {
        return getSqlMapClientTemplate().queryForList("commcode.selectCommCodeList",
                commCode);
    }

    public void insertCommCode(CommCodeBean commCode) throws Exception
    {
        getSqlMapClientTemplate().insert("commcode.insertCommCode", commCode);
    }

    public int updateCommCode(CommCodeBean commCode) throws Exception
    {
        return getSqlMapClientTemplate().update("commcode.updateCommCode", commCode);
    }

    public int deleteCommCode(CommCodeBean commCode) throws Exception
    {
        return getSqlMapClientTemplate().delete("commcode.deleteCommCode", commCode);
    }
}
