/*
 * Business operations on receiving mail accounts; update and delete return nothing and report
 * problems by throwing.
 */
package kr.bridedex.hangastudio.model.mail.acc;

import java.util.List;

public interface AccService {

    public AccRecvBean getAccRecv(AccRecvBean accRecvBean) throws Exception;

    public List<AccRecvBean> getAccRecvList(AccRecvBean accRecvBean) throws Exception;

    /**
     * Returns the key produced by the insert.
     */
    public Integer insertAccRecv(AccRecvBean accRecvBean) throws Exception;

    public void updateAccRecv(AccRecvBean accRecvBean) throws Exception;
    
    public void deleteAccRecv(AccRecvBean accRecvBean) throws Exception;
}
