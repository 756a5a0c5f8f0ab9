package kr.bridedex.hangastudio.model.user;

import java.util.List;

/**
 * <pre>
 *   1. 개요 : UserDao 클래스
 *      User Dao Interface 클래스
 * </pre>
 */
public interface UserDao {
    
    /**
     * 
     * <pre>
     * 1. 개요 : 단건 조회
     * </pre>
     *
     * @param userBean
     */
    public UserBean getUser(UserBean userBean) throws Exception;
    
    /**
     * 
     * <pre>
     * 1. 개요 : 리스트 조회
     * </pre>
     *
     * @param userBean
     */
    public List<UserBean> getUserList(UserBean userBean) throws Exception;

    /**
     * 
     * <pre>
     * 1. 개요 : 리스트 카운트 조회 
     * </pre>
     *
     * @param userBean
     */
    public Integer getUserCount(UserBean userBean) throws Exception;

    /**
     * 
     * <pre>
     * 1. 개요 : 단건 등록
     * </pre>
     *
     * @param userBean
     */
    public Integer insertUser(UserBean userBean) throws Exception;

    /**
     * 
     * <pre>
     * 1. 개요 : 단건 수정
     * </pre>
     *
     * @param userBean
     */
    public int updateUser(UserBean userBean) throws Exception;

    /**
     * 
     * <pre>
     * 1. 개요 : 단건 삭제
     * </pre>
     *
     * @param userBean
     */
    public int deleteUser(UserBean userBean) throws Exception;
    
}
