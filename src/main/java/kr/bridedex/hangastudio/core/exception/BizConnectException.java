package kr.bridedex.hangastudio.core.exception;

/**
 * 외부 서비스 연계 오류에 사용됩니다.(웹 페이지 접속 에러 등)
 */
public class BizConnectException extends BizException {

	/**
	 * Constructor of the object.
	 * 
	 * @param message
	 *            오류 메시지
	 */
	public BizConnectException(String message) {
		super(message);
	}
	
	/**
	 * Constructor of the object.
	 * 
	 * @param message
	 *            오류 메시지
	 * @param ex
	 *            Throwable 객체
	 */
	public BizConnectException(String message, Throwable ex) {
		// Keeps the cause so the underlying connection failure stays in the logged stack trace.
		super(message, ex);
	}
}
