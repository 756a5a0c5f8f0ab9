package kr.bridedex.hangastudio.constants;

/**
 * 우편 상수 클래스
 */
public final class MailConstants {

	/**
	 * 우편 - 세션에 등록되는 수신 계정 설정 변수명
	 */
	public static final String SESS_ACC_RECV = "accRecvBean";

	/**
	 * 우편 - 세션에 등록되는 수신 계정 리스트 변수명
	 */
	public static final String SESS_ACC_RECV_LIST = "accRecvList";

	/**
	 * 우편 - 세션에 등록되는 발송 계정 설정 변수명
	 */
	public static final String SESS_ACC_SEND = "accSendBean";

	/**
	 * 우편 - 메시지 잠금 사용자 플래그
	 */
	public static final String MSG_USER_FLAG_LOCK   = "lock";

	/**
	 * 우편 - 수신 인증확인 실패 키
	 */
	public static final String RES_KEY_ERR_RECV_AUTH = "error.mail.recvAuth";

	/**
	 * 우편 - 수신함 접속 실패 키
	 */
	public static final String RES_KEY_ERR_RECV_CONNECT = "error.mail.recvConnect";

	/**
	 * 우편 - protocol - imap
	 */
	public static final String PROTOCOL_IMAP = "imap";

	/**
	 * 우편 - protocol - pop3
	 */
	public static final String PROTOCOL_POP3 = "pop3";

	/**
	 * 우편 - protocol - smtp
	 */
	public static final String PROTOCOL_SEND = "smtp";

	/**
	 * 우편 - 시스템 폴더 - 수신함
	 */
	public static final String SYS_FOLDER_ABS_INBOX = "inbox";

	/**
	 * 우편 - 시스템 폴더 - 보낸 메일함
	 */
	public static final String SYS_FOLDER_ABS_OUTBOX = "outbox";

	/**
	 * 우편 - 시스템 폴더 - 휴지통
	 */
	public static final String SYS_FOLDER_ABS_TRASH = "trash";

	/**
	 * 우편 - 캐시키 - 컨텐츠타입
	 */
	public static final String CACHE_KEY_CONTENT_TYPE = "contentType";

	/**
	 * 우편 - 캐시키 - 시스템폴더표시명
	 */
	public static final String CACHE_KEY_SYS_FOLDER_DISP_NAME = "sysFolderDispName";
}
