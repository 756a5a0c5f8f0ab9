package kr.bridedex.hangastudio.core.exception;

/**
 * 업무 처리 오류에 사용됩니다. 메시지는 리소스 키입니다.
 */
public class BizException extends Exception {

	/**
	 * Constructor of the object.
	 * 
	 * @param message
	 *            오류 메시지
	 */
	public BizException(String message) {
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
	public BizException(String message, Throwable ex) {
		super(message, ex);
	}
}
