/*
 * Implements UserDao by passing each call, with the given UserBean as parameter, to a named
 * statement in the service-user SQL map through Spring's iBATIS template, casting the result to
 * the declared type.
 */
package kr.bridedex.hangastudio.model.user;

import java.util.List;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * <pre>
 *   1. 개요 : UserDaoImplSqlMap 클래스
 *      User SqlMap 클래스
 * </pre>
 */
public class UserDaoImplSqlMap extends SqlMapClientDaoSupport implements UserDao {    
    
    /**
     * Yields null when the statement finds no row, which UserServiceImpl uses to detect both a
     * missing user and an existing one.
     */
    public UserBean getUser(UserBean userBean) throws Exception {
        return (UserBean) getSqlMapClientTemplate().queryForObject("service-user.selectUser", userBean);
    }
    
    @SuppressWarnings("unchecked")
    public List<UserBean> getUserList(UserBean userBean) throws Exception {
        return (List<UserBean>) getSqlMapClientTemplate().queryForList("service-user.selectUserList", userBean);
    }

    public Integer getUserCount(UserBean userBean) throws Exception {
        return (Integer) getSqlMapClientTemplate().queryForObject("service-user.selectUserCount", userBean);
    }

    /**
     * iBATIS insert returns the key produced by the mapped statement, or null if it defines none;
     * the cast expects an Integer key.
     */
    public Integer insertUser(UserBean userBean) throws Exception {
        return (Integer) getSqlMapClientTemplate().insert("service-user.insertUser", userBean);
    }

    /**
     * Returns the affected row count, which the service requires to be exactly one.
     */
    public int updateUser(UserBean userBean) throws Exception {
        return getSqlMapClientTemplate().update("service-user.updateUser", userBean);
    }

    public int deleteUser(UserBean userBean) throws Exception {
        return getSqlMapClientTemplate().delete("service-user.deleteUser", userBean);
    }
    
}
