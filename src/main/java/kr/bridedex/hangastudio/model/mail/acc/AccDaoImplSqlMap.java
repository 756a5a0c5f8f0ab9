/*
 * Maps each AccDao method onto one mail-acc statement through Spring's iBATIS template, passing
 * the account bean as the statement parameter.
 */
package kr.bridedex.hangastudio.model.mail.acc;

import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

public class AccDaoImplSqlMap extends SqlMapClientDaoSupport implements AccDao {
    
    public AccRecvBean getAccRecv(AccRecvBean accRecvBean) throws Exception {
        // queryForObject yields null when no row matches; the service turns that into a not-found
        // error.
        return (AccRecvBean)this.getSqlMapClientTemplate().queryForObject("mail-acc.selectAccRecv", accRecvBean);
    }
    
    @SuppressWarnings("unchecked")
    public List<AccRecvBean> getAccRecvList(AccRecvBean accRecvBean) throws Exception {
        return (List<AccRecvBean>)this.getSqlMapClientTemplate().queryForList("mail-acc.selectAccRecvList", accRecvBean);
    }
    
    public Integer insertAccRecv(AccRecvBean accRecvBean) throws Exception{
    	// The iBATIS insert returns the key the statement generates, or null if it defines none.
    	return (Integer)this.getSqlMapClientTemplate().insert("mail-acc.insertAccRecv", accRecvBean);   	
    }
    
    public int updateAccRecv(AccRecvBean accRecvBean) throws Exception {
        // update and delete return the number of rows the statement changed.
        return this.getSqlMapClientTemplate().update("mail-acc.updateAccRecv", accRecvBean);
    }
    
    public int updateAccRecvCancelDefault(AccRecvBean accRecvBean) throws Exception {
        return this.getSqlMapClientTemplate().update("mail-acc.updateAccRecvCancelDefault", accRecvBean);
    }
    
    public int deleteAccRecv(AccRecvBean accRecvBean) throws Exception {
        return this.getSqlMapClientTemplate().delete("mail-acc.deleteAccRecv", accRecvBean);
    }
}
