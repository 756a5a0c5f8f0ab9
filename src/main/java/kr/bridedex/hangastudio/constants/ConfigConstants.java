package kr.bridedex.hangastudio.constants;

/**
 * 기본정보관리 상수 클래스
 */
public final class ConfigConstants {

	/**
	 * 우편 공통코드 그룹명
	 */
	public static final String CONFIG_KIND_MAIL = "ML";

	/**
	 * 우편 - 수신 설정 사용
	 */
	public static final String CODE_MAIL_RECV_USE               = "MLRVUSE";

	/**
	 * 우편 - 수신 계정 주소 표시명 사용
	 */
	public static final String CODE_MAIL_RECV_DISPLAY_NAME      = "MLRVDNM";

	/**
	 * 우편 - 수신 계정 메일 주소 도메인
	 */
	public static final String CODE_MAIL_RECV_ADDRESS_HOST      = "MLRVAHS";

	/**
	 * 우편 - 수신 프로토콜
	 */
	public static final String CODE_MAIL_RECV_PROTOCOL          = "MLRVPTC";

	/**
	 * 우편 - 수신 서버명
	 */
	public static final String CODE_MAIL_RECV_HOST              = "MLRVHST";

	/**
	 * 우편 - 수신 서버 포트
	 */
	public static final String CODE_MAIL_RECV_PORT              = "MLRVPRT";

	/**
	 * 우편 - 수신 SSL 사용
	 */
	public static final String CODE_MAIL_RECV_SSL               = "MLRVSSL";

	/**
	 * 우편 - 수신 SSL 서버 포트
	 */
	public static final String CODE_MAIL_RECV_SSL_PORT          = "MLRVSSP";

	/**
	 * 우편 - 보관함 설정 받은 메일
	 */
	public static final String CODE_MAIL_INBOX                  = "MLFLINB";

	/**
	 * 우편 - 보관함 보낸 메일
	 */
	public static final String CODE_MAIL_OUTBOX                 = "MLFLOUB";

	/**
	 * 우편 - 보관함 휴지통
	 */
	public static final String CODE_MAIL_TRASH                  = "MLFLTRB";

	/**
	 * 우편 - 발송 담당 서버
	 */
	public static final String CODE_MAIL_SMTP_HOST              = "MLSMHST";

	/**
	 * 우편 - 발송 담당 서버 포트
	 */
	public static final String CODE_MAIL_SMTP_PORT              = "MLSMPRT";

	/**
	 * 우편 - 발송시 인증 사용
	 */
	public static final String CODE_MAIL_SMTP_AUTH              = "MLSMATH";

	/**
	 * 우편 - 발송 SSL 사용
	 */
	public static final String CODE_MAIL_SMTP_SSL               = "MLSMSSL";

	/**
	 * 우편 - 발송 SSL 서버 포트
	 */
	public static final String CODE_MAIL_SMTP_SSL_PORT          = "MLSMSSP";
}
