/*
 * Two string helpers for HTML. One strips a named tag by regular expression, optionally together
 * with its body. The other escapes plain text so it shows literally in a page, optionally turning
 * line breaks into br tags.
 */
package kr.bridedex.hangastudio.core.util;

public class HtmlUtil
{
    /**
     * 태그를 지운다. withContent 이면 여는 태그와 닫는 태그 사이의 내용도 지운다.
     */
    public static String removeTag(String html, String tag, boolean withContent)
    {
        if (html == null) return null;

        String result = html;
        if (withContent)
        {
            // The (?is) flags make this case-insensitive and dot-all, and the lazy body pairs each
            // opening tag with its nearest closing tag.
            result = result.replaceAll("(?is)<" + tag + "\\b[^>]*>.*?</" + tag + "\\s*>", "");
        }
        // Then drops any remaining opening or closing tags of that name and keeps their inner
        // text. \b stops tag "b" from also matching "<br>".
        return result.replaceAll("(?i)</?" + tag + "\\b[^>]*>", "");
    }

    /**
     * 문자열을 HTML 에 표시할 수 있도록 바꾼다. br 이면 줄바꿈을 &lt;br/&gt; 로 바꾼다.
     */
    public static String toText(String text, boolean br)
    {
        if (text == null) return "";

        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray())
        {
            switch (c)
            {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                // With br, CR is dropped, so CRLF becomes one "<br/>" plus a newline. Without br,
                // CRLF passes through unchanged.
                case '\r': if (!br) sb.append(c); break;
                case '\n': sb.append(br ? "<br/>\n" : "\n"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
