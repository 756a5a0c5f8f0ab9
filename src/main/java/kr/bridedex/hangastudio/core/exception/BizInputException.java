package kr.bridedex.hangastudio.core.exception;

/**
 * Signals bad input; like any BizException, HangaExceptionInterceptor adds its message as an
 * action error.
 */
public class BizInputException extends BizException {

	/**
	 * Constructor of the object.
	 * 
	 * @param message
	 *            오류 메시지
	 */
	public BizInputException(String message) {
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
	public BizInputException(String message, Throwable ex) {
		super(message, ex);
	}
}
