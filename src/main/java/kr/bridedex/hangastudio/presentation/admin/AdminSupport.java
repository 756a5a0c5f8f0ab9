package kr.bridedex.hangastudio.presentation.admin;

import kr.bridedex.hangastudio.core.support.HangaSupport;

/**
 * <pre>
 *   1. 개요 : AdminSupport 클래스
 *      Admin Manager Support 클래스
 * </pre>
 */
public class AdminSupport extends HangaSupport {
    
}
