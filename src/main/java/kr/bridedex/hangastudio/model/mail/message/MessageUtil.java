package kr.bridedex.hangastudio.model.mail.message;

import kr.bridedex.hangastudio.core.bean.PagingBaseBean;
import kr.bridedex.hangastudio.core.util.HtmlUtil;

import org.apache.log4j.Logger;

/**
 * <pre>
 *   1. 개요 : MessageUtil 클래스
 *      메시지 공통함수 영역 클래스
 * </pre>
 */
public class MessageUtil {
    
    private static Logger logger = Logger.getLogger(MessageUtil.class);
    
    /**
     * 
     * <pre>
     * 1. 개요 : 메시지 그리드 페이징 관련 메소드
     * 2. 처리내용 : 최신 메시지부터 역순으로 시작/끝 번호를 계산한다.
     * </pre> 
     *
     * @param pagingBean
     * @param pageNo
     * @param listScale
     * @param count
     */
    public static void setPagingValue(PagingBaseBean pagingBean, int pageNo, int listScale, int count) {
        // Numbers count down from the newest message. For example, count 25, listScale 10 and
        // pageNo 1 give 16..25, while pageNo 3 gives -4..5.
        int startNo = count - (pageNo * listScale) + 1;
        pagingBean.setStartNo(startNo);
        pagingBean.setEndNo(startNo + listScale - 1);
        
        // Only the start is clamped, and the end was set before the clamp. So the last page (start
        // -4 becomes 1, end stays 5) comes out shorter rather than shifted.
        if (pagingBean.getStartNo().intValue() < 1) {
            pagingBean.setStartNo(1);
        } //end if

    }
    
    /**
     * 
     * <pre>
     * 1. 개요 : 원본 메시지 추가/전달 시 내용 가져오기
     * 2. 처리내용 : html일 경우 본문부분의 내용만 가져온다.
     * </pre> 
     *
     * @param messageBean
     */
    public static String getContentForHtml(MessageBean messageBean) {
        String result = messageBean.getContent();
        // Only an exact text/html type, compared trimmed and case-insensitively, takes the
        // tag-stripping path. Every other type, multipart values included, goes through
        // HtmlUtil.toText.
        if (messageBean.getContentMimeType().trim().equalsIgnoreCase("text/html")){
            result = HtmlUtil.removeTag(result, "html", false);
            result = HtmlUtil.removeTag(result, "head", true);
            result = HtmlUtil.removeTag(result, "meta", false);
            result = HtmlUtil.removeTag(result, "link", true);
            result = HtmlUtil.removeTag(result, "style", true);
            result = HtmlUtil.removeTag(result, "script", true);
            result = HtmlUtil.removeTag(result, "body", false);            
        }
        else{
            result = HtmlUtil.toText(result, true);
        }
        
        return result;
    }
    
}
