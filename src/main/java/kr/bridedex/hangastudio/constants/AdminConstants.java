package kr.bridedex.hangastudio.constants;

/**
 * 관리자 관련 상수 클래스
 */
public class AdminConstants {

	/**
	 * 관리자관리 - 세션에 등록되는 관리자설정 변수명
	 */
	public static final String SESS_ADMINISTRATOR = "administratorBean";
}
