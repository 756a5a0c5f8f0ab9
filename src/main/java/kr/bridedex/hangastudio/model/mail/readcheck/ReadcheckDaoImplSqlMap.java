package kr.bridedex.hangastudio.model.mail.readcheck;

import org.springframework.orm.ibatis.support.SqlMapClientDaoSupport;

/**
 * <pre>
 *   1. 개요 : ReadcheckDaoImplSqlMap 클래스
 *      Readcheck SqlMap 클래스
 * </pre>
 */
public class ReadcheckDaoImplSqlMap extends SqlMapClientDaoSupport implements ReadcheckDao {    
    
}
