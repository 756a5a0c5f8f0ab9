package kr.bridedex.hangastudio.model.mail.readcheck;

/**
 * <pre>
 *   1. 개요 : ReadcheckDao 클래스
 *      Readcheck Dao Interface 클래스
 * </pre>
 */
public interface ReadcheckDao {
    
}
