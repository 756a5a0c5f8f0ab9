/*
 * Data access for receiving mail accounts: single and list reads, insert, update, delete, and
 * clearing the default flag.
 */
package kr.bridedex.hangastudio.model.mail.acc;

import java.util.List;

public interface AccDao {
    
    public AccRecvBean getAccRecv(AccRecvBean accRecvBean) throws Exception;
    
    public List<AccRecvBean> getAccRecvList(AccRecvBean accRecvBean) throws Exception;
    
    public Integer insertAccRecv(AccRecvBean accRecvBean) throws Exception;
    
    /**
     * The int results are affected row counts; the service checks the update and delete counts.
     */
    public int updateAccRecv(AccRecvBean accRecvBean) throws Exception;
    
    public int updateAccRecvCancelDefault(AccRecvBean accRecvBean) throws Exception;
    
    public int deleteAccRecv(AccRecvBean accRecvBean) throws Exception;
}
