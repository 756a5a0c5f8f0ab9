/*
 * Wraps the common code DAO with result checks. A single fetch that finds nothing, or an update or
 * delete that touches no row or more than one, throws BizException with a message key. List
 * fetches and inserts pass straight through. The DAO has to be set through setCommCodeDao before
 * any call, or every method fails with NullPointerException.
 */
package kr.bridedex.hangastudio.model.commcode;

import java.util.List;

import kr.bridedex.hangastudio.core.exception.BizException;

public class CommCodeServiceImpl implements CommCodeService {
    private CommCodeDao commCodeDao = null;

    public void setCommCodeDao(CommCodeDao commCodeDao)
    {
        this.commCodeDao = commCodeDao;
    }

    public CommCodeGroupBean getCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception
    {
        CommCodeGroupBean aCommCodeGroup = this.commCodeDao.getCommCodeGroup(commCodeGroup);

        // Turns a missing row into BizException "error.get.notFound", so callers never receive
        // null.
        if (aCommCodeGroup == null)
        {
            throw new BizException("error.get.notFound");
        }

        return aCommCodeGroup;
    }

    public List<CommCodeGroupBean> getCommCodeGroupList(CommCodeGroupBean commCodeGroup, boolean commCodeListYn)
            throws Exception
    {
        // true selects the query that also loads each group's codes.
        return (commCodeListYn) ?
                this.commCodeDao.getCommCodeGroupListWithCommCodeList(commCodeGroup) :
                this.commCodeDao.getCommCodeGroupList(commCodeGroup);
    }

    public void insertCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception
    {
        // No result check here; any failure reaches the caller as the DAO's exception.
        this.commCodeDao.insertCommCodeGroup(commCodeGroup);
    }

    public void updateCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception
    {
        int updateCount = this.commCodeDao.updateCommCodeGroup(commCodeGroup);

        // Requires exactly one row: 0 gives "error.update.zero", and 2 or more gives
        // "error.update.over"; the exception comes after the update has run, so undoing it depends
        // on any enclosing transaction.
        if (updateCount == 0)
        {
            throw new BizException("error.update.zero");
        } else if (updateCount > 1)
        {
            throw new BizException("error.update.over");
        }
    }

    public void deleteCommCodeGroup(CommCodeGroupBean commCodeGroup) throws Exception
    {
        int updateCount = this.commCodeDao.deleteCommCodeGroup(commCodeGroup);

        // Same one-row rule for deletes: 0 gives "error.delete.zero", and 2 or more gives
        // "error.delete.over", raised after the delete has already executed.
        if (updateCount == 0)
        {
            throw new BizException("error.delete.zero");
        } else if (updateCount > 1)
        {
            throw new BizException("error.delete.over");
        }
    }

    public CommCodeBean getCommCode(CommCodeBean commCode) throws Exception
    {
        CommCodeBean aCommCode = this.commCodeDao.getCommCode(commCode);

        // Same not-found rule as for groups, using the same message key.
        if (aCommCode == null)
        {
            throw new BizException("error.get.notFound");
        }

        return aCommCode;
    }

    public List<CommCodeBean> getCommCodeList(CommCodeBean commCode) throws Exception
    {
        // An empty result is returned as is, without an error.
        return this.commCodeDao.getCommCodeList(commCode);
    }

    public void insertCommCode(CommCodeBean commCode) throws Exception
    {
        this.commCodeDao.insertCommCode(commCode);
    }

    public void updateCommCode(CommCodeBean commCode) throws Exception
    {
        int updateCount = this.commCodeDao.updateCommCode(commCode);

        // Same exactly-one-row rule and message keys as the group update.
        if (updateCount == 0)
        {
            throw new BizException("error.update.zero");
        } else if (updateCount > 1)
        {
            throw new BizException("error.update.over");
        }
    }

    public void deleteCommCode(CommCodeBean commCode) throws Exception
    {
        int updateCount = this.commCodeDao.deleteCommCode(commCode);

        // Same exactly-one-row rule and message keys as the group delete.
        if (updateCount == 0)
        {
            throw new BizException("error.delete.zero");
        } else if (updateCount > 1)
        {
            throw new BizException("error.delete.over");
        }
    }
}
