package kr.bridedex.hangastudio.core.exception;

/**
 * 처리 중 원인이 알려진 시스템 오류에 사용됩니다.
 */
public class KnownException extends Exception {

	/**
	 * Constructor of the object.
	 * 
	 * @param message
	 *            오류 메시지
	 */
	public KnownException(String message) {
		super(message);
	}
}
