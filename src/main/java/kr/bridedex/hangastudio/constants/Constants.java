package kr.bridedex.hangastudio.constants;

/**
 * 프로그램 상수 클래스
 */
public final class Constants {

	/**
	 * 애플리케이션 인코딩
	 */
	public static final String APP_ENCODING = "UTF-8";

	/**
	 * 게시판 - 페이지 네비게이션 번호 표시 개수
	 */
	public static final int BBS_PAGE_NAVI_SCALE = 10;

	/**
	 * 게시판 - 한 페이지에 표시할 리스트 항목수
	 */
	public static final int BBS_LIST_SCALE = 15;

	/**
	 * 기본정보 공통코드 그룹 코드
	 */
	public static final String GROUP_CODE_CONFIG = "CNF";
}
