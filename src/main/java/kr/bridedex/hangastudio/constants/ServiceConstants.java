package kr.bridedex.hangastudio.constants;

/**
 * 서비스 프로그램 상수 클래스
 */
public final class ServiceConstants {

	/**
	 * 고객정보 - 세션에 등록되는 고객정보 변수명
	 */
	public static final String SESS_USER = "userBean";
}
